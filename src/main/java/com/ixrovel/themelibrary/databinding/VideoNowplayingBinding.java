/*
 * Gives typed access to the video_nowplaying layout, whose LinearLayout root holds an image, title
 * and duration text, and previous, play, next and cancel buttons. inflate creates the layout and
 * passes its root to bind. bind resolves each child by id and constructs the binding only when all
 * are present; otherwise it throws, naming the first missing id. The root is stored both as
 * rootView and as videoNowplaying, so the two fields point to one view.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class VideoNowplayingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton cancel;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final RoundCornerImageView videoImage;

  @NonNull
  public final AppCompatImageButton videoNext;

  /**
   * The same object as rootView. bind takes it from the root by cast, not by a child lookup.
   */
  @NonNull
  public final LinearLayout videoNowplaying;

  @NonNull
  public final AppCompatImageButton videoPlayIcon;

  @NonNull
  public final AppCompatImageButton videoPrev;

  @NonNull
  public final TextView videoTitle;

  /**
   * Private, so instances exist only after bind has checked every lookup.
   */
  private VideoNowplayingBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageButton cancel,
      @NonNull TextView videoDuration, @NonNull RoundCornerImageView videoImage,
      @NonNull AppCompatImageButton videoNext, @NonNull LinearLayout videoNowplaying,
      @NonNull AppCompatImageButton videoPlayIcon, @NonNull AppCompatImageButton videoPrev,
      @NonNull TextView videoTitle) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.videoDuration = videoDuration;
    this.videoImage = videoImage;
    this.videoNext = videoNext;
    this.videoNowplaying = videoNowplaying;
    this.videoPlayIcon = videoPlayIcon;
    this.videoPrev = videoPrev;
    this.videoTitle = videoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoNowplayingBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no container to supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoNowplayingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView so the binding wraps
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.video_nowplaying, parent, false);
    // Calls addView on the parent directly, so a null parent with a true flag cannot attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoNowplayingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below, and the constructor call is skipped.
    missingId: {
      // The lookups run in this order, so the first absent view in the sequence is the one
      // reported.
      id = R.id.cancel;
      AppCompatImageButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_image;
      // RoundCornerImageView is a project class. A different widget type at this id throws
      // ClassCastException on assignment.
      RoundCornerImageView videoImage = ViewBindings.findChildViewById(rootView, id);
      if (videoImage == null) {
        break missingId;
      }

      id = R.id.video_next;
      AppCompatImageButton videoNext = ViewBindings.findChildViewById(rootView, id);
      if (videoNext == null) {
        break missingId;
      }

      // Not null-checked, because it is the root itself. A root that is not a LinearLayout throws
      // here, after the first four lookups and before the last three.
      LinearLayout videoNowplaying = (LinearLayout) rootView;

      id = R.id.video_play_icon;
      AppCompatImageButton videoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayIcon == null) {
        break missingId;
      }

      id = R.id.video_prev;
      AppCompatImageButton videoPrev = ViewBindings.findChildViewById(rootView, id);
      if (videoPrev == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // Casts the same root again, so rootView and videoNowplaying are one reference.
      return new VideoNowplayingBinding((LinearLayout) rootView, cancel, videoDuration, videoImage,
          videoNext, videoNowplaying, videoPlayIcon, videoPrev, videoTitle);
    }
    // Resolves the id of the failed lookup into its package:id/entry name so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
