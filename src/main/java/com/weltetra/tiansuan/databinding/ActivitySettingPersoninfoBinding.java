/*
 * Holds the views of the activity_setting_personinfo layout: an image view and three text views,
 * reached through final fields. inflate builds the layout, optionally attaches it to a parent and
 * passes it to bind. bind looks each child up by id in a fixed order and returns a complete
 * binding, or throws a NullPointerException naming the first id it could not find.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivitySettingPersoninfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final TextView settingPhone;

  @NonNull
  public final TextView tvExitAccount;

  @NonNull
  public final TextView tvLogoutAccount;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found under rootView.
   */
  private ActivitySettingPersoninfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView returnPage, @NonNull TextView settingPhone,
      @NonNull TextView tvExitAccount, @NonNull TextView tvLogoutAccount) {
    this.rootView = rootView;
    this.returnPage = returnPage;
    this.settingPhone = settingPhone;
    this.tvExitAccount = tvExitAccount;
    this.tvLogoutAccount = tvLogoutAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPersoninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params come from it. Attachment happens in the next step
    // when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting_personinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPersoninfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order returnPage, settingPhone, tvExitAccount, tvLogoutAccount. If both
    // tvExitAccount and tvLogoutAccount are absent, only tvExitAccount is named, because the block
    // ends at the first miss.
    missingId: {
      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.settingPhone;
      TextView settingPhone = rootView.findViewById(id);
      if (settingPhone == null) {
        break missingId;
      }

      id = R.id.tvExitAccount;
      TextView tvExitAccount = rootView.findViewById(id);
      if (tvExitAccount == null) {
        break missingId;
      }

      id = R.id.tvLogoutAccount;
      TextView tvLogoutAccount = rootView.findViewById(id);
      if (tvLogoutAccount == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException even
      // when all four children were found.
      return new ActivitySettingPersoninfoBinding((LinearLayout) rootView, returnPage,
          settingPhone, tvExitAccount, tvLogoutAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
