/*
 * Binds a track list row: a LinearLayout root holding count and duration labels, two text lines, a
 * menu icon and a LinearLayout text holder. Callers either inflate a fresh row or wrap an existing
 * one, and both paths reach bind. bind resolves all six children in a fixed order and builds the
 * holder. The first absent child stops the lookups, and its id names the resulting
 * NullPointerException.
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

public final class TrackListItemAlbumArtistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView count;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final LinearLayout textholder;

    private TrackListItemAlbumArtistBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
            @NonNull TextView duration, @NonNull TextView line1, @NonNull TextView line2,
            @NonNull ImageView menu, @NonNull LinearLayout textholder) {
        this.rootView = rootView;
        this.count = count;
        this.duration = duration;
        this.line1 = line1;
        this.line2 = line2;
        this.menu = menu;
        this.textholder = textholder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackListItemAlbumArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackListItemAlbumArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here, since attachToRoot is false. The addView
        // below attaches on request and then needs a non-null parent.
        View root = inflater.inflate(R.layout.track_list_item_album_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackListItemAlbumArtistBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Lookups run count, duration, line1, line2, menu, textholder, and each failed one breaks
        // out here. So with both line2 and menu missing, the message names line2 only.
        missingId: {
            id = R.id.count;
            TextView count = ViewBindings.findChildViewById(rootView, id);
            if (count == null) {
                break missingId;
            }

            id = R.id.duration;
            TextView duration = ViewBindings.findChildViewById(rootView, id);
            if (duration == null) {
                break missingId;
            }

            id = R.id.line1;
            TextView line1 = ViewBindings.findChildViewById(rootView, id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            TextView line2 = ViewBindings.findChildViewById(rootView, id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.textholder;
            LinearLayout textholder = ViewBindings.findChildViewById(rootView, id);
            if (textholder == null) {
                break missingId;
            }

            // The cast makes a LinearLayout top view a precondition; any other root type throws
            // ClassCastException before a holder exists.
            return new TrackListItemAlbumArtistBinding((LinearLayout) rootView, count, duration,
                    line1, line2, menu, textholder);
        }
        // getResourceName turns the last attempted id into its package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
