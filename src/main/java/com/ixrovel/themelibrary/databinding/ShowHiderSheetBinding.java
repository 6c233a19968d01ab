/*
 * Gives typed access to the views of the show_hider_sheet layout, whose root is a
 * ConstraintLayout. The views are four TextView views, a LottieAnimationView and a LinearLayout.
 * inflate builds the tree and passes it to bind. bind checks the six ids in order and throws
 * naming the first that is absent, so the public fields are never null.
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

public final class ShowHiderSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notNow;

  @NonNull
  public final LottieAnimationView notiLotti;

  @NonNull
  public final LinearLayout notiRow;

  @NonNull
  public final TextView openHider;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvText;

  private ShowHiderSheetBinding(@NonNull ConstraintLayout rootView, @NonNull TextView notNow,
      @NonNull LottieAnimationView notiLotti, @NonNull LinearLayout notiRow,
      @NonNull TextView openHider, @NonNull TextView tvMsg, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.notNow = notNow;
    this.notiLotti = notiLotti;
    this.notiRow = notiRow;
    this.openHider = openHider;
    this.tvMsg = tvMsg;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowHiderSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowHiderSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.show_hider_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowHiderSheetBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the exception.
    int id;
    // Only a break leaves this block without returning, and it leaves id set to the lookup that
    // found nothing.
    missingId: {
      id = R.id.notNow;
      TextView notNow = ViewBindings.findChildViewById(rootView, id);
      if (notNow == null) {
        break missingId;
      }

      // findChildViewById is generic and takes its type from the variable. A view with this id
      // that is not a LottieAnimationView therefore throws ClassCastException here instead of the
      // missing-view exception.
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

      id = R.id.openHider;
      TextView openHider = ViewBindings.findChildViewById(rootView, id);
      if (openHider == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The id is tv_text while the field is tvText, and the failure message uses the id form.
      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Example: if notNow through tvMsg are found but tv_text is absent, id ends as R.id.tv_text
      // and this return is skipped. When all six are found, the root is cast to ConstraintLayout.
      return new ShowHiderSheetBinding((ConstraintLayout) rootView, notNow, notiLotti, notiRow,
          openHider, tvMsg, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
