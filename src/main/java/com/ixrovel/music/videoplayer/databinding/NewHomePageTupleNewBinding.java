/*
 * Holds typed references to nine children of the new_home_page_tuple_new layout under a
 * ConstraintLayout root: five LinearLayouts and four TextViews. inflate creates the view tree and
 * hands it to bind. bind checks the children in a fixed order and either constructs the holder or
 * throws a NullPointerException naming the first absent id. The fields are final, so a holder
 * always reflects the tree it was bound to.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NewHomePageTupleNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout allVideos;

  @NonNull
  public final TextView allVideosFileCount;

  @NonNull
  public final LinearLayout downloadClick;

  @NonNull
  public final TextView downloadFileCount;

  @NonNull
  public final LinearLayout lockClick;

  @NonNull
  public final LinearLayout themeClick;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvCleanZ;

  @NonNull
  public final LinearLayout videoCleanMaster;

  private NewHomePageTupleNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout allVideos, @NonNull TextView allVideosFileCount,
      @NonNull LinearLayout downloadClick, @NonNull TextView downloadFileCount,
      @NonNull LinearLayout lockClick, @NonNull LinearLayout themeClick, @NonNull TextView tvClean,
      @NonNull TextView tvCleanZ, @NonNull LinearLayout videoCleanMaster) {
    this.rootView = rootView;
    this.allVideos = allVideos;
    this.allVideosFileCount = allVideosFileCount;
    this.downloadClick = downloadClick;
    this.downloadFileCount = downloadFileCount;
    this.lockClick = lockClick;
    this.themeClick = themeClick;
    this.tvClean = tvClean;
    this.tvCleanZ = tvCleanZ;
    this.videoCleanMaster = videoCleanMaster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomePageTupleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, which leaves the caller to add getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomePageTupleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when asked to attach, then attaches through addView. With
    // true, the inflater would return the parent instead of the layout's root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.new_home_page_tuple_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomePageTupleNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Ids are checked one at a time. If both all_videos and tv_clean were absent, only
      // all_videos would be reported, because the block is left at the first failure.
      id = R.id.all_videos;
      LinearLayout allVideos = ViewBindings.findChildViewById(rootView, id);
      if (allVideos == null) {
        break missingId;
      }

      id = R.id.all_videos_file_count;
      TextView allVideosFileCount = ViewBindings.findChildViewById(rootView, id);
      if (allVideosFileCount == null) {
        break missingId;
      }

      id = R.id.download_click;
      LinearLayout downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
        break missingId;
      }

      id = R.id.download_file_count;
      TextView downloadFileCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadFileCount == null) {
        break missingId;
      }

      id = R.id.lock_click;
      LinearLayout lockClick = ViewBindings.findChildViewById(rootView, id);
      if (lockClick == null) {
        break missingId;
      }

      id = R.id.theme_click;
      LinearLayout themeClick = ViewBindings.findChildViewById(rootView, id);
      if (themeClick == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
        break missingId;
      }

      id = R.id.tv_clean_z;
      TextView tvCleanZ = ViewBindings.findChildViewById(rootView, id);
      if (tvCleanZ == null) {
        break missingId;
      }

      id = R.id.video_clean_master;
      LinearLayout videoCleanMaster = ViewBindings.findChildViewById(rootView, id);
      if (videoCleanMaster == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException only after all nine lookups have passed.
      return new NewHomePageTupleNewBinding((ConstraintLayout) rootView, allVideos,
          allVideosFileCount, downloadClick, downloadFileCount, lockClick, themeClick, tvClean,
          tvCleanZ, videoCleanMaster);
    }
    // The exception is a NullPointerException even though it reports a layout problem, so code
    // that wants to catch a missing view must catch this type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
