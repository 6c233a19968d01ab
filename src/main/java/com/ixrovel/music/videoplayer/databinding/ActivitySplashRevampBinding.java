/*
 * Holds typed references to the views of the splash screen layout, so callers skip repeated id
 * lookups. The inflate methods build the layout from its resource and pass the root to bind. Bind
 * finds each required child by id, wraps the ad frame child in its own nested binding, and then
 * builds the instance. Every reference field is final and set once in the private constructor, so
 * bind either fills all of them or throws.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.AdframeLayoutBinding;

/**
 * ActivitySplashRevampBinding Binding Class
 */

public final class ActivitySplashRevampBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. Bind casts the view it receives to
     * CustomRelativeLayout, so the layout's root element must be of that type.
     */
    @NonNull
    private final CustomRelativeLayout rootView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imagelogo;

    /**
     * A nested binding rather than a raw view. The included ad frame is wrapped by
     * AdframeLayoutBinding.bind, and its own children are reached through this object.
     */
    @NonNull
    public final AdframeLayoutBinding layoutAd2;

    @NonNull
    public final LottieAnimationView lotteAnimation;

    @NonNull
    public final TextView tvAppName;

    private ActivitySplashRevampBinding(@NonNull CustomRelativeLayout rootView, @NonNull ImageView imageView2,
            @NonNull ImageView imagelogo, @NonNull AdframeLayoutBinding layoutAd2,
            @NonNull LottieAnimationView lotteAnimation, @NonNull TextView tvAppName) {
        this.rootView = rootView;
        this.imageView2 = imageView2;
        this.imagelogo = imagelogo;
        this.layoutAd2 = layoutAd2;
        this.lotteAnimation = lotteAnimation;
        this.tvAppName = tvAppName;
    }

    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach. The returned root is
     * detached until the caller places it.
     */
    @NonNull
    public static ActivitySplashRevampBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashRevampBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation always passes false for attach, so the returned view is the layout root and
        // not the parent. Attaching is done by hand below, and when attachToParent is true the
        // parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.activity_splash_revamp, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashRevampBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Labeled block: each step stores its id before the lookup, so a break leaves id naming
        // the absent view. Reaching the end without a break means all five views were found and
        // the return runs.
        missingId:
        {
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imagelogo;
            ImageView imagelogo = ViewBindings.findChildViewById(rootView, id);
            if (imagelogo == null) {
                break missingId;
            }

            id = R.id.layout_ad_2;
            View layoutAd2 = ViewBindings.findChildViewById(rootView, id);
            if (layoutAd2 == null) {
                break missingId;
            }
            // The ad frame view is kept only through its nested binding; the raw view found above
            // is not stored in a field.
            AdframeLayoutBinding binding_layoutAd2 = AdframeLayoutBinding.bind(layoutAd2);

            id = R.id.lotte_animation;
            LottieAnimationView lotteAnimation = ViewBindings.findChildViewById(rootView, id);
            if (lotteAnimation == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            return new ActivitySplashRevampBinding((CustomRelativeLayout) rootView, imageView2,
                    imagelogo, binding_layoutAd2, lotteAnimation, tvAppName);
        }
        // Turns the numeric id into its resource name, so the exception message shows a readable
        // name rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
