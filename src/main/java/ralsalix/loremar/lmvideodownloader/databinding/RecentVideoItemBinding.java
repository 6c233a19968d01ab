/*
 * Gives typed access to the recent_video_item layout, a CardView root that holds a single
 * ImageView thumbnail. inflate inflates the layout and hands the result to bind. bind looks up the
 * thumbnail by id and throws a NullPointerException naming the id if it is absent.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class RecentVideoItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView imageThumbnail;

    private RecentVideoItemBinding(@NonNull CardView rootView, @NonNull ImageView imageThumbnail) {
        this.rootView = rootView;
        this.imageThumbnail = imageThumbnail;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static RecentVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecentVideoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives the card itself; when attachToParent is
        // true the view is then added to parent by hand, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.recent_video_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecentVideoItemBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // Only one lookup guards this block, so a failure always reports R.id.imageThumbnail.
        missingId: {
            id = R.id.imageThumbnail;
            ImageView imageThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (imageThumbnail == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView.
            return new RecentVideoItemBinding((CardView) rootView, imageThumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
