/*
 * Binds the layout shown as more options for a completed video. It has a LinearLayout root, seven
 * TextViews and one RoundCornerImageView. Callers either inflate through one of the overloads or
 * pass an existing view to bind, and both paths end in bind. bind finds each child by id in a
 * fixed order and gives up at the first one missing. The constructor only stores what bind found,
 * so every public field is non-null once a binding exists.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import ralsalix.loremar.lmvideodownloader.R;

public final class MoreOptionInCompleteVideoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView byfileSize;

    @NonNull
    public final TextView fileName;

    @NonNull
    public final TextView openWith;

    @NonNull
    public final TextView tvCopyURL;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvPlay;

    @NonNull
    public final TextView tvShare;

    /**
     * RoundCornerImageView comes from the theme library. findChildViewById is generic, so the
     * assignment in bind casts to this type, and a view of another type under that id throws
     * ClassCastException instead of the missing-id error.
     */
    @NonNull
    public final RoundCornerImageView videoThumbNail;

    private MoreOptionInCompleteVideoBinding(@NonNull LinearLayout rootView,
            @NonNull TextView byfileSize, @NonNull TextView fileName, @NonNull TextView openWith,
            @NonNull TextView tvCopyURL, @NonNull TextView tvDelete, @NonNull TextView tvPlay,
            @NonNull TextView tvShare, @NonNull RoundCornerImageView videoThumbNail) {
        this.rootView = rootView;
        this.byfileSize = byfileSize;
        this.fileName = fileName;
        this.openWith = openWith;
        this.tvCopyURL = tvCopyURL;
        this.tvDelete = tvDelete;
        this.tvPlay = tvPlay;
        this.tvShare = tvShare;
        this.videoThumbNail = videoThumbNail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MoreOptionInCompleteVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attachment, so the root gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MoreOptionInCompleteVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here, which keeps root as the layout's LinearLayout rather than
        // the parent that bind would otherwise receive.
        View root = inflater.inflate(R.layout.more_option_in_complete_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MoreOptionInCompleteVideoBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Eight lookups run in this order. If tvDelete, the fifth, is missing, id names tvDelete
        // and tvPlay, tvShare and videoThumbNail are never searched.
        missingId: {
            id = R.id.byfileSize;
            TextView byfileSize = ViewBindings.findChildViewById(rootView, id);
            if (byfileSize == null) {
                break missingId;
            }

            id = R.id.fileName;
            TextView fileName = ViewBindings.findChildViewById(rootView, id);
            if (fileName == null) {
                break missingId;
            }

            id = R.id.openWith;
            TextView openWith = ViewBindings.findChildViewById(rootView, id);
            if (openWith == null) {
                break missingId;
            }

            id = R.id.tvCopyURL;
            TextView tvCopyURL = ViewBindings.findChildViewById(rootView, id);
            if (tvCopyURL == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tvPlay;
            TextView tvPlay = ViewBindings.findChildViewById(rootView, id);
            if (tvPlay == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.videoThumbNail;
            RoundCornerImageView videoThumbNail = ViewBindings.findChildViewById(rootView, id);
            if (videoThumbNail == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, which matches the narrower return type of getRoot;
            // a different root element throws ClassCastException here.
            return new MoreOptionInCompleteVideoBinding((LinearLayout) rootView, byfileSize,
                    fileName, openWith, tvCopyURL, tvDelete, tvPlay, tvShare, videoThumbNail);
        }
        // Reached only through a break, so id is always the id of the first view not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
