/*
 * Binds the activity_search_list layout, whose LinearLayout root holds a ListView and a
 * SwipeRefreshLayout. inflate passes the new root to bind, which requires both children and throws
 * naming the first missing id.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySearchListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView indexList;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private ActivitySearchListBinding(@NonNull LinearLayout rootView, @NonNull ListView indexList,
      @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.indexList = indexList;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only shapes the layout parameters, and attaching happens
    // next, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // If indexList is absent the break comes here and refreshList is never looked up.
      id = R.id.indexList;
      ListView indexList = rootView.findViewById(id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.refreshList;
      SwipeRefreshLayout refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, matching the return type of getRoot; a root of any other
      // type throws ClassCastException.
      return new ActivitySearchListBinding((LinearLayout) rootView, indexList, refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
