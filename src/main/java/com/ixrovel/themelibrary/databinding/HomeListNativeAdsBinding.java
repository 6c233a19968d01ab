/*
 * Wraps the home_list_native_ads layout, whose root is a NativeAdView from the mobile ads SDK.
 * That root is exposed twice, through getRoot and as adView, next to an icon, a CardView, two text
 * views, a call-to-action button and an AdChoicesView. bind looks up six children by id and builds
 * the instance only if all of them are found. If one is missing, it throws a NullPointerException
 * that names the first missing id. The ad view is the root itself, cast rather than searched for,
 * so the layout's top element must be that type.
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
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class HomeListNativeAdsBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final RoundCornerImageView adAppIcon;

  /**
   * The same object as the root. bind takes it from rootView directly instead of looking it up by
   * id, so no missing-id check covers it.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final TextView nativeAdTitle;

  private HomeListNativeAdsBinding(@NonNull NativeAdView rootView,
      @NonNull RoundCornerImageView adAppIcon, @NonNull NativeAdView adView,
      @NonNull CardView cardView, @NonNull TextView nativeAdAttribution,
      @NonNull Button nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.cardView = cardView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListNativeAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListNativeAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while the view stays detached. attachToParent true requires a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.home_list_native_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListNativeAdsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_app_icon;
      // Must be a RoundCornerImageView, the type this class imports from the library's ui package.
      // A plain ImageView under this id fails the assignment.
      RoundCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      // The cast runs after the icon check but before the other lookups. If the icon is present
      // and the root has another type, this line throws ClassCastException. If the icon is
      // missing, the NullPointerException for the missing id comes first.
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

      id = R.id.native_ad_call_to_action;
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_choices;
      // The AdChoicesView must sit under the root like the other children. Its absence stops the
      // binding just as a missing text view would.
      AdChoicesView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // rootView is cast again for the private root field, so root and adView refer to one object.
      return new HomeListNativeAdsBinding((NativeAdView) rootView, adAppIcon, adView, cardView,
          nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdTitle);
    }
    // Builds the message from the id of the first failed lookup, for example one ending in
    // id/native_ad_title when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
