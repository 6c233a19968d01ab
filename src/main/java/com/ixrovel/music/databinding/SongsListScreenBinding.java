/*
 * Binds the songs list screen: a LinearLayout root holding one ListView. Inflating a new view and
 * wrapping an existing one both end in bind, which fails with a NullPointerException naming the
 * songList id if the list is absent.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class SongsListScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView songList;

    private SongsListScreenBinding(@NonNull LinearLayout rootView, @NonNull ListView songList) {
        this.rootView = rootView;
        this.songList = songList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SongsListScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SongsListScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so layout params come from parent without attaching. The
        // explicit addView below runs only on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.songs_list_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SongsListScreenBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.songList;
            ListView songList = ViewBindings.findChildViewById(rootView, id);
            if (songList == null) {
                break missingId;
            }

            // Only one lookup guards this return, so reaching the throw below always means
            // songList was missing. The root cast needs a LinearLayout.
            return new SongsListScreenBinding((LinearLayout) rootView, songList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
