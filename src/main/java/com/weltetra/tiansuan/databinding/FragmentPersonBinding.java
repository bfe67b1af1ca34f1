/*
 * Gives typed access to ten views of R.layout.fragment_person under a LinearLayout root: an
 * ImageButton, two ImageViews, five LinearLayouts and two TextViews. The inflate overloads create
 * the tree and hand it to bind. bind resolves the ten IDs one after another in the order declared,
 * and the private constructor stores them, so a binding exists only when every view was found.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class FragmentPersonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibUserHeadPic;

  @NonNull
  public final ImageView ivUserSex;

  @NonNull
  public final LinearLayout settingAbout;

  @NonNull
  public final LinearLayout settingExCode;

  @NonNull
  public final LinearLayout settingPersonInfo;

  @NonNull
  public final LinearLayout settingReTimes;

  @NonNull
  public final LinearLayout settingTsPwd;

  /**
   * Unlike the other setting fields, this one is an ImageView, not a LinearLayout.
   */
  @NonNull
  public final ImageView settingUserInfo;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserSex;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentPersonBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibUserHeadPic,
      @NonNull ImageView ivUserSex, @NonNull LinearLayout settingAbout,
      @NonNull LinearLayout settingExCode, @NonNull LinearLayout settingPersonInfo,
      @NonNull LinearLayout settingReTimes, @NonNull LinearLayout settingTsPwd,
      @NonNull ImageView settingUserInfo, @NonNull TextView tvUserName,
      @NonNull TextView tvUserSex) {
    this.rootView = rootView;
    this.ibUserHeadPic = ibUserHeadPic;
    this.ivUserSex = ivUserSex;
    this.settingAbout = settingAbout;
    this.settingExCode = settingExCode;
    this.settingPersonInfo = settingPersonInfo;
    this.settingReTimes = settingReTimes;
    this.settingTsPwd = settingTsPwd;
    this.settingUserInfo = settingUserInfo;
    this.tvUserName = tvUserName;
    this.tvUserSex = tvUserSex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the root picks up layout parameters from it even though it is not
    // attached. Setting attachToParent to true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as an early exit: any failed lookup breaks to the error path with
    // id still naming that view. For example, if settingReTimes is missing, the first five lookups
    // succeed and id is set to R.id.settingReTimes. The break then skips the remaining four
    // lookups, and the exception names settingReTimes.
    missingId: {
      id = R.id.ibUserHeadPic;
      ImageButton ibUserHeadPic = rootView.findViewById(id);
      if (ibUserHeadPic == null) {
        break missingId;
      }

      id = R.id.ivUserSex;
      ImageView ivUserSex = rootView.findViewById(id);
      if (ivUserSex == null) {
        break missingId;
      }

      id = R.id.settingAbout;
      LinearLayout settingAbout = rootView.findViewById(id);
      if (settingAbout == null) {
        break missingId;
      }

      id = R.id.settingExCode;
      LinearLayout settingExCode = rootView.findViewById(id);
      if (settingExCode == null) {
        break missingId;
      }

      id = R.id.settingPersonInfo;
      LinearLayout settingPersonInfo = rootView.findViewById(id);
      if (settingPersonInfo == null) {
        break missingId;
      }

      id = R.id.settingReTimes;
      LinearLayout settingReTimes = rootView.findViewById(id);
      if (settingReTimes == null) {
        break missingId;
      }

      id = R.id.settingTsPwd;
      LinearLayout settingTsPwd = rootView.findViewById(id);
      if (settingTsPwd == null) {
        break missingId;
      }

      id = R.id.settingUserInfo;
      ImageView settingUserInfo = rootView.findViewById(id);
      if (settingUserInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvUserSex;
      TextView tvUserSex = rootView.findViewById(id);
      if (tvUserSex == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and fails with ClassCastException
      // otherwise.
      return new FragmentPersonBinding((LinearLayout) rootView, ibUserHeadPic, ivUserSex,
          settingAbout, settingExCode, settingPersonInfo, settingReTimes, settingTsPwd,
          settingUserInfo, tvUserName, tvUserSex);
    }
    // The full resource name, not the raw integer, goes into the message, so the absent view can
    // be identified from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
