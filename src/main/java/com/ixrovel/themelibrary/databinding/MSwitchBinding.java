/*
 * Wraps the m_switch layout, whose root is a single CheckBox, in a typed holder. The inflate
 * overloads create the view and pass it to bind. Because the layout has no children to find, bind
 * only checks for null and casts.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.themelibrary.R;

/**
 * Class for access to views of resource layout {@code m_switch.xml}.
 */
public final class MSwitchBinding implements ViewBinding {
  @NonNull private final CheckBox rootView;

  /**
   * Refers to the same object as rootView, because the CheckBox is the whole layout.
   */
  @NonNull public final CheckBox checkbox;

  private MSwitchBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static MSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MSwitchBinding bind(@NonNull View rootView) {
    // No child lookup runs here to fail on a null root, and casting null succeeds, so without this
    // check a null would be stored silently.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a CheckBox; the same view then fills
    // both constructor slots.
    CheckBox checkbox = (CheckBox) rootView;

    return new MSwitchBinding((CheckBox) rootView, checkbox);
  }
}
