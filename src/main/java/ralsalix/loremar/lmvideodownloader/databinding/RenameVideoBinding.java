/*
 * Provides typed views for the rename_video layout: an EditText and two TextViews whose ids mark
 * them as negative and positive. inflate builds the view tree and passes it to bind. bind finds
 * the three children in order and throws a NullPointerException naming the first id that is
 * missing.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class RenameVideoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Maps to id edit_text_rename_video. The binding exposes only the widget, so reading or
     * checking its text happens wherever the binding is used.
     */
    @NonNull
    public final EditText editTextRenameVideo;

    @NonNull
    public final TextView negativeRenameVideo;

    @NonNull
    public final TextView positiveRenameVideo;

    /**
     * Called only from bind, after all three lookups have succeeded.
     */
    private RenameVideoBinding(@NonNull LinearLayout rootView,
            @NonNull EditText editTextRenameVideo, @NonNull TextView negativeRenameVideo,
            @NonNull TextView positiveRenameVideo) {
        this.rootView = rootView;
        this.editTextRenameVideo = editTextRenameVideo;
        this.negativeRenameVideo = negativeRenameVideo;
        this.positiveRenameVideo = positiveRenameVideo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached so bind gets the layout root, then adds the view to parent by hand
        // when attachToParent is true; parent must be non-null in that case.
        View root = inflater.inflate(R.layout.rename_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameVideoBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view and reports its resource name.
        int id;
        // For example, if positive_rename_video is absent, the first two lookups succeed, id ends
        // as R.id.positive_rename_video, and the error message carries that name.
        missingId: {
            id = R.id.edit_text_rename_video;
            EditText editTextRenameVideo = ViewBindings.findChildViewById(rootView, id);
            if (editTextRenameVideo == null) {
                break missingId;
            }

            id = R.id.negative_rename_video;
            TextView negativeRenameVideo = ViewBindings.findChildViewById(rootView, id);
            if (negativeRenameVideo == null) {
                break missingId;
            }

            id = R.id.positive_rename_video;
            TextView positiveRenameVideo = ViewBindings.findChildViewById(rootView, id);
            if (positiveRenameVideo == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout.
            return new RenameVideoBinding((LinearLayout) rootView, editTextRenameVideo,
                    negativeRenameVideo, positiveRenameVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
