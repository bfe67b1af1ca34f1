/*
 * Holds typed references to the views of the sign layout so an activity can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or hand an already inflated root straight to bind. bind looks up each of
 * the 20 required children once, in a fixed order, and the private constructor stores them in
 * final fields, so every field of an instance points into that one layout tree. If any required
 * child is absent, no instance is made and a NullPointerException names the first missing id.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySignBinding implements ViewBinding {
  /**
   * The top of the tree that bind received; it stays private and is handed out only through
   * getRoot, while the child views are public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout constraintLayoutBody;

  @NonNull
  public final ConstraintLayout constraintLayoutTop;

  @NonNull
  public final EditText editTextExcode;

  @NonNull
  public final EditText editTextNumber2;

  @NonNull
  public final EditText editTextPhone;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final ImageButton imageButtonReturn;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView space3;

  @NonNull
  public final TextView space4;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textViewPhoneCode;

  @NonNull
  public final TextView textViewPrivacyAgreement;

  @NonNull
  public final TextView textViewSignTitle;

  @NonNull
  public final TextView textViewUseragreement;

  @NonNull
  public final TextView tvSingup;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Private, so instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private ActivitySignBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout constraintLayoutBody, @NonNull ConstraintLayout constraintLayoutTop,
      @NonNull EditText editTextExcode, @NonNull EditText editTextNumber2,
      @NonNull EditText editTextPhone, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull ImageButton imageButtonReturn, @NonNull TextView space,
      @NonNull TextView space3, @NonNull TextView space4, @NonNull TextView textView12,
      @NonNull TextView textViewPhoneCode, @NonNull TextView textViewPrivacyAgreement,
      @NonNull TextView textViewSignTitle, @NonNull TextView textViewUseragreement,
      @NonNull TextView tvSingup, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.constraintLayoutBody = constraintLayoutBody;
    this.constraintLayoutTop = constraintLayoutTop;
    this.editTextExcode = editTextExcode;
    this.editTextNumber2 = editTextNumber2;
    this.editTextPhone = editTextPhone;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.imageButtonReturn = imageButtonReturn;
    this.space = space;
    this.space3 = space3;
    this.space4 = space4;
    this.textView12 = textView12;
    this.textViewPhoneCode = textViewPhoneCode;
    this.textViewPrivacyAgreement = textViewPrivacyAgreement;
    this.textViewSignTitle = textViewSignTitle;
    this.textViewUseragreement = textViewUseragreement;
    this.tvSingup = tvSingup;
    this.tvSmsCode = tvSmsCode;
  }

  /**
   * Returns the exact root object bind was given, so it is the view whose descendants all the
   * public fields refer to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere; the caller must attach it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left false here and done below with addView, so the view is added at most once.
    View root = inflater.inflate(R.layout.activity_sign, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException after the layout has already been inflated.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown while the root
    // is already a child of the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySignBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step stores its id in id before searching, so when a check breaks out of this block id
    // still holds the id that failed. Lookups run top to bottom and the first null ends the
    // search, e.g. if checkBox and tvSmsCode are both absent, only checkBox is reported.
    missingId: {
      id = R.id.checkBox;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id; the result is assigned straight to CheckBox, so a view of another type with this
      // id throws ClassCastException instead of breaking out.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.constraintLayoutBody;
      ConstraintLayout constraintLayoutBody = rootView.findViewById(id);
      if (constraintLayoutBody == null) {
        break missingId;
      }

      id = R.id.constraintLayoutTop;
      ConstraintLayout constraintLayoutTop = rootView.findViewById(id);
      if (constraintLayoutTop == null) {
        break missingId;
      }

      id = R.id.editTextExcode;
      EditText editTextExcode = rootView.findViewById(id);
      if (editTextExcode == null) {
        break missingId;
      }

      id = R.id.editTextNumber2;
      EditText editTextNumber2 = rootView.findViewById(id);
      if (editTextNumber2 == null) {
        break missingId;
      }

      id = R.id.editTextPhone;
      EditText editTextPhone = rootView.findViewById(id);
      if (editTextPhone == null) {
        break missingId;
      }

      // Guidelines are required like every other view here; removing one from the layout makes
      // bind throw even though nothing else in this class uses it.
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = rootView.findViewById(id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.imageButtonReturn;
      ImageButton imageButtonReturn = rootView.findViewById(id);
      if (imageButtonReturn == null) {
        break missingId;
      }

      id = R.id.space;
      TextView space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.space3;
      TextView space3 = rootView.findViewById(id);
      if (space3 == null) {
        break missingId;
      }

      id = R.id.space4;
      TextView space4 = rootView.findViewById(id);
      if (space4 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textViewPhoneCode;
      TextView textViewPhoneCode = rootView.findViewById(id);
      if (textViewPhoneCode == null) {
        break missingId;
      }

      id = R.id.textViewPrivacyAgreement;
      TextView textViewPrivacyAgreement = rootView.findViewById(id);
      if (textViewPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.textViewSignTitle;
      TextView textViewSignTitle = rootView.findViewById(id);
      if (textViewSignTitle == null) {
        break missingId;
      }

      id = R.id.textViewUseragreement;
      TextView textViewUseragreement = rootView.findViewById(id);
      if (textViewUseragreement == null) {
        break missingId;
      }

      id = R.id.tvSingup;
      TextView tvSingup = rootView.findViewById(id);
      if (tvSingup == null) {
        break missingId;
      }

      id = R.id.tvSmsCode;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // Reached only when all 20 lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout; any other root type throws ClassCastException here rather than the
      // missing-view error.
      return new ActivitySignBinding((ConstraintLayout) rootView, checkBox, constraintLayoutBody,
          constraintLayoutTop, editTextExcode, editTextNumber2, editTextPhone, guideline2,
          guideline3, guideline4, imageButtonReturn, space, space3, space4, textView12,
          textViewPhoneCode, textViewPrivacyAgreement, textViewSignTitle, textViewUseragreement,
          tvSingup, tvSmsCode);
    }
    // Turns the numeric id into its full resource name, in the package:type/entry form that
    // Resources.getResourceName returns, so the message is readable; getResourceName itself throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, so a caller that wants to recover from a
    // mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
