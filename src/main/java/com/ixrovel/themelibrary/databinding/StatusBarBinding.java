/*
 * Exposes the six views of status_bar (an image view, two text views and three image buttons)
 * under a LinearLayout root. inflate creates the tree and passes it to bind, which looks up the
 * ids in declaration order and builds the object only when all six are present.
 * StatusBarBigBinding requires the same six ids plus prev and video.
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

public final class StatusBarBinding implements ViewBinding {
  /**
   * Same object the caller gets from getRoot; it is cast from bind's argument, so status_bar's
   * root must be a LinearLayout.
   */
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
  public final ImageButton skip;

  @NonNull
  public final TextView trackname;

  private StatusBarBinding(@NonNull LinearLayout rootView, @NonNull ImageView albumArt,
      @NonNull TextView artistalbum, @NonNull ImageButton close, @NonNull ImageButton play,
      @NonNull ImageButton skip, @NonNull TextView trackname) {
    this.rootView = rootView;
    this.albumArt = albumArt;
    this.artistalbum = artistalbum;
    this.close = close;
    this.play = play;
    this.skip = skip;
    this.trackname = trackname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned unattached
    // and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so the returned View is always the layout root,
    // never the parent. addView below attaches it when requested, and throws NullPointerException
    // if parent is null.
    View root = inflater.inflate(R.layout.status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBarBinding bind(@NonNull View rootView) {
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

      // Unlike StatusBarBigBinding, no prev lookup comes before skip here; a root that holds every
      // earlier id but lacks skip stops at this step.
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

      return new StatusBarBinding((LinearLayout) rootView, albumArt, artistalbum, close, play, skip,
          trackname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
