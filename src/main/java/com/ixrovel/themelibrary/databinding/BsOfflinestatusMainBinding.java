/*
 * Gives typed access to the bs_offlinestatus_main layout: its LinearLayout root, a cancel image
 * and the open_network_setting button. inflate creates the view tree without attaching, adds it to
 * the parent when asked, and relies on bind, which resolves both children by ID or throws.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class BsOfflinestatusMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bsCancelMain;

  @NonNull
  public final Button openNetworkSetting;

  private BsOfflinestatusMainBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bsCancelMain, @NonNull Button openNetworkSetting) {
    this.rootView = rootView;
    this.bsCancelMain = bsCancelMain;
    this.openNetworkSetting = openNetworkSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsOfflinestatusMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsOfflinestatusMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params. With attachToParent true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bs_offlinestatus_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsOfflinestatusMainBinding bind(@NonNull View rootView) {
    int id;
    // Two checks run, bs_cancel_main first and then open_network_setting; the first one found
    // missing is the ID put into the exception.
    missingId: {
      id = R.id.bs_cancel_main;
      ImageView bsCancelMain = ViewBindings.findChildViewById(rootView, id);
      if (bsCancelMain == null) {
        break missingId;
      }

      id = R.id.open_network_setting;
      Button openNetworkSetting = ViewBindings.findChildViewById(rootView, id);
      if (openNetworkSetting == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new BsOfflinestatusMainBinding((LinearLayout) rootView, bsCancelMain,
          openNetworkSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
