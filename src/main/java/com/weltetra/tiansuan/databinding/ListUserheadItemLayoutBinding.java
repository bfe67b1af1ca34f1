/*
 * Wraps list_userhead_item_layout, whose LinearLayout root must contain one ImageView with ID
 * itemHead. Inflation passes the root to bind, which looks that view up and stores it with the
 * root in a new instance. If itemHead is missing, bind throws a NullPointerException naming it.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ListUserheadItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemHead;

  private ListUserheadItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemHead) {
    this.rootView = rootView;
    this.itemHead = itemHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUserheadItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUserheadItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view as the layout root, which bind needs. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_userhead_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUserheadItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemHead;
      ImageView itemHead = rootView.findViewById(id);
      if (itemHead == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ListUserheadItemLayoutBinding((LinearLayout) rootView, itemHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
