/*
 * Binds the playlist_tuple layout: a ConstraintLayout root holding an image and two text views.
 * bind looks up image, textViewItem and textViewcount2 in that order and throws naming the first
 * one absent. playlistView is the root itself and needs no lookup.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class PlaylistTupleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root returned by getRoot().
   */
  @NonNull
  public final ConstraintLayout playlistView;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  /**
   * Called only from bind, once all three lookups have succeeded.
   */
  private PlaylistTupleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout playlistView, @NonNull TextView textViewItem,
      @NonNull TextView textViewcount2) {
    this.rootView = rootView;
    this.image = image;
    this.playlistView = playlistView;
    this.textViewItem = textViewItem;
    this.textViewcount2 = textViewcount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistTupleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistTupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. Attaching is done by the addView below, so
    // attachToParent set to true with a null parent fails there.
    View root = inflater.inflate(R.layout.playlist_tuple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistTupleBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it. The cast throws ClassCastException if the
      // root is not a ConstraintLayout, and it does so before the remaining lookups run.
      ConstraintLayout playlistView = (ConstraintLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewcount2;
      TextView textViewcount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewcount2 == null) {
        break missingId;
      }

      // rootView and playlistView are passed as the same reference.
      return new PlaylistTupleBinding((ConstraintLayout) rootView, image, playlistView,
          textViewItem, textViewcount2);
    }
    // For example, if textViewcount2 is missing, image and textViewItem pass, id ends as
    // R.id.textViewcount2, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
