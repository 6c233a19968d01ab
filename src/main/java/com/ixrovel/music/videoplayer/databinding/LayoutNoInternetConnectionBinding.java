/*
 * Binds a layout whose one named child is a retry block, exposing it as a nested
 * LayoutRetryBinding rather than as raw views. bind finds that child by id and then delegates to
 * LayoutRetryBinding.bind, so both levels must be present for binding to succeed.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LayoutNoInternetConnectionBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LayoutRetryBinding layoutRetry;

  private LayoutNoInternetConnectionBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LayoutRetryBinding layoutRetry) {
    this.rootView = rootView;
    this.layoutRetry = layoutRetry;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_no_internet_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoInternetConnectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_retry;
      // The child is looked up as a plain View because only its subtree matters here; its own type
      // is checked by the nested bind.
      View layoutRetry = ViewBindings.findChildViewById(rootView, id);
      if (layoutRetry == null) {
        break missingId;
      }
      // This nested call can throw its own missing-view error, which names an id inside the retry
      // block rather than layout_retry.
      LayoutRetryBinding binding_layoutRetry = LayoutRetryBinding.bind(layoutRetry);

      return new LayoutNoInternetConnectionBinding((CustomRelativeLayout) rootView,
          binding_layoutRetry);
    }
    // Reached only when layout_retry itself is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
