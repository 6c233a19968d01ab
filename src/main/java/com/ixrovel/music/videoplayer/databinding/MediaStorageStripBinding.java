/*
 * Wraps the media_storage_strip layout in typed, final references so callers reach its views
 * without repeated lookups. Both inflate overloads end in bind, which checks each required child
 * by id and throws with the name of the first one absent. stripMediaStorage and the root are the
 * same object, because bind takes it from the root cast rather than from a child search.
 */
package com.ixrovel.music.videoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.CustomRelativeLayout;

public final class MediaStorageStripBinding implements ViewBinding {

    /**
     * Kept private; callers reach it through getRoot, which returns it typed as
     * CustomRelativeLayout.
     */
    @NonNull

    private final CustomRelativeLayout rootView;



    @NonNull


    public final ImageView imgMediaStorage;



    @NonNull


    public final ImageView msArrow;



    @NonNull


    public final ProgressBar progressMediaStorage;



    @NonNull


    public final CustomRelativeLayout stripMediaStorage;



    @NonNull


    public final TextView tvMemorySize;



    /**
     * Private, so bind is the only way to build an instance; it stores the references as given and
     * checks none of them.
     */
    private MediaStorageStripBinding(@NonNull CustomRelativeLayout rootView,


            @NonNull ImageView imgMediaStorage,


            @NonNull ImageView msArrow,


            @NonNull ProgressBar progressMediaStorage,


            @NonNull CustomRelativeLayout stripMediaStorage,


            @NonNull TextView tvMemorySize) {


        this.rootView = rootView;


        this.imgMediaStorage = imgMediaStorage;


        this.msArrow = msArrow;


        this.progressMediaStorage = progressMediaStorage;


        this.stripMediaStorage = stripMediaStorage;


        this.tvMemorySize = tvMemorySize;


    }



    @Override

    @NonNull

    public CustomRelativeLayout getRoot() {


        return rootView;


    }



    @NonNull

    public static MediaStorageStripBinding inflate(@NonNull LayoutInflater inflater) {


        return inflate(inflater, null, false);


    }



    @NonNull

    public static MediaStorageStripBinding inflate(@NonNull LayoutInflater inflater,


            @Nullable ViewGroup parent, boolean attachToParent) {


        // Passing parent while forcing false lets the inflater build layout params from the parent
        // without attaching, and the call returns the inflated root rather than the parent. A true
        // attachToParent with a null parent makes parent.addView throw NullPointerException.
        View root = inflater.inflate(R.layout.media_storage_strip, parent, false);


        if (attachToParent) {


            parent.addView(root);


        }


        return bind(root);


    }



    @NonNull

    public static MediaStorageStripBinding bind(@NonNull View rootView) {


        // Leaves the block with the id of the first missing view.


        int id;


        // Lookups run in field order, so when several views are missing the message names the
        // earliest, img_media_storage before ms_arrow before the rest.
        missingId: {


            id = R.id.img_media_storage;


            ImageView imgMediaStorage = ViewBindings.findChildViewById(rootView, id);


            if (imgMediaStorage == null) {


                break missingId;


            }



            id = R.id.ms_arrow;


            ImageView msArrow = ViewBindings.findChildViewById(rootView, id);


            if (msArrow == null) {


                break missingId;


            }



            id = R.id.progress_media_storage;


            ProgressBar progressMediaStorage = ViewBindings.findChildViewById(rootView, id);


            if (progressMediaStorage == null) {


                break missingId;


            }



            // Taken from the root instead of searched for, because findChildViewById only looks
            // below the root and would never match an id on the root itself. A root that is not a
            // CustomRelativeLayout throws ClassCastException here.
            CustomRelativeLayout stripMediaStorage = (CustomRelativeLayout) rootView;



            id = R.id.tv_memory_size;


            TextView tvMemorySize = ViewBindings.findChildViewById(rootView, id);


            if (tvMemorySize == null) {


                break missingId;


            }



            return new MediaStorageStripBinding((CustomRelativeLayout) rootView, imgMediaStorage,


                    msArrow, progressMediaStorage, stripMediaStorage, tvMemorySize);


        }


        // Example: if only tv_memory_size is absent, id still holds R.id.tv_memory_size, and the
        // message ends with its full resource name in package:id/tv_memory_size form.
        String missingId = rootView.getResources().getResourceName(id);


        throw new NullPointerException("Missing required view with ID: ".concat(missingId));


    }


}
