/*
 * Binds a footer item layout whose root LinearLayout is also its only named view. bind checks for
 * null and casts the root; it performs no child lookup, so it can fail only on null input or a
 * root that is not a LinearLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;

public final class InflateFooterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRoot;

  private InflateFooterItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llRoot) {
    this.rootView = rootView;
    this.llRoot = llRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InflateFooterItemBinding bind(@NonNull View rootView) {
    // Explicit null check because the method does no child lookup that would fail on a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRoot and rootView are the same object, so both names refer to one view.
    LinearLayout llRoot = (LinearLayout) rootView;

    // The cast throws ClassCastException if the inflated root is not a LinearLayout.
    return new InflateFooterItemBinding((LinearLayout) rootView, llRoot);
  }

  @NonNull
  public static InflateFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InflateFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.inflate_footer_item, parent, false);
    if (attachToParent) {
      // parent must be non-null here when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
