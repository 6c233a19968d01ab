/*
 * Binds the custom_header layout: a FrameLayout root with one required ImageView, listHeaderImage.
 * inflate inflates the layout, attaches it if asked, and passes the root to bind. bind finds the
 * image by id and throws with its resource name if it is absent.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class CustomHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView listHeaderImage;

  private CustomHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView listHeaderImage) {
    this.rootView = rootView;
    this.listHeaderImage = listHeaderImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root that parent's layout parameters
    // but returns the FrameLayout itself. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listHeaderImage;
      // Only descendants are searched. A root that is not a ViewGroup yields null here, so bind
      // throws naming listHeaderImage.
      ImageView listHeaderImage = ViewBindings.findChildViewById(rootView, id);
      if (listHeaderImage == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException after the image is found.
      return new CustomHeaderBinding((FrameLayout) rootView, listHeaderImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
