/*
 * Builds a typed holder for the medium_native_ad_layout layout, whose root is itself a
 * NativeAdView holding constraint containers, text rows, a rating bar, a media view, an AdChoices
 * view and a call-to-action button. The inflate overloads create the tree and call bind. bind
 * casts the root to NativeAdView and looks up eleven children in a fixed order. The first missing
 * child stops binding with an exception that names its id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

/**
 * Class for access to views of resource layout {@code medium_native_ad_layout.xml}.
 */
public final class MediumNativeAdLayoutBinding implements ViewBinding {
  /**
   * Typed as NativeAdView because the layout's root is the ad view itself, not a wrapper around
   * it.
   */
  @NonNull private final NativeAdView rootView;

  /**
   * Same object as rootView; the root is exposed again under the ad view's own name.
   */
  @NonNull public final NativeAdView adView;

  @NonNull public final ConstraintLayout background;

  @NonNull public final ConstraintLayout content;

  @NonNull public final AppCompatButton cta;

  @NonNull public final LinearLayout headline;

  @NonNull public final TextView nativeAdAttribution;

  @NonNull public final AdChoicesView nativeAdChoices;

  @NonNull public final MediaView nativeAdMedia;

  @NonNull public final TextView primary;

  @NonNull public final RatingBar ratingBar;

  @NonNull public final LinearLayout rowTwo;

  @NonNull public final TextView secondary;

  private MediumNativeAdLayoutBinding(
      @NonNull NativeAdView rootView,
      @NonNull NativeAdView adView,
      @NonNull ConstraintLayout background,
      @NonNull ConstraintLayout content,
      @NonNull AppCompatButton cta,
      @NonNull LinearLayout headline,
      @NonNull TextView nativeAdAttribution,
      @NonNull AdChoicesView nativeAdChoices,
      @NonNull MediaView nativeAdMedia,
      @NonNull TextView primary,
      @NonNull RatingBar ratingBar,
      @NonNull LinearLayout rowTwo,
      @NonNull TextView secondary) {
    this.rootView = rootView;
    this.adView = adView;
    this.background = background;
    this.content = content;
    this.cta = cta;
    this.headline = headline;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMedia = nativeAdMedia;
    this.primary = primary;
    this.ratingBar = ratingBar;
    this.rowTwo = rowTwo;
    this.secondary = secondary;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumNativeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumNativeAdLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attaching is left to the next lines so
    // bind always works on the layout root.
    View root = inflater.inflate(R.layout.medium_native_ad_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or a NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumNativeAdLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      // Runs before id is first assigned, which compiles because this step has no break. A root
      // that is not a NativeAdView throws ClassCastException here, before any missing-view check.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      AppCompatButton cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.native_ad_attribution;
      TextView nativeAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAttribution == null) {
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

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.row_two;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.secondary;
      TextView secondary = ViewBindings.findChildViewById(rootView, id);
      if (secondary == null) {
        break missingId;
      }

      // All eleven lookups have succeeded by this point. The root fills both the rootView and
      // adView slots, so getRoot() and adView return the same view.
      return new MediumNativeAdLayoutBinding((NativeAdView) rootView, adView, background, content,
          cta, headline, nativeAdAttribution, nativeAdChoices, nativeAdMedia, primary, ratingBar,
          rowTwo, secondary);
    }
    // If rating_bar is absent, the lookups up to primary succeeded and id is R.id.rating_bar, so
    // the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
