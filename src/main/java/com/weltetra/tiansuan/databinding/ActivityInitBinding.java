/*
 * Binds the activity_init layout, a ConstraintLayout root with one required TextView, tvskips.
 * bind throws a NullPointerException naming tvskips if it is absent, and a ClassCastException if
 * the root is not a ConstraintLayout.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivityInitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvskips;

  private ActivityInitBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvskips) {
    this.rootView = rootView;
    this.tvskips = tvskips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout root; when attachToParent is true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_init, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvskips;
      TextView tvskips = rootView.findViewById(id);
      if (tvskips == null) {
        break missingId;
      }

      // The cast comes after the lookup here, so a missing tvskips is reported before a wrong root
      // type.
      return new ActivityInitBinding((ConstraintLayout) rootView, tvskips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
