/*
 * Wraps the dialog_country_list layout and exposes only its root CustomRelativeLayout, because
 * bind looks up no child views. inflate loads the layout, optionally attaches it to a parent, and
 * hands it to bind.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class DialogCountryListBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  private DialogCountryListBinding(@NonNull CustomRelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCountryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done by addView instead, so the parent receives the view
    // once. The parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_country_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCountryListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child IDs are checked. The only requirement is that the root be a CustomRelativeLayout,
    // or this cast throws ClassCastException.
    return new DialogCountryListBinding((CustomRelativeLayout) rootView);
  }
}
