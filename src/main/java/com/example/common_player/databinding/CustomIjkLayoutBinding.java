/*
 * Wraps the custom_ijk_layout controller view: its seek bar, the position and duration texts, the
 * play, previous, next, rewind and fast-forward images, the bottom containers and repeat1. The
 * static inflate methods build the tree and pass it to bind. bind resolves each child by id in a
 * fixed order and stops at the first missing one with a NullPointerException that names it.
 * Callers get every view as a non-null final field, and getRoot returns the same object as
 * mediaControllerRoot.
 */
package com.example.common_player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.common_player.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class CustomIjkLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView ijkDuration;

  @NonNull
  public final ImageView ijkFfwd;

  @NonNull
  public final ImageView ijkNext;

  @NonNull
  public final ImageView ijkPlay;

  @NonNull
  public final TextView ijkPosition;

  @NonNull
  public final ImageView ijkPrev;

  @NonNull
  public final SeekBar ijkProgress;

  @NonNull
  public final ImageView ijkRew;

  @NonNull
  public final LinearLayout mediaControllerBottomRoot;

  @NonNull
  public final LinearLayout mediaControllerBottomSeekbarArea;

  @NonNull
  public final CustomRelativeLayout mediaControllerRoot;

  @NonNull
  public final CustomRelativeLayout repeat1;

  /**
   * Private: instances come only from bind, after every looked-up view has been checked for null.
   */
  private CustomIjkLayoutBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView ijkDuration, @NonNull ImageView ijkFfwd, @NonNull ImageView ijkNext,
      @NonNull ImageView ijkPlay, @NonNull TextView ijkPosition, @NonNull ImageView ijkPrev,
      @NonNull SeekBar ijkProgress, @NonNull ImageView ijkRew,
      @NonNull LinearLayout mediaControllerBottomRoot,
      @NonNull LinearLayout mediaControllerBottomSeekbarArea,
      @NonNull CustomRelativeLayout mediaControllerRoot,
      @NonNull CustomRelativeLayout repeat1) {
    this.rootView = rootView;
    this.ijkDuration = ijkDuration;
    this.ijkFfwd = ijkFfwd;
    this.ijkNext = ijkNext;
    this.ijkPlay = ijkPlay;
    this.ijkPosition = ijkPosition;
    this.ijkPrev = ijkPrev;
    this.ijkProgress = ijkProgress;
    this.ijkRew = ijkRew;
    this.mediaControllerBottomRoot = mediaControllerBottomRoot;
    this.mediaControllerBottomSeekbarArea = mediaControllerBottomSeekbarArea;
    this.mediaControllerRoot = mediaControllerRoot;
    this.repeat1 = repeat1;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomIjkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters during inflation even though the view is not attached then.
   * Attachment happens through addView only when attachToParent is true, and then parent must not
   * be null.
   */
  @NonNull
  public static CustomIjkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ijk_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order. The labelled block lets any failed lookup jump straight to the
   * error path, with id still holding the resource that failed. findChildViewById returns its
   * result as the declared type, so a child of another type fails with ClassCastException, not
   * with the missing-view error.
   */
  @NonNull
  public static CustomIjkLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ijk_duration;
      TextView ijkDuration = ViewBindings.findChildViewById(rootView, id);
      if (ijkDuration == null) {
        break missingId;
      }

      id = R.id.ijk_ffwd;
      ImageView ijkFfwd = ViewBindings.findChildViewById(rootView, id);
      if (ijkFfwd == null) {
        break missingId;
      }

      id = R.id.ijk_next;
      ImageView ijkNext = ViewBindings.findChildViewById(rootView, id);
      if (ijkNext == null) {
        break missingId;
      }

      id = R.id.ijk_play;
      ImageView ijkPlay = ViewBindings.findChildViewById(rootView, id);
      if (ijkPlay == null) {
        break missingId;
      }

      id = R.id.ijk_position;
      TextView ijkPosition = ViewBindings.findChildViewById(rootView, id);
      if (ijkPosition == null) {
        break missingId;
      }

      id = R.id.ijk_prev;
      ImageView ijkPrev = ViewBindings.findChildViewById(rootView, id);
      if (ijkPrev == null) {
        break missingId;
      }

      id = R.id.ijk_progress;
      SeekBar ijkProgress = ViewBindings.findChildViewById(rootView, id);
      if (ijkProgress == null) {
        break missingId;
      }

      id = R.id.ijk_rew;
      ImageView ijkRew = ViewBindings.findChildViewById(rootView, id);
      if (ijkRew == null) {
        break missingId;
      }

      id = R.id.media_controller_bottom_root;
      LinearLayout mediaControllerBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBottomRoot == null) {
        break missingId;
      }

      id = R.id.media_controller_bottom_seekbar_area;
      LinearLayout mediaControllerBottomSeekbarArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBottomSeekbarArea == null) {
        break missingId;
      }

      // The controller root is the view passed in, not a child, so it needs no lookup or null
      // check; a root of another type fails this cast.
      CustomRelativeLayout mediaControllerRoot = (CustomRelativeLayout) rootView;

      id = R.id.repeat1;
      CustomRelativeLayout repeat1 = ViewBindings.findChildViewById(rootView, id);
      if (repeat1 == null) {
        break missingId;
      }

      return new CustomIjkLayoutBinding((CustomRelativeLayout) rootView, ijkDuration, ijkFfwd,
          ijkNext, ijkPlay, ijkPosition, ijkPrev, ijkProgress, ijkRew, mediaControllerBottomRoot,
          mediaControllerBottomSeekbarArea, mediaControllerRoot, repeat1);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
