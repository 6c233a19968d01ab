/*
 * Holds typed references to the root LinearLayout and three child views of the
 * toolbar_theme_activity layout. Both inflate overloads create the view tree and pass it to bind.
 * bind finds each child by id in a fixed order and builds the binding only when all three exist;
 * otherwise it throws with the name of the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * View Binding class for toolbar_theme_activity.xml
 * Eliminates the need for findViewById() calls
 */
public final class ToolbarThemeActivityBinding implements ViewBinding {
    /**
     * Private, so callers reach it only through getRoot, whose covariant LinearLayout return type
     * spares a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView discardChangingTheme;

    @NonNull
    public final TextView resetTheme;

    @NonNull
    public final TextView titleTextView;

    private ToolbarThemeActivityBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView discardChangingTheme,
            @NonNull TextView resetTheme,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.discardChangingTheme = discardChangingTheme;
        this.resetTheme = resetTheme;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarThemeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolbarThemeActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but false uses parent's layout parameters while attaching
        // separately below; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.toolbar_theme_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarThemeActivityBinding bind(@NonNull View rootView) {
        int id;
        // id is reassigned before each lookup, so breaking out leaves it holding the first missing
        // view's id.
        missingId: {
            id = R.id.discardChangingTheme;
            ImageView discardChangingTheme = ViewBindings.findChildViewById(rootView, id);
            if (discardChangingTheme == null) {
                break missingId;
            }

            id = R.id.reset_theme;
            TextView resetTheme = ViewBindings.findChildViewById(rootView, id);
            if (resetTheme == null) {
                break missingId;
            }

            id = R.id.title_text_view;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all three lookups found a view; the cast throws ClassCastException
            // if rootView is not a LinearLayout.
            return new ToolbarThemeActivityBinding((LinearLayout) rootView, discardChangingTheme,
                    resetTheme, titleTextView);
        }
        // Turns the id into a full name such as package:id/reset_theme for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
