/*
 * Binds the notification_you_tube layout, rooted in a LinearLayout, to typed fields for its text,
 * image and button views. bind finds eight children by id in a fixed order and takes youtubeNoti
 * from the root itself, so it searches for one view fewer than it stores. Either inflate overload
 * ends in bind, which returns a full holder or throws a NullPointerException naming the first id
 * it did not find.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NotificationYouTubeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView author;

  @NonNull
  public final ImageButton nextVideo;

  @NonNull
  public final ImageButton pausePlayVideo;

  @NonNull
  public final ImageButton previousVideo;

  @NonNull
  public final ImageButton stopService;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView video;

  /**
   * Set from the same object as rootView, so youtubeNoti and getRoot return one view.
   */
  @NonNull
  public final LinearLayout youtubeNoti;

  /**
   * The root arrives twice, as rootView and as youtubeNoti, both from the same cast in bind.
   */
  private NotificationYouTubeBinding(@NonNull LinearLayout rootView, @NonNull TextView author,
      @NonNull ImageButton nextVideo, @NonNull ImageButton pausePlayVideo,
      @NonNull ImageButton previousVideo, @NonNull ImageButton stopService,
      @NonNull ImageView thumbnail, @NonNull TextView title, @NonNull TextView video,
      @NonNull LinearLayout youtubeNoti) {
    this.rootView = rootView;
    this.author = author;
    this.nextVideo = nextVideo;
    this.pausePlayVideo = pausePlayVideo;
    this.previousVideo = previousVideo;
    this.stopService = stopService;
    this.thumbnail = thumbnail;
    this.title = title;
    this.video = video;
    this.youtubeNoti = youtubeNoti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationYouTubeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationYouTubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout root; attaching,
    // when asked, happens by the addView below.
    View root = inflater.inflate(R.layout.notification_you_tube, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs, and bind gives the same result for attached and
      // detached roots.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationYouTubeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If any of the eight lookups returns null, control leaves this block with id set to that
    // lookup. For example, a missing pause_play_video leaves id at R.id.pause_play_video, and the
    // five lookups after it never run.
    missingId: {
      id = R.id.author;
      // findChildViewById searches only descendants of rootView, and the result is cast on
      // assignment, so a view of another class under this id throws a ClassCastException.
      TextView author = ViewBindings.findChildViewById(rootView, id);
      if (author == null) {
        break missingId;
      }

      id = R.id.next_video;
      ImageButton nextVideo = ViewBindings.findChildViewById(rootView, id);
      if (nextVideo == null) {
        break missingId;
      }

      id = R.id.pause_play_video;
      ImageButton pausePlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (pausePlayVideo == null) {
        break missingId;
      }

      id = R.id.previous_video;
      ImageButton previousVideo = ViewBindings.findChildViewById(rootView, id);
      if (previousVideo == null) {
        break missingId;
      }

      id = R.id.stop_service;
      ImageButton stopService = ViewBindings.findChildViewById(rootView, id);
      if (stopService == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // Taken by a cast instead of a lookup, so this view can never cause the missing-view error.
      // findChildViewById looks only below the root, not at the root itself. A root that is not a
      // LinearLayout fails here, before the constructor call.
      LinearLayout youtubeNoti = (LinearLayout) rootView;

      // Repeats the cast already made for youtubeNoti on the same object, so both arguments refer
      // to one view.
      return new NotificationYouTubeBinding((LinearLayout) rootView, author, nextVideo,
          pausePlayVideo, previousVideo, stopService, thumbnail, title, video, youtubeNoti);
    }
    // Reached only through a break. getResourceName gives the id's package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
