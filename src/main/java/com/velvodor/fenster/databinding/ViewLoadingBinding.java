/*
 * Wraps a layout whose root is itself a ProgressBar, so there are no children to look up and bind
 * only checks and casts the root.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.velvodor.fenster.R;

public final class ViewLoadingBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same reference as rootView, exposed under the root's layout ID.
   */
  @NonNull
  public final ProgressBar mediaControllerLoadingView;

  private ViewLoadingBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar mediaControllerLoadingView) {
    this.rootView = rootView;
    this.mediaControllerLoadingView = mediaControllerLoadingView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; attaching by hand needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.view_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLoadingBinding bind(@NonNull View rootView) {
    // Needed because no lookup touches rootView before the cast, and casting null succeeds, so
    // without it null would land in @NonNull fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    ProgressBar mediaControllerLoadingView = (ProgressBar) rootView;
    return new ViewLoadingBinding((ProgressBar) rootView, mediaControllerLoadingView);
  }
}
