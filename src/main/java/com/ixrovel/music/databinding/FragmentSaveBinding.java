/*
 * Binds the fragment_save layout, whose FrameLayout root also fills the container field, together
 * with seven required descendant views, including a CheckBox and a RecyclerView. Each inflate
 * overload produces the root and hands it to bind. bind checks the children in a fixed order and
 * throws a NullPointerException naming the first absent id. All references are final and set once
 * in the private constructor.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class FragmentSaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addToPlaylist;

  @NonNull
  public final CustomRelativeLayout addToPlaylistContainer;

  /**
   * Refers to the same FrameLayout as rootView, because bind fills it by casting the root rather
   * than by a lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomRelativeLayout layoutSelectAll;

  @NonNull
  public final TextView playlistText;

  @NonNull
  public final CheckBox selectAl;

  @NonNull
  public final TextView selectTex;

  @NonNull
  public final RecyclerView songList;

  private FragmentSaveBinding(@NonNull FrameLayout rootView, @NonNull ImageView addToPlaylist,
      @NonNull CustomRelativeLayout addToPlaylistContainer, @NonNull FrameLayout container,
      @NonNull CustomRelativeLayout layoutSelectAll, @NonNull TextView playlistText,
      @NonNull CheckBox selectAl, @NonNull TextView selectTex, @NonNull RecyclerView songList) {
    this.rootView = rootView;
    this.addToPlaylist = addToPlaylist;
    this.addToPlaylistContainer = addToPlaylistContainer;
    this.container = container;
    this.layoutSelectAll = layoutSelectAll;
    this.playlistText = playlistText;
    this.selectAl = selectAl;
    this.selectTex = selectTex;
    this.songList = songList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params. The later
    // addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.add_to_playlist;
      ImageView addToPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylist == null) {
        break missingId;
      }

      id = R.id.add_to_playlist_container;
      CustomRelativeLayout addToPlaylistContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToPlaylistContainer == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root's own id cannot be looked up
      // that way. The cast takes its place and needs no id or null check. A root of another class
      // throws ClassCastException here, before the remaining lookups run.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.layoutSelectAll;
      CustomRelativeLayout layoutSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectAll == null) {
        break missingId;
      }

      id = R.id.playlist_text;
      TextView playlistText = ViewBindings.findChildViewById(rootView, id);
      if (playlistText == null) {
        break missingId;
      }

      id = R.id.select_al;
      // Typed as CheckBox, so a different widget under select_al fails the typed assignment with
      // ClassCastException.
      CheckBox selectAl = ViewBindings.findChildViewById(rootView, id);
      if (selectAl == null) {
        break missingId;
      }

      id = R.id.select_tex;
      TextView selectTex = ViewBindings.findChildViewById(rootView, id);
      if (selectTex == null) {
        break missingId;
      }

      id = R.id.songList;
      RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
      if (songList == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, so both fields hold the
      // same instance.
      return new FragmentSaveBinding((FrameLayout) rootView, addToPlaylist,
          addToPlaylistContainer, container, layoutSelectAll, playlistText, selectAl, selectTex,
          songList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
