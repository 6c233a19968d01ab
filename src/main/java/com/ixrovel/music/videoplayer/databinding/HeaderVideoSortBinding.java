/*
 * Binds the header_video_sort layout, a LinearLayout root with two required children. Both inflate
 * overloads pass the inflated root to bind, which finds each child by id before it calls the
 * private constructor. Any missing child makes bind throw, so a binding never has a null field.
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

public final class HeaderVideoSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sortbyGroup;

  @NonNull
  public final TextView textFolder;

  private HeaderVideoSortBinding(@NonNull LinearLayout rootView, @NonNull ImageView sortbyGroup,
      @NonNull TextView textFolder) {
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
  public static HeaderVideoSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVideoSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the inflated LinearLayout; the manual add below does
    // the attaching.
    View root = inflater.inflate(R.layout.header_video_sort, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVideoSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If sortbyGroup is missing, the break leaves id at R.id.sortbyGroup and textFolder is never
    // searched.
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

      // A root that is not a LinearLayout throws ClassCastException here.
      return new HeaderVideoSortBinding((LinearLayout) rootView, sortbyGroup, textFolder);
    }
    // Only reached after a break, and it reports the resource name of the id that was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
