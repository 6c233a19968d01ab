/*
 * Builds the view tree for the native_icon_ad layout, or wraps one that already exists, and keeps
 * typed references to its five required child views under a CardView root. inflate creates the
 * tree and passes it to bind. bind finds each child by id in a fixed order and creates the holder
 * only when all five are present. If one is absent, the search stops and a NullPointerException
 * names the id of the missing view.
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
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

/**
 * The constructor is private and only bind calls it, so every public field of an instance is
 * non-null.
 */
public final class NativeIconAdBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final TextView nativeAdTitle;

  private NativeIconAdBinding(@NonNull CardView rootView, @NonNull ImageView adAppIcon,
      @NonNull NativeAdView adView, @NonNull TextView nativeAdAttribution,
      @NonNull AdChoicesView nativeAdChoices, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static NativeIconAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeIconAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is done separately below, so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.native_icon_ad, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeIconAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and control leaves the block, id
    // still holds the missing view's id. For example, if ad_app_icon is found but ad_view is not,
    // the message names ad_view.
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

      // The cast requires the root view to be a CardView; any other type throws
      // ClassCastException.
      return new NativeIconAdBinding((CardView) rootView, adAppIcon, adView, nativeAdAttribution,
          nativeAdChoices, nativeAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
