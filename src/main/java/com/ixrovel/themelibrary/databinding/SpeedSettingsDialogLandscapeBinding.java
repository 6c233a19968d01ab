/*
 * Gives typed access to the views of speed_settings_dialog_landscape: a LinearLayout root holding
 * two image views, two text views and a DottedSeekBar. inflate creates the tree and passes it to
 * bind, which checks the five ids in declaration order and returns an instance only if each is
 * found. The ids and field names match SpeedSettingsDialogBinding, so each of the two layout files
 * must keep all five ids or its own bind throws.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.DottedSeekBar;
import com.ixrovel.themelibrary.R;

public final class SpeedSettingsDialogLandscapeBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts it to LinearLayout, the same root type
   * SpeedSettingsDialogBinding requires of speed_settings_dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView decreaseSpeed;

  @NonNull
  public final TextView etSpeed;

  @NonNull
  public final ImageView increaseSpeed;

  @NonNull
  public final TextView resetplaybackspeed;

  @NonNull
  public final DottedSeekBar speedSeekbar;

  /**
   * Private: instances come only from bind, after every lookup has returned a non-null view.
   */
  private SpeedSettingsDialogLandscapeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView decreaseSpeed, @NonNull TextView etSpeed, @NonNull ImageView increaseSpeed,
      @NonNull TextView resetplaybackspeed, @NonNull DottedSeekBar speedSeekbar) {
    this.rootView = rootView;
    this.decreaseSpeed = decreaseSpeed;
    this.etSpeed = etSpeed;
    this.increaseSpeed = increaseSpeed;
    this.resetplaybackspeed = resetplaybackspeed;
    this.speedSeekbar = speedSeekbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedSettingsDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSettingsDialogLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true. A given parent still shapes the
    // root's layout params, and the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.speed_settings_dialog_landscape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedSettingsDialogLandscapeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Order matters for the message: if both et_speed and speed_seekbar are missing, the exception
    // names et_speed, since it is checked first.
    missingId: {
      id = R.id.decrease_speed;
      ImageView decreaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (decreaseSpeed == null) {
        break missingId;
      }

      id = R.id.et_speed;
      TextView etSpeed = ViewBindings.findChildViewById(rootView, id);
      if (etSpeed == null) {
        break missingId;
      }

      id = R.id.increase_speed;
      ImageView increaseSpeed = ViewBindings.findChildViewById(rootView, id);
      if (increaseSpeed == null) {
        break missingId;
      }

      id = R.id.resetplaybackspeed;
      TextView resetplaybackspeed = ViewBindings.findChildViewById(rootView, id);
      if (resetplaybackspeed == null) {
        break missingId;
      }

      id = R.id.speed_seekbar;
      DottedSeekBar speedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbar == null) {
        break missingId;
      }

      return new SpeedSettingsDialogLandscapeBinding((LinearLayout) rootView, decreaseSpeed,
          etSpeed, increaseSpeed, resetplaybackspeed, speedSeekbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
