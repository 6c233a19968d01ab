/*
 * Wraps the custom_action_search_layout and exposes only its ConstraintLayout root. No children
 * are looked up, so inflate and bind succeed for any tree whose root is a ConstraintLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;

public final class CustomActionSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CustomActionSearchLayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching; the view is added to it below only when
    // attachToParent is true, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_action_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionSearchLayoutBinding bind(@NonNull View rootView) {
    // The only guard, since there are no child lookups. A null root would otherwise pass the cast
    // and be stored, while a non-ConstraintLayout root fails the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomActionSearchLayoutBinding((ConstraintLayout) rootView);
  }
}
