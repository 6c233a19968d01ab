/*
 * Builds a typed holder for the me_native_ad layout, a LinearLayout root that holds a NativeAdView
 * and the views that show an ad's icon, title, media, attribution, call-to-action button and
 * AdChoices marker. The inflate overloads create the tree and hand it to bind. bind looks up each
 * required child in a fixed order and takes the root itself as adsNative. The first missing child
 * ends binding with an exception that names its id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

/**
 * Class for access to views of resource layout {@code me_native_ad.xml}.
 */
public final class MeNativeAdBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that type; the same object is also
   * exposed as adsNative.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final RoundCornerImageView adAppIcon;

  /**
   * A descendant of the root found by id, so it is a different object from rootView and adsNative.
   */
  @NonNull public final NativeAdView adView;

  /**
   * Identical to rootView; it exposes the root under its own id so callers can reach it by a field
   * name.
   */
  @NonNull public final LinearLayout adsNative;

  @NonNull public final CardView cardView;

  @NonNull public final TextView nativeAdAttribution;

  @NonNull public final Button nativeAdCallToAction;

  @NonNull public final AdChoicesView nativeAdChoices;

  @NonNull public final MediaView nativeAdMedia;

  @NonNull public final TextView nativeAdTitle;

  private MeNativeAdBinding(
      @NonNull LinearLayout rootView,
      @NonNull RoundCornerImageView adAppIcon,
      @NonNull NativeAdView adView,
      @NonNull LinearLayout adsNative,
      @NonNull CardView cardView,
      @NonNull TextView nativeAdAttribution,
      @NonNull Button nativeAdCallToAction,
      @NonNull AdChoicesView nativeAdChoices,
      @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.adsNative = adsNative;
    this.cardView = cardView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result carries no container layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeNativeAdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only so the inflater can build layout params for the root;
    // attachToRoot stays false so that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.me_native_ad, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeNativeAdBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      RoundCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.ad_view;
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only below the root, so the root's own id could
      // not be found that way. It is taken by cast instead. This step cannot return null, so id is
      // not updated and no break follows.
      LinearLayout adsNative = (LinearLayout) rootView;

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

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView slot and also passed as adsNative, so both
      // arguments are the same LinearLayout. Argument order must match the constructor's parameter
      // order.
      return new MeNativeAdBinding((LinearLayout) rootView, adAppIcon, adView, adsNative, cardView,
          nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdMedia, nativeAdTitle);
    }
    // If, for example, native_ad_media is missing, every earlier lookup succeeded and id is
    // R.id.native_ad_media. The message then names that resource, in the package:type/entry form
    // that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
