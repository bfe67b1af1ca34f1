/*
 * Gives typed access to the 29 named views of the stock intro layout: a guideline, a return image,
 * several linear layouts, a recycler view and many text views. An instance comes from inflate,
 * which inflates the layout, optionally adds it to a parent and then calls bind, or from bind on a
 * root the caller already has. bind resolves every child by id in a fixed order and passes them
 * all to the private constructor, which stores them in final fields alongside the root. A single
 * absent child stops the whole bind with a NullPointerException naming that child's id, so an
 * instance never holds a partial set of views.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class ActivityStockIntroBinding implements ViewBinding {
  /**
   * The view bind was called with; exposed only through getRoot so the reference cannot be
   * reassigned or replaced from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final ImageView ivReturnPage;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llClosValue;

  @NonNull
  public final LinearLayout llMaxiValue;

  @NonNull
  public final LinearLayout llMiniValue;

  @NonNull
  public final LinearLayout llOpenValue;

  @NonNull
  public final LinearLayout llStockDate;

  @NonNull
  public final LinearLayout llStockHold;

  /**
   * Only located here; this class sets no adapter or layout manager, so that setup is left to
   * whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvStockList;

  @NonNull
  public final TextView tvHeadClosPreText;

  @NonNull
  public final TextView tvHeadClosResText;

  @NonNull
  public final TextView tvHeadClosText;

  @NonNull
  public final TextView tvHeadDateText;

  @NonNull
  public final TextView tvHeadLineText;

  @NonNull
  public final TextView tvHeadMaxiPreText;

  @NonNull
  public final TextView tvHeadMaxiResText;

  @NonNull
  public final TextView tvHeadMaxiText;

  @NonNull
  public final TextView tvHeadMiddleLineText;

  @NonNull
  public final TextView tvHeadMiniPreText;

  @NonNull
  public final TextView tvHeadMiniResText;

  @NonNull
  public final TextView tvHeadMiniText;

  @NonNull
  public final TextView tvHeadOpenPreText;

  @NonNull
  public final TextView tvHeadOpenResText;

  @NonNull
  public final TextView tvHeadOpenText;

  @NonNull
  public final TextView tvHeadShortLineText;

  @NonNull
  public final TextView tvStockCode;

  @NonNull
  public final TextView tvStockName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only way to build an instance is through bind, after every argument has been
   * checked for null.
   */
  private ActivityStockIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull ImageView ivReturnPage,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llClosValue,
      @NonNull LinearLayout llMaxiValue, @NonNull LinearLayout llMiniValue,
      @NonNull LinearLayout llOpenValue, @NonNull LinearLayout llStockDate,
      @NonNull LinearLayout llStockHold, @NonNull RecyclerView rvStockList,
      @NonNull TextView tvHeadClosPreText, @NonNull TextView tvHeadClosResText,
      @NonNull TextView tvHeadClosText, @NonNull TextView tvHeadDateText,
      @NonNull TextView tvHeadLineText, @NonNull TextView tvHeadMaxiPreText,
      @NonNull TextView tvHeadMaxiResText, @NonNull TextView tvHeadMaxiText,
      @NonNull TextView tvHeadMiddleLineText, @NonNull TextView tvHeadMiniPreText,
      @NonNull TextView tvHeadMiniResText, @NonNull TextView tvHeadMiniText,
      @NonNull TextView tvHeadOpenPreText, @NonNull TextView tvHeadOpenResText,
      @NonNull TextView tvHeadOpenText, @NonNull TextView tvHeadShortLineText,
      @NonNull TextView tvStockCode, @NonNull TextView tvStockName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.ivReturnPage = ivReturnPage;
    this.linearLayout = linearLayout;
    this.llClosValue = llClosValue;
    this.llMaxiValue = llMaxiValue;
    this.llMiniValue = llMiniValue;
    this.llOpenValue = llOpenValue;
    this.llStockDate = llStockDate;
    this.llStockHold = llStockHold;
    this.rvStockList = rvStockList;
    this.tvHeadClosPreText = tvHeadClosPreText;
    this.tvHeadClosResText = tvHeadClosResText;
    this.tvHeadClosText = tvHeadClosText;
    this.tvHeadDateText = tvHeadDateText;
    this.tvHeadLineText = tvHeadLineText;
    this.tvHeadMaxiPreText = tvHeadMaxiPreText;
    this.tvHeadMaxiResText = tvHeadMaxiResText;
    this.tvHeadMaxiText = tvHeadMaxiText;
    this.tvHeadMiddleLineText = tvHeadMiddleLineText;
    this.tvHeadMiniPreText = tvHeadMiniPreText;
    this.tvHeadMiniResText = tvHeadMiniResText;
    this.tvHeadMiniText = tvHeadMiniText;
    this.tvHeadOpenPreText = tvHeadOpenPreText;
    this.tvHeadOpenResText = tvHeadOpenResText;
    this.tvHeadOpenText = tvHeadOpenText;
    this.tvHeadShortLineText = tvHeadShortLineText;
    this.tvStockCode = tvStockCode;
    this.tvStockName = tvStockName;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root object exactly as bind received it, typed as ConstraintLayout because bind
   * casts it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only uses the parent to build layout params;
    // the actual attach, if any, happens once through addView below.
    View root = inflater.inflate(R.layout.activity_stock_intro, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so attachToParent
    // true requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after attaching, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityStockIntroBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // id is overwritten before each search and never after a failure, so at the break it holds
    // exactly the id that came back null. The search order decides which id is reported: if
    // rv_stock_list and tv_title are both absent, the exception names rv_stock_list, the tenth
    // lookup, because the block is left at once and tv_title, the 29th, is never tried.
    missingId: {
      id = R.id.guideline5;
      // findViewById checks rootView and its descendants and gives null when no view has this id;
      // the result is assigned to Guideline, so a view of another type under this id throws
      // ClassCastException rather than breaking out.
      Guideline guideline5 = rootView.findViewById(id);
      if (guideline5 == null) {
        break missingId;
      }

      // The layout id uses underscores while the field is camel case, so R.id.iv_return_page ends
      // up in ivReturnPage; the same holds for rv_stock_list and tv_title below.
      id = R.id.iv_return_page;
      ImageView ivReturnPage = rootView.findViewById(id);
      if (ivReturnPage == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.llClosValue;
      LinearLayout llClosValue = rootView.findViewById(id);
      if (llClosValue == null) {
        break missingId;
      }

      id = R.id.llMaxiValue;
      LinearLayout llMaxiValue = rootView.findViewById(id);
      if (llMaxiValue == null) {
        break missingId;
      }

      id = R.id.llMiniValue;
      LinearLayout llMiniValue = rootView.findViewById(id);
      if (llMiniValue == null) {
        break missingId;
      }

      id = R.id.llOpenValue;
      LinearLayout llOpenValue = rootView.findViewById(id);
      if (llOpenValue == null) {
        break missingId;
      }

      id = R.id.llStockDate;
      LinearLayout llStockDate = rootView.findViewById(id);
      if (llStockDate == null) {
        break missingId;
      }

      id = R.id.llStockHold;
      LinearLayout llStockHold = rootView.findViewById(id);
      if (llStockHold == null) {
        break missingId;
      }

      id = R.id.rv_stock_list;
      RecyclerView rvStockList = rootView.findViewById(id);
      if (rvStockList == null) {
        break missingId;
      }

      id = R.id.tvHeadClosPreText;
      TextView tvHeadClosPreText = rootView.findViewById(id);
      if (tvHeadClosPreText == null) {
        break missingId;
      }

      id = R.id.tvHeadClosResText;
      TextView tvHeadClosResText = rootView.findViewById(id);
      if (tvHeadClosResText == null) {
        break missingId;
      }

      id = R.id.tvHeadClosText;
      TextView tvHeadClosText = rootView.findViewById(id);
      if (tvHeadClosText == null) {
        break missingId;
      }

      id = R.id.tvHeadDateText;
      TextView tvHeadDateText = rootView.findViewById(id);
      if (tvHeadDateText == null) {
        break missingId;
      }

      id = R.id.tvHeadLineText;
      TextView tvHeadLineText = rootView.findViewById(id);
      if (tvHeadLineText == null) {
        break missingId;
      }

      id = R.id.tvHeadMaxiPreText;
      TextView tvHeadMaxiPreText = rootView.findViewById(id);
      if (tvHeadMaxiPreText == null) {
        break missingId;
      }

      id = R.id.tvHeadMaxiResText;
      TextView tvHeadMaxiResText = rootView.findViewById(id);
      if (tvHeadMaxiResText == null) {
        break missingId;
      }

      id = R.id.tvHeadMaxiText;
      TextView tvHeadMaxiText = rootView.findViewById(id);
      if (tvHeadMaxiText == null) {
        break missingId;
      }

      id = R.id.tvHeadMiddleLineText;
      TextView tvHeadMiddleLineText = rootView.findViewById(id);
      if (tvHeadMiddleLineText == null) {
        break missingId;
      }

      id = R.id.tvHeadMiniPreText;
      TextView tvHeadMiniPreText = rootView.findViewById(id);
      if (tvHeadMiniPreText == null) {
        break missingId;
      }

      id = R.id.tvHeadMiniResText;
      TextView tvHeadMiniResText = rootView.findViewById(id);
      if (tvHeadMiniResText == null) {
        break missingId;
      }

      id = R.id.tvHeadMiniText;
      TextView tvHeadMiniText = rootView.findViewById(id);
      if (tvHeadMiniText == null) {
        break missingId;
      }

      id = R.id.tvHeadOpenPreText;
      TextView tvHeadOpenPreText = rootView.findViewById(id);
      if (tvHeadOpenPreText == null) {
        break missingId;
      }

      id = R.id.tvHeadOpenResText;
      TextView tvHeadOpenResText = rootView.findViewById(id);
      if (tvHeadOpenResText == null) {
        break missingId;
      }

      id = R.id.tvHeadOpenText;
      TextView tvHeadOpenText = rootView.findViewById(id);
      if (tvHeadOpenText == null) {
        break missingId;
      }

      id = R.id.tvHeadShortLineText;
      TextView tvHeadShortLineText = rootView.findViewById(id);
      if (tvHeadShortLineText == null) {
        break missingId;
      }

      id = R.id.tvStockCode;
      TextView tvStockCode = rootView.findViewById(id);
      if (tvStockCode == null) {
        break missingId;
      }

      id = R.id.tvStockName;
      TextView tvStockName = rootView.findViewById(id);
      if (tvStockName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all 29 lookups found their views. The cast requires the layout root to be
      // a ConstraintLayout; any other root type fails here with ClassCastException instead of the
      // missing-view message.
      return new ActivityStockIntroBinding((ConstraintLayout) rootView, guideline5, ivReturnPage,
          linearLayout, llClosValue, llMaxiValue, llMiniValue, llOpenValue, llStockDate, llStockHold,
          rvStockList, tvHeadClosPreText, tvHeadClosResText, tvHeadClosText, tvHeadDateText,
          tvHeadLineText, tvHeadMaxiPreText, tvHeadMaxiResText, tvHeadMaxiText, tvHeadMiddleLineText,
          tvHeadMiniPreText, tvHeadMiniResText, tvHeadMiniText, tvHeadOpenPreText, tvHeadOpenResText,
          tvHeadOpenText, tvHeadShortLineText, tvStockCode, tvStockName, tvTitle);
    }
    // Converts the failed id into its full resource name, in the package:type/entry form that
    // getResourceName returns; that call throws Resources.NotFoundException if these resources do
    // not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller that wants to survive a layout without one
    // of these views must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
