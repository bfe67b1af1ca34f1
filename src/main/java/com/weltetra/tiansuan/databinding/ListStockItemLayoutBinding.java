/*
 * Maps the eleven TextViews of list_stock_item_layout to typed fields. Their IDs match the text
 * fields of ListStockHeaderLayoutBinding, but this layout has none of that header's LinearLayout
 * rows. The inflate overloads build the tree and pass its root to bind, which searches for each ID
 * in a fixed order and builds one instance only after all are found. Callers then change the views
 * through the public final fields.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ListStockItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClosPre;

  @NonNull
  public final TextView tvClosRes;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMaxiPre;

  @NonNull
  public final TextView tvMaxiRes;

  @NonNull
  public final TextView tvMiddleLine;

  @NonNull
  public final TextView tvMiniPre;

  @NonNull
  public final TextView tvMiniRes;

  @NonNull
  public final TextView tvOpenPre;

  @NonNull
  public final TextView tvOpenRes;

  @NonNull
  public final TextView tvShortLine;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field is
   * set from a checked lookup.
   */
  private ListStockItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClosPre,
      @NonNull TextView tvClosRes, @NonNull TextView tvDate, @NonNull TextView tvMaxiPre,
      @NonNull TextView tvMaxiRes, @NonNull TextView tvMiddleLine, @NonNull TextView tvMiniPre,
      @NonNull TextView tvMiniRes, @NonNull TextView tvOpenPre, @NonNull TextView tvOpenRes,
      @NonNull TextView tvShortLine) {
    this.rootView = rootView;
    this.tvClosPre = tvClosPre;
    this.tvClosRes = tvClosRes;
    this.tvDate = tvDate;
    this.tvMaxiPre = tvMaxiPre;
    this.tvMaxiRes = tvMaxiRes;
    this.tvMiddleLine = tvMiddleLine;
    this.tvMiniPre = tvMiniPre;
    this.tvMiniRes = tvMiniRes;
    this.tvOpenPre = tvOpenPre;
    this.tvOpenRes = tvOpenRes;
    this.tvShortLine = tvShortLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStockItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStockItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root, which bind needs, while a
    // given parent still supplies layout parameters. A true flag requires a non-null parent, or
    // addView throws.
    View root = inflater.inflate(R.layout.list_stock_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStockItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id at the failing view. If only tvShortLine
    // were absent, ten lookups would succeed, the eleventh would break with id equal to
    // R.id.tvShortLine, and no instance would be built.
    missingId: {
      id = R.id.tvClosPre;
      TextView tvClosPre = rootView.findViewById(id);
      if (tvClosPre == null) {
        break missingId;
      }

      id = R.id.tvClosRes;
      TextView tvClosRes = rootView.findViewById(id);
      if (tvClosRes == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvMaxiPre;
      TextView tvMaxiPre = rootView.findViewById(id);
      if (tvMaxiPre == null) {
        break missingId;
      }

      id = R.id.tvMaxiRes;
      TextView tvMaxiRes = rootView.findViewById(id);
      if (tvMaxiRes == null) {
        break missingId;
      }

      id = R.id.tvMiddleLine;
      TextView tvMiddleLine = rootView.findViewById(id);
      if (tvMiddleLine == null) {
        break missingId;
      }

      id = R.id.tvMiniPre;
      TextView tvMiniPre = rootView.findViewById(id);
      if (tvMiniPre == null) {
        break missingId;
      }

      id = R.id.tvMiniRes;
      TextView tvMiniRes = rootView.findViewById(id);
      if (tvMiniRes == null) {
        break missingId;
      }

      id = R.id.tvOpenPre;
      TextView tvOpenPre = rootView.findViewById(id);
      if (tvOpenPre == null) {
        break missingId;
      }

      id = R.id.tvOpenRes;
      TextView tvOpenRes = rootView.findViewById(id);
      if (tvOpenRes == null) {
        break missingId;
      }

      id = R.id.tvShortLine;
      TextView tvShortLine = rootView.findViewById(id);
      if (tvShortLine == null) {
        break missingId;
      }

      // Casting rootView requires the layout's root element to be a LinearLayout, otherwise this
      // throws ClassCastException.
      return new ListStockItemLayoutBinding((LinearLayout) rootView, tvClosPre, tvClosRes, tvDate,
          tvMaxiPre, tvMaxiRes, tvMiddleLine, tvMiniPre, tvMiniRes, tvOpenPre, tvOpenRes,
          tvShortLine);
    }
    // The exception message is the fixed prefix followed by the resource name of id, for example
    // one ending in id/tvShortLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
