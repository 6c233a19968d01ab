/*
 * Holds typed references into the speed_settings_dialog layout: two image views, two text views
 * and a DottedSeekBar under a LinearLayout root. inflate builds the tree and passes its root to
 * bind. bind resolves the five ids one by one and constructs the object only when all are present,
 * so callers can use each field without null checks. The same five ids and field types appear in
 * SpeedSettingsDialogLandscapeBinding, which reads a different layout file.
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

public final class SpeedSettingsDialogBinding implements ViewBinding {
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

  private SpeedSettingsDialogBinding(@NonNull LinearLayout rootView,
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
  public static SpeedSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and stays detached; the
    // caller has to add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedSettingsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added by hand below only after
    // inflation, and bind runs in either case.
    View root = inflater.inflate(R.layout.speed_settings_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedSettingsDialogBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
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
      // findChildViewById is generic, so a view under speed_seekbar of any other type fails the
      // assignment with ClassCastException rather than returning null.
      DottedSeekBar speedSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekbar == null) {
        break missingId;
      }

      return new SpeedSettingsDialogBinding((LinearLayout) rootView, decreaseSpeed, etSpeed,
          increaseSpeed, resetplaybackspeed, speedSeekbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form. For example, if
    // decrease_speed was found but et_speed is missing, the message ends in id/et_speed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
