/*
 * Binding for a layout whose root is itself the only bound view. bind casts the root to
 * LinearLayout and stores it as both rootView and mainUiContainer, so the two fields refer to the
 * same object. inflate loads the layout detached, adds it to parent only when asked, then binds.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.themelibrary.R;

public final class ActivityAllowedPermissionScreenNew2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainUiContainer;

  private ActivityAllowedPermissionScreenNew2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mainUiContainer) {
    this.rootView = rootView;
    this.mainUiContainer = mainUiContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowedPermissionScreenNew2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowedPermissionScreenNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_allowed_permission_screen_new_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowedPermissionScreenNew2Binding bind(@NonNull View rootView) {
    // A null root is rejected here; otherwise the casts below would pass null through and produce
    // a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child search is needed because the root is the container, so this bind has no missing-id
    // failure. A root that is not a LinearLayout throws ClassCastException.
    LinearLayout mainUiContainer = (LinearLayout) rootView;

    return new ActivityAllowedPermissionScreenNew2Binding((LinearLayout) rootView, mainUiContainer
   );
  }
}
