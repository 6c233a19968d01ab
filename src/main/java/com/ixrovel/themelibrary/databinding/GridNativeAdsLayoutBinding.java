/*
 * Binds grid_native_ads_layout, whose root is a NativeAdView from the Google Mobile Ads SDK. Its
 * children are the icon, title, attribution label, call-to-action Button, AdChoicesView and
 * MediaView. inflate creates the tree and delegates to bind, which checks each required child in a
 * fixed order and builds the binding only when all six are present. The root is exposed both
 * through getRoot and through adView, so callers can use either reference.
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

public final class GridNativeAdsLayoutBinding implements ViewBinding {
    @NonNull
    private final NativeAdView rootView;

    @NonNull
    public final RoundCornerImageView adAppIcon;

    /**
     * The same object as rootView; it has no separate lookup because it is the root.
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

    private GridNativeAdsLayoutBinding(@NonNull NativeAdView rootView,
            @NonNull RoundCornerImageView adAppIcon, @NonNull NativeAdView adView,
            @NonNull TextView nativeAdAttribution, @NonNull Button nativeAdCallToAction,
            @NonNull AdChoicesView nativeAdChoices, @NonNull MediaView nativeAdMedia,
            @NonNull TextView nativeAdTitle) {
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
    public static GridNativeAdsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridNativeAdsLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Only the layout parameters of parent are used during inflation. Attaching is left to
        // addView, which requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.grid_native_ads_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridNativeAdsLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The order checked is ad_app_icon, then the root cast, then attribution, call to action,
        // choices, media and title. The first null leaves id pointing at that view's resource.
        missingId: {
            id = R.id.ad_app_icon;
            // This view must be a RoundCornerImageView. A plain ImageView with this id throws
            // ClassCastException on assignment instead of reaching the missing-id message.
            RoundCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            // findChildViewById skips the root, so adView comes from casting the root. A root that
            // is not a NativeAdView throws ClassCastException here, after the icon check has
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

            return new GridNativeAdsLayoutBinding((NativeAdView) rootView, adAppIcon, adView,
                    nativeAdAttribution, nativeAdCallToAction, nativeAdChoices, nativeAdMedia,
                    nativeAdTitle);
        }
        // For example, a layout with every view except native_ad_media produces a message ending
        // in id/native_ad_media.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
