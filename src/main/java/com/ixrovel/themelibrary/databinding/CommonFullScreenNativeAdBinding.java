/*
 * Binds the full-screen native ad layout: a CardView root holding seven views the ad is shown in.
 * These are the app icon, the NativeAdView container, the attribution, call-to-action and title
 * texts, the ad choices view and the media view. inflate loads the layout and hands it to bind.
 * bind looks each view up by id in a fixed order and builds the holder only when all seven are
 * found. The public final fields let callers fill in the ad without further findViewById calls.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class CommonFullScreenNativeAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * Here the ad container is a child of the card root, so bind looks it up by id like the other
   * views rather than taking it from the root.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  private CommonFullScreenNativeAdBinding(@NonNull CardView rootView, @NonNull ImageView adAppIcon,
      @NonNull NativeAdView adView, @NonNull TextView nativeAdAttribution,
      @NonNull TextView nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonFullScreenNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so the parent only supplies
    // layout params. It is added to the parent below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.common_full_screen_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFullScreenNativeAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, so the exception names only that
    // view. For example, if both native_ad_choices and native_ad_title are absent, the message
    // names native_ad_choices.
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
      TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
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

      // The cast needs the layout's top view to be a CardView; otherwise it throws
      // ClassCastException instead of the missing-view error.
      return new CommonFullScreenNativeAdBinding((CardView) rootView, adAppIcon, adView,
          nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdMedia, nativeAdTitle);
    }
    // Reached only through a break, with id holding the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
