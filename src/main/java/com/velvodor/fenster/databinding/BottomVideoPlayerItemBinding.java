/*
 * Binds the bottom_video_player_item layout, whose root is a LinearLayout, to its duration and
 * title texts, a CustomRelativeLayout container and a thumbnail image. Both inflate overloads
 * delegate to bind. bind checks the four children in order and throws with the resource name of
 * the first one missing.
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
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class BottomVideoPlayerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duration;

  /**
   * Unlike similar rows whose root is a CustomRelativeLayout, this one is a child found by id. It
   * must therefore sit below the LinearLayout root, or bind throws.
   */
  @NonNull
  public final CustomRelativeLayout relativeLayout;

  @NonNull
  public final ImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  private BottomVideoPlayerItemBinding(@NonNull LinearLayout rootView, @NonNull TextView duration,
      @NonNull CustomRelativeLayout relativeLayout, @NonNull ImageView thumbnailimageView1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.relativeLayout = relativeLayout;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVideoPlayerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params. addView below requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_video_player_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomVideoPlayerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Control leaves this block either by returning a finished binding or by breaking out with id
    // holding the first missing view, in the order duration, relativeLayout, thumbnailimageView1,
    // title.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      CustomRelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.thumbnailimageView1;
      ImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast runs only after every lookup succeeds. A root that is not a LinearLayout
      // throws ClassCastException only once all children are present.
      return new BottomVideoPlayerItemBinding((LinearLayout) rootView, duration, relativeLayout,
          thumbnailimageView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
