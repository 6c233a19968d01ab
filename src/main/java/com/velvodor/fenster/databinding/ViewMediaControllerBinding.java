/*
 * Wraps one inflated media controller layout and keeps direct references to its root and child
 * views. Both inflate methods inflate the layout without attaching it, add it to the parent only
 * when asked, and then hand the root to bind. bind looks up each child by id in a fixed order and
 * stops at the first one it cannot find, throwing with that view's resource name. The root must be
 * a CustomRelativeLayout, and it serves as both rootView and mediaControllerRoot.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ViewMediaControllerBinding implements ViewBinding {
  /**
   * Holds the same object as mediaControllerRoot, and getRoot returns it.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final LinearLayout mediaControllerBottomArea;

  @NonNull
  public final LinearLayout mediaControllerBottomRoot;

  @NonNull
  public final LinearLayout mediaControllerControls;

  @NonNull
  public final ImageButton mediaControllerNext;

  @NonNull
  public final ImageButton mediaControllerPause;

  @NonNull
  public final ImageButton mediaControllerPrevious;

  @NonNull
  public final SeekBar mediaControllerProgress;

  /**
   * Holds the root view itself rather than a child found by id.
   */
  @NonNull
  public final CustomRelativeLayout mediaControllerRoot;

  @NonNull
  public final TextView mediaControllerTime;

  @NonNull
  public final TextView mediaControllerTimeCurrent;

  private ViewMediaControllerBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull LinearLayout mediaControllerBottomArea, @NonNull LinearLayout mediaControllerBottomRoot,
      @NonNull LinearLayout mediaControllerControls, @NonNull ImageButton mediaControllerNext,
      @NonNull ImageButton mediaControllerPause, @NonNull ImageButton mediaControllerPrevious,
      @NonNull SeekBar mediaControllerProgress, @NonNull CustomRelativeLayout mediaControllerRoot,
      @NonNull TextView mediaControllerTime, @NonNull TextView mediaControllerTimeCurrent) {
    this.rootView = rootView;
    this.mediaControllerBottomArea = mediaControllerBottomArea;
    this.mediaControllerBottomRoot = mediaControllerBottomRoot;
    this.mediaControllerControls = mediaControllerControls;
    this.mediaControllerNext = mediaControllerNext;
    this.mediaControllerPause = mediaControllerPause;
    this.mediaControllerPrevious = mediaControllerPrevious;
    this.mediaControllerProgress = mediaControllerProgress;
    this.mediaControllerRoot = mediaControllerRoot;
    this.mediaControllerTime = mediaControllerTime;
    this.mediaControllerTimeCurrent = mediaControllerTimeCurrent;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached, so the layout attributes on the root element
    // have no parent to generate layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMediaControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout root rather than the parent,
    // so bind receives the right view; attaching happens separately below.
    View root = inflater.inflate(R.layout.view_media_controller, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaControllerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so a break out of this block leaves id
    // naming the view that was missing.
    missingId: {
      id = R.id.media_controller_bottom_area;
      // findChildViewById searches the descendants of rootView for the id.
      LinearLayout mediaControllerBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBottomArea == null) {
        break missingId;
      }

      id = R.id.media_controller_bottom_root;
      LinearLayout mediaControllerBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBottomRoot == null) {
        break missingId;
      }

      id = R.id.media_controller_controls;
      LinearLayout mediaControllerControls = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerControls == null) {
        break missingId;
      }

      id = R.id.media_controller_next;
      ImageButton mediaControllerNext = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerNext == null) {
        break missingId;
      }

      id = R.id.media_controller_pause;
      ImageButton mediaControllerPause = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerPause == null) {
        break missingId;
      }

      id = R.id.media_controller_previous;
      ImageButton mediaControllerPrevious = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerPrevious == null) {
        break missingId;
      }

      id = R.id.media_controller_progress;
      SeekBar mediaControllerProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerProgress == null) {
        break missingId;
      }

      // No lookup is done for the root; if rootView is not a CustomRelativeLayout, this cast
      // throws a ClassCastException instead of the missing-view exception.
      CustomRelativeLayout mediaControllerRoot = (CustomRelativeLayout) rootView;

      id = R.id.media_controller_time;
      TextView mediaControllerTime = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerTime == null) {
        break missingId;
      }

      id = R.id.media_controller_time_current;
      TextView mediaControllerTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerTimeCurrent == null) {
        break missingId;
      }

      return new ViewMediaControllerBinding((CustomRelativeLayout) rootView,
          mediaControllerBottomArea, mediaControllerBottomRoot, mediaControllerControls,
          mediaControllerNext, mediaControllerPause, mediaControllerPrevious,
          mediaControllerProgress, mediaControllerRoot, mediaControllerTime,
          mediaControllerTimeCurrent);
    }
    // This line is reached only through a break, and id still holds the id of the view that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
