/*
 * Gives typed access to the activity_setting_retimes layout: a grid view, a radio button, an image
 * view and two text views under a LinearLayout root. inflate builds the layout, optionally
 * attaches it, then calls bind. bind finds each child by id in order and either returns the filled
 * binding or throws a NullPointerException naming the first id it could not find.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingRetimesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the id gv_meal_list, so a search of the layout files must use that underscored name
   * rather than the field name.
   */
  @NonNull
  public final GridView gvMealList;

  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final TextView tvRecharge;

  /**
   * Bound from the id tv_times, following the same pattern of underscores in the id and camel case
   * in the field.
   */
  @NonNull
  public final TextView tvTimes;

  private ActivitySettingRetimesBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvMealList, @NonNull RadioButton radioButton,
      @NonNull ImageView returnPage, @NonNull TextView tvRecharge, @NonNull TextView tvTimes) {
    this.rootView = rootView;
    this.gvMealList = gvMealList;
    this.radioButton = radioButton;
    this.returnPage = returnPage;
    this.tvRecharge = tvRecharge;
    this.tvTimes = tvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingRetimesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingRetimesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment follows below when requested, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.activity_setting_retimes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingRetimesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. The first null leaves id set to that view's id for the error
      // message after the block.
      id = R.id.gv_meal_list;
      GridView gvMealList = rootView.findViewById(id);
      if (gvMealList == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = rootView.findViewById(id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.tvRecharge;
      TextView tvRecharge = rootView.findViewById(id);
      if (tvRecharge == null) {
        break missingId;
      }

      id = R.id.tv_times;
      TextView tvTimes = rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivitySettingRetimesBinding((LinearLayout) rootView, gvMealList, radioButton,
          returnPage, tvRecharge, tvTimes);
    }
    // Example: if tv_times is the only missing view, the four earlier lookups succeed and the
    // message names the tv_times resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
