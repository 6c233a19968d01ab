/*
 * Holds typed references to the views of the playing_youtube_playlist_video layout, whose root is
 * a CustomRelativeLayout. Both inflate overloads end in bind. bind looks up six child views by id
 * and either builds the holder or throws, naming the first id it could not find. The fields are
 * final, so a caller that replaces views in the tree must bind again to get fresh references.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class PlayingYoutubePlaylistVideoBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final LinearLayout textholder;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final CardView viewforground;

  /**
   * Private, so instances come only from bind, and bind reaches this only after every lookup has
   * returned a non-null view.
   */
  private PlayingYoutubePlaylistVideoBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CardView cardView, @NonNull CustomRelativeLayout relativeLayout,
      @NonNull LinearLayout textholder, @NonNull ImageView videoThumbnail,
      @NonNull TextView videoTitle, @NonNull CardView viewforground) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.relativeLayout = relativeLayout;
    this.textholder = textholder;
    this.videoThumbnail = videoThumbnail;
    this.videoTitle = videoTitle;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayingYoutubePlaylistVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayingYoutubePlaylistVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout's own root, not the parent, and bind gets
    // the right view. Passing the parent still lets the inflater build layout params for the root
    // from the parent's type.
    View root = inflater.inflate(R.layout.playing_youtube_playlist_video, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    // bind throws if a required child is missing, so a layout change that removes or renames one
    // fails as soon as the view is inflated.
    return bind(root);
  }

  @NonNull
  public static PlayingYoutubePlaylistVideoBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if video_thumbnail is absent, card_view, relativeLayout and textholder pass and the
    // error names video_thumbnail.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.textholder;
      LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
      if (textholder == null) {
        break missingId;
      }

      id = R.id.video_thumbnail;
      ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.viewforground;
      CardView viewforground = ViewBindings.findChildViewById(rootView, id);
      if (viewforground == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // CustomRelativeLayout.
      return new PlayingYoutubePlaylistVideoBinding((CustomRelativeLayout) rootView, cardView,
          relativeLayout, textholder, videoThumbnail, videoTitle, viewforground);
    }
    // getResourceName gives the full name in the form package:id/entry, so the message shows which
    // id failed instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
