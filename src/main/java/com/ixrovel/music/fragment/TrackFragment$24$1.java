/*
 * Checks private folder access in doInBackground. Then, if the activity is still alive, it either
 * requests write access for the first track in the dialog's list or calls the fragment's
 * moveToPrivateFolder.
 */
package com.ixrovel.music.fragment;

import com.ixrovel.music.MusicUtils;
import com.ixrovel.privatefolder.MusicModel;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ThemeUtils;

class TrackFragment$24$1 extends CoroutineThread {
    public boolean hasAccess = false;
    public final TrackFragment$24 parent;

    public TrackFragment$24$1(TrackFragment$24 p) {
        parent = p;
    }

    @Override
    public void doInBackground() {
        hasAccess = ThemeUtils.hasPrivateFolderAccess(parent.fragment.getActivity());
    }

    @Override
    public void onPostExecute() {
        if (ThemeUtils.isActivityAlive(parent.fragment.getActivity())) {
            if (hasAccess) {
                // Only the first element's id is sent. The list is non-empty because the dialog
                // callback checks its size before starting this task.
                long[] track = {((MusicModel) parent.list.get(0)).getId()};
                MusicUtils.requestWriteAccess(parent.fragment.getActivity(), track);

            } else {
                parent.fragment.moveToPrivateFolder();
            }

        }
    }
}
