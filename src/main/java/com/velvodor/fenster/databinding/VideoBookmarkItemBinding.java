/*
 * Binds a bookmark row: a LinearLayout root with a time text, a name text and an options image.
 * bind looks up the three children in the order bookmark_time, img_options, tv_bookmark_name and
 * throws for the first absent one; the root is cast only after all three are found.
 */
package com.velvodor.fenster.databinding;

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

import com.velvodor.fenster.R;

public final class VideoBookmarkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bookmarkTime;

  @NonNull
  public final ImageView imgOptions;

  @NonNull
  public final TextView tvBookmarkName;

  private VideoBookmarkItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bookmarkTime, @NonNull ImageView imgOptions,
      @NonNull TextView tvBookmarkName) {
    this.rootView = rootView;
    this.bookmarkTime = bookmarkTime;
    this.imgOptions = imgOptions;
    this.tvBookmarkName = tvBookmarkName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoBookmarkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoBookmarkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the row's root; attaching, when asked, is
    // done by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.video_bookmark_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoBookmarkItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Checked first, so if both the time and the name are missing, the message names
      // bookmark_time.
      id = R.id.bookmark_time;
      TextView bookmarkTime = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTime == null) {
        break missingId;
      }

      id = R.id.img_options;
      ImageView imgOptions = ViewBindings.findChildViewById(rootView, id);
      if (imgOptions == null) {
        break missingId;
      }

      id = R.id.tv_bookmark_name;
      TextView tvBookmarkName = ViewBindings.findChildViewById(rootView, id);
      if (tvBookmarkName == null) {
        break missingId;
      }

      // The root is cast last, so a wrongly typed root that has all three children throws
      // ClassCastException here.
      return new VideoBookmarkItemBinding((LinearLayout) rootView, bookmarkTime, imgOptions,
          tvBookmarkName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
