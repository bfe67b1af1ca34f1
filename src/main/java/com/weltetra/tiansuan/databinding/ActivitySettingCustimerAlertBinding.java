/*
 * Binds the activity_setting_custimer_alert layout, a ConstraintLayout root with two guidelines,
 * one ImageView and two TextViews. The inflate methods create the tree and call bind. bind
 * resolves the five children by id and throws naming the first one absent; otherwise it hands all
 * of them to the private constructor.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingCustimerAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * guideline10 is declared and looked up before guideline9; if both are missing, the error names
   * guideline10.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final Guideline guideline9;

  @NonNull
  public final ImageView ivCutomerQrcode;

  @NonNull
  public final TextView tvCopyCsWeChat;

  @NonNull
  public final TextView tvCsWeChat;

  /**
   * Stores the references only; the NonNull contracts rest on bind having checked each view.
   */
  private ActivitySettingCustimerAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline10, @NonNull Guideline guideline9,
      @NonNull ImageView ivCutomerQrcode, @NonNull TextView tvCopyCsWeChat,
      @NonNull TextView tvCsWeChat) {
    this.rootView = rootView;
    this.guideline10 = guideline10;
    this.guideline9 = guideline9;
    this.ivCutomerQrcode = ivCutomerQrcode;
    this.tvCopyCsWeChat = tvCopyCsWeChat;
    this.tvCsWeChat = tvCsWeChat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingCustimerAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingCustimerAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout parameters without adding the root;
    // attachToParent true adds it next and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_custimer_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree missing only tvCsWeChat passes four lookups, breaks at the fifth with id set
   * to R.id.tvCsWeChat, and throws a NullPointerException carrying that id's resource name.
   */
  @NonNull
  public static ActivitySettingCustimerAlertBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.guideline10;
      Guideline guideline10 = rootView.findViewById(id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.guideline9;
      Guideline guideline9 = rootView.findViewById(id);
      if (guideline9 == null) {
        break missingId;
      }

      id = R.id.ivCutomerQrcode;
      ImageView ivCutomerQrcode = rootView.findViewById(id);
      if (ivCutomerQrcode == null) {
        break missingId;
      }

      id = R.id.tvCopyCsWeChat;
      TextView tvCopyCsWeChat = rootView.findViewById(id);
      if (tvCopyCsWeChat == null) {
        break missingId;
      }

      id = R.id.tvCsWeChat;
      TextView tvCsWeChat = rootView.findViewById(id);
      if (tvCsWeChat == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here; any other type throws ClassCastException.
      return new ActivitySettingCustimerAlertBinding((ConstraintLayout) rootView, guideline10,
          guideline9, ivCutomerQrcode, tvCopyCsWeChat, tvCsWeChat);
    }
    // getResourceName itself throws Resources.NotFoundException if id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
