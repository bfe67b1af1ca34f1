/*
 * Binds the views of the activity_setting_info layout into one object, so callers reach a
 * LinearLayout row, an image view, a radio group with two radio buttons, a spinner and three text
 * views through final fields instead of repeated lookups. Both inflate overloads build the layout
 * and hand its root to bind. bind resolves every child by id and either returns a fully filled
 * binding or throws, so no field of a returned binding is null.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingInfoBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSettingBirth;

  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final RadioGroup settingSex;

  @NonNull
  public final RadioButton settingSexFemale;

  @NonNull
  public final RadioButton settingSexMale;

  @NonNull
  public final Spinner spUserHead;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvUserName;

  private ActivitySettingInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSettingBirth, @NonNull ImageView returnPage,
      @NonNull RadioGroup settingSex, @NonNull RadioButton settingSexFemale,
      @NonNull RadioButton settingSexMale, @NonNull Spinner spUserHead,
      @NonNull TextView tvBirthday, @NonNull TextView tvSave, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llSettingBirth = llSettingBirth;
    this.returnPage = returnPage;
    this.settingSex = settingSex;
    this.settingSexFemale = settingSexFemale;
    this.settingSexMale = settingSexMale;
    this.spUserHead = spUserHead;
    this.tvBirthday = tvBirthday;
    this.tvSave = tvSave;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent and is
    // not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from the parent without
    // attaching; attaching is then done by hand below. If attachToParent is true, parent must not
    // be null or addView throws.
    View root = inflater.inflate(R.layout.activity_setting_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs last, so the returned object wraps the same view tree whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. The first view not found breaks out of this
    // block with id still naming it, so only the first missing view is reported.
    missingId: {
      id = R.id.llSettingBirth;
      LinearLayout llSettingBirth = rootView.findViewById(id);
      if (llSettingBirth == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.settingSex;
      RadioGroup settingSex = rootView.findViewById(id);
      if (settingSex == null) {
        break missingId;
      }

      id = R.id.settingSexFemale;
      RadioButton settingSexFemale = rootView.findViewById(id);
      if (settingSexFemale == null) {
        break missingId;
      }

      id = R.id.settingSexMale;
      RadioButton settingSexMale = rootView.findViewById(id);
      if (settingSexMale == null) {
        break missingId;
      }

      id = R.id.spUserHead;
      Spinner spUserHead = rootView.findViewById(id);
      if (spUserHead == null) {
        break missingId;
      }

      id = R.id.tvBirthday;
      TextView tvBirthday = rootView.findViewById(id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast requires the root itself to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ActivitySettingInfoBinding((LinearLayout) rootView, llSettingBirth, returnPage,
          settingSex, settingSexFemale, settingSexMale, spUserHead, tvBirthday, tvSave,
          tvUserName);
    }
    // Example: if every view up to spUserHead is found but tvBirthday is not, id equals
    // R.id.tvBirthday and the message ends with its full resource name in package:id/tvBirthday
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
