/*
 * Binds the native ad layout whose root is itself a NativeAdView. The root holds the rounded app
 * icon, a CardView, attribution, body and title texts, a call-to-action Button and the ad choices
 * view. inflate loads the layout and passes it to bind. bind looks the children up by id one at a
 * time and returns the holder only if every one is present; otherwise it throws, naming the first
 * missing id. Because the ad container is the root, adView and getRoot return the same object.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class CommonNativeAdBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RoundCornerImageView adAppIcon;

  /**
   * Same object as rootView, exposed under its own name so callers can use the ad container
   * directly.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final TextView nativeAdTitle;

  private CommonNativeAdBinding(@NonNull NativeAdView rootView,
      @NonNull RoundCornerImageView adAppIcon, @NonNull NativeAdView adView,
      @NonNull CardView cardView, @NonNull TextView nativeAdAttribution,
      @NonNull TextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull AdChoicesView nativeAdChoices, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.cardView = cardView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. A true attachToParent adds the root
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.common_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks to the throw after this block. Lookups run in declaration order, so
    // a layout missing both card_view and native_ad_body reports card_view.
    missingId: {
      id = R.id.ad_app_icon;
      // The lookup's result is typed by assignment, so a view with this id that is not a
      // RoundCornerImageView fails with ClassCastException, not the missing-view error.
      RoundCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      // The root is taken by cast, not looked up. Its own id is never checked, and a root that is
      // not a NativeAdView throws ClassCastException here, before the remaining lookups run.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution;
      TextView nativeAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAttribution == null) {
        break missingId;
      }

      id = R.id.native_ad_body;
      TextView nativeAdBody = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdBody == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action;
      // The call-to-action must be a Button or a subclass for this assignment to succeed.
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

      // rootView is cast a second time for the root field, so rootView and adView end up as the
      // same instance.
      return new CommonNativeAdBinding((NativeAdView) rootView, adAppIcon, adView, cardView,
          nativeAdAttribution, nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdTitle);
    }
    // Reached only through a break; id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
