/*
 * Binds the trending_artist_img layout, whose root is a RelativeLayout and whose bound descendants
 * are a RecyclerView, an ImageView and two LinearLayouts. inflate creates the tree and hands its
 * root to bind, and bind also accepts an already inflated view. bind checks the four ids in field
 * order and either returns a fully populated binding or throws, naming the first absent id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * View Binding class for trending_artist_img.xml
 * Eliminates the need for findViewById() calls
 */
public final class TrendingArtistImgBinding implements ViewBinding {
    /**
     * Cast from the view given to bind, so that view must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RecyclerView trendingArtistRv;

    @NonNull
    public final ImageView trendingCountryImg;

    @NonNull
    public final LinearLayout trendingHomeTv;

    @NonNull
    public final LinearLayout trendingHomeTv1;

    private TrendingArtistImgBinding(@NonNull RelativeLayout rootView,
            @NonNull RecyclerView trendingArtistRv,
            @NonNull ImageView trendingCountryImg,
            @NonNull LinearLayout trendingHomeTv,
            @NonNull LinearLayout trendingHomeTv1) {
        this.rootView = rootView;
        this.trendingArtistRv = trendingArtistRv;
        this.trendingCountryImg = trendingCountryImg;
        this.trendingHomeTv = trendingHomeTv;
        this.trendingHomeTv1 = trendingHomeTv1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrendingArtistImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrendingArtistImgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The resource id selects the layout; parent only supplies layout parameters, since
        // attachToRoot is false.
        View root = inflater.inflate(R.layout.trending_artist_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrendingArtistImgBinding bind(@NonNull View rootView) {
        int id;
        // A labelled block stands in for early returns: any null lookup breaks out to the throw
        // below, with id still naming the view that failed.
        missingId: {
            id = R.id.trending_artist_rv;
            // Assignment to the declared type adds a cast, so a view with this id but a different
            // class throws ClassCastException rather than yielding null.
            RecyclerView trendingArtistRv = ViewBindings.findChildViewById(rootView, id);
            if (trendingArtistRv == null) {
                break missingId;
            }

            id = R.id.trending_country_img;
            ImageView trendingCountryImg = ViewBindings.findChildViewById(rootView, id);
            if (trendingCountryImg == null) {
                break missingId;
            }

            id = R.id.trending_home_tv;
            LinearLayout trendingHomeTv = ViewBindings.findChildViewById(rootView, id);
            if (trendingHomeTv == null) {
                break missingId;
            }

            id = R.id.trending_home_tv_1;
            LinearLayout trendingHomeTv1 = ViewBindings.findChildViewById(rootView, id);
            if (trendingHomeTv1 == null) {
                break missingId;
            }

            // Every argument is non-null here, matching the @NonNull annotations on the fields.
            return new TrendingArtistImgBinding((RelativeLayout) rootView, trendingArtistRv,
                    trendingCountryImg, trendingHomeTv, trendingHomeTv1);
        }
        // For example, if only trending_home_tv_1 is absent, the first three checks pass and id
        // ends as that id, so the message names trending_home_tv_1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
