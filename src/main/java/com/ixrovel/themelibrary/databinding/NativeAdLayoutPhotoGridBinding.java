/*
 * Binds a photo-grid native-ad layout whose root NativeAdView also serves as adView, exposing
 * typed fields for attribution, body, call-to-action, AdChoices, media, social context, sponsored
 * label and title. bind first casts the root, then looks up the eight children in that fixed
 * order, so only the first missing one in that order is reported. Both inflate overloads funnel
 * into bind, and the resulting holder cannot be changed afterwards.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

public final class NativeAdLayoutPhotoGridBinding implements ViewBinding {
  /**
   * Returned by getRoot and identical to adView.
   */
  @NonNull
  private final NativeAdView rootView;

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

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Private; the only caller is bind, which has already confirmed that all ten arguments are
   * non-null.
   */
  private NativeAdLayoutPhotoGridBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView adView, @NonNull TextView nativeAdAttribution,
      @NonNull TextView nativeAdBody, @NonNull Button nativeAdCallToAction,
      @NonNull AdChoicesView nativeAdChoices, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdSocialContext, @NonNull TextView nativeAdSponsoredLabel,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdSocialContext = nativeAdSocialContext;
    this.nativeAdSponsoredLabel = nativeAdSponsoredLabel;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the root's layout params are not resolved
   * against a container.
   */
  @NonNull
  public static NativeAdLayoutPhotoGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutPhotoGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.native_ad_layout_photo_grid, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutPhotoGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // Cast happens before any lookup, so a root that is not a NativeAdView throws
      // ClassCastException before any missing-id check runs.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.native_ad_attribution;
      // findChildViewById searches beneath rootView and returns null when no view there has the
      // id; the generic result is cast to TextView.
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

      id = R.id.native_ad_media;
      MediaView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      // Social context and sponsored label are required too; a layout without either view makes
      // bind throw.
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

      // All eight lookups have succeeded here; the root goes in as both rootView and adView.
      return new NativeAdLayoutPhotoGridBinding((NativeAdView) rootView, adView, nativeAdAttribution,
          nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdMedia, nativeAdSocialContext,
          nativeAdSponsoredLabel, nativeAdTitle);
    }
    // If both body and title are missing, only native_ad_body is reported, because the break at
    // the first failure leaves id holding that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
