/*
 * Exposes the views of the layout_native_ad_as_banner_backfill layout. Its root is the ads
 * library's NativeAdView, holding a card, a title, a body, an attribution label, a call-to-action
 * text, an icon and an AdChoicesView. inflate builds the tree and passes it to bind. bind casts
 * the root first, then resolves seven children by id in order. It builds the binding only when all
 * seven are found, and otherwise throws a NullPointerException naming the first missing id.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

public final class LayoutNativeAdAsBannerBackfillBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  /**
   * The same object as rootView, because bind assigns it from the root by cast. The root and
   * adView are two fields for one view.
   */
  @NonNull
  public final NativeAdView adView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdBody;

  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  /**
   * Typed as plain View, so whatever view class carries R.id.native_ad_icon is accepted without a
   * ClassCastException at assignment.
   */
  @NonNull
  public final View nativeAdIcon;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Parameter order must match the arguments in bind. Several are TextViews, so swapping, say,
   * nativeAdBody and nativeAdTitle would compile and bind the wrong views.
   */
  private LayoutNativeAdAsBannerBackfillBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView adView, @NonNull CardView cardView,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull TextView nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull View nativeAdIcon, @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adView = adView;
    this.cardView = cardView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNativeAdAsBannerBackfillBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached. The caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNativeAdAsBannerBackfillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens below when requested, and
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_native_ad_as_banner_backfill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNativeAdAsBannerBackfillBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a NativeAdView throws
      // ClassCastException at once, ahead of any missing-id check.
      NativeAdView adView = (NativeAdView) rootView;

      // Each following step sets id before its lookup, so a break leaves id naming that child. For
      // example, with card_view present but native_ad_body absent, the third lookup fails and the
      // title and icon are never searched.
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
      TextView nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.native_ad_choices;
      // A view under this id whose class is not AdChoicesView makes this assignment throw
      // ClassCastException.
      AdChoicesView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_icon;
      View nativeAdIcon = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and through adView, so getRoot() and adView return
      // the same instance.
      return new LayoutNativeAdAsBannerBackfillBinding((NativeAdView) rootView, adView, cardView,
          nativeAdAttribution, nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdIcon,
          nativeAdTitle);
    }
    // getResourceName converts the failing id to its resource name, such as one ending in
    // id/native_ad_body, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
