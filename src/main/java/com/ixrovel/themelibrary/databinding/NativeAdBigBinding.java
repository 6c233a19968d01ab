/*
 * Inflates or wraps the big native ad layout and resolves its eleven required child views into
 * final fields, so callers reach each ad element without repeated lookups. Both inflate overloads
 * pass the root to bind. Bind checks each child in a fixed order and then either builds the
 * binding through the private constructor or throws, naming the first absent id. The root must
 * itself be a NativeAdView, and the same object is exposed both through getRoot and through the
 * nativeAdView field.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

/**
 * Immutable holder: every field is set once in the constructor, and bind checks each view
 * reference for null before construction.
 */
public final class NativeAdBigBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView nativeAdAdvertiser;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final RoundCornerImageView nativeAdIcon;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdPrice;

  @NonNull
  public final RatingBar nativeAdStars;

  @NonNull
  public final TextView nativeAdStore;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Same object as rootView; bind takes it by casting the root, not by an id lookup.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  /**
   * Private so that instances come only from bind, which has already checked that none of these
   * arguments is null.
   */
  private NativeAdBigBinding(@NonNull NativeAdView rootView, @NonNull TextView nativeAdAdvertiser,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull TextView nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull RoundCornerImageView nativeAdIcon, @NonNull MediaView nativeAdMedia,
      @NonNull TextView nativeAdPrice, @NonNull RatingBar nativeAdStars,
      @NonNull TextView nativeAdStore, @NonNull TextView nativeAdTitle,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.nativeAdAdvertiser = nativeAdAdvertiser;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdPrice = nativeAdPrice;
    this.nativeAdStars = nativeAdStars;
    this.nativeAdStore = nativeAdStore;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdView = nativeAdView;
  }

  /**
   * Returns the root as a NativeAdView, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container and no attaching, leaving the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, with attaching done by hand below. Passing parent
    // still lets the inflater build layout params for the root from it, and bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.native_ad_big, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates a view already inflated from this layout. Lookups run in the order written, so if
   * both native_ad_body and native_ad_title are absent, the message names native_ad_body because
   * it is checked first.
   */
  @NonNull
  public static NativeAdBigBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.native_ad_advertiser;
      TextView nativeAdAdvertiser = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAdvertiser == null) {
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
      TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.native_ad_price;
      TextView nativeAdPrice = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdPrice == null) {
        break missingId;
      }

      id = R.id.native_ad_stars;
      RatingBar nativeAdStars = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdStars == null) {
        break missingId;
      }

      id = R.id.native_ad_store;
      TextView nativeAdStore = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdStore == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // A root that is not a NativeAdView fails here with ClassCastException, only after all
      // eleven children have been found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      return new NativeAdBigBinding((NativeAdView) rootView, nativeAdAdvertiser, nativeAdAttribution,
          nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdIcon, nativeAdMedia,
          nativeAdPrice, nativeAdStars, nativeAdStore, nativeAdTitle, nativeAdView);
    }
    // Runs only on the failure path; getResourceName turns the numeric id into a full name of the
    // form package:id/entry, ending for example in id/native_ad_price.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns null; any missing child ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
