/*
 * Wraps the status_video_item layout, a LinearLayout root with seven required children: a
 * CheckView, an AppProgressWheel, a RoundCornerImageView, a TextView, two ImageViews and an inner
 * LinearLayout. inflate loads the layout and forwards the root to bind. bind resolves the children
 * by id in a fixed order and constructs the holder only when none is missing. The public fields
 * are therefore final and non-null. An absent child makes bind throw a NullPointerException
 * carrying the name of the first id that failed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.AppProgressWheel;
import com.ixrovel.themelibrary.ui.CheckView;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class StatusVideoItemBinding implements ViewBinding {
  /**
   * Private root reached only through getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckView checkView;

  @NonNull
  public final ImageView isSavedImage;

  @NonNull
  public final AppProgressWheel loader;

  @NonNull
  public final ImageView share;

  @NonNull
  public final RoundCornerImageView thumbnailimageView;

  @NonNull
  public final TextView videoName;

  /**
   * Child LinearLayout with id R.id.view, found by lookup beneath the root and held apart from
   * rootView.
   */
  @NonNull
  public final LinearLayout view;

  private StatusVideoItemBinding(@NonNull LinearLayout rootView, @NonNull CheckView checkView,
      @NonNull ImageView isSavedImage, @NonNull AppProgressWheel loader, @NonNull ImageView share,
      @NonNull RoundCornerImageView thumbnailimageView, @NonNull TextView videoName,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.checkView = checkView;
    this.isSavedImage = isSavedImage;
    this.loader = loader;
    this.share = share;
    this.thumbnailimageView = thumbnailimageView;
    this.videoName = videoName;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the layout root; attach true would return the
    // parent.
    View root = inflater.inflate(R.layout.status_video_item, parent, false);
    // Callers passing true here must also pass a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusVideoItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The checks stop at the first null, so later ids are not examined; e.g. a missing
      // isSavedImage is reported even if share is also absent.
      id = R.id.check_view;
      CheckView checkView = ViewBindings.findChildViewById(rootView, id);
      if (checkView == null) {
        break missingId;
      }

      id = R.id.isSavedImage;
      ImageView isSavedImage = ViewBindings.findChildViewById(rootView, id);
      if (isSavedImage == null) {
        break missingId;
      }

      id = R.id.loader;
      AppProgressWheel loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView;
      RoundCornerImageView thumbnailimageView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView == null) {
        break missingId;
      }

      id = R.id.video_name;
      TextView videoName = ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view; a root that is not a LinearLayout throws
      // ClassCastException here.
      return new StatusVideoItemBinding((LinearLayout) rootView, checkView, isSavedImage, loader,
          share, thumbnailimageView, videoName, view);
    }
    // The resource name of the failed id, such as package:id/loader, ends up in the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
