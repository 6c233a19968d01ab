/*
 * Binds a retry block made of a button text, a message text and an image under a root layout; the
 * no-internet binding also uses it as a nested binding. Inflation always routes through bind. bind
 * resolves three children by id and takes the root itself as myview, so a built binding has every
 * field set.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class LayoutRetryBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView message;

  /**
   * Refers to the same object that getRoot returns, not to a child view.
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
    View root = inflater.inflate(R.layout.layout_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRetryBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // Checks run in the order btn_retry, message, no_internet_image. If both btn_retry and
      // message are missing, only btn_retry is named in the error.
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

      // myview needs no lookup because the root view fills that role. So there is no id check or
      // break for it, and the cast fails with ClassCastException if the root is of another type.
      CustomRelativeLayout myview = (CustomRelativeLayout) rootView;

      id = R.id.no_internet_image;
      ImageView noInternetImage = ViewBindings.findChildViewById(rootView, id);
      if (noInternetImage == null) {
        break missingId;
      }

      return new LayoutRetryBinding((CustomRelativeLayout) rootView, btnRetry, message, myview,
          noInternetImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
