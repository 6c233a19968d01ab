/*
 * Gives typed access to the menu options layout: a LinearLayout root holding three LinearLayouts
 * found by id. Both inflate overloads lead into bind, which resolves invite, language and settings
 * in that order. A binding is built only when all three are found, so its fields are never null.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class MenuOptionsBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout invite;

    @NonNull
    public final LinearLayout language;

    @NonNull
    public final LinearLayout settings;

    private MenuOptionsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout invite,
            @NonNull LinearLayout language, @NonNull LinearLayout settings) {
        this.rootView = rootView;
        this.invite = invite;
        this.language = language;
        this.settings = settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuOptionsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater derive layout params from it even though nothing is
        // attached here. Attachment happens just below, and only when requested.
        View root = inflater.inflate(R.layout.menu_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuOptionsBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first miss. For example, if language is absent, id still equals
        // R.id.language when the block exits, so the message names that view and settings is never
        // searched.
        missingId: {
            id = R.id.invite;
            LinearLayout invite = ViewBindings.findChildViewById(rootView, id);
            if (invite == null) {
                break missingId;
            }

            id = R.id.language;
            LinearLayout language = ViewBindings.findChildViewById(rootView, id);
            if (language == null) {
                break missingId;
            }

            id = R.id.settings;
            LinearLayout settings = ViewBindings.findChildViewById(rootView, id);
            if (settings == null) {
                break missingId;
            }

            return new MenuOptionsBinding((LinearLayout) rootView, invite, language, settings);
        }
        // getResourceName turns the numeric id into its package:type/entry form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
