/*
 * Binds the status_saver_tup layout, whose ConstraintLayout root also serves as statusView, plus
 * an ImageView and a TextView found by id. inflate loads the layout and passes its root to bind.
 * bind checks the two id lookups in order and builds the holder only if both succeed; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class StatusSaverTupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView: bind assigns the root itself here, so getRoot() and statusView refer
   * to one view.
   */
  @NonNull
  public final ConstraintLayout statusView;

  @NonNull
  public final TextView textViewItem;

  private StatusSaverTupBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout statusView, @NonNull TextView textViewItem) {
    this.rootView = rootView;
    this.image = image;
    this.statusView = statusView;
    this.textViewItem = textViewItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusSaverTupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusSaverTupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because inflating with attach true would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(R.layout.status_saver_tup, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusSaverTupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Taken from the root without any lookup, so it has no id check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before textViewItem is searched.
      ConstraintLayout statusView = (ConstraintLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      return new StatusSaverTupBinding((ConstraintLayout) rootView, image, statusView,
          textViewItem);
    }
    // The id still holds the failed lookup, e.g. textViewItem when only the image was found, and
    // it becomes the full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
