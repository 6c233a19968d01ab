/*
 * Binds the upate_bottom_sheet layout, keeping the root ConstraintLayout and fifteen descendants:
 * an ImageView, five LinearLayouts and nine TextViews. inflate creates the tree and passes its
 * root to bind. bind looks up the fifteen ids one at a time and stops at the first that is
 * missing, so the constructor runs only with every reference present.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * View Binding class for upate_bottom_sheet.xml
 * Eliminates the need for findViewById() calls
 */
public final class UpateBottomSheetBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts its argument to that class; the other fields
     * are descendants found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView crossSheet;

    @NonNull
    public final TextView currentVersion;

    /**
     * There is no llText1 field: the LinearLayout ids bound are llText2 through llText6, while the
     * TextView ids run text1 through text6.
     */
    @NonNull
    public final LinearLayout llText2;

    @NonNull
    public final LinearLayout llText3;

    @NonNull
    public final LinearLayout llText4;

    @NonNull
    public final LinearLayout llText5;

    @NonNull
    public final LinearLayout llText6;

    @NonNull
    public final TextView newVersionTxt;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView upgradeNow;

    /**
     * Private: instances come only from bind, which supplies all fifteen arguments non-null.
     */
    private UpateBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView crossSheet,
            @NonNull TextView currentVersion,
            @NonNull LinearLayout llText2,
            @NonNull LinearLayout llText3,
            @NonNull LinearLayout llText4,
            @NonNull LinearLayout llText5,
            @NonNull LinearLayout llText6,
            @NonNull TextView newVersionTxt,
            @NonNull TextView text1,
            @NonNull TextView text2,
            @NonNull TextView text3,
            @NonNull TextView text4,
            @NonNull TextView text5,
            @NonNull TextView text6,
            @NonNull TextView upgradeNow) {
        this.rootView = rootView;
        this.crossSheet = crossSheet;
        this.currentVersion = currentVersion;
        this.llText2 = llText2;
        this.llText3 = llText3;
        this.llText4 = llText4;
        this.llText5 = llText5;
        this.llText6 = llText6;
        this.newVersionTxt = newVersionTxt;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.upgradeNow = upgradeNow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpateBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, the new root is added
     * as parent's last child.
     */
    @NonNull
    public static UpateBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the call returns the layout's own root rather than parent,
        // which bind then casts to ConstraintLayout.
        View root = inflater.inflate(R.layout.upate_bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpateBottomSheetBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be
        // turned into a name below.
        int id;
        missingId: {
            // Lookups run in this order; if several ids are missing, only the first in this order
            // is reported.
            id = R.id.crossSheet;
            ImageView crossSheet = ViewBindings.findChildViewById(rootView, id);
            if (crossSheet == null) {
                break missingId;
            }

            id = R.id.currentVersion;
            TextView currentVersion = ViewBindings.findChildViewById(rootView, id);
            if (currentVersion == null) {
                break missingId;
            }

            id = R.id.llText2;
            LinearLayout llText2 = ViewBindings.findChildViewById(rootView, id);
            if (llText2 == null) {
                break missingId;
            }

            id = R.id.llText3;
            LinearLayout llText3 = ViewBindings.findChildViewById(rootView, id);
            if (llText3 == null) {
                break missingId;
            }

            id = R.id.llText4;
            LinearLayout llText4 = ViewBindings.findChildViewById(rootView, id);
            if (llText4 == null) {
                break missingId;
            }

            id = R.id.llText5;
            LinearLayout llText5 = ViewBindings.findChildViewById(rootView, id);
            if (llText5 == null) {
                break missingId;
            }

            id = R.id.llText6;
            LinearLayout llText6 = ViewBindings.findChildViewById(rootView, id);
            if (llText6 == null) {
                break missingId;
            }

            id = R.id.newVersionTxt;
            TextView newVersionTxt = ViewBindings.findChildViewById(rootView, id);
            if (newVersionTxt == null) {
                break missingId;
            }

            // Each lookup expects the type it is assigned to; a matching id on a view of another
            // class fails with ClassCastException at the assignment.
            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.text2;
            TextView text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }

            id = R.id.text3;
            TextView text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text5;
            TextView text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }

            id = R.id.text6;
            TextView text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }

            id = R.id.upgradeNow;
            TextView upgradeNow = ViewBindings.findChildViewById(rootView, id);
            if (upgradeNow == null) {
                break missingId;
            }

            // Argument order must follow the constructor's parameter list; many arguments share a
            // type, so swapping two TextViews or LinearLayouts would still compile but bind the
            // wrong views.
            return new UpateBottomSheetBinding((ConstraintLayout) rootView, crossSheet,
                    currentVersion, llText2, llText3, llText4, llText5, llText6, newVersionTxt,
                    text1, text2, text3, text4, text5, text6, upgradeNow);
        }
        // getResourceName throws Resources.NotFoundException for an unknown id, though here id
        // always comes from R.id.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix plus the full name, ending in id/upgradeNow when only
        // that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
