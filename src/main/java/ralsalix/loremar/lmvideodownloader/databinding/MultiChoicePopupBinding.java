/*
 * Binds a popup menu layout into a parent it must be given. Unlike the other bindings, inflate
 * always adds the layout's content to that parent and then binds against the parent. The root held
 * here is therefore the caller's ViewGroup, not an element of the layout. bind resolves thirteen
 * child views by id: one FrameLayout, two ImageViews, nine LinearLayouts and one TextView. It
 * fails with the name of the first id not found, and every field is non-null on success.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class MultiChoicePopupBinding implements ViewBinding {

    /**
     * Typed as plain View because it is whatever parent the caller passed to inflate or bind, not
     * a fixed element of the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout frmlPopupMenu;

    @NonNull
    public final ImageView goPremium;

    @NonNull
    public final LinearLayout howToUse;

    @NonNull
    public final ImageView popupBackBtn;

    @NonNull
    public final LinearLayout siteNewtAb;

    @NonNull
    public final LinearLayout vpBookmark;

    @NonNull
    public final LinearLayout vpDownload;

    @NonNull
    public final LinearLayout vpHistory;

    @NonNull
    public final LinearLayout vpLock;

    @NonNull
    public final LinearLayout vpPremium;

    @NonNull
    public final LinearLayout vpSetting;

    @NonNull
    public final TextView vpText;

    @NonNull
    public final LinearLayout vpWidgets;

    private MultiChoicePopupBinding(@NonNull View rootView, @NonNull FrameLayout frmlPopupMenu,
            @NonNull ImageView goPremium, @NonNull LinearLayout howToUse,
            @NonNull ImageView popupBackBtn, @NonNull LinearLayout siteNewtAb,
            @NonNull LinearLayout vpBookmark, @NonNull LinearLayout vpDownload,
            @NonNull LinearLayout vpHistory, @NonNull LinearLayout vpLock,
            @NonNull LinearLayout vpPremium, @NonNull LinearLayout vpSetting,
            @NonNull TextView vpText, @NonNull LinearLayout vpWidgets) {
        this.rootView = rootView;
        this.frmlPopupMenu = frmlPopupMenu;
        this.goPremium = goPremium;
        this.howToUse = howToUse;
        this.popupBackBtn = popupBackBtn;
        this.siteNewtAb = siteNewtAb;
        this.vpBookmark = vpBookmark;
        this.vpDownload = vpDownload;
        this.vpHistory = vpHistory;
        this.vpLock = vpLock;
        this.vpPremium = vpPremium;
        this.vpSetting = vpSetting;
        this.vpText = vpText;
        this.vpWidgets = vpWidgets;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, since the content goes straight into parent and a binding
     * cannot exist without it.
     */
    @NonNull
    public static MultiChoicePopupBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Makes a null parent fail with the parameter name before any inflation starts.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent, and its return value is dropped because
        // bind searches parent itself. Lookups cover the whole parent, so a child already in it
        // that reuses one of these ids can be returned instead.
        inflater.inflate(R.layout.multi_choice_popup, parent);
        return bind(parent);
    }

    @NonNull
    public static MultiChoicePopupBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Thirteen lookups in declaration order. A miss on vpLock, the ninth, leaves id at
        // R.id.vpLock and skips vpPremium, vpSetting, vp_text and vpWidgets.
        missingId: {
            id = R.id.frmlPopupMenu;
            FrameLayout frmlPopupMenu = ViewBindings.findChildViewById(rootView, id);
            if (frmlPopupMenu == null) {
                break missingId;
            }

            id = R.id.goPremium;
            ImageView goPremium = ViewBindings.findChildViewById(rootView, id);
            if (goPremium == null) {
                break missingId;
            }

            id = R.id.howToUse;
            LinearLayout howToUse = ViewBindings.findChildViewById(rootView, id);
            if (howToUse == null) {
                break missingId;
            }

            id = R.id.popupBackBtn;
            ImageView popupBackBtn = ViewBindings.findChildViewById(rootView, id);
            if (popupBackBtn == null) {
                break missingId;
            }

            // Resource ids here mix snake case and camel case (site_newt_ab, vp_text), while the
            // fields are always camel case, so search by the resource name when editing the
            // layout.
            id = R.id.site_newt_ab;
            LinearLayout siteNewtAb = ViewBindings.findChildViewById(rootView, id);
            if (siteNewtAb == null) {
                break missingId;
            }

            id = R.id.vpBookmark;
            LinearLayout vpBookmark = ViewBindings.findChildViewById(rootView, id);
            if (vpBookmark == null) {
                break missingId;
            }

            id = R.id.vpDownload;
            LinearLayout vpDownload = ViewBindings.findChildViewById(rootView, id);
            if (vpDownload == null) {
                break missingId;
            }

            id = R.id.vpHistory;
            LinearLayout vpHistory = ViewBindings.findChildViewById(rootView, id);
            if (vpHistory == null) {
                break missingId;
            }

            id = R.id.vpLock;
            LinearLayout vpLock = ViewBindings.findChildViewById(rootView, id);
            if (vpLock == null) {
                break missingId;
            }

            id = R.id.vpPremium;
            LinearLayout vpPremium = ViewBindings.findChildViewById(rootView, id);
            if (vpPremium == null) {
                break missingId;
            }

            id = R.id.vpSetting;
            LinearLayout vpSetting = ViewBindings.findChildViewById(rootView, id);
            if (vpSetting == null) {
                break missingId;
            }

            id = R.id.vp_text;
            TextView vpText = ViewBindings.findChildViewById(rootView, id);
            if (vpText == null) {
                break missingId;
            }

            id = R.id.vpWidgets;
            LinearLayout vpWidgets = ViewBindings.findChildViewById(rootView, id);
            if (vpWidgets == null) {
                break missingId;
            }

            // rootView is passed unchanged, so getRoot returns the same parent the caller
            // supplied.
            return new MultiChoicePopupBinding(rootView, frmlPopupMenu, goPremium, howToUse,
                    popupBackBtn, siteNewtAb, vpBookmark, vpDownload, vpHistory, vpLock, vpPremium,
                    vpSetting, vpText, vpWidgets);
        }
        // id holds the view whose lookup broke out of the block, so the message names exactly one
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
