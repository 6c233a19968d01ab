/*
 * Binds app_bottom_card, whose only bound view is its LinearLayout root, exposed both through
 * getRoot and as card2. bind does no child lookups, so it cannot fail on missing views, only on a
 * null or non-LinearLayout root.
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

public final class AppBottomCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout card2;

  private AppBottomCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card2) {
    this.rootView = rootView;
    this.card2 = card2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBottomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBottomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_bottom_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBottomCardBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a holder with null root and card2 would
    // be returned; the message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // card2 and the root are the same object. A root of any other type throws ClassCastException
    // here.
    LinearLayout card2 = (LinearLayout) rootView;

    return new AppBottomCardBinding((LinearLayout) rootView, card2);
  }
}
