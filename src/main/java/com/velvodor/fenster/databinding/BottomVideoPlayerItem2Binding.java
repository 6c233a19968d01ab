/*
 * Binds the bottom_video_player_item_2 layout: a CustomRelativeLayout root with duration and title
 * text, drag and remove icons, and a RoundCornerImageView thumbnail. Both inflate overloads end in
 * bind. bind checks five children in a fixed order and builds the object only when all of them are
 * found. rlItem is the root itself, not a child.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvodor.fenster.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class BottomVideoPlayerItem2Binding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imgDrag;

  @NonNull
  public final ImageView imgRemove;

  /**
   * rlItem is the same object as rootView, filled by casting the root in bind.
   */
  @NonNull
  public final CustomRelativeLayout rlItem;

  @NonNull
  public final RoundCornerImageView thumbnailimageView1;

  @NonNull
  public final TextView title;

  private BottomVideoPlayerItem2Binding(@NonNull CustomRelativeLayout rootView,
      @NonNull TextView duration, @NonNull ImageView imgDrag, @NonNull ImageView imgRemove,
      @NonNull CustomRelativeLayout rlItem, @NonNull RoundCornerImageView thumbnailimageView1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.duration = duration;
    this.imgDrag = imgDrag;
    this.imgRemove = imgRemove;
    this.rlItem = rlItem;
    this.thumbnailimageView1 = thumbnailimageView1;
    this.title = title;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomVideoPlayerItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomVideoPlayerItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_video_player_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomVideoPlayerItem2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first missing child breaks out of this block. The order duration, img_drag, img_remove,
    // thumbnailimageView1, title decides which id is reported when several are absent.
    missingId: {
      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.img_drag;
      ImageView imgDrag = ViewBindings.findChildViewById(rootView, id);
      if (imgDrag == null) {
        break missingId;
      }

      id = R.id.img_remove;
      ImageView imgRemove = ViewBindings.findChildViewById(rootView, id);
      if (imgRemove == null) {
        break missingId;
      }

      // This cast sits between lookups, so it runs only after duration, img_drag and img_remove
      // are found. A root of the wrong type therefore surfaces as ClassCastException only when
      // those three exist.
      CustomRelativeLayout rlItem = (CustomRelativeLayout) rootView;

      id = R.id.thumbnailimageView1;
      // The child must be a RoundCornerImageView or a subclass of it. A plain ImageView with this
      // id fails the assignment with ClassCastException.
      RoundCornerImageView thumbnailimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailimageView1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BottomVideoPlayerItem2Binding((CustomRelativeLayout) rootView, duration, imgDrag,
          imgRemove, rlItem, thumbnailimageView1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
