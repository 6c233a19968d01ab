/*
 * Binds a genre track row: a LinearLayout root with two text lines, a menu icon and a play
 * indicator of the theme library's RoundCornerImageView type. Both inflate overloads end in bind,
 * which resolves the four children in order. It throws a NullPointerException naming the first
 * missing id.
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
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

public final class TrackListItemGenereBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final ImageView menu;

    /**
     * bind assigns the lookup result to this type, so a view of another class under play_indicator
     * throws ClassCastException in bind.
     */
    @NonNull
    public final RoundCornerImageView playIndicator;

    private TrackListItemGenereBinding(@NonNull LinearLayout rootView, @NonNull TextView line1,
            @NonNull TextView line2, @NonNull ImageView menu,
            @NonNull RoundCornerImageView playIndicator) {
        this.rootView = rootView;
        this.line1 = line1;
        this.line2 = line2;
        this.menu = menu;
        this.playIndicator = playIndicator;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackListItemGenereBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrackListItemGenereBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only supplies layout params. Attaching happens
        // through addView when attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.track_list_item_genere, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrackListItemGenereBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        // A failed lookup breaks out here, past the return, with id still set to that view's id.
        // With line1 present but line2 absent, the message ends in id/line2.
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

            id = R.id.menu;
            ImageView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.id.play_indicator;
            RoundCornerImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
            if (playIndicator == null) {
                break missingId;
            }

            // The cast demands a LinearLayout top view; otherwise it throws ClassCastException.
            return new TrackListItemGenereBinding((LinearLayout) rootView, line1, line2, menu,
                    playIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
