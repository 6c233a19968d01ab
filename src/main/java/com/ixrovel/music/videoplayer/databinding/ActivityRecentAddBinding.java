/*
 * Binds the container, toolbar and view stub of the activity_recent_add layout to typed fields
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which checks the three
 * ids in order and either returns a binding or throws naming the first absent id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class ActivityRecentAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Refers to the stub itself; once inflated, a ViewStub is removed from its parent, so this field
   * then points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub viewStubLoaderRecentAdd;

  private ActivityRecentAddBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull Toolbar toolbar, @NonNull ViewStub viewStubLoaderRecentAdd) {
    this.rootView = rootView;
    this.container = container;
    this.toolbar = toolbar;
    this.viewStubLoaderRecentAdd = viewStubLoaderRecentAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecentAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecentAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens once through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_recent_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecentAddBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // A missing toolbar, for example, breaks out with id at R.id.toolbar after container has
    // passed, and the stub is never looked up.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_stub_loader_recent_add;
      ViewStub viewStubLoaderRecentAdd = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLoaderRecentAdd == null) {
        break missingId;
      }

      // Runs only after all three lookups return views; the root is cast to LinearLayout here.
      return new ActivityRecentAddBinding((LinearLayout) rootView, container, toolbar,
          viewStubLoaderRecentAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
