/*
 * Binds the home-page native ad layout, whose NativeAdView root holds an icon, attribution,
 * call-to-action button, AdChoices view, media view and title, six required children with no body
 * text. The inflate overloads inflate the layout detached, attach it only on request, and give the
 * root to bind. Bind checks each child in a fixed order and either constructs the binding or
 * throws, naming the first absent id. GetRoot and the adView field expose the same root object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

public final class NativeAdHomePageBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * Plain ImageView here, where the other ad bindings use RoundCornerImageView under the same id.
   */
  @NonNull
  public final ImageView adAppIcon;

  /**
   * The root itself, obtained by cast in bind.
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
  public final MediaView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Private so that only bind, after its null checks, can build an instance.
   */
  private NativeAdHomePageBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull NativeAdView adView, @NonNull TextView nativeAdAttribution,
      @NonNull Button nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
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
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is deliberately false so bind always receives the inflated root; parent
    // still provides layout params for it.
    View root = inflater.inflate(R.layout.native_ad_home_page, parent, false);
    // Requires a non-null parent when true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in written order; a layout missing both native_ad_media and native_ad_title
   * reports native_ad_media.
   */
  @NonNull
  public static NativeAdHomePageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then names that child.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NativeAdView, once the icon check has
      // passed.
      NativeAdView adView = (NativeAdView) rootView;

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

      return new NativeAdHomePageBinding((NativeAdView) rootView, adAppIcon, adView,
          nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdMedia, nativeAdTitle);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Bind never returns null; a missing child always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
