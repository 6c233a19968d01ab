/*
 * Wraps the ak_brightness_dialog_m layout, rooted at a CustomRelativeLayout, and exposes its icon,
 * progress bar, content container and value text as final fields. inflate builds the view tree and
 * passes it to bind. bind checks the four children in the order brightness,
 * brightness_progressbar, content, textViewValume, and only then calls the private constructor.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class AkBrightnessDialogMBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView brightness;

  /**
   * The child with this id must be a ProgressBar or a subclass of it. Any other widget type fails
   * the assignment in bind with ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final ProgressBar brightnessProgressbar;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView textViewValume;

  private AkBrightnessDialogMBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView brightness, @NonNull ProgressBar brightnessProgressbar,
      @NonNull LinearLayout content, @NonNull TextView textViewValume) {
    this.rootView = rootView;
    this.brightness = brightness;
    this.brightnessProgressbar = brightnessProgressbar;
    this.content = content;
    this.textViewValume = textViewValume;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AkBrightnessDialogMBinding inflate(@NonNull LayoutInflater inflater) {
    // This form inflates detached, with no parent to supply layout params, and leaves adding the
    // root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AkBrightnessDialogMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ak_brightness_dialog_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AkBrightnessDialogMBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups stop at the first null, so the thrown message names exactly one id even when several
    // are absent.
    missingId: {
      id = R.id.brightness;
      ImageView brightness = ViewBindings.findChildViewById(rootView, id);
      if (brightness == null) {
        break missingId;
      }

      id = R.id.brightness_progressbar;
      ProgressBar brightnessProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessProgressbar == null) {
        break missingId;
      }

      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.textViewValume;
      TextView textViewValume = ViewBindings.findChildViewById(rootView, id);
      if (textViewValume == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found. A root of the wrong type is
      // therefore reported only for a tree that has every required child.
      return new AkBrightnessDialogMBinding((CustomRelativeLayout) rootView, brightness,
          brightnessProgressbar, content, textViewValume);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
