/*
 * Maps the file_manager_tuple layout to typed fields: an ImageView, two TextViews, and the root
 * ConstraintLayout, which is exposed both through getRoot and as playlistView. Either inflate
 * overload inflates the layout and passes its root to bind. bind looks up image, textViewItem and
 * textViewcount2 by ID and takes playlistView straight from the root. If a lookup fails, it throws
 * an exception naming the first missing ID.
 */
package com.ixrovel.themelibrary.databinding;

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

import com.ixrovel.themelibrary.R;

/**
 * FileManagerTupleBinding class
 */
public final class FileManagerTupleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout playlistView;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  private FileManagerTupleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull ConstraintLayout playlistView, @NonNull TextView textViewItem,
      @NonNull TextView textViewcount2) {
    this.rootView = rootView;
    this.image = image;
    this.playlistView = playlistView;
    this.textViewItem = textViewItem;
    this.textViewcount2 = textViewcount2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileManagerTupleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileManagerTupleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a given parent only shapes the layout parameters unless attachToParent is
    // set.
    View root = inflater.inflate(R.layout.file_manager_tuple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileManagerTupleBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is done for playlistView: the root view is cast and reused, so this step cannot
      // fail with a missing ID, only with a ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout playlistView = (ConstraintLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means image, textViewItem and textViewcount2
      // were all found.
      id = R.id.textViewcount2;
      TextView textViewcount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewcount2 == null) {
        break missingId;
      }

      // rootView and playlistView are passed as the same instance, so changes made through either
      // field affect one and the same view.
      return new FileManagerTupleBinding((ConstraintLayout) rootView, image, playlistView,
          textViewItem, textViewcount2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
