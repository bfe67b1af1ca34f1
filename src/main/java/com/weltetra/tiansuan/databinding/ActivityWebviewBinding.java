/*
 * Binds the web view layout, rooted in a LinearLayout, to four typed children: a JzvdStd player
 * view, a return image, a title text view and a WebView. inflate inflates the layout, adds it to a
 * parent when asked and calls bind, which looks the children up by id in order. Any missing one
 * stops bind with a NullPointerException naming its id.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.weltetra.tiansuan.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JzvdStd jzvStd;

  @NonNull
  public final ImageView returnPage;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final WebView webView;

  private ActivityWebviewBinding(@NonNull LinearLayout rootView, @NonNull JzvdStd jzvStd,
      @NonNull ImageView returnPage, @NonNull TextView titleTv, @NonNull WebView webView) {
    this.rootView = rootView;
    this.jzvStd = jzvStd;
    this.returnPage = returnPage;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done once below with addView,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each lookup sets id first, so when the block is left early id names the view that could not
    // be found.
    missingId: {
      id = R.id.jzv_std;
      JzvdStd jzvStd = rootView.findViewById(id);
      if (jzvStd == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, so a different root type throws ClassCastException
      // here.
      return new ActivityWebviewBinding((LinearLayout) rootView, jzvStd, returnPage, titleTv,
          webView);
    }
    // getResourceName gives the package:type/entry form of the failed id, so the message names the
    // view rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
