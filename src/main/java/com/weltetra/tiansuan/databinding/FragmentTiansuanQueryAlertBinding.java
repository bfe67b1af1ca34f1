/*
 * Binds R.layout.fragment_tiansuan_query_alert, a LinearLayout holding one required EditText,
 * etCodePwd. inflate creates the tree, and bind finds the EditText by ID, returning the binding or
 * throwing a NullPointerException that names the ID when it is absent.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class FragmentTiansuanQueryAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCodePwd;

  private FragmentTiansuanQueryAlertBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCodePwd) {
    this.rootView = rootView;
    this.etCodePwd = etCodePwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiansuanQueryAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiansuanQueryAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters. If attachToParent is true, the parent must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_tiansuan_query_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiansuanQueryAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, id can only be R.id.etCodePwd when the error path runs.
      id = R.id.etCodePwd;
      EditText etCodePwd = rootView.findViewById(id);
      if (etCodePwd == null) {
        break missingId;
      }

      return new FragmentTiansuanQueryAlertBinding((LinearLayout) rootView, etCodePwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
