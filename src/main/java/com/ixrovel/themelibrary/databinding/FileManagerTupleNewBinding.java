/*
 * Binds the views of one file_manager_tuple_new layout to typed fields, so callers do not repeat
 * id lookups. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * three child views by id, reuses the root itself as playlistView, and builds the binding. A
 * missing child ends in a NullPointerException that names its id.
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
 * A view binding class for the layout file_manager_tuple_new.xml
 */
public final class FileManagerTupleNewBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * This is the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout playlistView;

  @NonNull
  public final TextView textViewItem;

  @NonNull
  public final TextView textViewcount2;

  private FileManagerTupleNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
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
  public static FileManagerTupleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileManagerTupleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without adding the view. Attaching is done just below instead, and a true flag with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.file_manager_tuple_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileManagerTupleNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the root's
      // descendants. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout playlistView = (ConstraintLayout) rootView;

      id = R.id.textViewItem;
      TextView textViewItem = ViewBindings.findChildViewById(rootView, id);
      if (textViewItem == null) {
        break missingId;
      }

      id = R.id.textViewcount2;
      TextView textViewcount2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewcount2 == null) {
        break missingId;
      }

      return new FileManagerTupleNewBinding((ConstraintLayout) rootView, image, playlistView,
          textViewItem, textViewcount2);
    }
    // Turns the numeric id into its resource name for the message, for example the textViewcount2
    // id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
