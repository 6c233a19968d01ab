/*
 * Binds the custom player-control layout to typed fields for its time labels, transport buttons,
 * time bar and containers. Both inflate overloads load the layout detached, optionally add it to
 * the parent and hand the root to bind, which checks each required child in a fixed order and
 * stops at the first one absent. IDs come from two resource classes: the simple name R is the
 * player UI library's, while the layout and several IDs use the app's own class by full name. The
 * root doubles as mediaControllerRoot, so getRoot() and that field return the same view.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class CustomExoLayoutBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFfwd;

  @NonNull
  public final ImageView exoNext;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final ImageView exoPrev;

  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ImageView exoRew;

  @NonNull
  public final FrameLayout fs;

  @NonNull
  public final LinearLayout mediaControllerBottomRoot;

  @NonNull
  public final LinearLayout mediaControllerBottomSeekbarArea;

  @NonNull
  public final CustomRelativeLayout mediaControllerRoot;

  @NonNull
  public final CustomRelativeLayout repeat1;

  /**
   * Private: only bind constructs it, and only after every lookup succeeded, so each field it
   * stores is non-null.
   */
  private CustomExoLayoutBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView exoDuration, @NonNull ImageView exoFfwd, @NonNull ImageView exoNext,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull ImageView exoPrev, @NonNull DefaultTimeBar exoProgress, @NonNull ImageView exoRew,
      @NonNull FrameLayout fs, @NonNull LinearLayout mediaControllerBottomRoot,
      @NonNull LinearLayout mediaControllerBottomSeekbarArea,
      @NonNull CustomRelativeLayout mediaControllerRoot, @NonNull CustomRelativeLayout repeat1) {
    this.rootView = rootView;
    this.exoDuration = exoDuration;
    this.exoFfwd = exoFfwd;
    this.exoNext = exoNext;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoPrev = exoPrev;
    this.exoProgress = exoProgress;
    this.exoRew = exoRew;
    this.fs = fs;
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
  public static CustomExoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false flag give a detached root, which the caller places in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout ID uses the app's R by full name because the imported R is the library's;
    // inflating detached keeps root as the layout's top view for bind to cast.
    View root = inflater.inflate(com.velvodor.fenster.R.layout.custom_exo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID it sought. For
    // example, if exo_ffwd is absent, id is R.id.exo_ffwd, later views are never searched, and the
    // message names that resource.
    missingId: {
      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageView exoFfwd = ViewBindings.findChildViewById(rootView, id);
      if (exoFfwd == null) {
        break missingId;
      }

      // exo_next and exo_prev, like fs and the two bottom containers, resolve through the app's R,
      // not the library's.
      id = com.velvodor.fenster.R.id.exo_next;
      ImageView exoNext = ViewBindings.findChildViewById(rootView, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = com.velvodor.fenster.R.id.exo_prev;
      ImageView exoPrev = ViewBindings.findChildViewById(rootView, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageView exoRew = ViewBindings.findChildViewById(rootView, id);
      if (exoRew == null) {
        break missingId;
      }

      id = com.velvodor.fenster.R.id.fs;
      FrameLayout fs = ViewBindings.findChildViewById(rootView, id);
      if (fs == null) {
        break missingId;
      }

      id = com.velvodor.fenster.R.id.media_controller_bottom_root;
      LinearLayout mediaControllerBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBottomRoot == null) {
        break missingId;
      }

      id = com.velvodor.fenster.R.id.media_controller_bottom_seekbar_area;
      LinearLayout mediaControllerBottomSeekbarArea = ViewBindings.findChildViewById(rootView, id);
      if (mediaControllerBottomSeekbarArea == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root of any other type throws
      // ClassCastException before repeat1 is checked.
      CustomRelativeLayout mediaControllerRoot = (CustomRelativeLayout) rootView;

      id = com.velvodor.fenster.R.id.repeat1;
      CustomRelativeLayout repeat1 = ViewBindings.findChildViewById(rootView, id);
      if (repeat1 == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so rootView and mediaControllerRoot are the
      // same object.
      return new CustomExoLayoutBinding((CustomRelativeLayout) rootView, exoDuration, exoFfwd,
          exoNext, exoPause, exoPlay, exoPosition, exoPrev, exoProgress, exoRew, fs,
          mediaControllerBottomRoot, mediaControllerBottomSeekbarArea, mediaControllerRoot,
          repeat1);
    }
    // getResourceName gives the package:type/entry form of the ID that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
