/*
 * Binds the header_video_sort_new layout, whose root is a LinearLayout, using the same two ids as
 * the header_video_sort binding. Each inflate overload ends in bind, which finds both children and
 * only then constructs the binding. bind throws rather than returning a binding with a null field.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;

public final class HeaderVideoSortNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sortbyGroup;

  @NonNull
  public final TextView textFolder;

  private HeaderVideoSortNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sortbyGroup, @NonNull TextView textFolder) {
    this.rootView = rootView;
    this.sortbyGroup = sortbyGroup;
    this.textFolder = textFolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVideoSortNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVideoSortNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout's own root as the view given to bind; the
    // parent only shapes layout params.
    View root = inflater.inflate(R.layout.header_video_sort_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVideoSortNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The two lookups run in order, and the id left after a break names the first view not found;
    // a missing textFolder, for example, leaves R.id.textFolder.
    missingId: {
      id = R.id.sortbyGroup;
      ImageView sortbyGroup = ViewBindings.findChildViewById(rootView, id);
      if (sortbyGroup == null) {
        break missingId;
      }

      id = R.id.textFolder;
      TextView textFolder = ViewBindings.findChildViewById(rootView, id);
      if (textFolder == null) {
        break missingId;
      }

      // The cast is the only check on the root's type and throws ClassCastException if the root is
      // not a LinearLayout.
      return new HeaderVideoSortNewBinding((LinearLayout) rootView, sortbyGroup, textFolder);
    }
    // Reports the missing view by its resource name instead of its int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
