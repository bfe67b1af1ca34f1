/*
 * Binds one row of R.layout.list_index_item_layout: a LinearLayout root with three ImageViews
 * (item_close, listItemIcon, video_play), a JzvdStd player and a TextView. The three-argument
 * inflate with a parent and false gives the row layout parameters from that parent without adding
 * it. bind then finds all five children or throws naming the first missing one.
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

import cn.jzvd.JzvdStd;

import com.weltetra.tiansuan.R;

public final class ListIndexItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemClose;

  @NonNull
  public final JzvdStd itemJzvd;

  @NonNull
  public final ImageView listItemIcon;

  @NonNull
  public final TextView listItemTitle;

  @NonNull
  public final ImageView videoPlay;

  private ListIndexItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemClose, @NonNull JzvdStd itemJzvd, @NonNull ImageView listItemIcon,
      @NonNull TextView listItemTitle, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.itemClose = itemClose;
    this.itemJzvd = itemJzvd;
    this.listItemIcon = listItemIcon;
    this.listItemTitle = listItemTitle;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListIndexItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIndexItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_index_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIndexItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is item_close, item_jzvd, listItemIcon, listItemTitle, video_play. A row
    // missing both listItemIcon and video_play is reported as missing listItemIcon, because the
    // break happens at the first null.
    missingId: {
      id = R.id.item_close;
      ImageView itemClose = rootView.findViewById(id);
      if (itemClose == null) {
        break missingId;
      }

      // item_jzvd is also the ID of the player in the fragment_item_index layout, but findViewById
      // here searches only this row's tree.
      id = R.id.item_jzvd;
      JzvdStd itemJzvd = rootView.findViewById(id);
      if (itemJzvd == null) {
        break missingId;
      }

      id = R.id.listItemIcon;
      ImageView listItemIcon = rootView.findViewById(id);
      if (listItemIcon == null) {
        break missingId;
      }

      id = R.id.listItemTitle;
      TextView listItemTitle = rootView.findViewById(id);
      if (listItemTitle == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = rootView.findViewById(id);
      if (videoPlay == null) {
        break missingId;
      }

      // Every argument was checked for null above; the cast requires the row root to be a
      // LinearLayout.
      return new ListIndexItemLayoutBinding((LinearLayout) rootView, itemClose, itemJzvd,
          listItemIcon, listItemTitle, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
