/*
 * Binds the playlist_bottom_sheet_layout layout, a LinearLayout root with six LinearLayout
 * children and one TextView, to public final fields. The static inflate methods build the tree and
 * defer to bind. bind looks up each child under the root in declaration order and constructs the
 * instance only after all seven are found. Fields are set once in the private constructor and
 * never reassigned.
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

public final class PlaylistBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Six of the seven child fields share the LinearLayout type; only the names tell them apart.
   */
  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionPartyShuffle;

  @NonNull
  public final LinearLayout actionPlayAll;

  @NonNull
  public final LinearLayout actionRename;

  @NonNull
  public final LinearLayout actionShuffleAll;

  @NonNull
  public final LinearLayout createPlaylist;

  @NonNull
  public final TextView songName;

  /**
   * Arguments arrive in the same order as the lookups in bind, so adding a view means changing the
   * fields, this parameter list and bind together.
   */
  private PlaylistBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionDelete, @NonNull LinearLayout actionPartyShuffle,
      @NonNull LinearLayout actionPlayAll, @NonNull LinearLayout actionRename,
      @NonNull LinearLayout actionShuffleAll, @NonNull LinearLayout createPlaylist,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.actionDelete = actionDelete;
    this.actionPartyShuffle = actionPartyShuffle;
    this.actionPlayAll = actionPlayAll;
    this.actionRename = actionRename;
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
  public static PlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is fixed at false. Attaching, when asked, is a separate addView call,
    // which fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.playlist_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Seven lookups run in a row; a break from the sixth, create_playlist, leaves id at
    // R.id.create_playlist and skips song_name.
    missingId: {
      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_party_shuffle;
      LinearLayout actionPartyShuffle = ViewBindings.findChildViewById(rootView, id);
      if (actionPartyShuffle == null) {
        break missingId;
      }

      id = R.id.action_play_all;
      LinearLayout actionPlayAll = ViewBindings.findChildViewById(rootView, id);
      if (actionPlayAll == null) {
        break missingId;
      }

      id = R.id.action_rename;
      LinearLayout actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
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

      // The root is cast to LinearLayout only here, after every child was found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-id message.
      return new PlaylistBottomSheetLayoutBinding((LinearLayout) rootView, actionDelete,
          actionPartyShuffle, actionPlayAll, actionRename, actionShuffleAll, createPlaylist,
          songName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
