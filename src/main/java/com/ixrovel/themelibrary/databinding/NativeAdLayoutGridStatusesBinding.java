/*
 * Binds a native-ad layout whose root is a NativeAdView and whose child ids mostly carry a _status
 * suffix, exposing typed fields for the icon, title, call-to-action, media, attribution and
 * AdChoices views. bind resolves those children in a fixed order and aborts with a
 * NullPointerException naming the first missing id; both inflate overloads end in bind.
 * Attribution and AdChoices are looked up by the unsuffixed ids also used by the other ad layouts,
 * so the layout must declare those two under the plain names.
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
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class NativeAdLayoutGridStatusesBinding implements ViewBinding {
  /**
   * Same object as adViewStatus; getRoot returns it.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RoundCornerImageView adAppIconStatus;

  @NonNull
  public final NativeAdView adViewStatus;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final Button nativeAdCallToActionStatus;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final MediaView nativeAdMediaStatus;

  @NonNull
  public final TextView nativeAdTitleStatus;

  private NativeAdLayoutGridStatusesBinding(@NonNull NativeAdView rootView,
      @NonNull RoundCornerImageView adAppIconStatus, @NonNull NativeAdView adViewStatus,
      @NonNull TextView nativeAdAttribution, @NonNull Button nativeAdCallToActionStatus,
      @NonNull AdChoicesView nativeAdChoices, @NonNull MediaView nativeAdMediaStatus,
      @NonNull TextView nativeAdTitleStatus) {
    this.rootView = rootView;
    this.adAppIconStatus = adAppIconStatus;
    this.adViewStatus = adViewStatus;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdCallToActionStatus = nativeAdCallToActionStatus;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMediaStatus = nativeAdMediaStatus;
    this.nativeAdTitleStatus = nativeAdTitleStatus;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  /**
   * Parentless inflate: the root's layout_* attributes have no container to be resolved against.
   */
  @NonNull
  public static NativeAdLayoutGridStatusesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdLayoutGridStatusesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; any attaching is done explicitly below.
    View root = inflater.inflate(R.layout.native_ad_layout_grid_statuses, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdLayoutGridStatusesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The icon is checked before the root cast, so a missing icon is reported by its id even if
      // the root also has the wrong type.
      id = R.id.ad_app_icon_status;
      RoundCornerImageView adAppIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (adAppIconStatus == null) {
        break missingId;
      }

      // A cast, not a lookup: adViewStatus and rootView end up as the same object, and a
      // non-NativeAdView root throws ClassCastException here.
      NativeAdView adViewStatus = (NativeAdView) rootView;

      // Unsuffixed id, unlike the _status ids around it.
      id = R.id.native_ad_attribution;
      TextView nativeAdAttribution = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdAttribution == null) {
        break missingId;
      }

      id = R.id.native_ad_call_to_action_status;
      Button nativeAdCallToActionStatus = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToActionStatus == null) {
        break missingId;
      }

      // Also an unsuffixed id.
      id = R.id.native_ad_choices;
      AdChoicesView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_media_status;
      MediaView nativeAdMediaStatus = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMediaStatus == null) {
        break missingId;
      }

      id = R.id.native_ad_title_status;
      TextView nativeAdTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitleStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as adViewStatus.
      return new NativeAdLayoutGridStatusesBinding((NativeAdView) rootView, adAppIconStatus,
          adViewStatus, nativeAdAttribution, nativeAdCallToActionStatus, nativeAdChoices,
          nativeAdMediaStatus, nativeAdTitleStatus);
    }
    // Example: without native_ad_media_status, the first lookups pass, id holds
    // R.id.native_ad_media_status when the break fires, and the message ends in
    // ":id/native_ad_media_status".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
