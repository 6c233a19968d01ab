/*
 * Binds the you_tube_countinue_watching_home layout. inflate creates the tree and passes its root
 * to bind. bind finds an ImageView and a themelibrary RoundCornerImageView by ID and returns them
 * with the root LinearLayout. If either is missing, bind throws NullPointerException naming the
 * first missing ID.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class YouTubeCountinueWatchingHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RoundCornerImageView videoIcon;

  private YouTubeCountinueWatchingHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView playIcon, @NonNull RoundCornerImageView videoIcon) {
    this.rootView = rootView;
    this.playIcon = playIcon;
    this.videoIcon = videoIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YouTubeCountinueWatchingHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouTubeCountinueWatchingHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and parent only supplies layout parameters. If
    // attachToParent is true, the addView below requires a non-null parent.
    View root = inflater.inflate(R.layout.you_tube_countinue_watching_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouTubeCountinueWatchingHomeBinding bind(@NonNull View rootView) {
    int id;
    // play_icon is searched before video_icon, and id always holds the current ID, so a break
    // names the first absent one. The search covers only the root's children, so a root that is
    // not a ViewGroup fails on play_icon.
    missingId: {
      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.video_icon;
      RoundCornerImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise, even when
      // both children were found.
      return new YouTubeCountinueWatchingHomeBinding((LinearLayout) rootView, playIcon, videoIcon);
    }
    // This point is reached only through a break, and the missing ID becomes a resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
