/*
 * Binds app_ad_dailog, a CustomRelativeLayout root containing a bg frame and a
 * LottieAnimationView. bind finds bg and then lotte_animation, throwing a NullPointerException
 * with the resource name of the first absent one. The progressdialog field is the root itself
 * rather than a looked-up child. The inflate overloads create the tree and hand it to bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class AppAdDailogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  /**
   * Refers to the same CustomRelativeLayout as the private root, so getRoot() and progressdialog
   * return one object.
   */
  @NonNull
  public final CustomRelativeLayout progressdialog;

  private AppAdDailogBinding(@NonNull CustomRelativeLayout rootView, @NonNull FrameLayout bg,
      @NonNull LottieAnimationView lotteAnimation,
      @NonNull CustomRelativeLayout progressdialog) {
    this.rootView = rootView;
    this.bg = bg;
    this.lotteAnimation = lotteAnimation;
    this.progressdialog = progressdialog;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppAdDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAdDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return this layout's root rather than the parent. The attach is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_ad_dailog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAdDailogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bg;
      FrameLayout bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      // Taken from the root because the child lookup never inspects rootView itself. The cast
      // needs a CustomRelativeLayout top element, and the constructor call repeats the same cast.
      CustomRelativeLayout progressdialog = (CustomRelativeLayout) rootView;

      return new AppAdDailogBinding((CustomRelativeLayout) rootView, bg, lotteAnimation,
          progressdialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
