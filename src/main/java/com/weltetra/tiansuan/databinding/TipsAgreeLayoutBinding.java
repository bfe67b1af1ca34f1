/*
 * Binds tips_agree_layout, which holds three TextViews (agreeBtn, notAgreeBtn and userArgTv) and a
 * LinearLayout btm1 under a LinearLayout root. The inflate overloads pass the root to bind. Bind
 * searches for the four IDs in a fixed order and builds one instance with final fields only when
 * all are present.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class TipsAgreeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView agreeBtn;

  @NonNull
  public final LinearLayout btm1;

  @NonNull
  public final TextView notAgreeBtn;

  @NonNull
  public final TextView userArgTv;

  private TipsAgreeLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView agreeBtn,
      @NonNull LinearLayout btm1, @NonNull TextView notAgreeBtn, @NonNull TextView userArgTv) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.btm1 = btm1;
    this.notAgreeBtn = notAgreeBtn;
    this.userArgTv = userArgTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsAgreeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root for bind. Attaching is done below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.tips_agree_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsAgreeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it at the absent view. If only userArgTv were
    // missing, three lookups would succeed and the message would name userArgTv.
    missingId: {
      id = R.id.agreeBtn;
      TextView agreeBtn = rootView.findViewById(id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.btm1;
      LinearLayout btm1 = rootView.findViewById(id);
      if (btm1 == null) {
        break missingId;
      }

      id = R.id.notAgreeBtn;
      TextView notAgreeBtn = rootView.findViewById(id);
      if (notAgreeBtn == null) {
        break missingId;
      }

      id = R.id.userArgTv;
      TextView userArgTv = rootView.findViewById(id);
      if (userArgTv == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout, or it throws ClassCastException.
      return new TipsAgreeLayoutBinding((LinearLayout) rootView, agreeBtn, btm1, notAgreeBtn,
          userArgTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
