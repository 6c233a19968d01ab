/*
 * Binds albums_bottom_layout, a LinearLayout root with six action rows and a song-name label. bind
 * resolves the seven children in declaration order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. When all seven are present it returns an immutable
 * holder whose public fields give callers each view without further lookups. The inflate overloads
 * only create the tree and defer to bind.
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

public final class AlbumsBottomLayoutBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; every public field below is a descendant of it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout actionAddtolist;

  @NonNull
  public final LinearLayout actionAddtoque;

  @NonNull
  public final LinearLayout actionCreatplaylist;

  @NonNull
  public final LinearLayout actionDelete;

  @NonNull
  public final LinearLayout actionPlay;

  @NonNull
  public final LinearLayout actionShuffle;

  @NonNull
  public final TextView songName;

  /**
   * Private, so a holder exists only after bind has found every child.
   */
  private AlbumsBottomLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout actionAddtolist, @NonNull LinearLayout actionAddtoque,
      @NonNull LinearLayout actionCreatplaylist, @NonNull LinearLayout actionDelete,
      @NonNull LinearLayout actionPlay, @NonNull LinearLayout actionShuffle,
      @NonNull TextView songName) {
    this.rootView = rootView;
    this.actionAddtolist = actionAddtolist;
    this.actionAddtoque = actionAddtoque;
    this.actionCreatplaylist = actionCreatplaylist;
    this.actionDelete = actionDelete;
    this.actionPlay = actionPlay;
    this.actionShuffle = actionShuffle;
    this.songName = songName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not turned into layout params
    // until it is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumsBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the layout root instead of the parent.
    // The manual addView below handles attachToParent and then requires a non-null parent.
    View root = inflater.inflate(R.layout.albums_bottom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumsBottomLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.action_addtolist;
      // Each step overwrites id before searching, so at a break id names exactly the view that was
      // not found. For example, if action_delete is absent, the first three lookups succeed and
      // the message names action_delete.
      LinearLayout actionAddtolist = ViewBindings.findChildViewById(rootView, id);
      if (actionAddtolist == null) {
        break missingId;
      }

      id = R.id.action_addtoque;
      LinearLayout actionAddtoque = ViewBindings.findChildViewById(rootView, id);
      if (actionAddtoque == null) {
        break missingId;
      }

      id = R.id.action_creatplaylist;
      LinearLayout actionCreatplaylist = ViewBindings.findChildViewById(rootView, id);
      if (actionCreatplaylist == null) {
        break missingId;
      }

      id = R.id.action_delete;
      LinearLayout actionDelete = ViewBindings.findChildViewById(rootView, id);
      if (actionDelete == null) {
        break missingId;
      }

      id = R.id.action_play;
      LinearLayout actionPlay = ViewBindings.findChildViewById(rootView, id);
      if (actionPlay == null) {
        break missingId;
      }

      id = R.id.action_shuffle;
      LinearLayout actionShuffle = ViewBindings.findChildViewById(rootView, id);
      if (actionShuffle == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after every child lookup
      // has already succeeded.
      return new AlbumsBottomLayoutBinding((LinearLayout) rootView, actionAddtolist, actionAddtoque,
          actionCreatplaylist, actionDelete, actionPlay, actionShuffle, songName);
    }
    // getResourceName gives the full package:id/name form, so the message identifies which view of
    // this layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
