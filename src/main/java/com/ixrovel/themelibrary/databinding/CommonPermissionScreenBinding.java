/*
 * Binds the permission screen layout, whose only bound view is its FrameLayout root. That root is
 * exposed both through getRoot and as permissionScreenContainer, giving callers a container to
 * place content into. No child lookups happen, so bind cannot fail on a missing id.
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

public final class CommonPermissionScreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout permissionScreenContainer;

  private CommonPermissionScreenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout permissionScreenContainer) {
    this.rootView = rootView;
    this.permissionScreenContainer = permissionScreenContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonPermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonPermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.common_permission_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonPermissionScreenBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here dereferences rootView, so without this check a null
    // root would give a binding holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; a root that is not a FrameLayout throws ClassCastException.
    FrameLayout permissionScreenContainer = (FrameLayout) rootView;

    return new CommonPermissionScreenBinding((FrameLayout) rootView, permissionScreenContainer);
  }
}
