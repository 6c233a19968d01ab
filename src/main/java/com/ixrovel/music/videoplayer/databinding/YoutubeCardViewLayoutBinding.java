/*
 * Binds the youtube_card_view_layout layout to typed fields. inflate builds the tree from that
 * resource and passes its root to bind. bind finds a RoundCornerImageView, a FrameLayout and a
 * CardView by ID and returns them with the root FrameLayout. If any lookup returns null, bind
 * throws NullPointerException naming the first missing ID.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class YoutubeCardViewLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundCornerImageView imgThumbnail;

  @NonNull
  public final FrameLayout playerView;

  @NonNull
  public final CardView youtubePlayerView;

  private YoutubeCardViewLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RoundCornerImageView imgThumbnail, @NonNull FrameLayout playerView,
      @NonNull CardView youtubePlayerView) {
    this.rootView = rootView;
    this.imgThumbnail = imgThumbnail;
    this.playerView = playerView;
    this.youtubePlayerView = youtubePlayerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeCardViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so parent only provides layout parameters. addView below
    // is used when attachToParent is true, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.youtube_card_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeCardViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is img_thumbnail, player_view, youtube_player_view, and id is set before each
    // search, so a break reports the earliest missing view. For example, with only
    // youtube_player_view absent, the message names youtube_player_view.
    missingId: {
      id = R.id.img_thumbnail;
      // This RoundCornerImageView is the com.ixrovel.music.ytube class, not the themelibrary one
      // used by the other bindings. The layout must declare this class, or ClassCastException
      // follows.
      RoundCornerImageView imgThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imgThumbnail == null) {
        break missingId;
      }

      id = R.id.player_view;
      FrameLayout playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // youtube_player_view must resolve to an androidx CardView; it is found under the root,
      // separate from the player_view FrameLayout.
      id = R.id.youtube_player_view;
      CardView youtubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException after the
      // three lookups succeed.
      return new YoutubeCardViewLayoutBinding((FrameLayout) rootView, imgThumbnail, playerView,
          youtubePlayerView);
    }
    // Only a break reaches this point, and id holds the ID whose view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
