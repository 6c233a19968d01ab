/*
 * Binds the zrp_main layout, whose only referenced view is its CustomRelativeLayout root, which
 * also serves as the zeropage field. Because no children are looked up, bind never throws a
 * missing-view error; it fails only on a null root or a root of another type.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class ZrpMainBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * Holds the same object as rootView; bind passes the cast root for both parameters.
   */
  @NonNull
  public final CustomRelativeLayout zeropage;

  private ZrpMainBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull CustomRelativeLayout zeropage) {
    this.rootView = rootView;
    this.zeropage = zeropage;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZrpMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZrpMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.zrp_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZrpMainBinding bind(@NonNull View rootView) {
    // Explicit check because, unlike the other bindings, no child lookup would fail first; without
    // it a null root would pass the casts and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts assume the zrp_main root element is a CustomRelativeLayout; anything else throws
    // ClassCastException.
    return new ZrpMainBinding((CustomRelativeLayout) rootView, (CustomRelativeLayout) rootView);
  }
}
