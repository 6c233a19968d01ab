/*
 * Binds the sort header: a LinearLayout root with an all-songs text label and a sort icon. Both
 * inflate paths end in bind, which looks up the label first and then the icon. It throws a
 * NullPointerException naming whichever id is missing first.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SortHeaderNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView allSong;

    @NonNull
    public final ImageView shortBy;

    private SortHeaderNewBinding(@NonNull LinearLayout rootView, @NonNull TextView allSong,
            @NonNull ImageView shortBy) {
        this.rootView = rootView;
        this.allSong = allSong;
        this.shortBy = shortBy;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortHeaderNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SortHeaderNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater only borrows parent for layout params. The view
        // joins parent through addView when attachToParent is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.sort_header_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SortHeaderNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // If both all_song and shortBy were absent, the message names only all_song, since the
        // first failed lookup ends the block.
        missingId: {
            id = R.id.all_song;
            TextView allSong = ViewBindings.findChildViewById(rootView, id);
            if (allSong == null) {
                break missingId;
            }

            id = R.id.shortBy;
            ImageView shortBy = ViewBindings.findChildViewById(rootView, id);
            if (shortBy == null) {
                break missingId;
            }

            // The cast requires a LinearLayout top view; any other type throws ClassCastException.
            return new SortHeaderNewBinding((LinearLayout) rootView, allSong, shortBy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
