/*
 * Binds the setting_activity layout, whose CustomRelativeLayout root contains an AppBarLayout, a
 * Toolbar, a FrameLayout for content and an included ad container. bind looks up each child by id
 * in order and throws with the name of the first id it cannot find. The ad container view is
 * wrapped in its own AdframeLayoutBinding, so its children are reached through adContainer rather
 * than directly. parentLayout is the root cast to its type, the same object that getRoot returns.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  /**
   * A nested binding rather than a View; its getRoot gives the container view itself.
   */
  @NonNull
  public final AdframeLayoutBinding adContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final CustomRelativeLayout parentLayout;

  @NonNull
  public final Toolbar toolbar;

  private SettingActivityBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull AdframeLayoutBinding adContainer, @NonNull AppBarLayout appbar,
      @NonNull FrameLayout content, @NonNull CustomRelativeLayout parentLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appbar = appbar;
    this.content = content;
    this.parentLayout = parentLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the root is added to parent below only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      // Bound before appbar, content and toolbar are checked, so any exception
      // AdframeLayoutBinding.bind raises happens before those lookups run.
      AdframeLayoutBinding binding_adContainer = AdframeLayoutBinding.bind(adContainer);

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Taken from the root by cast because findChildViewById does not match the root itself; the
      // root must be a CustomRelativeLayout.
      CustomRelativeLayout parentLayout = (CustomRelativeLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new SettingActivityBinding((CustomRelativeLayout) rootView, binding_adContainer,
          appbar, content, parentLayout, toolbar);
    }
    // Reached only through a break, with id holding the id of the missing view, whose resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
