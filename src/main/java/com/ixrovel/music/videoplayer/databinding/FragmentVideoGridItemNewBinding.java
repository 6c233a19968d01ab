/*
 * Binds the views of the fragment_video_grid_item_new layout, whose root is a LinearLayout, to
 * typed final fields. Both inflate overloads inflate the layout and pass the inflated root to
 * bind. bind looks up ten required children by id in a fixed order and calls the private
 * constructor only when all of them are found. The first child that is not found ends binding with
 * a NullPointerException naming its id. getRoot returns the same root view.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CheckView;

public final class FragmentVideoGridItemNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView byfileSize;

  @NonNull
  public final TextView creationtime;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CheckView itemCheckView;

  @NonNull
  public final ImageButton menu;

  @NonNull
  public final TextView newTag;

  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ProgressBar resumepositionView;

  @NonNull
  public final RoundCornerImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null.
   */
  private FragmentVideoGridItemNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView byfileSize, @NonNull TextView creationtime, @NonNull TextView duration,
      @NonNull CheckView itemCheckView, @NonNull ImageButton menu, @NonNull TextView newTag,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull ProgressBar resumepositionView,
      @NonNull RoundCornerImageView thumbnailimageView1, @NonNull TextView title) {
    this.rootView = rootView;
    this.byfileSize = byfileSize;
    this.creationtime = creationtime;
    this.duration = duration;
    this.itemCheckView = itemCheckView;
    this.menu = menu;
    this.newTag = newTag;
    this.relativeLayout = relativeLayout;
    this.resumepositionView = resumepositionView;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoGridItemNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the root element are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoGridItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false: with true, LayoutInflater would return the parent instead of the
    // inflated root, and bind would then search the wrong view. A non-null parent still supplies
    // the layout params for the root.
    View root = inflater.inflate(R.layout.fragment_video_grid_item_new, parent, false);
    // Passing true with a null parent fails here on addView, so callers that attach must also pass
    // a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoGridItemNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in a fixed order. If both menu and title were absent, the error would name menu
    // because it is checked first.
    missingId: {
      id = R.id.byfileSize;
      TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
      if (byfileSize == null) {
        break missingId;
      }

      id = R.id.creationtime;
      TextView creationtime = ViewBindings.findChildViewById(rootView, id);
      if (creationtime == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckView itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
        break missingId;
      }

      id = R.id.menu;
      ImageButton menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.newTag;
      TextView newTag = ViewBindings.findChildViewById(rootView, id);
      if (newTag == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.resumepositionView;
      ProgressBar resumepositionView = ViewBindings.findChildViewById(rootView, id);
      if (resumepositionView == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      RoundCornerImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, for
      // example a child view instead of the layout root.
      return new FragmentVideoGridItemNewBinding((LinearLayout) rootView, byfileSize, creationtime,
          duration, itemCheckView, menu, newTag, relativeLayout, resumepositionView,
          thumbnailimageView1, title);
    }
    // getResourceName returns the full package:type/entry form, so a missing title gives
    // "com.ixrovel.music.videoplayer:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
