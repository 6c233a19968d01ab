/*
 * Binds the controls layout, a LinearLayout root holding a pause/play image and a volume image.
 * inflate delegates to bind. bind looks up iv_pause_play_button and then volume_silent_button, and
 * throws naming the first one that is absent.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;

public final class ControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPausePlayButton;

  /**
   * playerControls is the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout playerControls;

  @NonNull
  public final ImageView volumeSilentButton;

  private ControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPausePlayButton,
      @NonNull LinearLayout playerControls, @NonNull ImageView volumeSilentButton) {
    this.rootView = rootView;
    this.ivPausePlayButton = ivPausePlayButton;
    this.playerControls = playerControls;
    this.volumeSilentButton = volumeSilentButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ControlsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_pause_play_button;
      ImageView ivPausePlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPausePlayButton == null) {
        break missingId;
      }

      // The root is cast rather than looked up because findChildViewById searches only below it.
      // The cast runs after the first lookup, so a missing iv_pause_play_button is reported before
      // a wrong root type.
      LinearLayout playerControls = (LinearLayout) rootView;

      id = R.id.volume_silent_button;
      ImageView volumeSilentButton = ViewBindings.findChildViewById(rootView, id);
      if (volumeSilentButton == null) {
        break missingId;
      }

      return new ControlsBinding((LinearLayout) rootView, ivPausePlayButton, playerControls,
          volumeSilentButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
