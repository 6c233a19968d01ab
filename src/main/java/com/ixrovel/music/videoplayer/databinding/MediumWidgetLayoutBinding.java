/*
 * Holds typed references to every view of the medium_widget_layout tree, built either by inflating
 * that layout or by binding a tree already inflated. Both inflate overloads end in bind, which
 * casts the root, then finds the ten required children in a fixed order and throws on the first
 * that is absent. container is the root itself, so getRoot and container return the same
 * LinearLayout.
 */
package com.ixrovel.music.videoplayer.databinding;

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

import com.ixrovel.music.videoplayer.R;

public final class MediumWidgetLayoutBinding implements ViewBinding {

    @NonNull

    private final LinearLayout rootView;



    /**
     * Same object as rootView; bind sets it from the root cast, not from a search.
     */
    @NonNull


    public final LinearLayout container;



    /**
     * image1 to image5 and the four placeholder views are each looked up separately, so each needs
     * its own id in the tree for bind to succeed.
     */
    @NonNull


    public final ImageView image1;



    @NonNull


    public final ImageView image2;



    @NonNull


    public final ImageView image3;



    @NonNull


    public final ImageView image4;



    @NonNull


    public final ImageView image5;



    @NonNull


    public final ImageView placeholder;



    @NonNull


    public final ImageView placeholder1;



    @NonNull


    public final ImageView placeholder2;



    @NonNull


    public final ImageView placeholder3;



    @NonNull


    public final TextView text;



    /**
     * Assigns the arguments without checks; only bind calls it, after every lookup has returned
     * non-null.
     */
    private MediumWidgetLayoutBinding(@NonNull LinearLayout rootView,


            @NonNull LinearLayout container,


            @NonNull ImageView image1,


            @NonNull ImageView image2,


            @NonNull ImageView image3,


            @NonNull ImageView image4,


            @NonNull ImageView image5,


            @NonNull ImageView placeholder,


            @NonNull ImageView placeholder1,


            @NonNull ImageView placeholder2,


            @NonNull ImageView placeholder3,


            @NonNull TextView text) {


        this.rootView = rootView;


        this.container = container;


        this.image1 = image1;


        this.image2 = image2;


        this.image3 = image3;


        this.image4 = image4;


        this.image5 = image5;


        this.placeholder = placeholder;


        this.placeholder1 = placeholder1;


        this.placeholder2 = placeholder2;


        this.placeholder3 = placeholder3;


        this.text = text;


    }



    @Override

    @NonNull

    public LinearLayout getRoot() {


        return rootView;


    }



    @NonNull

    public static MediumWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater) {


        // With no parent, the inflater has nothing to build layout params from, so the root's own
        // layout_ attributes take no effect until it is added somewhere.
        return inflate(inflater, null, false);


    }



    @NonNull

    public static MediumWidgetLayoutBinding inflate(@NonNull LayoutInflater inflater,


            @Nullable ViewGroup parent, boolean attachToParent) {


        View root = inflater.inflate(R.layout.medium_widget_layout, parent, false);


        if (attachToParent) {


            // Attaching here, after inflating with false, keeps the inflated root rather than the
            // parent as the value handed to bind; a null parent with a true flag throws
            // NullPointerException.
            parent.addView(root);


        }


        return bind(root);


    }



    @NonNull

    public static MediumWidgetLayoutBinding bind(@NonNull View rootView) {


        // Leaves the block with the id of the first missing view.


        int id;


        missingId: {


            // Cast rather than searched, since the child search skips the root's own id. A root
            // that is not a LinearLayout fails here with ClassCastException before any lookup.
            LinearLayout container = (LinearLayout) rootView;



            // Each step sets id before searching, so a break leaves the failing id behind for the
            // message after the block.
            id = R.id.image1;


            ImageView image1 = ViewBindings.findChildViewById(rootView, id);


            if (image1 == null) {


                break missingId;


            }



            id = R.id.image2;


            ImageView image2 = ViewBindings.findChildViewById(rootView, id);


            if (image2 == null) {


                break missingId;


            }



            id = R.id.image3;


            ImageView image3 = ViewBindings.findChildViewById(rootView, id);


            if (image3 == null) {


                break missingId;


            }



            id = R.id.image4;


            ImageView image4 = ViewBindings.findChildViewById(rootView, id);


            if (image4 == null) {


                break missingId;


            }



            id = R.id.image5;


            ImageView image5 = ViewBindings.findChildViewById(rootView, id);


            if (image5 == null) {


                break missingId;


            }



            id = R.id.placeholder;


            ImageView placeholder = ViewBindings.findChildViewById(rootView, id);


            if (placeholder == null) {


                break missingId;


            }



            id = R.id.placeholder1;


            ImageView placeholder1 = ViewBindings.findChildViewById(rootView, id);


            if (placeholder1 == null) {


                break missingId;


            }



            id = R.id.placeholder2;


            ImageView placeholder2 = ViewBindings.findChildViewById(rootView, id);


            if (placeholder2 == null) {


                break missingId;


            }



            id = R.id.placeholder3;


            ImageView placeholder3 = ViewBindings.findChildViewById(rootView, id);


            if (placeholder3 == null) {


                break missingId;


            }



            id = R.id.text;


            TextView text = ViewBindings.findChildViewById(rootView, id);


            if (text == null) {


                break missingId;


            }



            // Reached only when all ten lookups returned views; the root is passed twice, once as
            // rootView and once as container.
            return new MediumWidgetLayoutBinding((LinearLayout) rootView, container, image1,


                    image2, image3, image4, image5, placeholder, placeholder1, placeholder2,


                    placeholder3, text);


        }


        // Example: with image3 missing, the lookups stop after image2 succeeds, id is R.id.image3,
        // and getResourceName turns it into the full name shown in the message; image4 onward are
        // never looked for.
        String missingId = rootView.getResources().getResourceName(id);


        throw new NullPointerException("Missing required view with ID: ".concat(missingId));


    }


}
