/*
 * Binds the player_inters_loader layout, whose root is a CustomRelativeLayout holding one Lottie
 * animation view, to typed fields. inflate hands the new root to bind, which throws naming
 * lotte_animation if that child is absent.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.example.common_player.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PlayerIntersLoaderBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  private PlayerIntersLoaderBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LottieAnimationView lotteAnimation) {
    this.rootView = rootView;
    this.lotteAnimation = lotteAnimation;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerIntersLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerIntersLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attaching
    // happens just below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.player_inters_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerIntersLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required id, so any missing-view failure names lotte_animation.
      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a CustomRelativeLayout.
      return new PlayerIntersLoaderBinding((CustomRelativeLayout) rootView, lotteAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
