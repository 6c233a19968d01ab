/*
 * Binds the you_tube_playlist_item_home layout. inflate creates the tree and passes its root to
 * bind. bind finds three children by ID and returns them with the root RelativeLayout: a
 * themelibrary RoundCornerImageView, a TextView and a nested RelativeLayout. If any is missing,
 * bind throws NullPointerException naming the first ID not found.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class YouTubePlaylistItemHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundCornerImageView playlistImage;

  @NonNull
  public final TextView playlistTitle;

  @NonNull
  public final RelativeLayout relativeLayout;

  private YouTubePlaylistItemHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundCornerImageView playlistImage, @NonNull TextView playlistTitle,
      @NonNull RelativeLayout relativeLayout) {
    this.rootView = rootView;
    this.playlistImage = playlistImage;
    this.playlistTitle = playlistTitle;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouTubePlaylistItemHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouTubePlaylistItemHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is never attached by the inflater, and parent only shapes layout parameters. If
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.you_tube_playlist_item_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouTubePlaylistItemHomeBinding bind(@NonNull View rootView) {
    int id;
    // The children are searched in the order playlist_image, playlist_title, relativeLayout.
    // Because id is set before each search, a break leaves the first missing ID in it.
    missingId: {
      id = R.id.playlist_image;
      RoundCornerImageView playlistImage = ViewBindings.findChildViewById(rootView, id);
      if (playlistImage == null) {
        break missingId;
      }

      id = R.id.playlist_title;
      TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
      if (playlistTitle == null) {
        break missingId;
      }

      // ViewBindings searches only below the root, so the ID relativeLayout must belong to a child
      // view. It cannot be satisfied by the root's own ID, and the relativeLayout field is a
      // different view from the one getRoot returns.
      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      return new YouTubePlaylistItemHomeBinding((RelativeLayout) rootView, playlistImage,
          playlistTitle, relativeLayout);
    }
    // The first missing ID is converted to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
