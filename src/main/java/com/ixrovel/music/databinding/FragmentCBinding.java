/*
 * Wraps the inflated fragment_c layout, whose root must be a FrameLayout and which has no child
 * views to bind. inflate either leaves the root detached or adds it to the given parent, then
 * passes it to bind.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;

public final class FragmentCBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it. Attaching
    // is done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with ClassCastException.
    return new FragmentCBinding((FrameLayout) rootView);
  }
}
