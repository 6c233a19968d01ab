/*
 * Binds the top_country_item layout: a root LinearLayout holding a RoundCornerImageView and a
 * TextView. inflate builds the tree from the layout resource, and bind resolves the two children
 * by id, image first. bind returns a binding only when both are found.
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
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

/**
 * View Binding class for top_country_item.xml
 * Eliminates the need for findViewById() calls
 */
public final class TopCountryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as RoundCornerImageView, so the view with id item_image must be that class or a
     * subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final RoundCornerImageView itemImage;

    @NonNull
    public final TextView itemName;

    private TopCountryItemBinding(@NonNull LinearLayout rootView,
            @NonNull RoundCornerImageView itemImage,
            @NonNull TextView itemName) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.itemName = itemName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopCountryItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopCountryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.top_country_item, parent, false);
        // With attachToRoot true the inflater would return parent instead of the new root, so
        // attaching is done here and bind still receives the layout's own root; parent must be
        // non-null in this case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopCountryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_image;
            RoundCornerImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            return new TopCountryItemBinding((LinearLayout) rootView, itemImage, itemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
