/*
 * Binds the update_activity_ytube_video layout, exposing its root LinearLayout, eleven descendants
 * found by id, and searchMainLayout, which refers to the root itself. inflate builds the tree and
 * calls bind. bind resolves the ids in field order and breaks to a shared error path on the first
 * miss; otherwise it returns a binding whose fields are all non-null.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixrovel.music.videoplayer.R;

/**
 * View Binding class for update_activity_ytube_video.xml
 * Eliminates the need for findViewById() calls
 */
public final class UpdateActivityYtubeVideoBinding implements ViewBinding {
    /**
     * The same object as searchMainLayout after bind; both come from casting the view bind
     * receives.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Button btnRetry;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final CoordinatorLayout mainContent;

    /**
     * Not looked up by id: bind assigns the root itself, so it never causes a missing-view error.
     */
    @NonNull
    public final LinearLayout searchMainLayout;

    @NonNull
    public final TextView tabItemCategories;

    @NonNull
    public final TextView tabItemForYou;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view with id
     * toolbar must be of the AppCompat class.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The ViewPager from androidx.viewpager, not ViewPager2.
     */
    @NonNull
    public final ViewPager viewpager;

    @NonNull
    public final FloatingActionButton ytSearchBtn;

    @NonNull
    public final LinearLayout zrp;

    @NonNull
    public final TextView zrpText;

    private UpdateActivityYtubeVideoBinding(@NonNull LinearLayout rootView,
            @NonNull AppBarLayout appbar,
            @NonNull Button btnRetry,
            @NonNull LinearLayout llMain,
            @NonNull CoordinatorLayout mainContent,
            @NonNull LinearLayout searchMainLayout,
            @NonNull TextView tabItemCategories,
            @NonNull TextView tabItemForYou,
            @NonNull Toolbar toolbar,
            @NonNull ViewPager viewpager,
            @NonNull FloatingActionButton ytSearchBtn,
            @NonNull LinearLayout zrp,
            @NonNull TextView zrpText) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.btnRetry = btnRetry;
        this.llMain = llMain;
        this.mainContent = mainContent;
        this.searchMainLayout = searchMainLayout;
        this.tabItemCategories = tabItemCategories;
        this.tabItemForYou = tabItemForYou;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
        this.ytSearchBtn = ytSearchBtn;
        this.zrp = zrp;
        this.zrpText = zrpText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience overload with no parent; the root's layout parameters are not taken from any
     * container.
     */
    @NonNull
    public static UpdateActivityYtubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpdateActivityYtubeVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only for layout parameters; the root is attached below when requested,
        // which requires a non-null parent.
        View root = inflater.inflate(R.layout.update_activity_ytube_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpdateActivityYtubeVideoBinding bind(@NonNull View rootView) {
        int id;
        // Eleven lookups run inside this block; the first that yields null jumps past the return,
        // leaving id set to that view's id.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.btn_retry;
            Button btnRetry = ViewBindings.findChildViewById(rootView, id);
            if (btnRetry == null) {
                break missingId;
            }

            id = R.id.ll_main;
            LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
            if (llMain == null) {
                break missingId;
            }

            // main_content is checked before tab_item_categories, so if both are missing the error
            // names main_content.
            id = R.id.main_content;
            CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
            if (mainContent == null) {
                break missingId;
            }

            // The root layout itself serves as searchMainLayout.
            LinearLayout searchMainLayout = (LinearLayout) rootView;

            // The root cast for searchMainLayout sits just above, between lookups; a root that is
            // not a LinearLayout fails there with ClassCastException before tab_item_categories is
            // checked.
            id = R.id.tab_item_categories;
            TextView tabItemCategories = ViewBindings.findChildViewById(rootView, id);
            if (tabItemCategories == null) {
                break missingId;
            }

            id = R.id.tab_item_for_you;
            TextView tabItemForYou = ViewBindings.findChildViewById(rootView, id);
            if (tabItemForYou == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            id = R.id.ytSearchBtn;
            FloatingActionButton ytSearchBtn = ViewBindings.findChildViewById(rootView, id);
            if (ytSearchBtn == null) {
                break missingId;
            }

            // zrp and zrp_text are separate ids; zrp is resolved first.
            id = R.id.zrp;
            LinearLayout zrp = ViewBindings.findChildViewById(rootView, id);
            if (zrp == null) {
                break missingId;
            }

            id = R.id.zrp_text;
            TextView zrpText = ViewBindings.findChildViewById(rootView, id);
            if (zrpText == null) {
                break missingId;
            }

            // rootView is passed twice, once as the root and once as searchMainLayout, so
            // getRoot() and searchMainLayout return the same LinearLayout.
            return new UpdateActivityYtubeVideoBinding((LinearLayout) rootView, appbar, btnRetry,
                    llMain, mainContent, searchMainLayout, tabItemCategories, tabItemForYou, toolbar,
                    viewpager, ytSearchBtn, zrp, zrpText);
        }
        // For example, a layout lacking only zrp_text passes the first ten lookups, so the
        // exception names zrp_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
