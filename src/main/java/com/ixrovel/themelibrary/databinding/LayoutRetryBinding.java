/*
 * Binds a retry layout: a CustomRelativeLayout root holding a retry text, a message text and a
 * no-internet image. bind looks up the three children, reuses the root as myview, and throws a
 * NullPointerException naming the first missing id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class LayoutRetryBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView message;

  /**
   * The same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final CustomRelativeLayout myview;

  @NonNull
  public final ImageView noInternetImage;

  private LayoutRetryBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView btnRetry,
      @NonNull TextView message, @NonNull CustomRelativeLayout myview,
      @NonNull ImageView noInternetImage) {
    this.rootView = rootView;
    this.btnRetry = btnRetry;
    this.message = message;
    this.myview = myview;
    this.noInternetImage = noInternetImage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. A true attachToParent adds the root manually and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetryBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // This cast sits between the message and image lookups. A missing retry or message view is
      // reported first, and a wrong root type is reported before a missing image.
      CustomRelativeLayout myview = (CustomRelativeLayout) rootView;

      id = R.id.no_internet_image;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      return new LayoutRetryBinding((CustomRelativeLayout) rootView, btnRetry, message, myview,
          noInternetImage);
    }
    // For example, if only the image is absent, the message names R.id.no_internet_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
