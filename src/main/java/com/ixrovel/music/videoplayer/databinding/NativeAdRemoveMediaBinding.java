/*
 * Binds the native_ad_remove_media layout, whose root is a NativeAdView from the imported ads SDK,
 * to typed references for its icon, card, attribution text, call-to-action button, AdChoices view
 * and title. inflate builds the tree and hands it to bind, which checks six children in order,
 * casts the root, and throws on the first child missing. adView and the root are one object,
 * reachable through both the field and getRoot.
 */
package com.ixrovel.music.videoplayer.databinding;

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
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class NativeAdRemoveMediaBinding implements ViewBinding {

    @NonNull

    private final NativeAdView rootView;



    /**
     * Declared as RoundCornerImageView, so a view of another class under ad_app_icon makes the
     * typed assignment in bind throw ClassCastException instead of reporting a missing id.
     */
    @NonNull


    public final RoundCornerImageView adAppIcon;



    /**
     * Same instance as rootView; bind sets it from the root cast.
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



    /**
     * Private and unchecked; bind calls it only once every lookup has found its view.
     */
    private NativeAdRemoveMediaBinding(@NonNull NativeAdView rootView,


            @NonNull RoundCornerImageView adAppIcon,


            @NonNull NativeAdView adView,


            @NonNull CardView cardView,


            @NonNull TextView nativeAdAttribution,


            @NonNull Button nativeAdCallToAction,


            @NonNull AdChoicesView nativeAdChoices,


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

    public static NativeAdRemoveMediaBinding inflate(@NonNull LayoutInflater inflater) {


        return inflate(inflater, null, false);


    }



    @NonNull

    public static NativeAdRemoveMediaBinding inflate(@NonNull LayoutInflater inflater,


            @Nullable ViewGroup parent, boolean attachToParent) {


        // Inflated with false so the call returns the ad view itself; letting the inflater attach
        // would return the parent, which bind could not cast to NativeAdView.
        View root = inflater.inflate(R.layout.native_ad_remove_media, parent, false);


        if (attachToParent) {


            parent.addView(root);


        }


        return bind(root);


    }



    @NonNull

    public static NativeAdRemoveMediaBinding bind(@NonNull View rootView) {


        // Leaves the block with the id of the first missing view.


        int id;


        missingId: {


            // ad_app_icon is checked before the root cast, so a tree missing it reports that id
            // even when the root has the wrong type.
            id = R.id.ad_app_icon;


            RoundCornerImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);


            if (adAppIcon == null) {


                break missingId;


            }



            // The child search never matches the root's own id, so the root is cast instead; a
            // root of another type throws ClassCastException here.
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



            // Typed as AdChoicesView; a different class under native_ad_choices throws
            // ClassCastException at this assignment rather than reaching the missing-view message.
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



            return new NativeAdRemoveMediaBinding((NativeAdView) rootView, adAppIcon, adView,


                    cardView, nativeAdAttribution, nativeAdCallToAction, nativeAdChoices,


                    nativeAdTitle);


        }


        // Example: with native_ad_call_to_action absent, the icon, card and attribution lookups
        // pass, id is left as R.id.native_ad_call_to_action, and the thrown message ends with that
        // resource's full name.
        String missingId = rootView.getResources().getResourceName(id);


        throw new NullPointerException("Missing required view with ID: ".concat(missingId));


    }


}
