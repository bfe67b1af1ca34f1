/*
 * Gives typed access to the activity_index_botton layout: a LinearLayout root with three groups,
 * each a LinearLayout holding an icon ImageView and a title TextView. bind checks all nine child
 * ids in a fixed order and throws a NullPointerException naming the first one not found. inflate
 * creates the layout and hands it to bind.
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

public final class ActivityIndexBottonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up an id.
   */
  @NonNull
  public final LinearLayout layoutBotton;

  /**
   * Container of the home group; its icon and title are found by their own ids, searched from the
   * root, not from this container.
   */
  @NonNull
  public final LinearLayout layoutBottonHome;

  @NonNull
  public final ImageView layoutBottonHomeIcon;

  @NonNull
  public final TextView layoutBottonHomeTitle;

  @NonNull
  public final LinearLayout layoutBottonIndex;

  @NonNull
  public final ImageView layoutBottonIndexIcon;

  @NonNull
  public final TextView layoutBottonIndexTitle;

  @NonNull
  public final LinearLayout layoutBottonTiansuan;

  @NonNull
  public final ImageView layoutBottonTiansuanIcon;

  @NonNull
  public final TextView layoutBottonTiansuanTitle;

  /**
   * Private: instances come only from bind, after every required view has been found.
   */
  private ActivityIndexBottonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBotton, @NonNull LinearLayout layoutBottonHome,
      @NonNull ImageView layoutBottonHomeIcon, @NonNull TextView layoutBottonHomeTitle,
      @NonNull LinearLayout layoutBottonIndex, @NonNull ImageView layoutBottonIndexIcon,
      @NonNull TextView layoutBottonIndexTitle, @NonNull LinearLayout layoutBottonTiansuan,
      @NonNull ImageView layoutBottonTiansuanIcon, @NonNull TextView layoutBottonTiansuanTitle) {
    this.rootView = rootView;
    this.layoutBotton = layoutBotton;
    this.layoutBottonHome = layoutBottonHome;
    this.layoutBottonHomeIcon = layoutBottonHomeIcon;
    this.layoutBottonHomeTitle = layoutBottonHomeTitle;
    this.layoutBottonIndex = layoutBottonIndex;
    this.layoutBottonIndexIcon = layoutBottonIndexIcon;
    this.layoutBottonIndexTitle = layoutBottonIndexTitle;
    this.layoutBottonTiansuan = layoutBottonTiansuan;
    this.layoutBottonTiansuanIcon = layoutBottonTiansuanIcon;
    this.layoutBottonTiansuanTitle = layoutBottonTiansuanTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexBottonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexBottonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand afterwards, so inflate always passes bind the layout
    // root.
    View root = inflater.inflate(R.layout.activity_index_botton, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndexBottonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes first, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout layoutBotton = (LinearLayout) rootView;

      // Ids are checked in this order; with both home and index groups absent, the message names
      // layout_botton_home, the first failed check.
      id = R.id.layout_botton_home;
      LinearLayout layoutBottonHome = rootView.findViewById(id);
      if (layoutBottonHome == null) {
        break missingId;
      }

      id = R.id.layout_botton_home_icon;
      ImageView layoutBottonHomeIcon = rootView.findViewById(id);
      if (layoutBottonHomeIcon == null) {
        break missingId;
      }

      id = R.id.layout_botton_home_title;
      TextView layoutBottonHomeTitle = rootView.findViewById(id);
      if (layoutBottonHomeTitle == null) {
        break missingId;
      }

      id = R.id.layout_botton_index;
      LinearLayout layoutBottonIndex = rootView.findViewById(id);
      if (layoutBottonIndex == null) {
        break missingId;
      }

      id = R.id.layout_botton_index_icon;
      ImageView layoutBottonIndexIcon = rootView.findViewById(id);
      if (layoutBottonIndexIcon == null) {
        break missingId;
      }

      id = R.id.layout_botton_index_title;
      TextView layoutBottonIndexTitle = rootView.findViewById(id);
      if (layoutBottonIndexTitle == null) {
        break missingId;
      }

      id = R.id.layout_botton_tiansuan;
      LinearLayout layoutBottonTiansuan = rootView.findViewById(id);
      if (layoutBottonTiansuan == null) {
        break missingId;
      }

      id = R.id.layout_botton_tiansuan_icon;
      ImageView layoutBottonTiansuanIcon = rootView.findViewById(id);
      if (layoutBottonTiansuanIcon == null) {
        break missingId;
      }

      id = R.id.layout_botton_tiansuan_title;
      TextView layoutBottonTiansuanTitle = rootView.findViewById(id);
      if (layoutBottonTiansuanTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutBotton.
      return new ActivityIndexBottonBinding((LinearLayout) rootView, layoutBotton, layoutBottonHome,
          layoutBottonHomeIcon, layoutBottonHomeTitle, layoutBottonIndex, layoutBottonIndexIcon,
          layoutBottonIndexTitle, layoutBottonTiansuan, layoutBottonTiansuanIcon,
          layoutBottonTiansuanTitle);
    }
    // getResourceName gives the package:type/entry form of the id left by the failed check, e.g.
    // ending in id/layout_botton_home.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
