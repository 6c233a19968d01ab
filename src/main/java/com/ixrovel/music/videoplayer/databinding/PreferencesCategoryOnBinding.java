/*
 * Wraps the preferences_category_on layout, whose outermost element is itself a SwitchCompat.
 * rootView and customSwitchItem therefore hold the same object. bind does no child lookups;
 * inflation simply casts the root.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;

public final class PreferencesCategoryOnBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  @NonNull
  public final SwitchCompat customSwitchItem;

  private PreferencesCategoryOnBinding(@NonNull SwitchCompat rootView,
      @NonNull SwitchCompat customSwitchItem) {
    this.rootView = rootView;
    this.customSwitchItem = customSwitchItem;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesCategoryOnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesCategoryOnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferences_category_on, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesCategoryOnBinding bind(@NonNull View rootView) {
    // Checks explicitly despite the annotation, so a null argument fails with the message rootView
    // rather than inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The switch is the root itself, not a child, so no ID lookup is needed; a root of any other
    // type throws ClassCastException.
    SwitchCompat customSwitchItem = (SwitchCompat) rootView;

    return new PreferencesCategoryOnBinding((SwitchCompat) rootView, customSwitchItem);
  }
}
