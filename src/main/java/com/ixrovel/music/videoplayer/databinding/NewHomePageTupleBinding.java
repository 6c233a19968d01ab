/*
 * Binds the views of the new_home_page_tuple layout, whose root is a HorizontalScrollView, to
 * typed final fields so callers reach its six children without repeated lookups. Both inflate
 * overloads lead into bind. bind looks up each child by resource id beneath the root, then either
 * builds the holder or throws an exception naming the first id it could not find. Callers keep the
 * returned instance and read its public fields.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NewHomePageTupleBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final LinearLayout allVideos;

  @NonNull
  public final LinearLayout downloadClick;

  @NonNull
  public final LinearLayout lockClick;

  @NonNull
  public final LinearLayout themeClick;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final LinearLayout videoCleanMaster;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null before calling this.
   */
  private NewHomePageTupleBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayout allVideos, @NonNull LinearLayout downloadClick,
      @NonNull LinearLayout lockClick, @NonNull LinearLayout themeClick, @NonNull TextView tvClean,
      @NonNull LinearLayout videoCleanMaster) {
    this.rootView = rootView;
    this.allVideos = allVideos;
    this.downloadClick = downloadClick;
    this.lockClick = lockClick;
    this.themeClick = themeClick;
    this.tvClean = tvClean;
    this.videoCleanMaster = videoCleanMaster;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomePageTupleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached, and the inflater has no container from which
    // to derive layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomePageTupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view afterwards, so the parent supplies only layout
    // params; passing attachToParent true therefore needs a non-null parent, or addView below
    // fails.
    View root = inflater.inflate(R.layout.new_home_page_tuple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomePageTupleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.all_videos;
      LinearLayout allVideos = ViewBindings.findChildViewById(rootView, id);
      if (allVideos == null) {
        break missingId;
      }

      id = R.id.download_click;
      LinearLayout downloadClick = ViewBindings.findChildViewById(rootView, id);
      if (downloadClick == null) {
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

      id = R.id.video_clean_master;
      LinearLayout videoCleanMaster = ViewBindings.findChildViewById(rootView, id);
      if (videoCleanMaster == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a HorizontalScrollView; a root of another type that
      // passes every lookup still ends here with ClassCastException.
      return new NewHomePageTupleBinding((HorizontalScrollView) rootView, allVideos, downloadClick,
          lockClick, themeClick, tvClean, videoCleanMaster);
    }
    // Turns the numeric id into its full resource name in package:type/entry form, so the message
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
