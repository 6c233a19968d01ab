/*
 * Wraps a file_size_selector_item layout whose root is a CustomRelativeLayout, exposing one image
 * and two text views as public final fields. inflate creates the view tree, optionally attaches
 * it, and passes the root to bind. bind checks the three children in a fixed order and reuses the
 * root as rlFileSelector. It fails with a NullPointerException naming the first id it could not
 * find.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

/**
 * A view binding class for the layout file_size_selector_item.xml
 */
public final class FileSizeSelectorItemBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final ImageView imgFileSelector;

  /**
   * This is the same instance as the private root, so getRoot and this field return one object.
   */
  @NonNull
  public final CustomRelativeLayout rlFileSelector;

  @NonNull
  public final TextView tvSelectedFileSize;

  @NonNull
  public final TextView tvSelectedFileSizeActual;

  private FileSizeSelectorItemBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull ImageView imgFileSelector, @NonNull CustomRelativeLayout rlFileSelector,
      @NonNull TextView tvSelectedFileSize, @NonNull TextView tvSelectedFileSizeActual) {
    this.rootView = rootView;
    this.imgFileSelector = imgFileSelector;
    this.rlFileSelector = rlFileSelector;
    this.tvSelectedFileSize = tvSelectedFileSize;
    this.tvSelectedFileSizeActual = tvSelectedFileSizeActual;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileSizeSelectorItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root gets no layout params from a container until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileSizeSelectorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.file_size_selector_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileSizeSelectorItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing, the first of the image,
      // size text and actual-size text is the one reported.
      id = R.id.img_file_selector;
      ImageView imgFileSelector = ViewBindings.findChildViewById(rootView, id);
      if (imgFileSelector == null) {
        break missingId;
      }

      // The root fills this role itself, since findChildViewById never matches the view it starts
      // from. A root of another class fails the cast.
      CustomRelativeLayout rlFileSelector = (CustomRelativeLayout) rootView;

      id = R.id.tv_selected_file_size;
      TextView tvSelectedFileSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFileSize == null) {
        break missingId;
      }

      id = R.id.tv_selected_file_size_actual;
      TextView tvSelectedFileSizeActual = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedFileSizeActual == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so rootView and rlFileSelector end
      // up as one object.
      return new FileSizeSelectorItemBinding((CustomRelativeLayout) rootView, imgFileSelector,
          rlFileSelector, tvSelectedFileSize, tvSelectedFileSizeActual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
