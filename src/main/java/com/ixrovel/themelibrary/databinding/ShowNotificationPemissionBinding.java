/*
 * Wraps the show_notification_pemission layout so callers reach its five child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds each child by id in a fixed order and calls the private
 * constructor only after all five are found, so every field of a returned instance is filled. A
 * layout missing any of the five ids makes bind throw rather than return a partial object.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.R;

public final class ShowNotificationPemissionBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; getRoot returns this same instance, so
   * the root element of the layout file must stay a ConstraintLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allowPermission;

  @NonNull
  public final LottieAnimationView notiLotti;

  @NonNull
  public final LinearLayout notiRow;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvText;

  private ShowNotificationPemissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView allowPermission, @NonNull LottieAnimationView notiLotti,
      @NonNull LinearLayout notiRow, @NonNull TextView tvMsg, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.allowPermission = allowPermission;
    this.notiLotti = notiLotti;
    this.notiRow = notiRow;
    this.tvMsg = tvMsg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowNotificationPemissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowNotificationPemissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params
    // for the root and the next step does the attaching. With attachToParent true and parent null,
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.show_notification_pemission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowNotificationPemissionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.allowPermission;
      // The lookup searches below rootView; a null result jumps to the throw with id still holding
      // this view's id.
      TextView allowPermission = ViewBindings.findChildViewById(rootView, id);
      if (allowPermission == null) {
        break missingId;
      }

      id = R.id.noti_lotti;
      LottieAnimationView notiLotti = ViewBindings.findChildViewById(rootView, id);
      if (notiLotti == null) {
        break missingId;
      }

      id = R.id.noti_row;
      LinearLayout notiRow = ViewBindings.findChildViewById(rootView, id);
      if (notiRow == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new ShowNotificationPemissionBinding((ConstraintLayout) rootView, allowPermission,
          notiLotti, notiRow, tvMsg, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
