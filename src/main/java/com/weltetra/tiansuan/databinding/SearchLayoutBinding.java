/*
 * Binds search_layout, which holds a MarqueeTextView found by ID search_notice and a TextView
 * tvHeadSearch under a LinearLayout root. The inflate overloads pass the root to bind, which finds
 * both children in that order and builds one instance. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;
import com.weltetra.tiansuan.wentools.MarqueeTextView;

public final class SearchLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeTextView searchNotice;

  @NonNull
  public final TextView tvHeadSearch;

  private SearchLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeTextView searchNotice, @NonNull TextView tvHeadSearch) {
    this.rootView = rootView;
    this.searchNotice = searchNotice;
    this.tvHeadSearch = tvHeadSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root for bind. A given parent only supplies layout
    // parameters until addView attaches the view.
    View root = inflater.inflate(R.layout.search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.search_notice;
      // The result of findViewById is assigned as a MarqueeTextView, so a view with this ID of
      // another class throws ClassCastException instead of reaching the null check.
      MarqueeTextView searchNotice = rootView.findViewById(id);
      if (searchNotice == null) {
        break missingId;
      }

      id = R.id.tvHeadSearch;
      TextView tvHeadSearch = rootView.findViewById(id);
      if (tvHeadSearch == null) {
        break missingId;
      }

      return new SearchLayoutBinding((LinearLayout) rootView, searchNotice, tvHeadSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
