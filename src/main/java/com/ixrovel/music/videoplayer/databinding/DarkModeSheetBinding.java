/*
 * Gives typed access to the views of the dark mode sheet layout: a cancel icon, dark and light
 * entries with their radio buttons and labels, and several texts and containers. The inflate
 * methods build the layout from its resource and pass the root to bind. Bind finds each of
 * thirteen child views by id in a fixed order and only then calls the private constructor. If a
 * lookup returns null, bind stops at that view and throws with its resource name, so a returned
 * binding never holds a null field. This class sets no listeners and no checked state; the code
 * that uses the binding handles those.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

/**
 * DarkModeSheetBinding Binding Class
 */

public final class DarkModeSheetBinding implements ViewBinding {
    /**
     * Root of the inflated sheet. Bind casts the view it receives to ConstraintLayout, so binding
     * a root of any other type throws ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cancelSheet;

    /**
     * Also a ConstraintLayout, but found by id as a child. It is a separate view from the root
     * even though the two share a type.
     */
    @NonNull
    public final ConstraintLayout darkCardLayout;

    @NonNull
    public final LinearLayout darkMode;

    @NonNull
    public final TextView darkModeTxt;

    /**
     * This class only stores darkRadioButton and lightRadioButton. It sets no checked state and
     * creates no link between them.
     */
    @NonNull
    public final RadioButton darkRadioButton;

    @NonNull
    public final TextView darkTxt;

    @NonNull
    public final LinearLayout lightMode;

    @NonNull
    public final RadioButton lightRadioButton;

    @NonNull
    public final TextView lightTxt;

    @NonNull
    public final ImageView mobileIcon;

    @NonNull
    public final TextView newFeature;

    @NonNull
    public final TextView saveMode;

    @NonNull
    public final LinearLayout setThemeCard;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Callers use inflate or bind instead.
     */
    private DarkModeSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancelSheet,
            @NonNull ConstraintLayout darkCardLayout, @NonNull LinearLayout darkMode,
            @NonNull TextView darkModeTxt, @NonNull RadioButton darkRadioButton,
            @NonNull TextView darkTxt, @NonNull LinearLayout lightMode,
            @NonNull RadioButton lightRadioButton, @NonNull TextView lightTxt,
            @NonNull ImageView mobileIcon, @NonNull TextView newFeature, @NonNull TextView saveMode,
            @NonNull LinearLayout setThemeCard) {
        this.rootView = rootView;
        this.cancelSheet = cancelSheet;
        this.darkCardLayout = darkCardLayout;
        this.darkMode = darkMode;
        this.darkModeTxt = darkModeTxt;
        this.darkRadioButton = darkRadioButton;
        this.darkTxt = darkTxt;
        this.lightMode = lightMode;
        this.lightRadioButton = lightRadioButton;
        this.lightTxt = lightTxt;
        this.mobileIcon = mobileIcon;
        this.newFeature = newFeature;
        this.saveMode = saveMode;
        this.setThemeCard = setThemeCard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DarkModeSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the sheet root comes back unattached for
        // the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DarkModeSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false at inflation, so the result is the sheet root itself. When
        // attachToParent is true the root is added to parent afterwards, which needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dark_mode_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DarkModeSheetBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id, which is reported in the exception below.
        int id;
        // Each step writes id before its lookup, so a failed lookup carries that exact view's id
        // out of the block. Lookups run in the listed order and stop at the first absent view. If,
        // say, both darkTxt and saveMode are missing, only darkTxt is reported.
        missingId:
        {
            id = R.id.cancelSheet;
            ImageView cancelSheet = ViewBindings.findChildViewById(rootView, id);
            if (cancelSheet == null) {
                break missingId;
            }

            id = R.id.darkCardLayout;
            ConstraintLayout darkCardLayout = ViewBindings.findChildViewById(rootView, id);
            if (darkCardLayout == null) {
                break missingId;
            }

            id = R.id.darkMode;
            LinearLayout darkMode = ViewBindings.findChildViewById(rootView, id);
            if (darkMode == null) {
                break missingId;
            }

            id = R.id.darkModeTxt;
            TextView darkModeTxt = ViewBindings.findChildViewById(rootView, id);
            if (darkModeTxt == null) {
                break missingId;
            }

            id = R.id.darkRadioButton;
            RadioButton darkRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (darkRadioButton == null) {
                break missingId;
            }

            id = R.id.darkTxt;
            TextView darkTxt = ViewBindings.findChildViewById(rootView, id);
            if (darkTxt == null) {
                break missingId;
            }

            id = R.id.lightMode;
            LinearLayout lightMode = ViewBindings.findChildViewById(rootView, id);
            if (lightMode == null) {
                break missingId;
            }

            id = R.id.lightRadioButton;
            RadioButton lightRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (lightRadioButton == null) {
                break missingId;
            }

            id = R.id.lightTxt;
            TextView lightTxt = ViewBindings.findChildViewById(rootView, id);
            if (lightTxt == null) {
                break missingId;
            }

            id = R.id.mobileIcon;
            ImageView mobileIcon = ViewBindings.findChildViewById(rootView, id);
            if (mobileIcon == null) {
                break missingId;
            }

            id = R.id.newFeature;
            TextView newFeature = ViewBindings.findChildViewById(rootView, id);
            if (newFeature == null) {
                break missingId;
            }

            id = R.id.saveMode;
            TextView saveMode = ViewBindings.findChildViewById(rootView, id);
            if (saveMode == null) {
                break missingId;
            }

            id = R.id.setThemeCard;
            LinearLayout setThemeCard = ViewBindings.findChildViewById(rootView, id);
            if (setThemeCard == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded. The arguments must stay in the
            // constructor's parameter order, because several parameters share a type and a swap
            // would still compile.
            return new DarkModeSheetBinding((ConstraintLayout) rootView, cancelSheet,
                    darkCardLayout, darkMode, darkModeTxt, darkRadioButton, darkTxt, lightMode,
                    lightRadioButton, lightTxt, mobileIcon, newFeature, saveMode, setThemeCard);
        }
        // Builds the message from the failing id's resource name. Callers that catch this failure
        // should expect NullPointerException, even though the cause is a view absent from the
        // layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
