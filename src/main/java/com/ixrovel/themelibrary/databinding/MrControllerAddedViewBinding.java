/*
 * Builds a typed holder for the mr_controller_added_view layout: a LinearLayout root with a title
 * bar (name and close button), a media control area with a playback control button inside a
 * FrameLayout, and a mute icon with a seek bar. The inflate overloads produce the view tree and
 * call bind. bind finds eight required children in a fixed order, then passes them with the cast
 * root to the private constructor. A missing child ends binding with an exception that names its
 * id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

/**
 * Class for access to views of resource layout {@code mr_controller_added_view.xml}.
 */
public final class MrControllerAddedViewBinding implements ViewBinding {
  /**
   * Typed as LinearLayout to match the cast in bind; getRoot returns this same reference.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final ImageView dialogMute;

  @NonNull public final SeekBar dialogSeekBar;

  @NonNull public final ImageButton mrClose;

  @NonNull public final ImageButton mrControlPlaybackCtrl;

  @NonNull public final FrameLayout mrDefaultControl;

  @NonNull public final LinearLayout mrMediaMainControl;

  @NonNull public final TextView mrName;

  @NonNull public final LinearLayout mrTitleBar;

  private MrControllerAddedViewBinding(
      @NonNull LinearLayout rootView,
      @NonNull ImageView dialogMute,
      @NonNull SeekBar dialogSeekBar,
      @NonNull ImageButton mrClose,
      @NonNull ImageButton mrControlPlaybackCtrl,
      @NonNull FrameLayout mrDefaultControl,
      @NonNull LinearLayout mrMediaMainControl,
      @NonNull TextView mrName,
      @NonNull LinearLayout mrTitleBar) {
    this.rootView = rootView;
    this.dialogMute = dialogMute;
    this.dialogSeekBar = dialogSeekBar;
    this.mrClose = mrClose;
    this.mrControlPlaybackCtrl = mrControlPlaybackCtrl;
    this.mrDefaultControl = mrDefaultControl;
    this.mrMediaMainControl = mrMediaMainControl;
    this.mrName = mrName;
    this.mrTitleBar = mrTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MrControllerAddedViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MrControllerAddedViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so it only shapes the root's layout params, and
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.mr_controller_added_view, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MrControllerAddedViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // All eight ids are looked up below the root. Unlike layouts whose root is also an exposed
    // view, no field here is the root itself.
    missingId: {
      id = R.id.dialog_mute;
      ImageView dialogMute = ViewBindings.findChildViewById(rootView, id);
      if (dialogMute == null) {
        break missingId;
      }

      id = R.id.dialog_seek_bar;
      SeekBar dialogSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (dialogSeekBar == null) {
        break missingId;
      }

      id = R.id.mr_close;
      ImageButton mrClose = ViewBindings.findChildViewById(rootView, id);
      if (mrClose == null) {
        break missingId;
      }

      id = R.id.mr_control_playback_ctrl;
      ImageButton mrControlPlaybackCtrl = ViewBindings.findChildViewById(rootView, id);
      if (mrControlPlaybackCtrl == null) {
        break missingId;
      }

      id = R.id.mr_default_control;
      FrameLayout mrDefaultControl = ViewBindings.findChildViewById(rootView, id);
      if (mrDefaultControl == null) {
        break missingId;
      }

      id = R.id.mr_media_main_control;
      LinearLayout mrMediaMainControl = ViewBindings.findChildViewById(rootView, id);
      if (mrMediaMainControl == null) {
        break missingId;
      }

      id = R.id.mr_name;
      TextView mrName = ViewBindings.findChildViewById(rootView, id);
      if (mrName == null) {
        break missingId;
      }

      id = R.id.mr_title_bar;
      LinearLayout mrTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (mrTitleBar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter order, because several arguments
      // share a type (two ImageButtons, two LinearLayouts) and a swap would still compile. The
      // cast throws ClassCastException if the root is not a LinearLayout.
      return new MrControllerAddedViewBinding((LinearLayout) rootView, dialogMute, dialogSeekBar,
          mrClose, mrControlPlaybackCtrl, mrDefaultControl, mrMediaMainControl, mrName, mrTitleBar);
    }
    // id is the last value assigned: with mr_name missing, the six lookups before it succeeded and
    // the message names mr_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
