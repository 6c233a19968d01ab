/*
 * Keeps typed references to the 23 child views of the nav_header_main layout under a
 * ConstraintLayout root. inflate creates the tree and passes it to bind; bind alone calls the
 * private constructor, and only after each of the 23 lookups has found its view. No field aliases
 * the root: every field comes from a search below it, and getRoot is the only way to reach the
 * ConstraintLayout itself.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CircleImageView;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class NavHeaderMainBinding implements ViewBinding {

    /**
     * Reachable only through getRoot; none of the public fields refers to it.
     */
    @NonNull

    private final ConstraintLayout rootView;



    /**
     * ad and ad1 come from ids ad and ad_1; numbered fields drop the underscore, so searching the
     * layout needs the id spelling, not the field name.
     */
    @NonNull


    public final TextView ad;



    @NonNull


    public final TextView ad1;



    @NonNull


    public final TextView appCounter;



    @NonNull


    public final ImageView icon;



    @NonNull


    public final LinearLayout moreApp;



    @NonNull


    public final LinearLayout navNotification;



    @NonNull


    public final LinearLayout nightMode;



    /**
     * Typed SwitchCompat; any other class under night_mode_switcher makes the assignment in bind
     * throw ClassCastException.
     */
    @NonNull


    public final SwitchCompat nightModeSwitcher;



    @NonNull


    public final TextView notiCounter;



    @NonNull


    public final ImageView notiIcon;



    @NonNull


    public final TextView notiText;



    @NonNull


    public final LinearLayout openMeProfile;



    @NonNull


    public final LinearLayout premiumLayout;



    /**
     * A ConstraintLayout nested under the ConstraintLayout root, found by id like the rest rather
     * than taken from the root.
     */
    @NonNull


    public final ConstraintLayout premiumUpgrade;



    @NonNull


    public final ImageView rocksLogo;



    @NonNull


    public final TextView title;



    @NonNull


    public final TextView title1;



    @NonNull


    public final TextView userName;



    @NonNull


    public final CustomRelativeLayout vdMp3;



    /**
     * Typed as plain View, so any widget class under view_line satisfies bind.
     */
    @NonNull


    public final View viewLine;



    @NonNull


    public final TextView vpAppName;



    @NonNull


    public final ImageView vpIcon;



    /**
     * CircleImageView from the theme library; the lookup in bind needs that class or a subclass.
     */
    @NonNull


    public final CircleImageView vpProfile;



    /**
     * Receives all 24 views, root first, in the order bind found them. Argument order must match
     * both the assignments here and the call in bind, since many neighbours share a type and a
     * swap would still compile.
     */
    private NavHeaderMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ad,


            @NonNull TextView ad1, @NonNull TextView appCounter, @NonNull ImageView icon,


            @NonNull LinearLayout moreApp, @NonNull LinearLayout navNotification,


            @NonNull LinearLayout nightMode, @NonNull SwitchCompat nightModeSwitcher,


            @NonNull TextView notiCounter, @NonNull ImageView notiIcon, @NonNull TextView notiText,


            @NonNull LinearLayout openMeProfile, @NonNull LinearLayout premiumLayout,


            @NonNull ConstraintLayout premiumUpgrade, @NonNull ImageView rocksLogo,


            @NonNull TextView title, @NonNull TextView title1, @NonNull TextView userName,


            @NonNull CustomRelativeLayout vdMp3, @NonNull View viewLine,


            @NonNull TextView vpAppName, @NonNull ImageView vpIcon,


            @NonNull CircleImageView vpProfile) {


        this.rootView = rootView;


        this.ad = ad;


        this.ad1 = ad1;


        this.appCounter = appCounter;


        this.icon = icon;


        this.moreApp = moreApp;


        this.navNotification = navNotification;


        this.nightMode = nightMode;


        this.nightModeSwitcher = nightModeSwitcher;


        this.notiCounter = notiCounter;


        this.notiIcon = notiIcon;


        this.notiText = notiText;


        this.openMeProfile = openMeProfile;


        this.premiumLayout = premiumLayout;


        this.premiumUpgrade = premiumUpgrade;


        this.rocksLogo = rocksLogo;


        this.title = title;


        this.title1 = title1;


        this.userName = userName;


        this.vdMp3 = vdMp3;


        this.viewLine = viewLine;


        this.vpAppName = vpAppName;


        this.vpIcon = vpIcon;


        this.vpProfile = vpProfile;


    }



    @Override

    @NonNull

    public ConstraintLayout getRoot() {


        return rootView;


    }



    @NonNull

    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {


        // Delegates with no parent and no attach, so the returned root has no parent and its
        // layout_ attributes are not applied.
        return inflate(inflater, null, false);


    }



    @NonNull

    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,


            @Nullable ViewGroup parent, boolean attachToParent) {


        // Inflated with false so the root, not the parent, comes back for bind to cast.
        View root = inflater.inflate(R.layout.nav_header_main, parent, false);


        // Attaches only on request; a true flag needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {


            parent.addView(root);


        }


        return bind(root);


    }



    @NonNull

    public static NavHeaderMainBinding bind(@NonNull View rootView) {


        // Leaves the block with the id of the first missing view.


        int id;


        // Lookups follow alphabetical field order, ad first and vp_profile last; with several ids
        // missing, only the earliest in that order is reported and later ones stay unchecked.
        missingId: {


            id = R.id.ad;


            TextView ad = ViewBindings.findChildViewById(rootView, id);


            if (ad == null) {


                break missingId;


            }



            id = R.id.ad_1;


            TextView ad1 = ViewBindings.findChildViewById(rootView, id);


            if (ad1 == null) {


                break missingId;


            }



            id = R.id.app_counter;


            TextView appCounter = ViewBindings.findChildViewById(rootView, id);


            if (appCounter == null) {


                break missingId;


            }



            // The search goes through each child subtree in order, so if the id icon occurs more
            // than once, the first match found that way is bound.
            id = R.id.icon;


            ImageView icon = ViewBindings.findChildViewById(rootView, id);


            if (icon == null) {


                break missingId;


            }



            id = R.id.more_app;


            LinearLayout moreApp = ViewBindings.findChildViewById(rootView, id);


            if (moreApp == null) {


                break missingId;


            }



            id = R.id.nav_notification;


            LinearLayout navNotification = ViewBindings.findChildViewById(rootView, id);


            if (navNotification == null) {


                break missingId;


            }



            id = R.id.night_mode;


            LinearLayout nightMode = ViewBindings.findChildViewById(rootView, id);


            if (nightMode == null) {


                break missingId;


            }



            id = R.id.night_mode_switcher;


            SwitchCompat nightModeSwitcher = ViewBindings.findChildViewById(rootView, id);


            if (nightModeSwitcher == null) {


                break missingId;


            }



            id = R.id.noti_counter;


            TextView notiCounter = ViewBindings.findChildViewById(rootView, id);


            if (notiCounter == null) {


                break missingId;


            }



            id = R.id.noti_icon;


            ImageView notiIcon = ViewBindings.findChildViewById(rootView, id);


            if (notiIcon == null) {


                break missingId;


            }



            id = R.id.noti_text;


            TextView notiText = ViewBindings.findChildViewById(rootView, id);


            if (notiText == null) {


                break missingId;


            }



            id = R.id.open_me_profile;


            LinearLayout openMeProfile = ViewBindings.findChildViewById(rootView, id);


            if (openMeProfile == null) {


                break missingId;


            }



            id = R.id.premium_layout;


            LinearLayout premiumLayout = ViewBindings.findChildViewById(rootView, id);


            if (premiumLayout == null) {


                break missingId;


            }



            id = R.id.premium_upgrade;


            ConstraintLayout premiumUpgrade = ViewBindings.findChildViewById(rootView, id);


            if (premiumUpgrade == null) {


                break missingId;


            }



            id = R.id.rocks_logo;


            ImageView rocksLogo = ViewBindings.findChildViewById(rootView, id);


            if (rocksLogo == null) {


                break missingId;


            }



            // title and title_1 are separate ids; with only title_1 absent this step passes and
            // the next one breaks with R.id.title_1.
            id = R.id.title;


            TextView title = ViewBindings.findChildViewById(rootView, id);


            if (title == null) {


                break missingId;


            }



            id = R.id.title_1;


            TextView title1 = ViewBindings.findChildViewById(rootView, id);


            if (title1 == null) {


                break missingId;


            }



            id = R.id.user_name;


            TextView userName = ViewBindings.findChildViewById(rootView, id);


            if (userName == null) {


                break missingId;


            }



            id = R.id.vd_mp3;


            CustomRelativeLayout vdMp3 = ViewBindings.findChildViewById(rootView, id);


            if (vdMp3 == null) {


                break missingId;


            }



            id = R.id.view_line;


            View viewLine = ViewBindings.findChildViewById(rootView, id);


            if (viewLine == null) {


                break missingId;


            }



            id = R.id.vp_app_name;


            TextView vpAppName = ViewBindings.findChildViewById(rootView, id);


            if (vpAppName == null) {


                break missingId;


            }



            id = R.id.vp_icon;


            ImageView vpIcon = ViewBindings.findChildViewById(rootView, id);


            if (vpIcon == null) {


                break missingId;


            }



            id = R.id.vp_profile;


            CircleImageView vpProfile = ViewBindings.findChildViewById(rootView, id);


            if (vpProfile == null) {


                break missingId;


            }



            // The root cast happens only here, after all 23 finds succeed, so a root that is not a
            // ConstraintLayout surfaces as ClassCastException only when every child exists.
            return new NavHeaderMainBinding((ConstraintLayout) rootView, ad, ad1, appCounter,


                    icon, moreApp, navNotification, nightMode, nightModeSwitcher, notiCounter,


                    notiIcon, notiText, openMeProfile, premiumLayout, premiumUpgrade, rocksLogo,


                    title, title1, userName, vdMp3, viewLine, vpAppName, vpIcon, vpProfile);


        }


        // Example: if nav_notification is missing, ad through more_app are found, id holds
        // R.id.nav_notification, and the NullPointerException message ends with that id's full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);


        throw new NullPointerException("Missing required view with ID: ".concat(missingId));


    }


}
