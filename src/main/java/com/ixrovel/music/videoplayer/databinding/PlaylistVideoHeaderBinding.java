/*
 * Binds the playlist_video_header layout, rooted in a CustomRelativeLayout, and exposes seven
 * views. Six are found by id; the seventh, backgorund, is the root itself. inflate always goes
 * through bind, so a missing child stops construction with a NullPointerException that names it.
 * The lookup order is add_more, card, create_playlist, playlist_image, playlist_name, video_count,
 * and it decides which id is reported when several are missing.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PlaylistVideoHeaderBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Declared as CustomRelativeLayout, so a view of another class under add_more makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomRelativeLayout addMore;

  /**
   * Same object as rootView, kept under a second name.
   */
  @NonNull
  public final CustomRelativeLayout backgorund;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView createPlaylist;

  @NonNull
  public final ImageView playlistImage;

  @NonNull
  public final TextView playlistName;

  @NonNull
  public final TextView videoCount;

  /**
   * bind passes rootView both as rootView and as backgorund.
   */
  private PlaylistVideoHeaderBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout addMore, @NonNull CustomRelativeLayout backgorund,
      @NonNull CardView card, @NonNull ImageView createPlaylist, @NonNull ImageView playlistImage,
      @NonNull TextView playlistName, @NonNull TextView videoCount) {
    this.rootView = rootView;
    this.addMore = addMore;
    this.backgorund = backgorund;
    this.card = card;
    this.createPlaylist = createPlaylist;
    this.playlistImage = playlistImage;
    this.playlistName = playlistName;
    this.videoCount = videoCount;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaylistVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaylistVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater call so the inflater returns the layout root, not the
    // parent, for bind. Attaching is done by addView instead, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.playlist_video_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaylistVideoHeaderBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = R.id.add_more;
      CustomRelativeLayout addMore = ViewBindings.findChildViewById(rootView, id);
      if (addMore == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it cannot cause a break. The cast throws
      // ClassCastException on a root of another class.
      CustomRelativeLayout backgorund = (CustomRelativeLayout) rootView;

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.create_playlist;
      ImageView createPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (createPlaylist == null) {
        break missingId;
      }

      id = R.id.playlist_image;
      ImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      id = R.id.playlist_name;
      TextView playlistName = ViewBindings.findChildViewById(rootView, id);
      if (playlistName == null) {
        break missingId;
      }

      id = R.id.video_count;
      TextView videoCount = ViewBindings.findChildViewById(rootView, id);
      if (videoCount == null) {
        break missingId;
      }

      // Both casts of rootView refer to the same object.
      return new PlaylistVideoHeaderBinding((CustomRelativeLayout) rootView, addMore, backgorund,
          card, createPlaylist, playlistImage, playlistName, videoCount);
    }
    // id still holds the id of the failed lookup. For example, with card present and
    // create_playlist missing, id here is R.id.create_playlist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
