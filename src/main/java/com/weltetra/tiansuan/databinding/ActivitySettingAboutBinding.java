/*
 * Holds typed references for the activity_setting_about layout: a LinearLayout root with eleven
 * required children, namely five LinearLayouts, three ImageViews and three TextViews. Either
 * inflate method builds the tree and calls bind, or a caller binds an existing tree. bind looks up
 * all eleven ids in a fixed order and throws on the first missing one before the constructor runs.
 * The object holds no state beyond these final references.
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

public final class ActivitySettingAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCustomer;

  @NonNull
  public final LinearLayout llPrivacyAgreement;

  @NonNull
  public final LinearLayout llUserAgreement;

  @NonNull
  public final LinearLayout llVersion;

  /**
   * Typed ImageView in this layout; the returnPage id is also used by other layouts with other
   * view classes, so each binding's field type follows its own layout.
   */
  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final ImageView settingCopyMailbox;

  @NonNull
  public final ImageView settingCopyWebsite;

  @NonNull
  public final TextView settingMailbox;

  /**
   * A LinearLayout despite its setting prefix; the declared type must match the class used for
   * this id in the layout.
   */
  @NonNull
  public final LinearLayout settingUpdatedVersion;

  @NonNull
  public final TextView settingVersion;

  @NonNull
  public final TextView settingWebsite;

  /**
   * Parameter order matches both the field order and the lookup order in bind; swapping two
   * same-typed arguments would still compile but would bind views to the wrong fields.
   */
  private ActivitySettingAboutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCustomer, @NonNull LinearLayout llPrivacyAgreement,
      @NonNull LinearLayout llUserAgreement, @NonNull LinearLayout llVersion,
      @NonNull ImageView returnPage, @NonNull ImageView settingCopyMailbox,
      @NonNull ImageView settingCopyWebsite, @NonNull TextView settingMailbox,
      @NonNull LinearLayout settingUpdatedVersion, @NonNull TextView settingVersion,
      @NonNull TextView settingWebsite) {
    this.rootView = rootView;
    this.llCustomer = llCustomer;
    this.llPrivacyAgreement = llPrivacyAgreement;
    this.llUserAgreement = llUserAgreement;
    this.llVersion = llVersion;
    this.returnPage = returnPage;
    this.settingCopyMailbox = settingCopyMailbox;
    this.settingCopyWebsite = settingCopyWebsite;
    this.settingMailbox = settingMailbox;
    this.settingUpdatedVersion = settingUpdatedVersion;
    this.settingVersion = settingVersion;
    this.settingWebsite = settingWebsite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching; passing a parent only supplies layout parameters,
    // and attachToParent true then calls addView, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_setting_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each findViewById result is cast to the declared local type, so a view present under the right
   * id but of another class throws ClassCastException rather than reaching the missing-view error.
   */
  @NonNull
  public static ActivitySettingAboutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.llCustomer;
      LinearLayout llCustomer = rootView.findViewById(id);
      if (llCustomer == null) {
        break missingId;
      }

      id = R.id.llPrivacyAgreement;
      LinearLayout llPrivacyAgreement = rootView.findViewById(id);
      if (llPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.llUserAgreement;
      LinearLayout llUserAgreement = rootView.findViewById(id);
      if (llUserAgreement == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      // Example: with all four ll rows present and returnPage absent, the break happens here and
      // the message names returnPage, leaving the six later lookups unrun.
      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.settingCopyMailbox;
      ImageView settingCopyMailbox = rootView.findViewById(id);
      if (settingCopyMailbox == null) {
        break missingId;
      }

      id = R.id.settingCopyWebsite;
      ImageView settingCopyWebsite = rootView.findViewById(id);
      if (settingCopyWebsite == null) {
        break missingId;
      }

      id = R.id.settingMailbox;
      TextView settingMailbox = rootView.findViewById(id);
      if (settingMailbox == null) {
        break missingId;
      }

      id = R.id.settingUpdatedVersion;
      LinearLayout settingUpdatedVersion = rootView.findViewById(id);
      if (settingUpdatedVersion == null) {
        break missingId;
      }

      id = R.id.settingVersion;
      TextView settingVersion = rootView.findViewById(id);
      if (settingVersion == null) {
        break missingId;
      }

      id = R.id.settingWebsite;
      TextView settingWebsite = rootView.findViewById(id);
      if (settingWebsite == null) {
        break missingId;
      }

      // Only reached once all eleven lookups succeed; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivitySettingAboutBinding((LinearLayout) rootView, llCustomer,
          llPrivacyAgreement, llUserAgreement, llVersion, returnPage, settingCopyMailbox,
          settingCopyWebsite, settingMailbox, settingUpdatedVersion, settingVersion, settingWebsite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
