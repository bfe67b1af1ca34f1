/*
 * Keeps typed references to the activity_resource_list layout: a ConstraintLayout root holding a
 * guideline, an ImageView, a LinearLayout, a RecyclerView and three TextViews. Callers either
 * inflate the layout or bind an existing tree. bind resolves each child by id, throws on the first
 * one that is absent, and only then builds the object.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivityResourceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  /**
   * Bound to the id iv_return_page; field names are camelCase while some ids here use underscores,
   * so search the layout by id, not by field name.
   */
  @NonNull
  public final ImageView ivReturnPage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvResourceList;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  /**
   * Bound to the id tv_title, another underscore id.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Fields are final and assigned once, so the binding never follows views swapped into the tree
   * later.
   */
  private ActivityResourceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView ivReturnPage,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvResourceList,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.ivReturnPage = ivReturnPage;
    this.linearLayout = linearLayout;
    this.rvResourceList = rvResourceList;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attaching; with a parent, the root still gets that parent's layout
    // parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_resource_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order guideline5, iv_return_page, linearLayout, rvResourceList,
   * tvStockCode, tvStockName, tv_title, so when several views are missing the error names the
   * earliest of them.
   */
  @NonNull
  public static ActivityResourceListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.guideline5;
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.iv_return_page;
      ImageView ivReturnPage = rootView.findViewById(id);
      if (ivReturnPage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvResourceList;
      RecyclerView rvResourceList = rootView.findViewById(id);
      if (rvResourceList == null) {
        break missingId;
      }

      id = R.id.tvStockCode;
      TextView tvStockCode = rootView.findViewById(id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityResourceListBinding((ConstraintLayout) rootView, guideline5, ivReturnPage,
          linearLayout, rvResourceList, tvStockCode, tvStockName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
