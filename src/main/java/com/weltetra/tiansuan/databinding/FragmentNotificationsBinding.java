/*
 * Holds an ImageView and a TextView found under the LinearLayout root of
 * R.layout.fragment_notifications. Both inflate overloads end in bind, which either returns a
 * binding with every field set or throws naming the first absent view, so a returned binding never
 * has a null field.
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

public final class FragmentNotificationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNotifications;

  @NonNull
  public final TextView textNotifications;

  private FragmentNotificationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageNotifications, @NonNull TextView textNotifications) {
    this.rootView = rootView;
    this.imageNotifications = imageNotifications;
    this.textNotifications = textNotifications;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the check below so that bind always runs on the inflated root itself;
    // inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsBinding bind(@NonNull View rootView) {
    int id;
    // image_notifications is looked up before text_notifications, so if both are absent the
    // exception names image_notifications.
    missingId: {
      id = R.id.image_notifications;
      ImageView imageNotifications = rootView.findViewById(id);
      if (imageNotifications == null) {
        break missingId;
      }

      id = R.id.text_notifications;
      TextView textNotifications = rootView.findViewById(id);
      if (textNotifications == null) {
        break missingId;
      }

      return new FragmentNotificationsBinding((LinearLayout) rootView, imageNotifications,
          textNotifications);
    }
    // Reached only through a break, with id set to the ID that findViewById could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
