/*
 * Holds the views of the playlist_bottom_sheet__fav_layout layout: a LinearLayout root, three
 * LinearLayout children and one TextView. inflate produces the tree and passes its root to bind.
 * bind resolves the four children by id, in the order the fields are declared, before the private
 * constructor stores them. The instance keeps references only; it adds no listeners and changes no
 * view state.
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

public final class PlaylistBottomSheetFavLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three action fields are typed as LinearLayout, so callers work with the container view
   * itself.
   */
  @NonNull
  public final LinearLayout actionPartyShuffle;

  @NonNull
  public final LinearLayout actionPlayAll;

  @NonNull
  public final LinearLayout actionShuffleAll;

  @NonNull
  public final TextView songName;

  private PlaylistBottomSheetFavLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionPartyShuffle, @NonNull LinearLayout actionPlayAll,
      @NonNull LinearLayout actionShuffleAll, @NonNull TextView songName) {
    this.rootView = rootView;
    this.actionPartyShuffle = actionPartyShuffle;
    this.actionPlayAll = actionPlayAll;
    this.actionShuffleAll = actionShuffleAll;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistBottomSheetFavLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistBottomSheetFavLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, when given, only supplies layout params until addView runs.
    View root = inflater.inflate(R.layout.playlist_bottom_sheet__fav_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistBottomSheetFavLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Three LinearLayout lookups come before the TextView. If action_play_all is missing, id is
    // R.id.action_play_all at the break, and action_shuffle_all and song_name are never searched.
    missingId: {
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

      id = R.id.action_shuffle_all;
      LinearLayout actionShuffleAll = ViewBindings.findChildViewById(rootView, id);
      if (actionShuffleAll == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      return new PlaylistBottomSheetFavLayoutBinding((LinearLayout) rootView, actionPartyShuffle,
          actionPlayAll, actionShuffleAll, songName);
    }
    // Reached only through a break, so id always names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
