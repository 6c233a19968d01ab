/*
 * Binds the update_bottom_sheet layout: a root LinearLayout with two required TextViews,
 * tv_remind_me_later and tv_restart_now. inflate creates the tree, and bind resolves both ids in
 * that order. bind returns the binding or throws with the name of the first missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * View Binding class for update_bottom_sheet.xml
 * Eliminates the need for findViewById() calls
 */
public final class UpdateBottomSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvRemindMeLater;

    @NonNull
    public final TextView tvRestartNow;

    /**
     * Private, so every instance comes from bind with both views already resolved.
     */
    private UpdateBottomSheetBinding(@NonNull LinearLayout rootView,
            @NonNull TextView tvRemindMeLater,
            @NonNull TextView tvRestartNow) {
        this.rootView = rootView;
        this.tvRemindMeLater = tvRemindMeLater;
        this.tvRestartNow = tvRestartNow;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false): a detached root with no parent layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.update_bottom_sheet, parent, false);
        // Requires a non-null parent; the root is added after inflation so bind receives the root
        // and not parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateBottomSheetBinding bind(@NonNull View rootView) {
        int id;
        // If tv_remind_me_later is missing, the block is left before tv_restart_now is checked, so
        // only the first missing id is reported.
        missingId: {
            id = R.id.tv_remind_me_later;
            TextView tvRemindMeLater = ViewBindings.findChildViewById(rootView, id);
            if (tvRemindMeLater == null) {
                break missingId;
            }

            id = R.id.tv_restart_now;
            TextView tvRestartNow = ViewBindings.findChildViewById(rootView, id);
            if (tvRestartNow == null) {
                break missingId;
            }

            // Throws ClassCastException if the given root is not a LinearLayout, even when both
            // children exist.
            return new UpdateBottomSheetBinding((LinearLayout) rootView, tvRemindMeLater,
                    tvRestartNow);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
