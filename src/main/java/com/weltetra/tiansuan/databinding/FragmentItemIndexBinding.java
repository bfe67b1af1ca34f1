/*
 * Binds the item layout R.layout.fragment_item_index, exposing two TextViews, an ImageView and a
 * JzvdStd video player under a LinearLayout root. Inflation goes through bind, which checks
 * item_content, item_icon, item_jzvd and item_title in that order and builds the binding only once
 * all four are found.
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

public final class FragmentItemIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final JzvdStd itemJzvd;

  @NonNull
  public final TextView itemTitle;

  private FragmentItemIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView itemContent,
      @NonNull ImageView itemIcon, @NonNull JzvdStd itemJzvd, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemIcon = itemIcon;
    this.itemJzvd = itemJzvd;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentItemIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentItemIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters here. With attachToParent true, a null parent fails
    // at addView, so callers that attach must pass one.
    View root = inflater.inflate(R.layout.fragment_item_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentItemIndexBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID before searching. A null result jumps past the return so the lines
    // after the block report that ID, such as item_jzvd when the icon was found but the player was
    // not.
    missingId: {
      id = R.id.item_content;
      TextView itemContent = rootView.findViewById(id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = rootView.findViewById(id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_jzvd;
      JzvdStd itemJzvd = rootView.findViewById(id);
      if (itemJzvd == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      return new FragmentItemIndexBinding((LinearLayout) rootView, itemContent, itemIcon, itemJzvd,
          itemTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
