/*
 * Gives typed access to the views of the native_ad_playlist layout. The inflate methods create the
 * tree and pass its root to bind. bind looks up the eleven required children by id in a fixed
 * order, and the private constructor is called only when every lookup has succeeded. The root has
 * to be a NativeAdView and is exposed both through getRoot and as adView. The first missing child
 * ends bind with a NullPointerException that names its resource.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.ixrovel.themelibrary.R;

public final class NativeAdPlaylistBinding implements ViewBinding {
  /**
   * Inflated root returned by getRoot; the same object is also stored in adView.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * Not looked up by id; it is the root view cast to NativeAdView in bind.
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
  public final Button nativeAdCallToAction;

  @NonNull
  public final CardView nativeAdCard;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final TextView nativeAdTitle;

  @NonNull
  public final LinearLayout textLayout;

  /**
   * Only bind calls this, after every view has been found and none is null.
   */
  private NativeAdPlaylistBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull NativeAdView adView, @NonNull CardView cardView,
      @NonNull TextView nativeAdAttribution, @NonNull TextView nativeAdBody,
      @NonNull Button nativeAdCallToAction, @NonNull CardView nativeAdCard,
      @NonNull AdChoicesView nativeAdChoices, @NonNull TextView nativeAdTitle,
      @NonNull LinearLayout textLayout) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adView = adView;
    this.cardView = cardView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdBody = nativeAdBody;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdCard = nativeAdCard;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdTitle = nativeAdTitle;
    this.textLayout = textLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the layout root rather than the parent;
    // attaching, if requested, happens in the next step.
    View root = inflater.inflate(R.layout.native_ad_playlist, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdPlaylistBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which names the missing view.
    int id;
    // ad_app_icon is checked first, so the first break can leave with that id before the root type
    // is checked.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      // The cast sits after the icon lookup: a tree missing ad_app_icon reports that id, while a
      // tree that has the icon but a wrong root type throws a ClassCastException.
      NativeAdView root = (NativeAdView) rootView;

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
      Button nativeAdCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCallToAction == null) {
        break missingId;
      }

      id = R.id.nativeAdCard;
      CardView nativeAdCard = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdCard == null) {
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

      // Last lookup; when several children are missing, only the earliest in this order is named,
      // e.g. nativeAdCard is reported before textLayout.
      id = R.id.textLayout;
      LinearLayout textLayout = ViewBindings.findChildViewById(rootView, id);
      if (textLayout == null) {
        break missingId;
      }

      // The first argument and root are the same object, so rootView and adView match.
      return new NativeAdPlaylistBinding((NativeAdView) rootView, adAppIcon, root, cardView,
          nativeAdAttribution, nativeAdBody, nativeAdCallToAction, nativeAdCard, nativeAdChoices,
          nativeAdTitle, textLayout);
    }
    // Only a break reaches here; id still holds the failed lookup's value, and getResourceName
    // gives it as package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
