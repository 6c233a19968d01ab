/*
 * Handles a dialog button press by starting a background private-folder check for the captured
 * track list. It does this only when the list is non-empty; a null or empty list makes the press
 * do nothing.
 */
package com.ixrovel.music.fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;

class TrackFragment$24 implements MaterialDialog.SingleButtonCallback {

    public final TrackFragment fragment;
    public final ArrayList list;

    public TrackFragment$24(TrackFragment f, ArrayList i) {
        fragment = f;
        list = i;
    }


    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (list != null && list.size() > 0) {
            new TrackFragment$24$1(this).executeForActivityLifeCycle(fragment.getActivity());
        }
    }
}
