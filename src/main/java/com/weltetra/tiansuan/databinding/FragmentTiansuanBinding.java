/*
 * Binds R.layout.fragment_tiansuan, exposing an EditText, two TextViews, a LinearLayout and a
 * JzvdStd video player under a LinearLayout root. Creation always passes through bind, which
 * resolves etStockCodes, infor, llQueryBox, tvQueryStock and video_jzvd in that order and throws
 * on the first that is absent.
 */
package com.weltetra.tiansuan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.jzvd.JzvdStd;

import com.weltetra.tiansuan.R;

public final class FragmentTiansuanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etStockCodes;

  @NonNull
  public final TextView infor;

  @NonNull
  public final LinearLayout llQueryBox;

  @NonNull
  public final TextView tvQueryStock;

  @NonNull
  public final JzvdStd videoJzvd;

  private FragmentTiansuanBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etStockCodes, @NonNull TextView infor, @NonNull LinearLayout llQueryBox,
      @NonNull TextView tvQueryStock, @NonNull JzvdStd videoJzvd) {
    this.rootView = rootView;
    this.etStockCodes = etStockCodes;
    this.infor = infor;
    this.llQueryBox = llQueryBox;
    this.tvQueryStock = tvQueryStock;
    this.videoJzvd = videoJzvd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTiansuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTiansuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation rather than through the inflater, so the returned
    // binding is always built on the layout's own root.
    View root = inflater.inflate(R.layout.fragment_tiansuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTiansuanBinding bind(@NonNull View rootView) {
    int id;
    // Lookups search the root and every descendant, so these views may sit at any depth. id is
    // reassigned before each lookup so the failure path reports the right name, for example
    // video_jzvd if only the player is missing.
    missingId: {
      id = R.id.etStockCodes;
      EditText etStockCodes = rootView.findViewById(id);
      if (etStockCodes == null) {
        break missingId;
      }

      id = R.id.infor;
      TextView infor = rootView.findViewById(id);
      if (infor == null) {
        break missingId;
      }

      id = R.id.llQueryBox;
      LinearLayout llQueryBox = rootView.findViewById(id);
      if (llQueryBox == null) {
        break missingId;
      }

      id = R.id.tvQueryStock;
      TextView tvQueryStock = rootView.findViewById(id);
      if (tvQueryStock == null) {
        break missingId;
      }

      id = R.id.video_jzvd;
      JzvdStd videoJzvd = rootView.findViewById(id);
      if (videoJzvd == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root cast requires the layout's
      // root to be a LinearLayout.
      return new FragmentTiansuanBinding((LinearLayout) rootView, etStockCodes, infor, llQueryBox,
          tvQueryStock, videoJzvd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
