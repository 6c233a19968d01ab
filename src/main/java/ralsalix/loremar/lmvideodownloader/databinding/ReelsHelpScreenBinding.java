/*
 * Binds the reels_help_screen layout: a LinearLayout root holding a cancel image, a custom
 * relative layout, a scroll view and six step images. A binding comes from inflate, which inflates
 * the layout and delegates to bind, or from bind called directly on an inflated view. bind
 * resolves the nine children in declaration order and builds the binding only when all of them are
 * found. The first absent child ends the lookups, and its resource name goes into a
 * NullPointerException.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.CustomRelativeLayout;

import ralsalix.loremar.lmvideodownloader.R;

public final class ReelsHelpScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView cancel;

    /**
     * A layout type from a theme library imported by this file; the binding only stores the
     * reference to it.
     */
    @NonNull
    public final CustomRelativeLayout reels;

    /**
     * Held as a plain ScrollView reference. The step images are looked up from the root, not from
     * inside this view.
     */
    @NonNull
    public final ScrollView scrollview;

    /**
     * The fields step1 to step6 map to ids written with an underscore, step_1 to step_6, as the
     * lookups in bind show.
     */
    @NonNull
    public final ImageView step1;

    @NonNull
    public final ImageView step2;

    @NonNull
    public final ImageView step3;

    @NonNull
    public final ImageView step4;

    @NonNull
    public final ImageView step5;

    @NonNull
    public final ImageView step6;

    private ReelsHelpScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancel,
            @NonNull CustomRelativeLayout reels, @NonNull ScrollView scrollview,
            @NonNull ImageView step1, @NonNull ImageView step2, @NonNull ImageView step3,
            @NonNull ImageView step4, @NonNull ImageView step5, @NonNull ImageView step6) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.reels = reels;
        this.scrollview = scrollview;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.step5 = step5;
        this.step6 = step6;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReelsHelpScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ReelsHelpScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the layout root rather than
        // parent. It then attaches the view by hand only when attachToParent is true, which needs
        // parent to be non-null.
        View root = inflater.inflate(R.layout.reels_help_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ReelsHelpScreenBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // For example, if step_4 is missing, the cancel, reels and scrollview lookups succeed
        // along with the first three step lookups, id stays at R.id.step_4, and the exception
        // names that resource.
        missingId: {
            id = R.id.cancel;
            ImageView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.reels;
            CustomRelativeLayout reels = ViewBindings.findChildViewById(rootView, id);
            if (reels == null) {
                break missingId;
            }

            id = R.id.scrollview;
            ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.step_1;
            ImageView step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step_2;
            ImageView step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step_3;
            ImageView step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step_4;
            ImageView step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.step_5;
            ImageView step5 = ViewBindings.findChildViewById(rootView, id);
            if (step5 == null) {
                break missingId;
            }

            id = R.id.step_6;
            ImageView step6 = ViewBindings.findChildViewById(rootView, id);
            if (step6 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new ReelsHelpScreenBinding((LinearLayout) rootView, cancel, reels, scrollview,
                    step1, step2, step3, step4, step5, step6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
