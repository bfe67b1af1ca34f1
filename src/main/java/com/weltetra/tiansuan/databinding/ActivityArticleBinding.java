/*
 * Gives typed access to the views of the activity_article layout, whose root must be a
 * LinearLayout. inflate builds the layout and passes it to bind. bind looks up each required view
 * by id and stops at the first one missing, throwing a NullPointerException that names that id's
 * resource. The binding holds the root and the five child views as final fields, so they are fixed
 * once it is created.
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

public final class ActivityArticleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView articleContent;

  @NonNull
  public final TextView articleCreateTimes;

  @NonNull
  public final TextView articleTitle;

  @NonNull
  public final TextView articleViews;

  @NonNull
  public final ImageView returnPage;

  private ActivityArticleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView articleContent, @NonNull TextView articleCreateTimes,
      @NonNull TextView articleTitle, @NonNull TextView articleViews, @NonNull ImageView returnPage) {
    this.rootView = rootView;
    this.articleContent = articleContent;
    this.articleCreateTimes = articleCreateTimes;
    this.articleTitle = articleTitle;
    this.articleViews = articleViews;
    this.returnPage = returnPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created detached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false and added by hand, so bind receives the layout
    // root rather than the parent that inflating with true would return.
    View root = inflater.inflate(R.layout.activity_article, parent, false);
    if (attachToParent) {
      // parent is @Nullable but must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleBinding bind(@NonNull View rootView) {
    // id holds the id being checked, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.articleContent;
      TextView articleContent = rootView.findViewById(id);
      if (articleContent == null) {
        break missingId;
      }

      id = R.id.articleCreateTimes;
      TextView articleCreateTimes = rootView.findViewById(id);
      if (articleCreateTimes == null) {
        break missingId;
      }

      id = R.id.articleTitle;
      TextView articleTitle = rootView.findViewById(id);
      if (articleTitle == null) {
        break missingId;
      }

      id = R.id.articleViews;
      TextView articleViews = rootView.findViewById(id);
      if (articleViews == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageView returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      return new ActivityArticleBinding((LinearLayout) rootView, articleContent, articleCreateTimes,
          articleTitle, articleViews, returnPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
