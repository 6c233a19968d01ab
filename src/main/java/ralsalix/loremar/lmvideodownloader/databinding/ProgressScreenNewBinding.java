/*
 * Holds typed references to the root and nineteen child views of the progress_screen_new layout,
 * so callers can reach them without repeated lookups. A binding comes from inflate, which inflates
 * the layout and then delegates to bind, or from bind called on a view that is already inflated.
 * bind looks up each child by id in a fixed order and builds the binding only once every lookup
 * has succeeded. The first missing id ends the search and raises a NullPointerException naming
 * that resource. All fields are final, so a binding never changes which views it points to after
 * construction.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ralsalix.loremar.lmvideodownloader.R;

public final class ProgressScreenNewBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts whatever view it is given to ConstraintLayout, so
     * binding a view of any other root type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView copyLinkImg;

    @NonNull
    public final ImageView dailyMotionBtn;

    /**
     * A container rather than a single widget. downloadBtnImg and downloadBtnTxt are still looked
     * up from the root view, like every other field.
     */
    @NonNull
    public final RelativeLayout downloadBtn;

    @NonNull
    public final ImageView downloadBtnImg;

    @NonNull
    public final TextView downloadBtnTxt;

    @NonNull
    public final TextView howToDownloadTxt;

    @NonNull
    public final ImageView moreAppBtn;

    @NonNull
    public final TextView platformsDecs;

    @NonNull
    public final TextView platformsTitleTxt;

    @NonNull
    public final TextView platformsTitleTxt2;

    @NonNull
    public final View popularPlatformsBg;

    @NonNull
    public final ConstraintLayout quickDownloadBg;

    @NonNull
    public final TextView quickDownloadText;

    @NonNull
    public final View shine;

    /**
     * Typed as a plain View, so a widget of any type with this id satisfies the lookup in bind.
     */
    @NonNull
    public final View ufhrufu;

    /**
     * Typed as EditText, so the view with this id must be an EditText or a subclass of it; any
     * other widget type fails with a ClassCastException at the assignment in bind.
     */
    @NonNull
    public final EditText urlSearchBox;

    /**
     * An animation view held like the plain widgets; this class only stores the reference and
     * never starts or stops the animation.
     */
    @NonNull
    public final LottieAnimationView videoIcon;

    @NonNull
    public final ImageView vimeoBtn;

    @NonNull
    public final ImageView whatsappBtn;

    /**
     * Private, so instances come only from bind. It stores views that are already resolved and
     * does no checks of its own, relying on bind to have rejected nulls.
     */
    private ProgressScreenNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView copyLinkImg, @NonNull ImageView dailyMotionBtn,
            @NonNull RelativeLayout downloadBtn, @NonNull ImageView downloadBtnImg,
            @NonNull TextView downloadBtnTxt, @NonNull TextView howToDownloadTxt,
            @NonNull ImageView moreAppBtn, @NonNull TextView platformsDecs,
            @NonNull TextView platformsTitleTxt, @NonNull TextView platformsTitleTxt2,
            @NonNull View popularPlatformsBg, @NonNull ConstraintLayout quickDownloadBg,
            @NonNull TextView quickDownloadText, @NonNull View shine, @NonNull View ufhrufu,
            @NonNull EditText urlSearchBox, @NonNull LottieAnimationView videoIcon,
            @NonNull ImageView vimeoBtn, @NonNull ImageView whatsappBtn) {
        // Each assignment stores the reference as passed, so the fields point at the live views in
        // the hierarchy.
        this.rootView = rootView;
        this.copyLinkImg = copyLinkImg;
        this.dailyMotionBtn = dailyMotionBtn;
        this.downloadBtn = downloadBtn;
        this.downloadBtnImg = downloadBtnImg;
        this.downloadBtnTxt = downloadBtnTxt;
        this.howToDownloadTxt = howToDownloadTxt;
        this.moreAppBtn = moreAppBtn;
        this.platformsDecs = platformsDecs;
        this.platformsTitleTxt = platformsTitleTxt;
        this.platformsTitleTxt2 = platformsTitleTxt2;
        this.popularPlatformsBg = popularPlatformsBg;
        this.quickDownloadBg = quickDownloadBg;
        this.quickDownloadText = quickDownloadText;
        this.shine = shine;
        this.ufhrufu = ufhrufu;
        this.urlSearchBox = urlSearchBox;
        this.videoIcon = videoIcon;
        this.vimeoBtn = vimeoBtn;
        this.whatsappBtn = whatsappBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root instance that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ProgressScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved against
        // any container and the view is not attached to anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProgressScreenNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds the view by hand afterwards, so bind
        // gets the layout's own root rather than the parent the inflater would otherwise return.
        // Passing parent still lets the inflater build layout parameters for that container.
        View root = inflater.inflate(R.layout.progress_screen_new, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and in that case parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProgressScreenNewBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path below while
        // id still holds the id that failed. For example, if urlSearchBox is absent, the first
        // fifteen lookups succeed, id is left as R.id.urlSearchBox, and the message names that
        // resource.
        missingId: {
            id = R.id.copyLinkImg;
            ImageView copyLinkImg = ViewBindings.findChildViewById(rootView, id);
            if (copyLinkImg == null) {
                break missingId;
            }

            id = R.id.dailyMotionBtn;
            ImageView dailyMotionBtn = ViewBindings.findChildViewById(rootView, id);
            if (dailyMotionBtn == null) {
                break missingId;
            }

            id = R.id.downloadBtn;
            RelativeLayout downloadBtn = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtn == null) {
                break missingId;
            }

            id = R.id.downloadBtnImg;
            ImageView downloadBtnImg = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtnImg == null) {
                break missingId;
            }

            id = R.id.downloadBtnTxt;
            TextView downloadBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (downloadBtnTxt == null) {
                break missingId;
            }

            id = R.id.howToDownloadTxt;
            TextView howToDownloadTxt = ViewBindings.findChildViewById(rootView, id);
            if (howToDownloadTxt == null) {
                break missingId;
            }

            id = R.id.moreAppBtn;
            ImageView moreAppBtn = ViewBindings.findChildViewById(rootView, id);
            if (moreAppBtn == null) {
                break missingId;
            }

            id = R.id.platformsDecs;
            TextView platformsDecs = ViewBindings.findChildViewById(rootView, id);
            if (platformsDecs == null) {
                break missingId;
            }

            id = R.id.platformsTitleTxt;
            TextView platformsTitleTxt = ViewBindings.findChildViewById(rootView, id);
            if (platformsTitleTxt == null) {
                break missingId;
            }

            id = R.id.platformsTitleTxt2;
            TextView platformsTitleTxt2 = ViewBindings.findChildViewById(rootView, id);
            if (platformsTitleTxt2 == null) {
                break missingId;
            }

            id = R.id.popularPlatformsBg;
            View popularPlatformsBg = ViewBindings.findChildViewById(rootView, id);
            if (popularPlatformsBg == null) {
                break missingId;
            }

            id = R.id.quickDownloadBg;
            ConstraintLayout quickDownloadBg = ViewBindings.findChildViewById(rootView, id);
            if (quickDownloadBg == null) {
                break missingId;
            }

            id = R.id.quickDownloadText;
            TextView quickDownloadText = ViewBindings.findChildViewById(rootView, id);
            if (quickDownloadText == null) {
                break missingId;
            }

            id = R.id.shine;
            View shine = ViewBindings.findChildViewById(rootView, id);
            if (shine == null) {
                break missingId;
            }

            id = R.id.ufhrufu;
            View ufhrufu = ViewBindings.findChildViewById(rootView, id);
            if (ufhrufu == null) {
                break missingId;
            }

            id = R.id.urlSearchBox;
            EditText urlSearchBox = ViewBindings.findChildViewById(rootView, id);
            if (urlSearchBox == null) {
                break missingId;
            }

            id = R.id.videoIcon;
            LottieAnimationView videoIcon = ViewBindings.findChildViewById(rootView, id);
            if (videoIcon == null) {
                break missingId;
            }

            id = R.id.vimeoBtn;
            ImageView vimeoBtn = ViewBindings.findChildViewById(rootView, id);
            if (vimeoBtn == null) {
                break missingId;
            }

            id = R.id.whatsappBtn;
            ImageView whatsappBtn = ViewBindings.findChildViewById(rootView, id);
            if (whatsappBtn == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null, so the constructor never
            // receives a null view.
            return new ProgressScreenNewBinding((ConstraintLayout) rootView, copyLinkImg,
                    dailyMotionBtn, downloadBtn, downloadBtnImg, downloadBtnTxt, howToDownloadTxt,
                    moreAppBtn, platformsDecs, platformsTitleTxt, platformsTitleTxt2,
                    popularPlatformsBg, quickDownloadBg, quickDownloadText, shine, ufhrufu,
                    urlSearchBox, videoIcon, vimeoBtn, whatsappBtn);
        }
        // getResourceName turns the failing integer id into its full package:type/entry name,
        // which makes the error message readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
