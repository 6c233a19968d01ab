/*
 * Binds the content_base layout, whose CustomRelativeLayout root holds one required FrameLayout
 * with id container. bind checks only that child. contentbase is the root itself, so getRoot() and
 * contentbase return the same view.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ContentBaseBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final CustomRelativeLayout contentbase;

  private ContentBaseBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull FrameLayout container, @NonNull CustomRelativeLayout contentbase) {
    this.rootView = rootView;
    this.container = container;
    this.contentbase = contentbase;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get layout params but without attaching, then adds the view only
    // when attachToParent is true. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // container is the only child looked up, so this is the only id that can reach the exception
      // below.
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast follows the container check, so a missing container is reported before a wrong
      // root type would be.
      CustomRelativeLayout contentbase = (CustomRelativeLayout) rootView;

      return new ContentBaseBinding((CustomRelativeLayout) rootView, container, contentbase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
