/*
 * Binds the copydialog layout. It exposes two TextViews, copyNo and copyyes, a nested
 * CustomRelativeLayout called shape, and the root itself a second time as sheetLayout. bind looks
 * up the three children in order and throws with the name of the first one absent. It then casts
 * the root for both rootView and sheetLayout.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class CopydialogBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final TextView copyNo;

  @NonNull
  public final TextView copyyes;

  @NonNull
  public final CustomRelativeLayout shape;

  /**
   * This is the same object as rootView, not a separate child.
   */
  @NonNull
  public final CustomRelativeLayout sheetLayout;

  private CopydialogBinding(@NonNull CustomRelativeLayout rootView, @NonNull TextView copyNo,
      @NonNull TextView copyyes, @NonNull CustomRelativeLayout shape,
      @NonNull CustomRelativeLayout sheetLayout) {
    this.rootView = rootView;
    this.copyNo = copyNo;
    this.copyyes = copyyes;
    this.shape = shape;
    this.sheetLayout = sheetLayout;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CopydialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CopydialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.copydialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CopydialogBinding bind(@NonNull View rootView) {
    int id;
    // For example, if copyyes is absent, copyNo has been found, shape is never looked up, and the
    // message names copyyes's id.
    missingId: {
      id = R.id.copyNo;
      TextView copyNo = ViewBindings.findChildViewById(rootView, id);
      if (copyNo == null) {
        break missingId;
      }

      id = R.id.copyyes;
      TextView copyyes = ViewBindings.findChildViewById(rootView, id);
      if (copyyes == null) {
        break missingId;
      }

      id = R.id.shape;
      // shape is searched for beneath the root, while sheetLayout below is not searched, even
      // though both share the CustomRelativeLayout type.
      CustomRelativeLayout shape = ViewBindings.findChildViewById(rootView, id);
      if (shape == null) {
        break missingId;
      }

      // The root is reused directly, because findChildViewById never matches rootView itself. This
      // cast and the one below throw ClassCastException for a root of another type.
      CustomRelativeLayout sheetLayout = (CustomRelativeLayout) rootView;

      return new CopydialogBinding((CustomRelativeLayout) rootView, copyNo, copyyes, shape,
          sheetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
