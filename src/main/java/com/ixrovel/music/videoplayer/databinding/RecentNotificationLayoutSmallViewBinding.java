/*
 * Binds the recent_notification_layout_small_view tree, whose RelativeLayout root must contain
 * nine children: six ImageViews, a FrameLayout and two TextViews. Either inflate overload inflates
 * the layout, optionally attaches it, and hands the root to bind. bind resolves each id in turn
 * and either returns a fully populated binding or throws at the first missing id. Nothing here
 * changes after construction; callers read the public final fields and getRoot.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class RecentNotificationLayoutSmallViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigThumbnail;

  @NonNull
  public final FrameLayout frame3rd;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView recentAddedText;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView translucentLayer;

  /**
   * Declared as ImageView, so the tv_plus_count view must be an ImageView; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvPlusCount;

  @NonNull
  public final TextView tvView;

  /**
   * Private, so instances exist only once bind has found all nine views.
   */
  private RecentNotificationLayoutSmallViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigThumbnail, @NonNull FrameLayout frame3rd, @NonNull ImageView imageView,
      @NonNull TextView recentAddedText, @NonNull ImageView thumbnail1,
      @NonNull ImageView thumbnail2, @NonNull ImageView translucentLayer,
      @NonNull ImageView tvPlusCount, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.bigThumbnail = bigThumbnail;
    this.frame3rd = frame3rd;
    this.imageView = imageView;
    this.recentAddedText = recentAddedText;
    this.thumbnail1 = thumbnail1;
    this.thumbnail2 = thumbnail2;
    this.translucentLayer = translucentLayer;
    this.tvPlusCount = tvPlusCount;
    this.tvView = tvView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecentNotificationLayoutSmallViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate receives the parent but attachToRoot false, which lets the parent generate layout
   * params without adding the view. The add happens below only if attachToParent is true; a null
   * parent there throws NullPointerException.
   */
  @NonNull
  public static RecentNotificationLayoutSmallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_notification_layout_small_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentNotificationLayoutSmallViewBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Lookups go big_thumbnail, frame_3rd, image_view, recent_added_text, thumbnail_1,
    // thumbnail_2, translucent_layer, tv_plus_count, tv_view. Example: when image_view is missing,
    // the first two lookups pass, id becomes the image_view id, and the break jumps straight to
    // the throw.
    missingId: {
      id = R.id.big_thumbnail;
      ImageView bigThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bigThumbnail == null) {
        break missingId;
      }

      id = R.id.frame_3rd;
      FrameLayout frame3rd = ViewBindings.findChildViewById(rootView, id);
      if (frame3rd == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recent_added_text;
      TextView recentAddedText = ViewBindings.findChildViewById(rootView, id);
      if (recentAddedText == null) {
        break missingId;
      }

      id = R.id.thumbnail_1;
      ImageView thumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail1 == null) {
        break missingId;
      }

      id = R.id.thumbnail_2;
      ImageView thumbnail2 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail2 == null) {
        break missingId;
      }

      id = R.id.translucent_layer;
      ImageView translucentLayer = ViewBindings.findChildViewById(rootView, id);
      if (translucentLayer == null) {
        break missingId;
      }

      id = R.id.tv_plus_count;
      ImageView tvPlusCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlusCount == null) {
        break missingId;
      }

      id = R.id.tv_view;
      TextView tvView = ViewBindings.findChildViewById(rootView, id);
      if (tvView == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new RecentNotificationLayoutSmallViewBinding((RelativeLayout) rootView, bigThumbnail,
          frame3rd, imageView, recentAddedText, thumbnail1, thumbnail2, translucentLayer,
          tvPlusCount, tvView);
    }
    // Reached only via break. id is still the id whose lookup failed, so the message names exactly
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
