/*
 * Holds the four views of a bottom-sheet layout whose LinearLayout root contains three action rows
 * and a title TextView. inflate builds the tree from genere_bottom_sheet_layout and passes it to
 * bind. bind looks up each id under the root in a fixed order and either returns a fully populated
 * binding or throws. Callers read the public final fields directly, and none is null after
 * construction.
 */
package com.ixrovel.themelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixrovel.themelibrary.R;

public final class GenereBottomSheetLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout actionAddQueue;

    @NonNull
    public final LinearLayout actionPlayAll;

    @NonNull
    public final LinearLayout actionShuffleAll;

    @NonNull
    public final TextView songName;

    private GenereBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout actionAddQueue, @NonNull LinearLayout actionPlayAll,
            @NonNull LinearLayout actionShuffleAll, @NonNull TextView songName) {
        this.rootView = rootView;
        this.actionAddQueue = actionAddQueue;
        this.actionPlayAll = actionPlayAll;
        this.actionShuffleAll = actionShuffleAll;
        this.songName = songName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenereBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GenereBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters only. Attaching happens in the next step, which needs
        // a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.genere_bottom_sheet_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenereBottomSheetLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The checks run in the order add-queue, play-all, shuffle-all, song name. If both
        // play-all and song name are absent, id still holds action_play_all when the break fires,
        // so only that one is reported.
        missingId: {
            id = R.id.action_add_queue;
            LinearLayout actionAddQueue = ViewBindings.findChildViewById(rootView, id);
            if (actionAddQueue == null) {
                break missingId;
            }

            id = R.id.action_play_all;
            LinearLayout actionPlayAll = ViewBindings.findChildViewById(rootView, id);
            if (actionPlayAll == null) {
                break missingId;
            }

            id = R.id.action_shuffle_all;
            LinearLayout actionShuffleAll = ViewBindings.findChildViewById(rootView, id);
            if (actionShuffleAll == null) {
                break missingId;
            }

            id = R.id.song_name;
            // A view with this id that is not a TextView throws ClassCastException on assignment
            // rather than taking the missing-view path.
            TextView songName = ViewBindings.findChildViewById(rootView, id);
            if (songName == null) {
                break missingId;
            }

            return new GenereBottomSheetLayoutBinding((LinearLayout) rootView, actionAddQueue,
                    actionPlayAll, actionShuffleAll, songName);
        }
        // Reached only through a break, so id is always the last one assigned before that break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
