/*
 * Binds the list native-ad row: a LinearLayout root holding a CardView, an app icon, attribution
 * text, a call-to-action Button, an AdChoicesView, a media ImageView and a title. bind finds all
 * seven views, the CardView included, by id in a fixed order. A binding exists only when every one
 * of them is present; otherwise the first id not found is reported in a NullPointerException. Both
 * inflate overloads lead into bind.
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
import com.ixrovel.themelibrary.R;

public final class InhomeNativeAdLayoutListBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, which is a different object from cardView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adAppIcon;

  /**
   * Here the CardView is a child found by R.id.card_view, not the root.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView nativeAdAttribution;

  @NonNull
  public final Button nativeAdCallToAction;

  @NonNull
  public final AdChoicesView nativeAdChoices;

  @NonNull
  public final ImageView nativeAdMedia;

  @NonNull
  public final TextView nativeAdTitle;

  private InhomeNativeAdLayoutListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adAppIcon, @NonNull CardView cardView,
      @NonNull TextView nativeAdAttribution, @NonNull Button nativeAdCallToAction,
      @NonNull AdChoicesView nativeAdChoices, @NonNull ImageView nativeAdMedia,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.cardView = cardView;
    this.nativeAdAttribution = nativeAdAttribution;
    this.nativeAdCallToAction = nativeAdCallToAction;
    this.nativeAdChoices = nativeAdChoices;
    this.nativeAdMedia = nativeAdMedia;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InhomeNativeAdLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InhomeNativeAdLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout-param type to the root without attaching it. When attachToParent
    // is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.inhome_native_ad_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InhomeNativeAdLayoutListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If both card_view and native_ad_title are absent, the lookup stops at card_view and reports
    // it, and the title is never searched.
    missingId: {
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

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
      AdChoicesView nativeAdChoices = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdChoices == null) {
        break missingId;
      }

      id = R.id.native_ad_media;
      ImageView nativeAdMedia = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdMedia == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView nativeAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all seven lookups succeed, so a missing child
      // is reported before a wrong root type.
      return new InhomeNativeAdLayoutListBinding((LinearLayout) rootView, adAppIcon, cardView,
          nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdMedia, nativeAdTitle);
    }
    // getResourceName formats id as package:type/entry, so a missing media view gives a message
    // ending in id/native_ad_media.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
