/*
 * Binds the gesture_control_dialog layout, whose LinearLayout root holds three groups of views: a
 * CustomRelativeLayout, an ImageView and a CheckView for each. Their ids pair them as brightness,
 * time seek and volume (the time seek image uses the id img_change_position). inflate creates the
 * view tree and defers to bind. bind finds all nine children, each one required, and returns a
 * binding that gives fixed, non-null access to them. If any child is absent, bind throws and names
 * the first id that was not found.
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
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CheckView;

public final class GestureControlDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toggle ids follow the pattern x_toggle and their containers ll_x_toggle; bind requires
   * both, so removing or renaming either one in the layout makes binding fail.
   */
  @NonNull
  public final CheckView brightnessToggle;

  @NonNull
  public final ImageView imgBrightness;

  @NonNull
  public final ImageView imgChangePosition;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final CustomRelativeLayout llBrightnessToggle;

  @NonNull
  public final CustomRelativeLayout llTimeSeekToggle;

  @NonNull
  public final CustomRelativeLayout llVolumeToggle;

  @NonNull
  public final CheckView timeSeekToggle;

  @NonNull
  public final CheckView volumeToggle;

  /**
   * The constructor is private, so every instance comes from bind with all nine views already
   * checked for null.
   */
  private GestureControlDialogBinding(@NonNull LinearLayout rootView,
      @NonNull CheckView brightnessToggle, @NonNull ImageView imgBrightness,
      @NonNull ImageView imgChangePosition, @NonNull ImageView imgVolume,
      @NonNull CustomRelativeLayout llBrightnessToggle,
      @NonNull CustomRelativeLayout llTimeSeekToggle,
      @NonNull CustomRelativeLayout llVolumeToggle, @NonNull CheckView timeSeekToggle,
      @NonNull CheckView volumeToggle) {
    this.rootView = rootView;
    this.brightnessToggle = brightnessToggle;
    this.imgBrightness = imgBrightness;
    this.imgChangePosition = imgChangePosition;
    this.imgVolume = imgVolume;
    this.llBrightnessToggle = llBrightnessToggle;
    this.llTimeSeekToggle = llTimeSeekToggle;
    this.llVolumeToggle = llVolumeToggle;
    this.timeSeekToggle = timeSeekToggle;
    this.volumeToggle = volumeToggle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureControlDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root's layout_ attributes are dropped and the
    // caller must attach the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GestureControlDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is left to the addView below, so
    // attachToParent set to true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.gesture_control_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureControlDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception can name the missing view.
    int id;
    // Each failed lookup breaks to the throw at the end of the method, with id naming that view;
    // the lookups run in alphabetical order of field name, so that order decides which id gets
    // reported first.
    missingId: {
      // findChildViewById looks only among the descendants of rootView, so a root that happened to
      // carry this id would not match it.
      id = R.id.brightness_toggle;
      CheckView brightnessToggle = ViewBindings.findChildViewById(rootView, id);
      if (brightnessToggle == null) {
        break missingId;
      }

      id = R.id.img_brightness;
      ImageView imgBrightness = ViewBindings.findChildViewById(rootView, id);
      if (imgBrightness == null) {
        break missingId;
      }

      id = R.id.img_change_position;
      ImageView imgChangePosition = ViewBindings.findChildViewById(rootView, id);
      if (imgChangePosition == null) {
        break missingId;
      }

      id = R.id.img_volume;
      ImageView imgVolume = ViewBindings.findChildViewById(rootView, id);
      if (imgVolume == null) {
        break missingId;
      }

      // The containers are looked up separately from the CheckViews inside them, so the caller
      // gets both the toggle and its surrounding row.
      id = R.id.ll_brightness_toggle;
      CustomRelativeLayout llBrightnessToggle = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessToggle == null) {
        break missingId;
      }

      id = R.id.ll_time_seek_toggle;
      CustomRelativeLayout llTimeSeekToggle = ViewBindings.findChildViewById(rootView, id);
      if (llTimeSeekToggle == null) {
        break missingId;
      }

      id = R.id.ll_volume_toggle;
      CustomRelativeLayout llVolumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeToggle == null) {
        break missingId;
      }

      id = R.id.time_seek_toggle;
      CheckView timeSeekToggle = ViewBindings.findChildViewById(rootView, id);
      if (timeSeekToggle == null) {
        break missingId;
      }

      id = R.id.volume_toggle;
      CheckView volumeToggle = ViewBindings.findChildViewById(rootView, id);
      if (volumeToggle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout root to be of that type; otherwise
      // this throws ClassCastException even though every child was found.
      return new GestureControlDialogBinding((LinearLayout) rootView, brightnessToggle,
          imgBrightness, imgChangePosition, imgVolume, llBrightnessToggle, llTimeSeekToggle,
          llVolumeToggle, timeSeekToggle, volumeToggle);
    }
    // getResourceName turns the int id into a package:id/name string, so a failed volume_toggle
    // lookup yields a message ending in id/volume_toggle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
