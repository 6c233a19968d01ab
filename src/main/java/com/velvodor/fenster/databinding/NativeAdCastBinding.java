/*
 * Binds the native-ad layout, whose root is a NativeAdView. inflate creates
 * R.layout.native_ad_cast and passes the root to bind, which looks up the icon, text, media and
 * AdChoices children by id. These go into final fields for the code that fills in an ad. The root
 * is exposed twice, through getRoot and through the adView field. A missing child stops binding
 * with a NullPointerException naming its id.
 */
package com.velvodor.fenster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.velvodor.fenster.R;

public final class NativeAdCastBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * Same object as the root returned by getRoot; it has no id lookup of its own.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final LinearLayout line1;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  private NativeAdCastBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull NativeAdView adView, @NonNull LinearLayout line1,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull TextView nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull MediaView nativeAdMedia, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.line1 = line1;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdCastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdCastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent supplies layout parameters only. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.native_ad_cast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdCastBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that came back
    // null, and the message after the block names that view. Lookups run in the order shown, so
    // only the first absent id is reported.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up. This runs after the ad_app_icon check, so a root
      // that is not a NativeAdView throws ClassCastException only once that icon was found, and
      // before the other ids are tried.
      NativeAdView adView = (NativeAdView) rootView;

      id = R.id.line1;
      LinearLayout line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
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

      // The root is cast a second time for the private rootView field, giving the same object
      // stored in adView.
      return new NativeAdCastBinding((NativeAdView) rootView, adAppIcon, adView, line1,
          nativeAdAttribution, nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdMedia,
          nativeAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
