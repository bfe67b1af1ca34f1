/*
 * Binds one row of R.layout.list_resource_item_layout: three TextViews (tvCodes, tvContent,
 * tvDate) under a LinearLayout root. Both inflate overloads produce the tree and pass it to bind.
 * bind finds the three TextViews by ID in that order and builds the binding, or throws naming the
 * first ID not found.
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

public final class ListResourceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCodes;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  private ListResourceItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCodes,
      @NonNull TextView tvContent, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvCodes = tvCodes;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListResourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListResourceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the row root itself. The parent, when non-null, only
    // supplies layout parameters, and attaching below needs it to be non-null.
    View root = inflater.inflate(R.layout.list_resource_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListResourceItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If tvCodes is found but tvContent is not, id is R.id.tvContent at the break, and the
    // exception reports that name, never tvDate.
    missingId: {
      id = R.id.tvCodes;
      TextView tvCodes = rootView.findViewById(id);
      if (tvCodes == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      return new ListResourceItemLayoutBinding((LinearLayout) rootView, tvCodes, tvContent, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
