/*
 * Gives typed access to the activity_setting_pwd layout: three edit texts, an image view and a
 * text view, all held in final fields under a LinearLayout root. Callers either inflate the
 * layout, optionally attaching it, or bind an existing view. Both paths end in bind, which
 * resolves every child by id and returns only when all five are present.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etOldPwd;

  @NonNull
  public final EditText etReNewPwd;

  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final TextView tvResetPwd;

  /**
   * Private, so every instance comes from bind, which has already verified that each view argument
   * is non-null.
   */
  private ActivitySettingPwdBinding(@NonNull LinearLayout rootView, @NonNull EditText etNewPwd,
      @NonNull EditText etOldPwd, @NonNull EditText etReNewPwd, @NonNull ImageView returnPage,
      @NonNull TextView tvResetPwd) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etOldPwd = etOldPwd;
    this.etReNewPwd = etReNewPwd;
    this.returnPage = returnPage;
    this.tvResetPwd = tvResetPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view manually keeps layout params derived from the
    // parent while letting this method decide attachment. attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_setting_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPwdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order etNewPwd, etOldPwd, etReNewPwd, returnPage, tvResetPwd. The id
    // variable tracks the current lookup, so the error after the block names whichever view failed
    // first.
    missingId: {
      id = R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etOldPwd;
      EditText etOldPwd = rootView.findViewById(id);
      if (etOldPwd == null) {
        break missingId;
      }

      id = R.id.etReNewPwd;
      EditText etReNewPwd = rootView.findViewById(id);
      if (etReNewPwd == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.tvResetPwd;
      TextView tvResetPwd = rootView.findViewById(id);
      if (tvResetPwd == null) {
        break missingId;
      }

      return new ActivitySettingPwdBinding((LinearLayout) rootView, etNewPwd, etOldPwd, etReNewPwd,
          returnPage, tvResetPwd);
    }
    // getResourceName turns the numeric id into its package:id/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
