/*
 * Wraps the custom_tab_like_a_medium layout, whose root is itself a TextView, exposed both through
 * getRoot() and as customText.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;

public final class CustomTabLikeAMediumBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same TextView object as rootView.
   */
  @NonNull
  public final TextView customText;

  private CustomTabLikeAMediumBinding(@NonNull TextView rootView, @NonNull TextView customText) {
    this.rootView = rootView;
    this.customText = customText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabLikeAMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabLikeAMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_like_a_medium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabLikeAMediumBinding bind(@NonNull View rootView) {
    // Casting null to TextView succeeds in Java, so without this check a null root would produce a
    // holder with two null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is reused rather than searched for, because findChildViewById never matches
    // rootView itself. A root of another type throws ClassCastException.
    TextView customText = (TextView) rootView;

    return new CustomTabLikeAMediumBinding((TextView) rootView, customText);
  }
}
