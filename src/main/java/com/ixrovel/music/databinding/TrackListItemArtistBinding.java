/*
 * Binds an artist track row: a LinearLayout root with two text lines, an artist menu icon and a
 * play indicator image. inflate creates the row and passes it to bind, and bind also accepts a row
 * that is already inflated. bind resolves the four children in order and throws a
 * NullPointerException naming the first missing id.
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

public final class TrackListItemArtistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final ImageView menuArtist;

    @NonNull
    public final ImageView playIndicator;

    private TrackListItemArtistBinding(@NonNull LinearLayout rootView, @NonNull TextView line1,
            @NonNull TextView line2, @NonNull ImageView menuArtist,
            @NonNull ImageView playIndicator) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.menuArtist = menuArtist;
        this.playIndicator = playIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Without a parent the row receives no parent-derived layout params and is returned detached.
     */
    @NonNull
    public static TrackListItemArtistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackListItemArtistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so parent only shapes layout params. The addView below attaches
        // when requested and then requires parent to be non-null.
        View root = inflater.inflate(R.layout.track_list_item_artist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackListItemArtistBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // Every break skips the return, and id still holds the id of the lookup that failed. A
        // missing menu_artist therefore yields a message ending in id/menu_artist.
        missingId: {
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

            id = R.id.menu_artist;
            ImageView menuArtist = ViewBindings.findChildViewById(rootView, id);
            if (menuArtist == null) {
                break missingId;
            }

            id = R.id.play_indicator;
            ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
            if (playIndicator == null) {
                break missingId;
            }

            // The LinearLayout cast is a precondition on the layout's top view; a different type
            // throws ClassCastException.
            return new TrackListItemArtistBinding((LinearLayout) rootView, line1, line2,
                    menuArtist, playIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
