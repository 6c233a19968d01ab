/*
 * Binds a layout with a ConstraintLayout root and one FrameLayout container child under its own
 * id. inflate always inflates detached and calls addView itself when attachToParent is true, then
 * binds. bind returns a binding with a non-null container or throws naming the container's id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class AdframeLayoutFbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainerFb;

  private AdframeLayoutFbBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainerFb) {
    this.rootView = rootView;
    this.adViewContainerFb = adViewContainerFb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdframeLayoutFbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdframeLayoutFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adframe_layout_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdframeLayoutFbBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search uses this layout's own container id, so binding a root from the similar layout
      // without this id fails here.
      id = R.id.adViewContainer_fb;
      FrameLayout adViewContainerFb = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainerFb == null) {
        break missingId;
      }

      // The root is cast only after the container is found; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new AdframeLayoutFbBinding((ConstraintLayout) rootView, adViewContainerFb);
    }
    // Only reached when the container lookup returned null; the exception message carries that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
