/*
 * Wraps the inflated playlist bottom-sheet layout and hands out typed references to its nine
 * LinearLayout action rows and its songName TextView. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or pass an existing view to bind
 * directly. bind looks up each child in a fixed order and throws on the first one it cannot find.
 * A constructed binding therefore never holds a null field.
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

public final class VideoPlaylistBottomSheetLayoutBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionDetail;

  @NonNull
  public final LinearLayout actionRemove;

  @NonNull
  public final LinearLayout actionRename;

  @NonNull
  public final LinearLayout actionShare;

  @NonNull
  public final LinearLayout addToPlaylist;

  @NonNull
  public final LinearLayout addToQueue;

  @NonNull
  public final LinearLayout backgroundPlay;

  @NonNull
  public final LinearLayout playNext;

  @NonNull
  public final TextView songName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private VideoPlaylistBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout actionDetail,
      @NonNull LinearLayout actionRemove, @NonNull LinearLayout actionRename,
      @NonNull LinearLayout actionShare, @NonNull LinearLayout addToPlaylist,
      @NonNull LinearLayout addToQueue, @NonNull LinearLayout backgroundPlay,
      @NonNull LinearLayout playNext, @NonNull TextView songName) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionDetail = actionDetail;
    this.actionRemove = actionRemove;
    this.actionRename = actionRename;
    this.actionShare = actionShare;
    this.addToPlaylist = addToPlaylist;
    this.addToQueue = addToQueue;
    this.backgroundPlay = backgroundPlay;
    this.playNext = playNext;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so no parent supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attach is false so the inflater can build layout params for the
    // root, and attaching is done separately below; when attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.video_playlist_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlaylistBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that view's id,
    // which skips the constructor and reaches the throw below. For example, if action_rename is
    // absent, actionDelete through actionRemove are found, id is left at R.id.action_rename, and
    // the message names that resource.
    missingId: {
      id = R.id.action_delete;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself.
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_detail;
      LinearLayout actionDetail = ViewBindings.findChildViewById(rootView, id);
      if (actionDetail == null) {
        break missingId;
      }

      id = R.id.action_remove;
      LinearLayout actionRemove = ViewBindings.findChildViewById(rootView, id);
      if (actionRemove == null) {
        break missingId;
      }

      id = R.id.action_rename;
      LinearLayout actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.action_share;
      LinearLayout actionShare = ViewBindings.findChildViewById(rootView, id);
      if (actionShare == null) {
        break missingId;
      }

      id = R.id.add_to_playlist;
      LinearLayout addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_queue;
      LinearLayout addToQueue = ViewBindings.findChildViewById(rootView, id);
      if (addToQueue == null) {
        break missingId;
      }

      id = R.id.background_play;
      LinearLayout backgroundPlay = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPlay == null) {
        break missingId;
      }

      id = R.id.play_next;
      LinearLayout playNext = ViewBindings.findChildViewById(rootView, id);
      if (playNext == null) {
        break missingId;
      }

      id = R.id.song_name;
      // A view found under this id but of another type fails the implicit cast at this assignment
      // with ClassCastException rather than yielding null.
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // Throws ClassCastException if the supplied root is not a LinearLayout.
      return new VideoPlaylistBottomSheetLayoutBinding((LinearLayout) rootView, actionDelete,
          actionDetail, actionRemove, actionRename, actionShare, addToPlaylist, addToQueue,
          backgroundPlay, playNext, songName);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
