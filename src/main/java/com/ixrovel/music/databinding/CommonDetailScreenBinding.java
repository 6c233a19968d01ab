/*
 * Binds the common_detail_screen layout to typed fields. Its CustomRelativeLayout root holds a
 * FrameLayout adViewContainer, an AppBarLayout, a Toolbar, a RecyclerView and a zrp group of a
 * container, an image and two texts. The inflate overloads hand the root to bind. bind checks the
 * eight ids in declaration order and throws for the first one that is absent, so a holder it
 * returns has every field non-null.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

/**
 * Exposes the eight children as public final fields, while the root stays private behind
 * getRoot().
 */
public final class CommonDetailScreenBinding implements ViewBinding {
  @NonNull
  private final CustomRelativeLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView tracklistView2;

  @NonNull
  public final LinearLayout zrpContainer;

  @NonNull
  public final ImageView zrpImage;

  @NonNull
  public final TextView zrpNoData;

  @NonNull
  public final TextView zrpText;

  private CommonDetailScreenBinding(@NonNull CustomRelativeLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appbar, @NonNull Toolbar toolbar,
      @NonNull RecyclerView tracklistView2, @NonNull LinearLayout zrpContainer,
      @NonNull ImageView zrpImage, @NonNull TextView zrpNoData, @NonNull TextView zrpText) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.tracklistView2 = tracklistView2;
    this.zrpContainer = zrpContainer;
    this.zrpImage = zrpImage;
    this.zrpNoData = zrpNoData;
    this.zrpText = zrpText;
  }

  @Override
  @NonNull
  public CustomRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's own layout_ attributes are not
    // applied until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root's layout_ attributes resolve against that parent's
    // layout parameters, while attach stays false so that the layout root, not the parent, comes
    // back.
    View root = inflater.inflate(R.layout.common_detail_screen, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDetailScreenBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks past the return, straight to the exception. id still holds the id
    // last tried. For example, if toolbar and zrp_image are both absent, the break happens at
    // toolbar, the message ends in com.ixrovel.music:id/toolbar, and the later ids are never
    // checked.
    missingId: {
      id = R.id.adViewContainer;
      // findChildViewById searches beneath rootView, not rootView itself. It returns null when
      // rootView is not a ViewGroup, and then this first lookup already fails and names
      // adViewContainer.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tracklistView2;
      RecyclerView tracklistView2 = ViewBindings.findChildViewById(rootView, id);
      if (tracklistView2 == null) {
        break missingId;
      }

      id = R.id.zrp_container;
      LinearLayout zrpContainer = ViewBindings.findChildViewById(rootView, id);
      if (zrpContainer == null) {
        break missingId;
      }

      id = R.id.zrp_image;
      ImageView zrpImage = ViewBindings.findChildViewById(rootView, id);
      if (zrpImage == null) {
        break missingId;
      }

      id = R.id.zrp_no_data;
      TextView zrpNoData = ViewBindings.findChildViewById(rootView, id);
      if (zrpNoData == null) {
        break missingId;
      }

      id = R.id.zrp_text;
      TextView zrpText = ViewBindings.findChildViewById(rootView, id);
      if (zrpText == null) {
        break missingId;
      }

      // rootView must be a CustomRelativeLayout, or this cast throws ClassCastException after all
      // eight lookups have passed.
      return new CommonDetailScreenBinding((CustomRelativeLayout) rootView, adViewContainer,
          appbar, toolbar, tracklistView2, zrpContainer, zrpImage, zrpNoData, zrpText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
