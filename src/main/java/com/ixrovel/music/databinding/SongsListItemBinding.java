/*
 * Holds typed references to one song row's views: artist and name labels, an image and a menu
 * icon, all under a LinearLayout root. Both inflate overloads funnel into bind, which looks up
 * every child and builds the holder. A row that lacks any of them fails with a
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

public final class SongsListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView songItemArtist;

    @NonNull
    public final ImageView songItemImg;

    @NonNull
    public final ImageView songItemMenu;

    @NonNull
    public final TextView songItemName;

    private SongsListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView songItemArtist,
            @NonNull ImageView songItemImg, @NonNull ImageView songItemMenu,
            @NonNull TextView songItemName) {
        this.rootView = rootView;
        this.songItemArtist = songItemArtist;
        this.songItemImg = songItemImg;
        this.songItemMenu = songItemMenu;
        this.songItemName = songItemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SongsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongsListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so the inflater can derive layout params
        // from it without adding the view. Attaching happens below only when asked, and parent
        // must then be non-null.
        View root = inflater.inflate(R.layout.songs_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongsListItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A failed lookup breaks out of this block past the return, leaving id at the view just
        // sought. A missing song_item_img, say, leaves id at R.id.song_item_img for the message
        // below.
        missingId: {
            id = R.id.song_item_artist;
            TextView songItemArtist = ViewBindings.findChildViewById(rootView, id);
            if (songItemArtist == null) {
                break missingId;
            }

            id = R.id.song_item_img;
            ImageView songItemImg = ViewBindings.findChildViewById(rootView, id);
            if (songItemImg == null) {
                break missingId;
            }

            id = R.id.song_item_menu;
            ImageView songItemMenu = ViewBindings.findChildViewById(rootView, id);
            if (songItemMenu == null) {
                break missingId;
            }

            id = R.id.song_item_name;
            TextView songItemName = ViewBindings.findChildViewById(rootView, id);
            if (songItemName == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout; any other type throws
            // ClassCastException.
            return new SongsListItemBinding((LinearLayout) rootView, songItemArtist, songItemImg,
                    songItemMenu, songItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
