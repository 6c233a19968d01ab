/*
 * Typed holder for the ten views of a permission screen layout. inflate loads the layout detached,
 * attaches it by hand if asked, and passes the root to bind. bind looks up each required child by
 * id in a fixed order and stops at the first absent one, throwing with that id's resource name. On
 * success every public field holds a non-null view, and getRoot returns the outer
 * CustomRelativeLayout.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.R;

public final class ActivityAllowedPermissionScreenBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final Button allow;

  @NonNull
  public final TextView allowText;

  @NonNull
  public final TextView grantPer;

  @NonNull
  public final LinearLayout grantPer2;

  @NonNull
  public final ImageView logoImageview;

  @NonNull
  public final LinearLayout mainUiContainer;

  @NonNull
  public final LinearLayout opensettingshelpHolder;

  @NonNull
  public final ImageView permissionImageView;

  @NonNull
  public final Button skip;

  private ActivityAllowedPermissionScreenBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull Button allow, @NonNull TextView allowText, @NonNull TextView grantPer,
      @NonNull LinearLayout grantPer2, @NonNull ImageView logoImageview,
      @NonNull LinearLayout mainUiContainer, @NonNull LinearLayout opensettingshelpHolder,
      @NonNull ImageView permissionImageView, @NonNull Button skip) {
    this.rootView = rootView;
    this.allow = allow;
    this.allowText = allowText;
    this.grantPer = grantPer;
    this.grantPer2 = grantPer2;
    this.logoImageview = logoImageview;
    this.mainUiContainer = mainUiContainer;
    this.opensettingshelpHolder = opensettingshelpHolder;
    this.permissionImageView = permissionImageView;
    this.skip = skip;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllowedPermissionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllowedPermissionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so the result is the layout root itself; with
    // attachToRoot true the inflater would return the parent instead, and bind would search the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_allowed_permission_screen, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the one-argument
    // overload passes false, so it never touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllowedPermissionScreenBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path after the labelled block can
    // name exactly which view was absent.
    int id;
    // Every lookup leaves this block on null, so only a complete set of ten views reaches the
    // return inside it; no partly filled binding is ever built.
    missingId: {
      id = R.id.allow;
      Button allow = ViewBindings.findChildViewById(rootView, id);
      if (allow == null) {
        break missingId;
      }

      id = R.id.allow_text;
      TextView allowText = ViewBindings.findChildViewById(rootView, id);
      if (allowText == null) {
        break missingId;
      }

      id = R.id.grant_per;
      TextView grantPer = ViewBindings.findChildViewById(rootView, id);
      if (grantPer == null) {
        break missingId;
      }

      id = R.id.grant_per2;
      LinearLayout grantPer2 = ViewBindings.findChildViewById(rootView, id);
      if (grantPer2 == null) {
        break missingId;
      }

      id = R.id.logoImageview;
      ImageView logoImageview = ViewBindings.findChildViewById(rootView, id);
      if (logoImageview == null) {
        break missingId;
      }

      id = R.id.main_ui_container;
      LinearLayout mainUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainUiContainer == null) {
        break missingId;
      }

      id = R.id.opensettingshelp_holder;
      LinearLayout opensettingshelpHolder = ViewBindings.findChildViewById(rootView, id);
      if (opensettingshelpHolder == null) {
        break missingId;
      }

      id = R.id.permission_imageView;
      ImageView permissionImageView = ViewBindings.findChildViewById(rootView, id);
      if (permissionImageView == null) {
        break missingId;
      }

      id = R.id.skip;
      Button skip = ViewBindings.findChildViewById(rootView, id);
      if (skip == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of another type throws
      // ClassCastException here instead of the missing-view error.
      return new ActivityAllowedPermissionScreenBinding((CustomRelativeLayout) rootView, allow,
          allowText, grantPer, grantPer2, logoImageview, mainUiContainer, opensettingshelpHolder,
          permissionImageView, skip);
    }
    // Reached only by a break, with id still set to the failed lookup; for example, if grant_per
    // is absent, the message names that resource, and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
