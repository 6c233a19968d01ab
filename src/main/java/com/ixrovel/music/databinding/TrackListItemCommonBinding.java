/*
 * Binds a track row layout whose views are inflated straight into a caller-supplied parent, so the
 * parent itself serves as the root. Unlike the other row bindings it has no detached inflate form:
 * inflate attaches the content and then binds the parent. bind can also wrap any view that already
 * contains duration, line1, line2 and play indicator children. It throws a NullPointerException
 * for the first one missing.
 */
package com.ixrovel.music.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.R;

public final class TrackListItemCommonBinding implements ViewBinding {
    /**
     * The root is typed as a plain View because it is whatever parent or view was passed in, with
     * no cast applied.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView duration;

    @NonNull
    public final TextView line1;

    @NonNull
    public final TextView line2;

    @NonNull
    public final ImageView playIndicator;

    private TrackListItemCommonBinding(@NonNull View rootView, @NonNull TextView duration,
            @NonNull TextView line1, @NonNull TextView line2, @NonNull ImageView playIndicator) {
        this.rootView = rootView;
        this.duration = duration;
        this.line1 = line1;
        this.line2 = line2;
        this.playIndicator = playIndicator;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TrackListItemCommonBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at runtime, so a null parent is rejected here by name
        // before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null root attaches the inflated content to parent.
        // That is why bind searches parent rather than a returned view.
        inflater.inflate(R.layout.track_list_item_common, parent);
        return bind(parent);
    }

    @NonNull
    public static TrackListItemCommonBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the error.
        int id;
        missingId: {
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

            id = R.id.play_indicator;
            ImageView playIndicator = ViewBindings.findChildViewById(rootView, id);
            if (playIndicator == null) {
                break missingId;
            }

            return new TrackListItemCommonBinding(rootView, duration, line1, line2, playIndicator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
