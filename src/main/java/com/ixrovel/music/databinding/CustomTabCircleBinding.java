/*
 * Wraps the custom_tab_circle layout as a bare View with no child fields. bind only rejects null
 * and stores the root, accepting any View type.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;

public final class CustomTabCircleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private CustomTabCircleBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no lookup afterwards, so whatever the layout inflates to is accepted.
    View root = inflater.inflate(R.layout.custom_tab_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabCircleBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so without this check a null root would be stored. The check
    // throws with the message rootView instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CustomTabCircleBinding(rootView);
  }
}
