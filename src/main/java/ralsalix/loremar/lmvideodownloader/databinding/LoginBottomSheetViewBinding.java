/*
 * Holds typed references to the login bottom sheet's LinearLayout root and its one TextView. Both
 * inflate overloads inflate the layout without attaching it, add it to the parent only when asked,
 * and then delegate to bind. bind finds the TextView by id and throws a NullPointerException
 * naming that id if it is absent.
 */
package ralsalix.loremar.lmvideodownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ralsalix.loremar.lmvideodownloader.R;

public final class LoginBottomSheetViewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView logInToDownloadButton;

    private LoginBottomSheetViewBinding(@NonNull LinearLayout rootView,
            @NonNull TextView logInToDownloadButton) {
        this.rootView = rootView;
        this.logInToDownloadButton = logInToDownloadButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoginBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginBottomSheetViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the returned view the layout's own root, so
        // bind receives the LinearLayout itself. When attachToParent is true, parent must be
        // non-null or addView throws.
        View root = inflater.inflate(R.layout.login_bottom_sheet_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginBottomSheetViewBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block lets a failed lookup jump to the error path with id still holding the
        // view that was not found.
        missingId: {
            id = R.id.log_in_to_download_button;
            TextView logInToDownloadButton = ViewBindings.findChildViewById(rootView, id);
            if (logInToDownloadButton == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new LoginBottomSheetViewBinding((LinearLayout) rootView, logInToDownloadButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
