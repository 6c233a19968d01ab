/*
 * Binds the small grid history ad layout. Unlike the other ad bindings here, its root is a
 * CardView, and the NativeAdView is a separate child found by id. Bind looks up the icon, the ad
 * view, attribution, call-to-action button, AdChoices view and title in a fixed order, throwing
 * with the first absent id or building the binding when all six exist. The inflate overloads
 * inflate the layout detached and attach it only on request before calling bind.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

public final class NativeAdLayoutGridHistorySmallBinding implements ViewBinding {
  /**
   * The card, not the ad view, is the root of this layout.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * Found by id below the card root, so unlike the other bindings it is a separate view from
   * rootView.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final TextView nativeAdTitle;

  private NativeAdLayoutGridHistorySmallBinding(@NonNull CardView rootView,
      @NonNull ImageView adAppIcon, @NonNull NativeAdView adView,
      @NonNull TextView nativeAdAttribution, @NonNull Button nativeAdCallToAction,
      @NonNull AdChoicesView nativeAdChoices, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdLayoutGridHistorySmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutGridHistorySmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; attaching is done separately so bind receives
    // the inflated card.
    View root = inflater.inflate(R.layout.native_ad_layout_grid_history_small, parent, false);
    // A true value requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, so a layout lacking both ad_view and native_ad_title reports
   * ad_view.
   */
  @NonNull
  public static NativeAdLayoutGridHistorySmallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution;
      TextView nativeAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAttribution == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_choices;
      AdChoicesView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, so a root of another type raises
      // ClassCastException here.
      return new NativeAdLayoutGridHistorySmallBinding((CardView) rootView, adAppIcon, adView,
          nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdTitle);
    }
    // Resolves the id of the first absent child into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing child ends in this exception rather than a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
