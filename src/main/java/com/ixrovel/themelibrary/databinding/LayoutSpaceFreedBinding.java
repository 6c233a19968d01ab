/*
 * Binds a space-freed layout: a RelativeLayout root holding a Lottie animation, a text row, a
 * native-ad frame, a freed-space text and an OK text. bind reuses the root as llDeleted and finds
 * the five children in a fixed order. It throws a NullPointerException naming the first missing
 * id, so a returned binding has every field set.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.themelibrary.R;

public final class LayoutSpaceFreedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView imgClean;

  /**
   * The same object as rootView, since bind casts the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout llDeleted;

  @NonNull
  public final LinearLayout llFreeText;

  /**
   * Exposed only as a plain FrameLayout; this binding puts nothing inside it.
   */
  @NonNull
  public final FrameLayout nativeAdFreeSpace;

  @NonNull
  public final TextView tvFreedSpace;

  @NonNull
  public final TextView tvOk;

  private LayoutSpaceFreedBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView imgClean, @NonNull RelativeLayout llDeleted,
      @NonNull LinearLayout llFreeText, @NonNull FrameLayout nativeAdFreeSpace,
      @NonNull TextView tvFreedSpace, @NonNull TextView tvOk) {
    this.rootView = rootView;
    this.imgClean = imgClean;
    this.llDeleted = llDeleted;
    this.llFreeText = llFreeText;
    this.nativeAdFreeSpace = nativeAdFreeSpace;
    this.tvFreedSpace = tvFreedSpace;
    this.tvOk = tvOk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpaceFreedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpaceFreedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps parent's layout params. The addView below
    // then requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_space_freed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpaceFreedBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_clean;
      LottieAnimationView imgClean = ViewBindings.findChildViewById(rootView, id);
      if (imgClean == null) {
        break missingId;
      }

      // findChildViewById searches only children, so the root is cast instead. A root that is not
      // a RelativeLayout throws ClassCastException here, once the animation lookup has passed.
      RelativeLayout llDeleted = (RelativeLayout) rootView;

      id = R.id.ll_free_text;
      LinearLayout llFreeText = ViewBindings.findChildViewById(rootView, id);
      if (llFreeText == null) {
        break missingId;
      }

      id = R.id.native_ad_free_space;
      FrameLayout nativeAdFreeSpace = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdFreeSpace == null) {
        break missingId;
      }

      id = R.id.tv_freed_space;
      TextView tvFreedSpace = ViewBindings.findChildViewById(rootView, id);
      if (tvFreedSpace == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      // The root is cast again for the private field, so getRoot and llDeleted return the same
      // object.
      return new LayoutSpaceFreedBinding((RelativeLayout) rootView, imgClean, llDeleted, llFreeText,
          nativeAdFreeSpace, tvFreedSpace, tvOk);
    }
    // For example, if only the OK text is absent, four lookups pass and the message names
    // R.id.tv_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
