/*
 * Wraps the inflated controls layout, a RelativeLayout root holding a play/pause image and a
 * volume image, and exposes those views as non-null fields. inflate builds the view tree and
 * passes it to bind. bind looks up each required child by id and throws NullPointerException
 * naming the first one that is missing.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;

public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPausePlayButton;

  @NonNull
  public final RelativeLayout playerControls;

  @NonNull
  public final ImageView volumeSilentButton;

  private ControlsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPausePlayButton, @NonNull RelativeLayout playerControls,
      @NonNull ImageView volumeSilentButton) {
    this.rootView = rootView;
    this.ivPausePlayButton = ivPausePlayButton;
    this.playerControls = playerControls;
    this.volumeSilentButton = volumeSilentButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards. With attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_pause_play_button;
      ImageView ivPausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPausePlayButton == null) {
        break missingId;
      }

      // playerControls is the root itself, so it is cast rather than looked up and cannot be
      // missing.
      RelativeLayout playerControls = (RelativeLayout) rootView;

      id = R.id.volume_silent_button;
      ImageView volumeSilentButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeSilentButton == null) {
        break missingId;
      }

      return new ControlsBinding((RelativeLayout) rootView, ivPausePlayButton, playerControls,
          volumeSilentButton);
    }
    // id still holds the last id tried, so the message names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
