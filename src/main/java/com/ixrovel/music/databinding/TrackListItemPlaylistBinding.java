/*
 * Binds a playlist track row: a LinearLayout root containing a card, two text lines, a menu icon,
 * a play indicator, a RoundCornerImageView cover, a title label and a title container. Callers
 * either inflate the row or pass an existing one to bind. Either way, all eight children are
 * looked up in a fixed order before the holder is built. Any child absent from the layout stops
 * the lookups and raises a NullPointerException whose message names that child's id.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class TrackListItemPlaylistBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout card;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final ImageView menu;

    @NonNull
    public final ImageView playIndicator;

    /**
     * This field is declared with the theme library's RoundCornerImageView type and bind assigns
     * the lookup to it. So a different view class under playlist_cover fails with
     * ClassCastException.
     */
    @NonNull
    public final RoundCornerImageView playlistCover;

    @NonNull
    public final TextView playlistTitle;

    @NonNull
    public final RelativeLayout rlTitle;

    private TrackListItemPlaylistBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout card, @NonNull TextView line1, @NonNull TextView line2,
            @NonNull ImageView menu, @NonNull ImageView playIndicator,
            @NonNull RoundCornerImageView playlistCover, @NonNull TextView playlistTitle,
            @NonNull RelativeLayout rlTitle) {
        this.rootView = rootView;
        this.card = card;
        this.line1 = line1;
        this.line2 = line2;
        this.menu = menu;
        this.playIndicator = playIndicator;
        this.playlistCover = playlistCover;
        this.playlistTitle = playlistTitle;
        this.rlTitle = rlTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given here, so the row is inflated without parent-derived layout params and
     * returned unattached.
     */
    @NonNull
    public static TrackListItemPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackListItemPlaylistBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater uses parent only for layout params. The addView
        // below attaches on request, which needs a non-null parent.
        View root = inflater.inflate(R.layout.track_list_item_playlist, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackListItemPlaylistBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // The order is card, line1, line2, menu, play_indicator, playlist_cover, playlist_title,
        // rl_title. Each break skips the return, so the value left in id is the first missing one:
        // id/playlist_cover when the cover and the title are both absent.
        missingId: {
            id = R.id.card;
            RelativeLayout card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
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

            id = R.id.play_indicator;
            ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
            if (playIndicator == null) {
                break missingId;
            }

            id = R.id.playlist_cover;
            RoundCornerImageView playlistCover = ViewBindings.findChildViewById(rootView, id);
            if (playlistCover == null) {
                break missingId;
            }

            id = R.id.playlist_title;
            TextView playlistTitle = ViewBindings.findChildViewById(rootView, id);
            if (playlistTitle == null) {
                break missingId;
            }

            id = R.id.rl_title;
            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            // The root cast requires a LinearLayout top view; a different type throws
            // ClassCastException after all eight lookups have succeeded.
            return new TrackListItemPlaylistBinding((LinearLayout) rootView, card, line1, line2,
                    menu, playIndicator, playlistCover, playlistTitle, rlTitle);
        }
        // The failing id is converted into its package:type/entry resource name so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
