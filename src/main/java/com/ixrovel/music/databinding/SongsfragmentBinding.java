/*
 * Binds the songs fragment layout: a CustomRelativeLayout root with an add-song button of the same
 * type, a RecyclerView for the songs, and an included view wrapped in its own EmptylistBinding.
 * bind checks the three ids in order, stops at the first absent one and throws a
 * NullPointerException naming it. The nested binding is built only after its host view is found.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.databinding.EmptylistBinding;

public final class SongsfragmentBinding implements ViewBinding {
    @NonNull
    private final CustomRelativeLayout rootView;

    @NonNull
    public final CustomRelativeLayout addSongButton;

    @NonNull
    public final RecyclerView songList;

    /**
     * This field is a nested binding rather than a view, so callers reach the included layout
     * through it instead of through a raw View.
     */
    @NonNull
    public final EmptylistBinding zrpImage;

    private SongsfragmentBinding(@NonNull CustomRelativeLayout rootView,
            @NonNull CustomRelativeLayout addSongButton, @NonNull RecyclerView songList,
            @NonNull EmptylistBinding zrpImage) {
        this.rootView = rootView;
        this.addSongButton = addSongButton;
        this.songList = songList;
        this.zrpImage = zrpImage;
    }

    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SongsfragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongsfragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater size the root for it while
        // leaving attachment to the addView below. That addView requires parent to be non-null.
        View root = inflater.inflate(R.layout.songsfragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongsfragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.add_song_button;
            CustomRelativeLayout addSongButton = ViewBindings.findChildViewById(rootView, id);
            if (addSongButton == null) {
                break missingId;
            }

            id = R.id.songList;
            RecyclerView songList = ViewBindings.findChildViewById(rootView, id);
            if (songList == null) {
                break missingId;
            }

            id = R.id.zrp_image;
            View zrpImage = ViewBindings.findChildViewById(rootView, id);
            if (zrpImage == null) {
                break missingId;
            }
            // The included view is found here only as a plain View, then handed to
            // EmptylistBinding.bind so that class resolves its children.
            EmptylistBinding binding_zrpImage = EmptylistBinding.bind(zrpImage);

            return new SongsfragmentBinding((CustomRelativeLayout) rootView, addSongButton, songList,
                    binding_zrpImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
