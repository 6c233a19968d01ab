/*
 * Gives typed access to the views of the native_home_ad_layout_downloder layout, whose root is a
 * LinearLayout. inflate creates the tree and passes the root to bind. bind finds each required
 * child by id, stops at the first one missing, and throws a NullPointerException naming it. The
 * root serves three roles at once: it is rootView, it is returned by getRoot, and it is the cpAd
 * field, with no separate lookup.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class NativeHomeAdLayoutDownloderBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot; cpAd refers to this same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appDetail;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  /**
   * Not found by id; bind fills it with the root view itself.
   */
  @NonNull
  public final LinearLayout cpAd;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout withoutBannerView;

  /**
   * Private; only bind calls it, after every view has been found.
   */
  private NativeHomeAdLayoutDownloderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appDetail, @NonNull TextView appName, @NonNull Button button,
      @NonNull CardView cardView, @NonNull LinearLayout cpAd, @NonNull ImageView icon,
      @NonNull LinearLayout withoutBannerView) {
    this.rootView = rootView;
    this.appDetail = appDetail;
    this.appName = appName;
    this.button = button;
    this.cardView = cardView;
    this.cpAd = cpAd;
    this.icon = icon;
    this.withoutBannerView = withoutBannerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeHomeAdLayoutDownloderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeHomeAdLayoutDownloderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root; the parent only supplies
    // layout params until the addView below.
    View root = inflater.inflate(R.layout.native_home_ad_layout_downloder, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeHomeAdLayoutDownloderBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names the missing view.
    int id;
    missingId: {
      id = R.id.app_detail;
      TextView appDetail = ViewBindings.findChildViewById(rootView, id);
      if (appDetail == null) {
        break missingId;
      }

      id = R.id.app_name;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast comes after the card_view lookup, so a missing earlier child is reported first; a
      // non-LinearLayout root throws a ClassCastException here, before icon is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.without_banner_view;
      LinearLayout withoutBannerView = ViewBindings.findChildViewById(rootView, id);
      if (withoutBannerView == null) {
        break missingId;
      }

      // root fills the cpAd slot, so cpAd and getRoot return the same object.
      return new NativeHomeAdLayoutDownloderBinding((LinearLayout) rootView, appDetail, appName,
          button, cardView, root, icon, withoutBannerView);
    }
    // Reached only through a break; id holds the first lookup that failed, e.g.
    // without_banner_view if only that one is absent, and is shown as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
