/*
 * Binds a layout that pairs a RecyclerView of categories with an image for the empty state.
 * inflate builds the layout and passes its root to bind. bind finds both children by id, casts the
 * root to FrameLayout, and throws with the missing id's name if either child is absent.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class FragmentYoutubeCategoriesBinding implements ViewBinding {
@NonNull
private final FrameLayout rootView;

@NonNull
public final ImageView imageEmptyCategories;

@NonNull
public final RecyclerView rvYtCategories;

private FragmentYoutubeCategoriesBinding(@NonNull FrameLayout rootView,
    @NonNull ImageView imageEmptyCategories, @NonNull RecyclerView rvYtCategories) {
  this.rootView = rootView;
  this.imageEmptyCategories = imageEmptyCategories;
  this.rvYtCategories = rvYtCategories;
}

@Override
@NonNull
public FrameLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentYoutubeCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentYoutubeCategoriesBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // attachToRoot stays false so the returned view is this layout's root. Attaching is done
  // afterwards with addView, which needs a non-null parent.
  View root = inflater.inflate(R.layout.fragment_youtube_categories, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentYoutubeCategoriesBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first required view that is not found.
  int id;
  // The image is looked up first, so if both children are absent, the error names the image's id.
  missingId: {
    id = R.id.image_empty_categories;
    ImageView imageEmptyCategories = ViewBindings.findChildViewById(rootView, id);
    if (imageEmptyCategories == null) {
      break missingId;
    }

    id = R.id.rv_yt_categories;
    RecyclerView rvYtCategories = ViewBindings.findChildViewById(rootView, id);
    if (rvYtCategories == null) {
      break missingId;
    }

    // Reached only with both children found. A root that is not a FrameLayout fails with
    // ClassCastException rather than the missing-view message.
    return new FragmentYoutubeCategoriesBinding((FrameLayout) rootView, imageEmptyCategories,
        rvYtCategories);
  }
  // Converts the last attempted id into its package:type/entry name for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
