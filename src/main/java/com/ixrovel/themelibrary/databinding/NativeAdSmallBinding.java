/*
 * Gives typed access to the views of the native_ad_small layout, which holds an advertiser label,
 * body, call to action, icon, price, star rating, store and title. inflate builds the tree and
 * passes it to bind. bind finds each required child by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The root has to be a NativeAdView, and
 * that one object is kept as both rootView and nativeAdView. bind is the only path to the private
 * constructor.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class NativeAdSmallBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot; nativeAdView refers to this same object.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final TextView nativeAdAdvertiser;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final TextView nativeAdBody;

  /**
   * Declared as a TextView, so a layout view of any TextView subclass fits this field.
   */
  @NonNull
  public final TextView nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final RoundCornerImageView nativeAdIcon;

  @NonNull
  public final TextView nativeAdPrice;

  @NonNull
  public final RatingBar nativeAdStars;

  @NonNull
  public final TextView nativeAdStore;

  @NonNull
  public final TextView nativeAdTitle;

  /**
   * Not found by id; it is the root itself, cast in bind.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final ConstraintLayout viewDescription;

  /**
   * Private; bind passes only views it has checked to be non-null.
   */
  private NativeAdSmallBinding(@NonNull NativeAdView rootView, @NonNull TextView nativeAdAdvertiser,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull TextView nativeAdCallToAction, @NonNull AdChoicesView nativeAdChoices,
      @NonNull RoundCornerImageView nativeAdIcon, @NonNull TextView nativeAdPrice,
      @NonNull RatingBar nativeAdStars, @NonNull TextView nativeAdStore,
      @NonNull TextView nativeAdTitle, @NonNull NativeAdView nativeAdView,
      @NonNull ConstraintLayout viewDescription) {
    this.rootView = rootView;
    this.nativeAdAdvertiser = nativeAdAdvertiser;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdIcon = nativeAdIcon;
    this.nativeAdPrice = nativeAdPrice;
    this.nativeAdStars = nativeAdStars;
    this.nativeAdStore = nativeAdStore;
    this.nativeAdTitle = nativeAdTitle;
    this.nativeAdView = nativeAdView;
    this.viewDescription = viewDescription;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent; the addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.native_ad_small, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdSmallBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names the missing view.
    int id;
    // The order of lookups decides which id is reported: if native_ad_price and view_description
    // are both missing, only native_ad_price is named.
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

      // The cast sits between the title and view_description lookups, so a root of the wrong type
      // throws a ClassCastException only after the first ten children have been found.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      id = R.id.view_description;
      ConstraintLayout viewDescription = ViewBindings.findChildViewById(rootView, id);
      if (viewDescription == null) {
        break missingId;
      }

      // The first argument and nativeAdView are the same cast of rootView, so getRoot and
      // nativeAdView return one object.
      return new NativeAdSmallBinding((NativeAdView) rootView, nativeAdAdvertiser,
          nativeAdAttribution, nativeAdBody, nativeAdCallToAction, nativeAdChoices, nativeAdIcon,
          nativeAdPrice, nativeAdStars, nativeAdStore, nativeAdTitle, nativeAdView,
          viewDescription);
    }
    // Reached only through a break; getResourceName formats the failed id as package:type/entry
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
