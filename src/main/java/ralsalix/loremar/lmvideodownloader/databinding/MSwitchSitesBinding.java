/*
 * Wraps a layout whose root is itself a CheckBox, so getRoot and the checkbox field give the same
 * view. inflate creates the layout and attaches it only on request, and bind just casts the root
 * with no child lookup by id.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ralsalix.loremar.lmvideodownloader.R;

public final class MSwitchSitesBinding implements ViewBinding {

    @NonNull
    private final CheckBox rootView;

    @NonNull
    public final CheckBox checkbox;

    private MSwitchSitesBinding(@NonNull CheckBox rootView, @NonNull CheckBox checkbox) {
        this.rootView = rootView;
        this.checkbox = checkbox;
    }

    @Override
    @NonNull
    public CheckBox getRoot() {
        return rootView;
    }

    @NonNull
    public static MSwitchSitesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MSwitchSitesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.m_switch_sites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MSwitchSitesBinding bind(@NonNull View rootView) {
        // With no id lookup to fail on, this check makes a null root fail at once with the
        // parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a CheckBox throws ClassCastException here.
        CheckBox checkbox = (CheckBox) rootView;

        // Both arguments are the same object.
        return new MSwitchSitesBinding((CheckBox) rootView, checkbox);
    }
}
