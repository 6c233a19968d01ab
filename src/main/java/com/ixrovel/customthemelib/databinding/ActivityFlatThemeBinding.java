/*
 * Wraps the activity_flat_theme layout, whose root is a LinearLayout with no child views exposed,
 * so the binding holds only that root. Both inflate overloads funnel into bind, which null-checks
 * the view and casts it.
 */
package com.ixrovel.customthemelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.customthemelib.R;

public final class ActivityFlatThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityFlatThemeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFlatThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFlatThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while parent still supplies layout params. Attaching is then done by hand,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_flat_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFlatThemeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityFlatThemeBinding((LinearLayout) rootView);
  }
}
