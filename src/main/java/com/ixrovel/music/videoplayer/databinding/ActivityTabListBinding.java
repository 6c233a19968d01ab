/*
 * Binds the activity_tab_list layout: a root LinearLayout with adViewContainer, an AppBarLayout,
 * the RecyclerView tabOrderRv, the Button tabOrderSave and a Toolbar. inflate creates the tree and
 * passes it to bind. bind checks the five ids in the order adViewContainer, appbar, tab_order_rv,
 * tab_order_save, toolbar, and builds the instance only after all are found.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrovel.music.videoplayer.R;

public final class ActivityTabListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final RecyclerView tabOrderRv;

  @NonNull
  public final Button tabOrderSave;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTabListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull AppBarLayout appbar,
      @NonNull RecyclerView tabOrderRv, @NonNull Button tabOrderSave, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.appbar = appbar;
    this.tabOrderRv = tabOrderRv;
    this.tabOrderSave = tabOrderSave;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout parameters without attaching;
    // addView below attaches only when asked, and throws if the parent is null.
    View root = inflater.inflate(R.layout.activity_tab_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTabListBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both tab_order_save and toolbar are missing, the break happens at
    // tab_order_save, so only that name appears in the exception.
    missingId: {
      id = R.id.adViewContainer;
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The id tab_order_rv maps to the field tabOrderRv, and tab_order_save to tabOrderSave.
      id = R.id.tab_order_rv;
      RecyclerView tabOrderRv = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderRv == null) {
        break missingId;
      }

      id = R.id.tab_order_save;
      Button tabOrderSave = ViewBindings.findChildViewById(rootView, id);
      if (tabOrderSave == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, or a ClassCastException follows.
      return new ActivityTabListBinding((LinearLayout) rootView, adViewContainer, appbar,
          tabOrderRv, tabOrderSave, toolbar);
    }
    // getResourceName turns the failing id into its name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
