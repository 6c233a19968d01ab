/*
 * Binds the create_playlist_bottom_sheet_layout, a LinearLayout root with five required children:
 * a create text, a name EditText, a RoundCornerImageView, a song name text and an upload photo
 * row. bind searches for them in that order and stops at the first missing id, which it reports by
 * resource name in a NullPointerException. Only when all five are found does it build the
 * instance, so every public field is set afterwards.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class CreatePlaylistBottomSheetLayoutBinding implements ViewBinding {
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

  private CreatePlaylistBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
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
  public static CreatePlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreatePlaylistBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but unattached, then adds the view only on request. A
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.create_playlist_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreatePlaylistBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step writes id before searching, so the failure path below always names the view that
      // was not found.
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
      // The result type comes from the assignment target. A view with this id that is not a
      // RoundCornerImageView throws ClassCastException rather than the missing-view exception.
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

      return new CreatePlaylistBottomSheetLayoutBinding((LinearLayout) rootView, create, playNameEdt,
          playlistDrawable, songName, uploadPhoto);
    }
    // Only reached through a break, so id is one of the five ids above, never an unset value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
