/*
 * Binds the activity_main layout: a LinearLayout root holding a required ViewPager2 with id
 * vp_show. bind throws a NullPointerException naming vp_show when it is absent and a
 * ClassCastException when the root is not a LinearLayout.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.weltetra.tiansuan.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 vpShow;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 vpShow) {
    this.rootView = rootView;
    this.vpShow = vpShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind gets the layout root, not the parent; a null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.vp_show;
      ViewPager2 vpShow = rootView.findViewById(id);
      if (vpShow == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a missing vp_show is reported before a wrong root
      // type.
      return new ActivityMainBinding((LinearLayout) rootView, vpShow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
