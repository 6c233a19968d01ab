/*
 * Binds spinner_row, whose CustomRelativeLayout root holds a single TextView, tvCategory; inflate
 * builds the row and bind confirms the tvCategory id before returning an instance.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class SpinnerRowBinding implements ViewBinding {
  /**
   * bind casts the inflated root to CustomRelativeLayout, so changing the root element's type in
   * spinner_row makes bind throw ClassCastException.
   */
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView tvCategory;

  private SpinnerRowBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent given, the row receives that parent's layout params without being attached.
    // Passing attachToParent true with a null parent makes parent.addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.spinner_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerRowBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.tvCategory;
      // Only one id is checked; if tvCategory is absent the method throws instead of returning a
      // binding with a null field.
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      return new SpinnerRowBinding((CustomRelativeLayout) rootView, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
