/*
 * Maps the layout_full_screen_native_ad layout to typed references. Its FrameLayout root doubles
 * as the native ad container, and it holds a close FrameLayout and an inner ad frame. inflate
 * creates the tree and passes the root to bind. bind looks up the two child ids and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class LayoutFullScreenNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnClose;

  /**
   * Holds the same object as the root, because bind assigns it by casting the root instead of
   * looking it up.
   */
  @NonNull
  public final FrameLayout nativeAdContainer;

  @NonNull
  public final FrameLayout nativeAdFrame;

  private LayoutFullScreenNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout btnClose, @NonNull FrameLayout nativeAdContainer,
      @NonNull FrameLayout nativeAdFrame) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.nativeAdContainer = nativeAdContainer;
    this.nativeAdFrame = nativeAdFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. If attachToParent is true, the view
    // is added to a parent that must be non-null.
    View root = inflater.inflate(R.layout.layout_full_screen_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFullScreenNativeAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only btnClose and native_ad_frame are looked up, and id is set before each lookup. If
    // btnClose is absent, the break happens immediately and the message names btnClose even if the
    // frame is also missing.
    missingId: {
      id = R.id.btnClose;
      FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // This cast runs after the btnClose lookup, so a missing btnClose is reported before a root
      // of the wrong class would throw ClassCastException.
      FrameLayout nativeAdContainer = (FrameLayout) rootView;

      id = R.id.native_ad_frame;
      FrameLayout nativeAdFrame = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFrame == null) {
        break missingId;
      }

      return new LayoutFullScreenNativeAdBinding((FrameLayout) rootView, btnClose,
          nativeAdContainer, nativeAdFrame);
    }
    // For example, a layout lacking native_ad_frame leaves id at R.id.native_ad_frame, so the
    // message ends in id/native_ad_frame.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
