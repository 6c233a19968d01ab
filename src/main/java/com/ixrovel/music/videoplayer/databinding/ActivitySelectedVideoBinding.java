/*
 * Binds the activity_selected_video layout, holding its root LinearLayout and the two FrameLayouts
 * adViewContainer and container. inflate creates the view tree and hands it to bind, and bind
 * fails unless both frames are found beneath the root.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ActivitySelectedVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final FrameLayout container;

  private ActivitySelectedVideoBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectedVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's own layout_ attributes are not resolved against any
    // parent during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectedVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_selected_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectedVideoBinding bind(@NonNull View rootView) {
    int id;
    // When either lookup misses, the break skips the constructor and id still holds the id that
    // failed; adViewContainer is checked before container.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new ActivitySelectedVideoBinding((LinearLayout) rootView, adViewContainer, container);
    }
    // The id is turned into its resource name so the NullPointerException says which view is
    // absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
