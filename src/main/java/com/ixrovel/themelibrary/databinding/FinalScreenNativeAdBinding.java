/*
 * Binds the final_screen_native_ad layout, whose CardView root holds a NativeAdView and the views
 * that show an ad's parts: title, body, icon, media, call-to-action button, AdChoices marker and
 * several text labels. inflate builds the tree and calls bind. bind looks up ten descendants in a
 * fixed order and stops at the first absent one. It then reuses the root as nativeAds and passes
 * everything to the private constructor.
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
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

/**
 * A view binding class for the layout final_screen_native_ad.xml
 */
public final class FinalScreenNativeAdBinding implements ViewBinding {
  /** The root view of the layout. */
  @NonNull
  private final CardView rootView;

  /**
   * This is looked up first, so a layout lacking the ad container fails before any other view is
   * checked.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  /**
   * Typed as the library's RoundCornerImageView, so the view with the native_ad_icon id must be
   * that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCornerImageView nativeAdIcon;

  /**
   * MediaView comes from the Google Mobile Ads SDK package shown in the imports.
   */
  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * This is the same object as the private root; both refer to the CardView itself.
   */
  @NonNull
  public final CardView nativeAds;

  /**
   * Receives the root twice, as rootView and as nativeAds, both from casts of the same view in
   * bind.
   */
  private FinalScreenNativeAdBinding(@NonNull CardView rootView, @NonNull NativeAdView adView,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull RoundCornerImageView nativeAdIcon, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle, @NonNull CardView nativeAds) {
    this.rootView = rootView;
    this.adView = adView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAds = nativeAds;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FinalScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root CardView's own layout_ attributes do not become layout
    // params until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FinalScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view separately gives the same result for
    // both flag values. bind always receives the layout's own root, never the parent.
    View root = inflater.inflate(R.layout.final_screen_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FinalScreenNativeAdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class with this id raises ClassCastException instead of reaching the null
      // check.
      NativeAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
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
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_choices;
      AdChoicesView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      RoundCornerImageView nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_social_context;
      TextView nativeAdSocialContext = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSocialContext == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label;
      TextView nativeAdSponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdSponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is taken only after all ten lookups succeed, since findChildViewById does not
      // match the root itself.
      CardView nativeAds = (CardView) rootView;

      return new FinalScreenNativeAdBinding((CardView) rootView, adView, nativeAdAttribution,
          nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdIcon, nativeAdMedia,
          nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle, nativeAds);
    }
    // If, for example, both native_ad_body and native_ad_title are absent, id still holds
    // native_ad_body because the block was left at that earlier check, so that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
