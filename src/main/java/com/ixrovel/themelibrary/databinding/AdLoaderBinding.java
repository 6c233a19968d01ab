/*
 * Binding for a loading overlay layout whose root CustomRelativeLayout also serves as the loading
 * view, with one required Lottie animation child. bind casts the root, looks up the animation by
 * id, and either returns the binding or throws naming the missing id. inflate always inflates
 * detached and attaches to parent only on request.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class AdLoaderBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CustomRelativeLayout loading;

  @NonNull
  public final LottieAnimationView lotteAnimation;

  private AdLoaderBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout loading, @NonNull LottieAnimationView lotteAnimation) {
    this.rootView = rootView;
    this.loading = loading;
    this.lotteAnimation = lotteAnimation;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdLoaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // loading is the root itself, not a child, so it and rootView are the same object; the cast
      // runs before any lookup, so a root of the wrong type fails with ClassCastException first.
      CustomRelativeLayout loading = (CustomRelativeLayout) rootView;

      // This is the only real lookup, so it is the only id the error path below can ever report.
      id = R.id.lotte_animation;
      LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lotteAnimation == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field; both fields end up referencing the
      // same layout.
      return new AdLoaderBinding((CustomRelativeLayout) rootView, loading, lotteAnimation);
    }
    // Reached only when the animation view was not found; the message carries that id's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
