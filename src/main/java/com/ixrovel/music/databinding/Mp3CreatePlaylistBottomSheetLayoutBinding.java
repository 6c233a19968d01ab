/*
 * Binds the mp3_create_playlist_bottom_sheet_layout: a LinearLayout root holding an EditText, a
 * RoundCornerImageView, two TextViews and a LinearLayout. inflate builds the tree and passes its
 * root to bind. bind looks up the five views in a fixed order and returns a binding holding all of
 * them, or throws, naming the first id it could not find.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class Mp3CreatePlaylistBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView create;

  @NonNull
  public final EditText playNameEdt;

  @NonNull
  public final RoundCornerImageView playlistDrawable;

  @NonNull
  public final TextView songName;

  @NonNull
  public final LinearLayout uploadPhoto;

  private Mp3CreatePlaylistBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView create, @NonNull EditText playNameEdt,
      @NonNull RoundCornerImageView playlistDrawable, @NonNull TextView songName,
      @NonNull LinearLayout uploadPhoto) {
    this.rootView = rootView;
    this.create = create;
    this.playNameEdt = playNameEdt;
    this.playlistDrawable = playlistDrawable;
    this.songName = songName;
    this.uploadPhoto = uploadPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Mp3CreatePlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because addView is called on it
   * otherwise.
   */
  @NonNull
  public static Mp3CreatePlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater shape the root's layout params for
    // parent without attaching it.
    View root = inflater.inflate(R.layout.mp3_create_playlist_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Mp3CreatePlaylistBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // The checks run create, play_name_edt, playlist_drawable, song_name, upload_photo, and the
    // first absent one is the one reported.
    missingId: {
      id = R.id.create;
      TextView create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }

      id = R.id.play_name_edt;
      EditText playNameEdt = ViewBindings.findChildViewById(rootView, id);
      if (playNameEdt == null) {
        break missingId;
      }

      id = R.id.playlist_drawable;
      // A view with this id that is not a RoundCornerImageView throws ClassCastException from the
      // typed lookup, before the null check is reached.
      RoundCornerImageView playlistDrawable = ViewBindings.findChildViewById(rootView, id);
      if (playlistDrawable == null) {
        break missingId;
      }

      id = R.id.song_name;
      TextView songName = ViewBindings.findChildViewById(rootView, id);
      if (songName == null) {
        break missingId;
      }

      id = R.id.upload_photo;
      LinearLayout uploadPhoto = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhoto == null) {
        break missingId;
      }

      // Casting rootView here throws ClassCastException if the root is not a LinearLayout.
      return new Mp3CreatePlaylistBottomSheetLayoutBinding((LinearLayout) rootView, create,
          playNameEdt, playlistDrawable, songName, uploadPhoto);
    }
    // Example: a layout missing both song_name and upload_photo reports song_name, because the
    // block is left at the fourth check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
