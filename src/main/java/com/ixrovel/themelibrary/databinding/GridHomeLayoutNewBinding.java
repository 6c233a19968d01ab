/*
 * Wraps the view tree of grid_home_layout_new: a LinearLayout root carrying app_detail and
 * app_name texts, a Button and an ImageView icon. Both inflate overloads end in bind, which
 * verifies every required child before the private constructor runs, so an instance never holds a
 * partial set of views. withoutBannerView and getRoot refer to one and the same LinearLayout.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class GridHomeLayoutNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView appDetail;

    @NonNull
    public final TextView appName;

    @NonNull
    public final Button button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final LinearLayout withoutBannerView;

    private GridHomeLayoutNewBinding(@NonNull LinearLayout rootView, @NonNull TextView appDetail,
            @NonNull TextView appName, @NonNull Button button, @NonNull ImageView icon,
            @NonNull LinearLayout withoutBannerView) {
        this.rootView = rootView;
        this.appDetail = appDetail;
        this.appName = appName;
        this.button = button;
        this.icon = icon;
        this.withoutBannerView = withoutBannerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridHomeLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridHomeLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView step does. That step dereferences parent, so
        // passing true with a null parent raises NullPointerException.
        View root = inflater.inflate(R.layout.grid_home_layout_new, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridHomeLayoutNewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Four checks run in source order, and the first null sets the reported id. For example, a
        // layout lacking only button yields a message ending in id/button.
        missingId: {
            id = R.id.app_detail;
            TextView appDetail = ViewBindings.findChildViewById(rootView, id);
            if (appDetail == null) {
                break missingId;
            }

            id = R.id.app_name;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            id = R.id.button;
            // A child with this id but of another view class throws ClassCastException on this
            // assignment, not the missing-view error.
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // This is the root itself, obtained by a cast because child lookups skip the root. The
            // cast runs only after all four children were found.
            LinearLayout withoutBannerView = (LinearLayout) rootView;

            return new GridHomeLayoutNewBinding((LinearLayout) rootView, appDetail, appName, button,
                    icon, withoutBannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
