/*
 * Binds the edit_track_list_item layout: a LinearLayout root with eight required children,
 * including a drag handle, a check box, a rounded image and two text lines. inflate loads the
 * layout without attaching, optionally adds it to a parent, then passes it to bind. bind looks up
 * each child by ID in a fixed order and builds the binding only if all are found. Otherwise it
 * reports the first missing ID by its resource name.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class EditTrackListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dragImage;

  @NonNull
  public final TextView duration;

  @NonNull
  public final RoundCornerImageView image;

  @NonNull
  public final CheckBox itemCheckView;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final ImageView playIndicator;

  @NonNull
  public final LinearLayout viewforground;

  private EditTrackListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragImage,
      @NonNull TextView duration, @NonNull RoundCornerImageView image,
      @NonNull CheckBox itemCheckView, @NonNull TextView line1, @NonNull TextView line2,
      @NonNull ImageView playIndicator, @NonNull LinearLayout viewforground) {
    this.rootView = rootView;
    this.dragImage = dragImage;
    this.duration = duration;
    this.image = image;
    this.itemCheckView = itemCheckView;
    this.line1 = line1;
    this.line2 = line2;
    this.playIndicator = playIndicator;
    this.viewforground = viewforground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTrackListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTrackListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call, so the root is added at most once. If attachToParent
    // is true and parent is null, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.edit_track_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTrackListItemBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a break leaves the labeled block it still
    // holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.dragImage;
      // Lookups run in the same order as the constructor's parameters. The first null stops the
      // search, so only one missing ID is reported even if several are absent.
      ImageView dragImage = ViewBindings.findChildViewById(rootView, id);
      if (dragImage == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.image;
      RoundCornerImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.item_check_view;
      CheckBox itemCheckView = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckView == null) {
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

      id = R.id.viewforground;
      LinearLayout viewforground = ViewBindings.findChildViewById(rootView, id);
      if (viewforground == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. A root that is not a LinearLayout fails the
      // cast here with ClassCastException.
      return new EditTrackListItemBinding((LinearLayout) rootView, dragImage, duration, image,
          itemCheckView, line1, line2, playIndicator, viewforground);
    }
    // For example, if dragImage and duration are found but image is not, id equals R.id.image.
    // getResourceName then yields its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
