/*
 * Wraps one inflated gallery_app_install_screen layout whose root is a CardView, and exposes its
 * Button and ImageButton as fields so each view is looked up once per binding. Both inflate
 * overloads end in bind, which finds the two children, checks that each is present and builds the
 * instance. getRoot then returns the card for adding to a window or parent.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class GalleryAppInstallScreenBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button enjoyyes;

    @NonNull
    public final ImageButton notreally;

    private GalleryAppInstallScreenBinding(@NonNull CardView rootView, @NonNull Button enjoyyes,
            @NonNull ImageButton notreally) {
        this.rootView = rootView;
        this.enjoyyes = enjoyyes;
        this.notreally = notreally;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryAppInstallScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryAppInstallScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater uses parent only for layout parameters. Attaching
        // is done by the next step, so a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.gallery_app_install_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryAppInstallScreenBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.enjoyyes;
            // The search covers only the root's descendants. A child with this id but of another
            // class throws ClassCastException on this assignment instead of reaching the
            // missing-id error.
            Button enjoyyes = ViewBindings.findChildViewById(rootView, id);
            if (enjoyyes == null) {
                break missingId;
            }

            id = R.id.notreally;
            ImageButton notreally = ViewBindings.findChildViewById(rootView, id);
            if (notreally == null) {
                break missingId;
            }

            return new GalleryAppInstallScreenBinding((CardView) rootView, enjoyyes, notreally);
        }
        // Turns the numeric id into its full resource name, so a missing notreally gives a message
        // ending in id/notreally.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
