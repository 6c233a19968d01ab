/*
 * Binds the status_tab_container layout: a LinearLayout root holding a FrameLayout and an androidx
 * Toolbar, each found by id. inflate loads the layout and hands the root to bind. bind needs both
 * children and throws a NullPointerException naming the first one missing; otherwise it returns a
 * holder whose fields never change.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class StatusTabContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * FrameLayout looked up by status_page_container; bind requires it before the toolbar is
   * searched.
   */
  @NonNull
  public final FrameLayout statusPageContainer;

  @NonNull
  public final Toolbar toolbar;

  private StatusTabContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout statusPageContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.statusPageContainer = statusPageContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusTabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusTabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false because attach true would make inflate return the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.status_tab_container, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusTabContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.status_page_container;
      FrameLayout statusPageContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusPageContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic lookup returns whatever view carries this id, so a view that is not an
      // androidx Toolbar fails with ClassCastException at this assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both lookups
      // have passed.
      return new StatusTabContainerBinding((LinearLayout) rootView, statusPageContainer, toolbar);
    }
    // Names the failed id, for example package:id/toolbar, in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
