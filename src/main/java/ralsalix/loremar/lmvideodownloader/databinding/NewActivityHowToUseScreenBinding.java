/*
 * Binds a screen layout whose root is a CustomRelativeLayout from the theme library. It exposes
 * eight views: the root again as theme, a LinearLayout, a TextView, three ImageViews, a ViewPager
 * and a CirclePageIndicator. Both inflate overloads lead into bind. bind finds seven of the views
 * by id in a fixed order, takes theme straight from the root, and throws naming the first id not
 * found. Because theme and rootView are the same object, theme and getRoot return the same view.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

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
import androidx.viewpager.widget.ViewPager;

import com.ixrovel.themelibrary.CustomRelativeLayout;
import com.ixrovel.themelibrary.ui.CirclePageIndicator;

import ralsalix.loremar.lmvideodownloader.R;

public final class NewActivityHowToUseScreenBinding implements ViewBinding {

    @NonNull
    private final CustomRelativeLayout rootView;

    @NonNull
    public final ImageView cancel;

    @NonNull
    public final CirclePageIndicator circleIndicator;

    @NonNull
    public final ImageView next;

    @NonNull
    public final ImageView prev;

    /**
     * Same object as rootView, set from the cast in bind rather than from an id lookup.
     */
    @NonNull
    public final CustomRelativeLayout theme;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final ViewPager viewpager;

    private NewActivityHowToUseScreenBinding(@NonNull CustomRelativeLayout rootView,
            @NonNull ImageView cancel, @NonNull CirclePageIndicator circleIndicator,
            @NonNull ImageView next, @NonNull ImageView prev, @NonNull CustomRelativeLayout theme,
            @NonNull TextView title, @NonNull LinearLayout toolbar, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.circleIndicator = circleIndicator;
        this.next = next;
        this.prev = prev;
        this.theme = theme;
        this.title = title;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public CustomRelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NewActivityHowToUseScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NewActivityHowToUseScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Not attaching keeps root as the CustomRelativeLayout that bind casts, not the parent.
        View root = inflater.inflate(R.layout.new_activity_how_to_use_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewActivityHowToUseScreenBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Lookups stop at the first miss. If next is absent, id names next, and prev, title,
        // toolbar and viewpager are never searched.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.circle_indicator;
            // CirclePageIndicator comes from the theme library. The generic lookup casts to it, so
            // another view type under circle_indicator throws ClassCastException rather than the
            // missing-id error.
            CirclePageIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
            if (circleIndicator == null) {
                break missingId;
            }

            id = R.id.next;
            ImageView next = ViewBindings.findChildViewById(rootView, id);
            if (next == null) {
                break missingId;
            }

            id = R.id.prev;
            ImageView prev = ViewBindings.findChildViewById(rootView, id);
            if (prev == null) {
                break missingId;
            }

            // theme needs no lookup because it is the root. A root of another type throws
            // ClassCastException here, before title and the later views are searched, and that
            // failure skips the missing-id message.
            CustomRelativeLayout theme = (CustomRelativeLayout) rootView;

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.toolbar;
            LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // The root is cast again for the rootView argument, so that argument and theme are the
            // same instance.
            return new NewActivityHowToUseScreenBinding((CustomRelativeLayout) rootView, cancel,
                    circleIndicator, next, prev, theme, title, toolbar, viewpager);
        }
        // getResourceName gives the full resource name of the id that broke out of the block, so
        // the message names the view to restore in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
