/*
 * Binds the artists_bottom_sheet_layout layout to typed fields: six LinearLayout action rows and a
 * song-name TextView under a LinearLayout root. inflate inflates without attaching, optionally
 * adds the root to the parent, and hands it to bind. bind resolves every child by ID in a fixed
 * order and either builds the binding or throws, so callers read the public fields with no further
 * lookups.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class ArtistsBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAddQueue;

  @NonNull
  public final LinearLayout actionAddtolist;

  @NonNull
  public final LinearLayout actionOpen;

  @NonNull
  public final LinearLayout actionPlayAll;

  @NonNull
  public final LinearLayout actionShuffleAll;

  @NonNull
  public final LinearLayout createPlaylist;

  @NonNull
  public final TextView songName;

  private ArtistsBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAddQueue, @NonNull LinearLayout actionAddtolist,
      @NonNull LinearLayout actionOpen, @NonNull LinearLayout actionPlayAll,
      @NonNull LinearLayout actionShuffleAll, @NonNull LinearLayout createPlaylist,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.actionAddQueue = actionAddQueue;
    this.actionAddtolist = actionAddtolist;
    this.actionOpen = actionOpen;
    this.actionPlayAll = actionPlayAll;
    this.actionShuffleAll = actionShuffleAll;
    this.createPlaylist = createPlaylist;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArtistsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML have nothing to resolve against, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArtistsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here for layout params. The manual addView below dereferences
    // parent, so a null parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.artists_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArtistsBottomSheetLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order action_add_queue, action_addtolist, action_open,
    // action_play_all, action_shuffle_all, create_playlist, song_name. The first null ends the
    // block, so only that ID is reported even if later ones are also missing.
    missingId: {
      id = R.id.action_add_queue;
      LinearLayout actionAddQueue = ViewBindings.findChildViewById(rootView, id);
      if (actionAddQueue == null) {
        break missingId;
      }

      id = R.id.action_addtolist;
      LinearLayout actionAddtolist = ViewBindings.findChildViewById(rootView, id);
      if (actionAddtolist == null) {
        break missingId;
      }

      id = R.id.action_open;
      LinearLayout actionOpen = ViewBindings.findChildViewById(rootView, id);
      if (actionOpen == null) {
        break missingId;
      }

      id = R.id.action_play_all;
      LinearLayout actionPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayAll == null) {
        break missingId;
      }

      id = R.id.action_shuffle_all;
      LinearLayout actionShuffleAll = ViewBindings.findChildViewById(rootView, id);
      if (actionShuffleAll == null) {
        break missingId;
      }

      id = R.id.create_playlist;
      LinearLayout createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // child lookups have succeeded.
      return new ArtistsBottomSheetLayoutBinding((LinearLayout) rootView, actionAddQueue,
          actionAddtolist, actionOpen, actionPlayAll, actionShuffleAll, createPlaylist, songName);
    }
    // Only reached through a break, so id holds the failing lookup's ID. getResourceName turns
    // that ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
