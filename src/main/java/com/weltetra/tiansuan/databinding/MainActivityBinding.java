/*
 * Wraps main_activity, whose root is a FrameLayout that also serves as container. Binding needs no
 * child lookups, so it only checks the root and casts it.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

import java.util.Objects;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");
    // container is the same object as rootView, so getRoot() and container refer to one view. A
    // root of any other type throws ClassCastException.
    FrameLayout container = (FrameLayout) rootView;

    return new MainActivityBinding((FrameLayout) rootView, container);
  }
}
