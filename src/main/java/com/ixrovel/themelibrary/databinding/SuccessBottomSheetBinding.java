/*
 * Binds success_bottom_sheet: a CustomRelativeLayout root holding an AppCompatImageView, a Lottie
 * animation view and a text view. inflate builds the tree and passes the root to bind. bind
 * resolves the three ids in order and creates the object only if each one is present; otherwise it
 * throws, naming the missing id's resource.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class SuccessBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgClose;

  /**
   * Only the reference is held; nothing in this class starts or sets up the animation.
   */
  @NonNull
  public final LottieAnimationView lottieDone;

  @NonNull
  public final TextView tvSuccess;

  private SuccessBottomSheetBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AppCompatImageView imgClose, @NonNull LottieAnimationView lottieDone,
      @NonNull TextView tvSuccess) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.lottieDone = lottieDone;
    this.tvSuccess = tvSuccess;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root comes back detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned View is the layout root that bind expects; a
    // true attachToParent adds it to parent afterwards.
    View root = inflater.inflate(R.layout.success_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.img_close;
      AppCompatImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.lottie_done;
      LottieAnimationView lottieDone = ViewBindings.findChildViewById(rootView, id);
      if (lottieDone == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      return new SuccessBottomSheetBinding((CustomRelativeLayout) rootView, imgClose, lottieDone,
          tvSuccess);
    }
    // Runs only after a break. getResourceName gives the package:type/entry name, so a missing
    // lottie_done, with img_close present, yields a message ending in id/lottie_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
