/*
 * Binds the activity_login layout with a ConstraintLayout root. Four views are required and
 * checked in the order loading, login, password, username; the first absent one makes bind throw a
 * NullPointerException naming it. Four more views are looked up without a check and keep whatever
 * findViewById returns.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root itself rather than searching for an id.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Null when the inflated layout has no editTextPhone view, so test it before calling methods on
   * it.
   */
  @Nullable
  public final EditText editTextPhone;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button login;

  @NonNull
  public final EditText password;

  @Nullable
  public final Spinner spinner2;

  @Nullable
  public final TextView textView;

  @Nullable
  public final TextView textView2;

  @NonNull
  public final EditText username;

  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @Nullable EditText editTextPhone,
      @NonNull ProgressBar loading, @NonNull Button login, @NonNull EditText password,
      @Nullable Spinner spinner2, @Nullable TextView textView, @Nullable TextView textView2,
      @NonNull EditText username) {
    this.rootView = rootView;
    this.container = container;
    this.editTextPhone = editTextPhone;
    this.loading = loading;
    this.login = login;
    this.password = password;
    this.spinner2 = spinner2;
    this.textView = textView;
    this.textView2 = textView2;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so bind gets the layout root; a null parent with
    // attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // editTextPhone, spinner2, textView and textView2 are optional and may be null
    int id;
    missingId: {
      // The root cast happens before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException first.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // No id assignment here, so an unchecked lookup never changes the id that the error message
      // reports.
      EditText editTextPhone = rootView.findViewById(R.id.editTextPhone);

      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      Spinner spinner2 = rootView.findViewById(R.id.spinner2);

      TextView textView = rootView.findViewById(R.id.textView);

      TextView textView2 = rootView.findViewById(R.id.textView2);

      // If both password and username are absent, the message names password, the earlier check.
      id = R.id.username;
      EditText username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      return new ActivityLoginBinding((ConstraintLayout) rootView, container, editTextPhone,
          loading, login, password, spinner2, textView, textView2, username);
    }
    // id is the last required id set before the break, the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
