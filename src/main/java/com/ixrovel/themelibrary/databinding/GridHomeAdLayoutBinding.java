/*
 * Binds grid_home_ad_layout, a LinearLayout holding an icon, a name, a detail line and a Button.
 * inflate creates the tree and hands it to bind, which resolves the four children in order and
 * stops at the first absent one. Otherwise bind returns a binding whose fields stay fixed for its
 * lifetime. The root is exposed twice, through getRoot and through withoutBannerView.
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

public final class GridHomeAdLayoutBinding implements ViewBinding {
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

    /**
     * The same object as rootView, assigned in bind from the root rather than found by id.
     */
    @NonNull
    public final LinearLayout withoutBannerView;

    private GridHomeAdLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView appDetail,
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
    public static GridHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridHomeAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by the explicit addView rather than by the inflater, so
        // parent must be non-null when it is true.
        View root = inflater.inflate(R.layout.grid_home_ad_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridHomeAdLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The lookup order is app_detail, app_name, button, icon. If app_name and icon are both
        // missing, the exception names app_name, because the block exits at the first failed
        // check.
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
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // There is no lookup here, because findChildViewById never matches the root itself.
            // This view comes from the root cast instead, which throws ClassCastException if the
            // root is not a LinearLayout.
            LinearLayout withoutBannerView = (LinearLayout) rootView;

            return new GridHomeAdLayoutBinding((LinearLayout) rootView, appDetail, appName, button,
                    icon, withoutBannerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
