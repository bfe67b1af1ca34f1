/*
 * Binds the video detail layout, whose root is a LinearLayout, to six typed fields, among them a
 * JzvdStd player view and two RelativeLayout containers. inflate inflates the layout, adds it to a
 * parent when asked and calls bind; bind looks each child up by id in order and builds the
 * instance only when none is null. The first missing id is named in a NullPointerException.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.weltetra.tiansuan.R;

public final class ActivityVideoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ivAllScreen;

  @NonNull
  public final JzvdStd jzvStdNew;

  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final RelativeLayout videoParentArea;

  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivAllScreen, @NonNull JzvdStd jzvStdNew,
      @NonNull ImageView returnPage, @NonNull TextView tvDetail, @NonNull TextView tvTime,
      @NonNull RelativeLayout videoParentArea) {
    this.rootView = rootView;
    this.ivAllScreen = ivAllScreen;
    this.jzvStdNew = jzvStdNew;
    this.returnPage = returnPage;
    this.tvDetail = tvDetail;
    this.tvTime = tvTime;
    this.videoParentArea = videoParentArea;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    // With attachToParent true a null parent makes addView throw, and bind then runs with the root
    // already attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is set before every lookup, so at the break it still names the child that was not found;
    // later ids are never tried.
    missingId: {
      id = R.id.iv_all_screen;
      RelativeLayout ivAllScreen = rootView.findViewById(id);
      if (ivAllScreen == null) {
        break missingId;
      }

      id = R.id.jzv_std_new;
      // The found view is assigned to JzvdStd, so a different view type under jzv_std throws
      // ClassCastException rather than breaking out.
      JzvdStd jzvStdNew = rootView.findViewById(id);
      if (jzvStdNew == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.video_parent_area;
      RelativeLayout videoParentArea = rootView.findViewById(id);
      if (videoParentArea == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, ivAllScreen, jzvStdNew,
          returnPage, tvDetail, tvTime, videoParentArea);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
