/*
 * Binds search_header_layout, which holds an EditText etSearch, an ImageView ivReturnPage and a
 * TextView tvSearch under a LinearLayout root. The inflate overloads pass the root to bind, which
 * finds those three children in that order and returns them in one instance with final fields.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltetra.tiansuan.R;

public final class SearchHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivReturnPage;

  @NonNull
  public final TextView tvSearch;

  private SearchHeaderLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivReturnPage, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivReturnPage = ivReturnPage;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root instead of the parent, as bind needs. With
    // attachToParent true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.search_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view just searched. If etSearch exists but ivReturnPage does not,
    // the second check breaks, tvSearch is never searched, and the message names ivReturnPage.
    missingId: {
      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivReturnPage;
      ImageView ivReturnPage = rootView.findViewById(id);
      if (ivReturnPage == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Requires a LinearLayout root, and any other type throws ClassCastException.
      return new SearchHeaderLayoutBinding((LinearLayout) rootView, etSearch, ivReturnPage,
          tvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
