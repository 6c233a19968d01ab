/*
 * Handles the positive button of the single-item dialog. For a history removal it hands off to
 * SingleDeleteTask. Otherwise it deletes the file through the adapter and saves the "don't show
 * again" choice, and below Android R it also drops the row from the adapter's list and notifies
 * it. One analytics event is logged on every path.
 */
package com.ixrovel.music.history;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;

class SingleDeleteCallback implements MaterialDialog.SingleButtonCallback {
    public final VideoHistoryFragmentRecyclerViewAdapter adapter;
    public final boolean removeFromHistory;
    public final FragmentActivity activity;
    /**
     * Index into adapter.videos taken when the dialog was built; SingleDeleteTask and the list
     * removal below both reuse it as is.
     */
    public final int position;
    public final VideoFileInfo info;

    public SingleDeleteCallback(VideoHistoryFragmentRecyclerViewAdapter adapter, boolean removeFromHistory, FragmentActivity activity, int position, VideoFileInfo videoFileInfo) {
        this.adapter = adapter;
        this.removeFromHistory = removeFromHistory;
        this.activity = activity;
        this.position = position;
        this.info = videoFileInfo;
    }

    @Override
    public void onClick(MaterialDialog dialog, DialogAction which) {
        if (removeFromHistory) {
            // The task gets this callback as its owner so it can reach adapter, position and
            // activity, and gets the dialog so it can read the checkbox once the database delete
            // has finished.
            new SingleDeleteTask(this, dialog).executeForActivityLifeCycle(activity);
        } else {
           adapter.deleteItem(info,position);
           // An unchecked box keeps the dialog for next time; a checked box sets the flag to
           // false, so later deletes skip the dialog. The same value is stored under
           // DELETE_DIALOG_NOT_SHOW.
           adapter.showDeleteDialog = !dialog.isPromptCheckBoxChecked();
            AppPrefrences.putBoolean(activity, "DELETE_DIALOG_NOT_SHOW", !dialog.isPromptCheckBoxChecked());
            adapter.listener.onEmptyToggled(false);
            // Only below Android R does this callback remove the row; on R and above the list and
            // rows are left unchanged here.
            if (!ThemeUtils.isAndroidROrAbove()) {
                Toast.makeText(activity, activity.getString(R.string.video_delete_success), Toast.LENGTH_SHORT).show();
                adapter.listener.onEmptyToggled(false);
                adapter.videos.remove(position);
                if (adapter.fragmentListener != null) {
                    adapter.fragmentListener.onListEmptyChanged(adapter.videos.size() == 0 ? true : false);
                }
                adapter.notifyItemRemoved(position);
                // Rebinds the rows from position onward, because their click listeners captured
                // data positions at bind time and those positions shift after the removal.
                adapter.notifyItemRangeChanged(position, adapter.videos.size());
            }

        }


        FirebaseAnalyticsUtils.logEventWithParam(adapter.activity, "Me_History_Threedots", "Remove_From_History", "Remove");
    }


}
