/*
 * Binds the rocks_tool_image layout, whose root LinearLayout holds a logoIcon ImageView. The
 * inflate overloads inflate the layout and call bind, which finds logoIcon by id or throws with
 * its resource name. toolbarIcon is the root itself, cast rather than looked up, so toolbarIcon
 * and getRoot refer to the same view.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class RocksToolImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView logoIcon;

  @NonNull
  public final LinearLayout toolbarIcon;

  private RocksToolImageBinding(@NonNull LinearLayout rootView, @NonNull ImageView logoIcon,
      @NonNull LinearLayout toolbarIcon) {
    this.rootView = rootView;
    this.logoIcon = logoIcon;
    this.toolbarIcon = toolbarIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RocksToolImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RocksToolImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the root is added to parent below only when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rocks_tool_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RocksToolImageBinding bind(@NonNull View rootView) {
    // With a single lookup, the missing-view check is written inline rather than with a labelled
    // block.
    int id = R.id.logoIcon;
    ImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
    if (logoIcon == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // findChildViewById searches only below the root, so the root's own view comes from a cast; a
    // root that is not a LinearLayout throws ClassCastException.
    LinearLayout toolbarIcon = (LinearLayout)rootView;

    return new RocksToolImageBinding((LinearLayout) rootView, logoIcon, toolbarIcon);
  }
}
