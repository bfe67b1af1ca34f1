/*
 * Binds list_stock_header_layout, which holds six LinearLayout rows and eleven TextViews, to typed
 * fields. The inflate overloads build the tree and hand its root to bind. Bind searches the root
 * for all seventeen children in a fixed order and builds one instance holding them and the root
 * only when every child is found. The eleven TextView IDs are the same ones
 * ListStockItemLayoutBinding binds, so code that fills one can fill the other through the same
 * field names. A missing child ends binding with a NullPointerException naming the first absent
 * ID.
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

public final class ListStockHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClosValue;

  @NonNull
  public final LinearLayout llMaxiValue;

  @NonNull
  public final LinearLayout llMiniValue;

  @NonNull
  public final LinearLayout llOpenValue;

  @NonNull
  public final LinearLayout llStockDate;

  @NonNull
  public final LinearLayout llStockHold;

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
   * The constructor is private, so instances come only from bind, which passes each view only
   * after checking it is non-null. The root is stored apart from the children so that getRoot can
   * return it.
   */
  private ListStockHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClosValue, @NonNull LinearLayout llMaxiValue,
      @NonNull LinearLayout llMiniValue, @NonNull LinearLayout llOpenValue,
      @NonNull LinearLayout llStockDate, @NonNull LinearLayout llStockHold,
      @NonNull TextView tvClosPre, @NonNull TextView tvClosRes, @NonNull TextView tvDate,
      @NonNull TextView tvMaxiPre, @NonNull TextView tvMaxiRes, @NonNull TextView tvMiddleLine,
      @NonNull TextView tvMiniPre, @NonNull TextView tvMiniRes, @NonNull TextView tvOpenPre,
      @NonNull TextView tvOpenRes, @NonNull TextView tvShortLine) {
    this.rootView = rootView;
    this.llClosValue = llClosValue;
    this.llMaxiValue = llMaxiValue;
    this.llMiniValue = llMiniValue;
    this.llOpenValue = llOpenValue;
    this.llStockDate = llStockDate;
    this.llStockHold = llStockHold;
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
  public static ListStockHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the returned root is detached and not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStockHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. The inflater returns the layout's root
    // rather than the parent, which is what bind expects. Attaching separately below keeps that
    // result. If the flag is true and the parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.list_stock_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStockHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the view that was not found.
    // For example, if llClosValue and llMaxiValue exist but llMiniValue does not, the third check
    // breaks, id holds R.id.llMiniValue, and the later lookups never run.
    missingId: {
      id = R.id.llClosValue;
      LinearLayout llClosValue = rootView.findViewById(id);
      if (llClosValue == null) {
        break missingId;
      }

      id = R.id.llMaxiValue;
      LinearLayout llMaxiValue = rootView.findViewById(id);
      if (llMaxiValue == null) {
        break missingId;
      }

      id = R.id.llMiniValue;
      LinearLayout llMiniValue = rootView.findViewById(id);
      if (llMiniValue == null) {
        break missingId;
      }

      id = R.id.llOpenValue;
      LinearLayout llOpenValue = rootView.findViewById(id);
      if (llOpenValue == null) {
        break missingId;
      }

      id = R.id.llStockDate;
      LinearLayout llStockDate = rootView.findViewById(id);
      if (llStockDate == null) {
        break missingId;
      }

      id = R.id.llStockHold;
      LinearLayout llStockHold = rootView.findViewById(id);
      if (llStockHold == null) {
        break missingId;
      }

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

      // The cast requires the layout's root element to be a LinearLayout. Any other root type
      // throws ClassCastException here, even when every child was found.
      return new ListStockHeaderLayoutBinding((LinearLayout) rootView, llClosValue, llMaxiValue,
          llMiniValue, llOpenValue, llStockDate, llStockHold, tvClosPre, tvClosRes, tvDate,
          tvMaxiPre, tvMaxiRes, tvMiddleLine, tvMiniPre, tvMiniRes, tvOpenPre, tvOpenRes,
          tvShortLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. In the example above,
    // the message therefore ends with id/llMiniValue rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
