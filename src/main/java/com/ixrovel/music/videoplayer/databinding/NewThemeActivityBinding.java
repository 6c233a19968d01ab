/*
 * Binds the new_theme_activity layout, rooted at a CustomRelativeLayout. It exposes three plain
 * views plus two included layouts, each wrapped in its own binding object. bind finds each id in
 * order. For ad and toolbar it passes the found view to that layout's own bind before moving on,
 * so both nested bindings exist before this one is built.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;

public final class NewThemeActivityBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * A nested binding over the view found under the ad id; the included layout's children are
   * reached through it rather than through fields of this class.
   */
  @NonNull
  public final AdframeLayoutBinding ad;

  @NonNull
  public final FrameLayout container;

  /**
   * Stored as a plain View, so any view class under the shadow id is accepted.
   */
  @NonNull
  public final View shadow;

  /**
   * Also a nested binding, wrapping the view found under the toolbar id.
   */
  @NonNull
  public final ToolbarThemeActivityBinding toolbar;

  @NonNull
  public final ViewStub viewStubLoaderNewThemeActivity;

  private NewThemeActivityBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AdframeLayoutBinding ad, @NonNull FrameLayout container, @NonNull View shadow,
      @NonNull ToolbarThemeActivityBinding toolbar,
      @NonNull ViewStub viewStubLoaderNewThemeActivity) {
    this.rootView = rootView;
    this.ad = ad;
    this.container = container;
    this.shadow = shadow;
    this.toolbar = toolbar;
    this.viewStubLoaderNewThemeActivity = viewStubLoaderNewThemeActivity;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to the check below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.new_theme_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewThemeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.ad;
      View ad = ViewBindings.findChildViewById(rootView, id);
      if (ad == null) {
        break missingId;
      }
      // The nested bind runs before the later ids are checked, so any exception it raises
      // propagates before container, shadow, toolbar or the stub are looked up.
      AdframeLayoutBinding binding_ad = AdframeLayoutBinding.bind(ad);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same order as for ad: a failure inside this nested bind surfaces before the view stub is
      // checked.
      ToolbarThemeActivityBinding binding_toolbar = ToolbarThemeActivityBinding.bind(toolbar);

      id = R.id.view_stub_loader_new_theme_activity;
      ViewStub viewStubLoaderNewThemeActivity = ViewBindings.findChildViewById(rootView, id);
      if (viewStubLoaderNewThemeActivity == null) {
        break missingId;
      }

      // The root must be a CustomRelativeLayout for this cast to succeed; the two nested bindings,
      // not the raw included views, are what get stored.
      return new NewThemeActivityBinding((CustomRelativeLayout) rootView, binding_ad, container,
          shadow, binding_toolbar, viewStubLoaderNewThemeActivity);
    }
    // Only ids checked in this method reach here; failures inside the two nested binds leave
    // through those calls instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
