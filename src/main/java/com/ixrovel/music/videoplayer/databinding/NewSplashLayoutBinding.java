/*
 * Gives typed access to the four views of the new_splash_layout layout under a ConstraintLayout
 * root. The inflate overloads inflate that layout and pass its root to bind. bind checks
 * imageView2, imagelogo, lotte_animation and tv_app_name in that order and builds the binding only
 * when all four are found; otherwise it throws, naming the first missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.music.videoplayer.R;

public final class NewSplashLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imagelogo;

  /**
   * A view class from the Lottie library, looked up under the lotte_animation id.
   */
  @NonNull
  public final LottieAnimationView lotteAnimation;

  /**
   * Declared and looked up as an ImageView under the tv_app_name id, so a view of another class
   * there makes bind throw ClassCastException.
   */
  @NonNull
  public final ImageView tvAppName;

  private NewSplashLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imagelogo, @NonNull LottieAnimationView lotteAnimation,
      @NonNull ImageView tvAppName) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imagelogo = imagelogo;
    this.lotteAnimation = lotteAnimation;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching waits for the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.new_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSplashLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imagelogo;
      ImageView imagelogo = ViewBindings.findChildViewById(rootView, id);
      if (imagelogo == null) {
        break missingId;
      }

      // The match is cast to LottieAnimationView, so that library must hold the view under this
      // id.
      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      ImageView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new NewSplashLayoutBinding((ConstraintLayout) rootView, imageView2, imagelogo,
          lotteAnimation, tvAppName);
    }
    // id still holds whichever lookup broke out of the block, so the message names exactly that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
