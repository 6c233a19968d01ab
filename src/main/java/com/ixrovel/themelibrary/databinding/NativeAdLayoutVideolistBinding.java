/*
 * Binds the native_ad_layout_videolist layout, whose root is a NativeAdView, to typed fields for a
 * card view and for the ad's attribution, body, call to action, AdChoices, media, social context,
 * sponsored label and title. Both inflate overloads produce the view tree and pass it to bind.
 * bind finds those nine children by ID beneath the root, stops at the first missing one and throws
 * naming it, and otherwise builds the instance. No app icon is looked up, and adView is simply the
 * root, so adView and getRoot return the same object.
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

public final class NativeAdLayoutVideolistBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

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
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdSocialContext;

  @NonNull
  public final TextView nativeAdSponsoredLabel;

  @NonNull
  public final TextView nativeAdTitle;

  private NativeAdLayoutVideolistBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView adView, @NonNull CardView cardView,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdSocialContext,
      @NonNull TextView nativeAdSponsoredLabel, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardView = cardView;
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

  @NonNull
  public static NativeAdLayoutVideolistBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own; the root is added to parent afterwards, and only when
   * attachToParent is true, which makes a non-null parent mandatory in that case.
   */
  @NonNull
  public static NativeAdLayoutVideolistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_ad_layout_videolist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutVideolistBinding bind(@NonNull View rootView) {
    // Required children are looked up in order; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast comes before any id assignment and cannot break out of the block, so id needs no
      // value yet. A root that is not a NativeAdView throws ClassCastException instead of the
      // missing-view error.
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

      // Title is checked last, so a layout missing both the body and the title reports only the
      // body.
      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // All nine lookups have passed, and the root is cast again for the root field, giving the
      // same NativeAdView as adView.
      return new NativeAdLayoutVideolistBinding((NativeAdView) rootView, adView, cardView,
          nativeAdAttribution, nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdMedia,
          nativeAdSocialContext, nativeAdSponsoredLabel, nativeAdTitle);
    }
    // For a missing social context view, for example, this resolves to a name of the form
    // package:id/native_ad_social_context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
