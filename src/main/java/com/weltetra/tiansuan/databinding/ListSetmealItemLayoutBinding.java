/*
 * Exposes the views of list_setmeal_item_layout as typed fields. The inflate overloads build the
 * view tree and pass its root to bind, which finds the three required children by ID and stores
 * them, with the root, in a new instance with final fields. Callers that already hold an inflated
 * row can call bind on its own. A missing child ends binding with a NullPointerException naming
 * its ID.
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

public final class ListSetmealItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMealCell;

  @NonNull
  public final TextView tvMealInfor;

  @NonNull
  public final TextView tvMealPrice;

  private ListSetmealItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMealCell, @NonNull TextView tvMealInfor,
      @NonNull TextView tvMealPrice) {
    this.rootView = rootView;
    this.llMealCell = llMealCell;
    this.tvMealInfor = tvMealInfor;
    this.tvMealPrice = tvMealPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSetmealItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSetmealItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a given parent supply layout parameters, but the call returns the
    // layout's own root. Passing true would return the parent instead, and bind must not receive
    // the parent. If attachToParent is true and the parent is null, addView throws.
    View root = inflater.inflate(R.layout.list_setmeal_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSetmealItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block leaves id at the lookup that failed, so the message names the
    // first missing view in lookup order.
    missingId: {
      id = R.id.ll_meal_cell;
      LinearLayout llMealCell = rootView.findViewById(id);
      if (llMealCell == null) {
        break missingId;
      }

      id = R.id.tv_meal_infor;
      TextView tvMealInfor = rootView.findViewById(id);
      if (tvMealInfor == null) {
        break missingId;
      }

      id = R.id.tv_meal_price;
      TextView tvMealPrice = rootView.findViewById(id);
      if (tvMealPrice == null) {
        break missingId;
      }

      return new ListSetmealItemLayoutBinding((LinearLayout) rootView, llMealCell, tvMealInfor,
          tvMealPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
