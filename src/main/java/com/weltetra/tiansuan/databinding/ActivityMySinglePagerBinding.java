/*
 * Binds the activity_my_single_pager layout: a ConstraintLayout root with three guidelines, a
 * ScrollView, an ImageView, an ImageButton and three TextViews, all held as final typed fields.
 * inflate builds the tree and passes its root to bind. bind finds each child by id in declaration
 * order and stops at the first one missing, so only a complete set reaches the private
 * constructor.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivityMySinglePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are invisible positioning helpers of ConstraintLayout, yet bind still requires each
   * one, so deleting one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final ImageButton returnPage;

  /**
   * Typed as the platform ScrollView; the lookup in bind fails with ClassCastException if the
   * layout uses an unrelated class for this id.
   */
  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvCloseBox;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores references only; it runs no lookups and no checks of its own.
   */
  private ActivityMySinglePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline6, @NonNull Guideline guideline7, @NonNull Guideline guideline8,
      @NonNull ImageView ivClosed, @NonNull ImageButton returnPage,
      @NonNull ScrollView scrollView2, @NonNull TextView tvCloseBox, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.guideline8 = guideline8;
    this.ivClosed = ivClosed;
    this.returnPage = returnPage;
    this.scrollView2 = scrollView2;
    this.tvCloseBox = tvCloseBox;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMySinglePagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMySinglePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly: the parent, if given, supplies layout parameters, and
    // attachToParent then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_single_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: a tree that has all three guidelines but no ivClosed breaks at the fourth lookup with
   * id equal to R.id.ivClosed, and the thrown message carries that id's resource name.
   */
  @NonNull
  public static ActivityMySinglePagerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.guideline6;
      Guideline guideline6 = rootView.findViewById(id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.guideline7;
      Guideline guideline7 = rootView.findViewById(id);
      if (guideline7 == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = rootView.findViewById(id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.ivClosed;
      ImageView ivClosed = rootView.findViewById(id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.returnPage;
      ImageButton returnPage = rootView.findViewById(id);
      if (returnPage == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = rootView.findViewById(id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tvCloseBox;
      TextView tvCloseBox = rootView.findViewById(id);
      if (tvCloseBox == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when no lookup broke out; this return is what skips the error path after the
      // block.
      return new ActivityMySinglePagerBinding((ConstraintLayout) rootView, guideline6, guideline7,
          guideline8, ivClosed, returnPage, scrollView2, tvCloseBox, tvContent, tvTitle);
    }
    // Runs only after a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
