/*
 * Wraps the tab_container layout in a typed binding whose root FrameLayout also serves as the
 * permission fragment container. Both inflate overloads inflate the layout and hand its root to
 * bind, which casts it once and stores it in both fields.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.themelibrary.R;

public final class TabContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout permissionFragmentContainer;

  private TabContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissionFragmentContainer) {
    this.rootView = rootView;
    this.permissionFragmentContainer = permissionFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent;
    // when attachToParent is true, the parent must be non-null to be added to.
    View root = inflater.inflate(R.layout.tab_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabContainerBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime, so a null from Java callers is rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is itself the permission fragment container.
    FrameLayout permissionFragmentContainer = (FrameLayout) rootView;

    // Throws ClassCastException if the given view is not a FrameLayout.
    return new TabContainerBinding((FrameLayout) rootView, permissionFragmentContainer);
  }
}
