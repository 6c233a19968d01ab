/*
 * Gives typed access to the two children of the navigation_header_title layout, a View found by id
 * sep and a TextView found by id title, under a RelativeLayout root. inflate builds the tree and
 * passes it to bind, which looks both up in that order and throws with the name of the first
 * missing id.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;

public final class NavigationHeaderTitleBinding implements ViewBinding {

    @NonNull

    private final RelativeLayout rootView;



    @NonNull


    public final View sep;



    @NonNull


    public final TextView title;



    /**
     * Private; only bind constructs it, after both lookups have succeeded.
     */
    private NavigationHeaderTitleBinding(@NonNull RelativeLayout rootView, @NonNull View sep,


            @NonNull TextView title) {


        this.rootView = rootView;


        this.sep = sep;


        this.title = title;


    }



    @Override

    @NonNull

    public RelativeLayout getRoot() {


        return rootView;


    }



    @NonNull

    public static NavigationHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {


        return inflate(inflater, null, false);


    }



    @NonNull

    public static NavigationHeaderTitleBinding inflate(@NonNull LayoutInflater inflater,


            @Nullable ViewGroup parent, boolean attachToParent) {


        // Inflated with false so the RelativeLayout itself comes back; attaching is left to the
        // next step.
        View root = inflater.inflate(R.layout.navigation_header_title, parent, false);


        if (attachToParent) {


            parent.addView(root);


        }


        return bind(root);


    }



    @NonNull

    public static NavigationHeaderTitleBinding bind(@NonNull View rootView) {


        // Leaves the block with the id of the first missing view.


        int id;


        missingId: {


            id = R.id.sep;


            View sep = ViewBindings.findChildViewById(rootView, id);


            if (sep == null) {


                break missingId;


            }



            id = R.id.title;


            TextView title = ViewBindings.findChildViewById(rootView, id);


            if (title == null) {


                break missingId;


            }



            // The root cast comes last, so a root that is not a RelativeLayout throws
            // ClassCastException only once both children were found.
            return new NavigationHeaderTitleBinding((RelativeLayout) rootView, sep, title);


        }


        // Example: with sep missing, title is never searched and the message names sep.
        String missingId = rootView.getResources().getResourceName(id);


        throw new NullPointerException("Missing required view with ID: ".concat(missingId));


    }


}
