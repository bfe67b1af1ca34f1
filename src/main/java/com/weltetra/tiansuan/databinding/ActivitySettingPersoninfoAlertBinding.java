/*
 * Wraps the activity_setting_personinfo_alert layout, whose root is a LinearLayout with no child
 * views held, so the binding carries only that root. The inflate methods create the view and pass
 * it to bind, which checks for null and casts.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingPersoninfoAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySettingPersoninfoAlertBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPersoninfoAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPersoninfoAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting_personinfo_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPersoninfoAlertBinding bind(@NonNull View rootView) {
    // No children are looked up here, so this check is the only point where a null root is
    // rejected. Without it, a null root would be stored as is, because casting null does not
    // throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySettingPersoninfoAlertBinding((LinearLayout) rootView);
  }
}
