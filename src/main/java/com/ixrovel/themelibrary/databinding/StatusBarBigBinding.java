/*
 * Exposes the views of status_bar_big, under a LinearLayout root: one image view, three text views
 * and four image buttons. inflate builds the tree and hands the root to bind. bind resolves all
 * eight ids in a fixed order and constructs the object only when each is found. StatusBarBinding
 * covers a layout needing six of these ids, without prev and video.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class StatusBarBigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView albumArt;

  @NonNull
  public final TextView artistalbum;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton prev;

  @NonNull
  public final ImageButton skip;

  @NonNull
  public final TextView trackname;

  @NonNull
  public final TextView video;

  /**
   * Private, so that the only path to an instance runs through bind's checks; each field is
   * assigned once and never changes.
   */
  private StatusBarBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull TextView artistalbum, @NonNull ImageButton close, @NonNull ImageButton play,
      @NonNull ImageButton prev, @NonNull ImageButton skip, @NonNull TextView trackname,
      @NonNull TextView video) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artistalbum = artistalbum;
    this.close = close;
    this.play = play;
    this.prev = prev;
    this.skip = skip;
    this.trackname = trackname;
    this.video = video;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form: null parent and no attach, so the root has no parent layout params until
   * the caller adds it to a container.
   */
  @NonNull
  public static StatusBarBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, so inflation returns the layout's own root
    // rather than the parent. That root is then added by hand when asked, and bind always receives
    // it.
    View root = inflater.inflate(R.layout.status_bar_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBigBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.albumArt;
      ImageView albumArt = ViewBindings.findChildViewById(rootView, id);
      if (albumArt == null) {
        break missingId;
      }

      id = R.id.artistalbum;
      TextView artistalbum = ViewBindings.findChildViewById(rootView, id);
      if (artistalbum == null) {
        break missingId;
      }

      id = R.id.close;
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // prev is one of two ids, with video, that this class requires and StatusBarBinding does
      // not; a root lacking it stops here with prev named.
      id = R.id.prev;
      ImageButton prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageButton skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.trackname;
      TextView trackname = ViewBindings.findChildViewById(rootView, id);
      if (trackname == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      return new StatusBarBigBinding((LinearLayout) rootView, albumArt, artistalbum, close, play,
          prev, skip, trackname, video);
    }
    // Reached only by a break. getResourceName gives the full resource name, so a missing
    // trackname is reported by its entry name under the id type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
