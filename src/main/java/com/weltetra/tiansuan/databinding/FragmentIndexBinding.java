/*
 * Holds typed references to the index fragment's views: a ListView, an ImageView and a
 * SwipeRefreshLayout under a LinearLayout root. Callers can inflate R.layout.fragment_index
 * through either inflate overload or bind an existing tree. Both routes end in bind, which
 * resolves each child by ID in a fixed order and stops at the first one missing.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class FragmentIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView indexList;

  @NonNull
  public final ImageView ivZhiding;

  @NonNull
  public final SwipeRefreshLayout refreshList;

  private FragmentIndexBinding(@NonNull LinearLayout rootView, @NonNull ListView indexList,
      @NonNull ImageView ivZhiding, @NonNull SwipeRefreshLayout refreshList) {
    this.rootView = rootView;
    this.indexList = indexList;
    this.ivZhiding = ivZhiding;
    this.refreshList = refreshList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIndexBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so breaking out of this block lets the code after it name
    // the view that was not found. For example, with indexList present but iv_zhiding absent, the
    // message ends with the full resource name of iv_zhiding.
    missingId: {
      id = R.id.indexList;
      ListView indexList = rootView.findViewById(id);
      if (indexList == null) {
        break missingId;
      }

      id = R.id.iv_zhiding;
      ImageView ivZhiding = rootView.findViewById(id);
      if (ivZhiding == null) {
        break missingId;
      }

      id = R.id.refreshList;
      SwipeRefreshLayout refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new FragmentIndexBinding((LinearLayout) rootView, indexList, ivZhiding, refreshList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
