/*
 * Binds the edit_track_list_item_slide_panal layout: a FrameLayout root with seven required
 * children, among them a drag handle, a rounded image, two text lines, a play indicator and a
 * removefromQueue image. inflate loads the layout detached, attaches it through addView when
 * asked, and hands it to bind. bind resolves every child by ID before building the binding. It
 * throws NullPointerException naming the first ID that cannot be found.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class EditTrackListItemSlidePanalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final ImageView playIndicator;

  @NonNull
  public final ImageView removefromQueue;

  @NonNull
  public final LinearLayout viewforground;

  private EditTrackListItemSlidePanalBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView dragImage, @NonNull RoundCornerImageView image, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull ImageView playIndicator,
      @NonNull ImageView removefromQueue, @NonNull LinearLayout viewforground) {
    this.rootView = rootView;
    this.dragImage = dragImage;
    this.image = image;
    this.line1 = line1;
    this.line2 = line2;
    this.playIndicator = playIndicator;
    this.removefromQueue = removefromQueue;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrackListItemSlidePanalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrackListItemSlidePanalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView call below does. That call needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.edit_track_list_item_slide_panal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrackListItemSlidePanalBinding bind(@NonNull View rootView) {
    // Each step stores its ID in id before searching, so a break out of the block leaves the
    // unresolved ID there for the error message.
    int id;
    missingId: {
      id = R.id.dragImage;
      ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.play_indicator;
      ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
      if (playIndicator == null) {
        break missingId;
      }

      // Unlike EditTrackListItemBinding, this layout carries removefrom_queue and has no duration
      // or check box view.
      id = R.id.removefrom_queue;
      ImageView removefromQueue = ViewBindings.findChildViewById(rootView, id);
      if (removefromQueue == null) {
        break missingId;
      }

      id = R.id.viewforground;
      LinearLayout viewforground = ViewBindings.findChildViewById(rootView, id);
      if (viewforground == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The root must be a FrameLayout, or this cast
      // throws ClassCastException.
      return new EditTrackListItemSlidePanalBinding((FrameLayout) rootView, dragImage, image, line1,
          line2, playIndicator, removefromQueue, viewforground);
    }
    // Example: with line1 present but line2 absent, the block breaks with id set to R.id.line2.
    // The exception names line2's resource, and the IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
