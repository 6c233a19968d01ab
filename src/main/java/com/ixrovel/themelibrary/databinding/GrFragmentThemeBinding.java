/*
 * Binds gr_fragment_theme, a LinearLayout whose single required child is a GridView named
 * themecolor. The inflate overloads create the tree and delegate to bind, which looks the grid up
 * once and wraps both views.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class GrFragmentThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final GridView themecolor;

    private GrFragmentThemeBinding(@NonNull LinearLayout rootView, @NonNull GridView themecolor) {
        this.rootView = rootView;
        this.themecolor = themecolor;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GrFragmentThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GrFragmentThemeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching. A true attachToParent needs a non-null parent for the
        // addView below.
        View root = inflater.inflate(R.layout.gr_fragment_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GrFragmentThemeBinding bind(@NonNull View rootView) {
        // This is the only lookup, so a failure always names themecolor. The GridView must sit
        // below the root, because findChildViewById does not test the root itself.
        int id = R.id.themecolor;
        GridView themecolor = ViewBindings.findChildViewById(rootView, id);
        if (themecolor == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException if the layout's root is not a LinearLayout.
        return new GrFragmentThemeBinding((LinearLayout) rootView, themecolor);
    }
}
