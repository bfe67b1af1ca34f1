/*
 * Binds the activity_setting_reset_pwd layout, whose root is a ConstraintLayout, exposing four
 * edit texts, three guidelines, an image view and three text views through final fields. Both
 * inflate overloads end in bind, which walks the eleven ids in declaration order and builds the
 * binding only when each one is found. Otherwise bind throws a NullPointerException naming the
 * first absent id. getRoot returns the ConstraintLayout type, so callers need no cast.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etRePwd;

  @NonNull
  public final EditText etSmsCode;

  /**
   * Guidelines are held and checked like the input views, so removing one from the layout makes
   * bind throw, even though a guideline only positions other views.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final ImageView ivReturnPage;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSmsCode;

  private ActivitySettingResetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etNewPwd, @NonNull EditText etPhone, @NonNull EditText etRePwd,
      @NonNull EditText etSmsCode, @NonNull Guideline guideline11, @NonNull Guideline guideline12,
      @NonNull Guideline guideline13, @NonNull ImageView ivReturnPage, @NonNull TextView textView5,
      @NonNull TextView tvReset, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.etNewPwd = etNewPwd;
    this.etPhone = etPhone;
    this.etRePwd = etRePwd;
    this.etSmsCode = etSmsCode;
    this.guideline11 = guideline11;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.ivReturnPage = ivReturnPage;
    this.textView5 = textView5;
    this.tvReset = tvReset;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params come from its own attributes alone, and it stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding manually keeps layout params derived from the parent while
    // letting this method decide attachment. attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_setting_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingResetPwdBinding bind(@NonNull View rootView) {
    int id;
    // Eleven lookups run in sequence. For example, if etPhone is missing, etNewPwd is found first,
    // id then becomes R.id.etPhone, the lookup returns null, and control jumps past the block with
    // that id still set.
    missingId: {
      id = R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etRePwd;
      EditText etRePwd = rootView.findViewById(id);
      if (etRePwd == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = rootView.findViewById(id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline12;
      Guideline guideline12 = rootView.findViewById(id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline13;
      Guideline guideline13 = rootView.findViewById(id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.ivReturnPage;
      ImageView ivReturnPage = rootView.findViewById(id);
      if (ivReturnPage == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tvReset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tvSmsCode;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a root of another type throws
      // ClassCastException even when every child was found.
      return new ActivitySettingResetPwdBinding((ConstraintLayout) rootView, etNewPwd, etPhone,
          etRePwd, etSmsCode, guideline11, guideline12, guideline13, ivReturnPage, textView5,
          tvReset, tvSmsCode);
    }
    // Reached only through a break, so id holds the id of the failed lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
