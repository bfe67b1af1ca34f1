/*
 * Holds typed references to the root and nine child views of the activity_my_recode layout, so
 * callers reach them without doing their own lookups. The inflate methods build the view tree and
 * hand its root to bind, and bind can also be called on a tree inflated elsewhere. bind finds each
 * child by id, fails on the first one that is absent, and passes all of them to the private
 * constructor, which only stores them.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivityMyRecodeBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ConstraintLayout that bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAppQrcode;

  @NonNull
  public final ImageButton returnPage;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCodeNo;

  @NonNull
  public final TextView tvCopyMyQrcode;

  /**
   * Reached only from bind, which has already rejected null views, so the NonNull contracts hold
   * without checks here.
   */
  private ActivityMyRecodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAppQrcode,
      @NonNull ImageButton returnPage, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvCodeNo, @NonNull TextView tvCopyMyQrcode) {
    this.rootView = rootView;
    this.ivAppQrcode = ivAppQrcode;
    this.returnPage = returnPage;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvCodeNo = tvCodeNo;
    this.tvCopyMyQrcode = tvCopyMyQrcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyRecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyRecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; parent, when given, only lets the inflater build layout parameters
    // for the root. Attaching is done below instead, and a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_my_recode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if ivAppQrcode is found but returnPage is not, the break happens with id set to
   * R.id.returnPage, so the error names that view and the later lookups never run.
   */
  @NonNull
  public static ActivityMyRecodeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before each lookup so that, at a break, it holds the id of the view that was
      // missing.
      id = R.id.ivAppQrcode;
      ImageView ivAppQrcode = rootView.findViewById(id);
      if (ivAppQrcode == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageButton returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tvCodeNo;
      TextView tvCodeNo = rootView.findViewById(id);
      if (tvCodeNo == null) {
        break missingId;
      }

      id = R.id.tvCopyMyQrcode;
      TextView tvCopyMyQrcode = rootView.findViewById(id);
      if (tvCopyMyQrcode == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after every lookup succeeds; a root of another type
      // throws ClassCastException here.
      return new ActivityMyRecodeBinding((ConstraintLayout) rootView, ivAppQrcode, returnPage,
          textView3, textView4, textView7, textView8, textView9, tvCodeNo, tvCopyMyQrcode);
    }
    // getResourceName yields the package:type/entry name and throws Resources.NotFoundException
    // for an id absent from the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
