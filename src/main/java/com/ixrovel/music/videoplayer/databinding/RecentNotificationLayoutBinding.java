/*
 * Binds the recent_notification_layout view tree, a RelativeLayout root with eight required
 * children: five ImageViews, one FrameLayout and two TextViews. Both inflate overloads end in
 * bind. bind searches for each child id in a fixed order and throws for the first one it cannot
 * find. A constructed binding therefore has all eight fields non-null, and it keeps them for its
 * lifetime because every field is final.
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

public final class RecentNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bigThumbnail;

  @NonNull
  public final FrameLayout frame3rd;

  @NonNull
  public final TextView recentAddedText;

  @NonNull
  public final ImageView thumbnail1;

  @NonNull
  public final ImageView thumbnail2;

  @NonNull
  public final ImageView translucentLayer;

  /**
   * Typed as ImageView; the view found under tv_plus_count must be an ImageView, or bind throws
   * ClassCastException on assignment.
   */
  @NonNull
  public final ImageView tvPlusCount;

  @NonNull
  public final TextView tvView;

  /**
   * Private; the only caller is bind, which runs once every lookup has succeeded.
   */
  private RecentNotificationLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bigThumbnail, @NonNull FrameLayout frame3rd,
      @NonNull TextView recentAddedText, @NonNull ImageView thumbnail1,
      @NonNull ImageView thumbnail2, @NonNull ImageView translucentLayer,
      @NonNull ImageView tvPlusCount, @NonNull TextView tvView) {
    this.rootView = rootView;
    this.bigThumbnail = bigThumbnail;
    this.frame3rd = frame3rd;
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
  public static RecentNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the parent, when present, only shapes the layout params. A true
   * attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static RecentNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recent_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecentNotificationLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    // Order is big_thumbnail, frame_3rd, recent_added_text, thumbnail_1, thumbnail_2,
    // translucent_layer, tv_plus_count, tv_view. Example: a layout lacking both frame_3rd and
    // tv_view breaks at frame_3rd, so the message reports frame_3rd only.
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
      return new RecentNotificationLayoutBinding((RelativeLayout) rootView, bigThumbnail, frame3rd,
          recentAddedText, thumbnail1, thumbnail2, translucentLayer, tvPlusCount, tvView);
    }
    // Only a break reaches here. id is the first id that was not found, and the exception message
    // names it in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
