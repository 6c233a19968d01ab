/*
 * Removes one video's entry from the history database, then updates the adapter: it records the
 * dialog choice, and if the delete did not throw and the index is still in range it removes the
 * row and notifies the list. Everything is reached through its SingleDeleteCallback owner. The
 * dialog is null when the removal runs without asking.
 */
package com.ixrovel.music.history;

import com.afollestad.materialdialogs.MaterialDialog;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.themelibrary.CoroutineThread;

class SingleDeleteTask extends CoroutineThread {
    public final SingleDeleteCallback owner;
    public final MaterialDialog dialog;
    /**
     * Written in doInBackground and read in onPostExecute; volatile so the thread that runs
     * onPostExecute sees the value written there.
     */
    private volatile boolean deleteFailed;

    public SingleDeleteTask(SingleDeleteCallback owner, MaterialDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void doInBackground() {
        try {
            // If the index is out of range or the entry is null, the database call is skipped but
            // deleteFailed stays false, so onPostExecute may still remove the row when the index
            // is valid by then.
            if (owner.adapter.videos != null && owner.adapter.videos.size() > owner.position && owner.adapter.videos.get(owner.position) != null) {
                VideoHistoryDbUtility.deleteFromDB(((VideoFileInfo) owner.adapter.videos.get(owner.position)).file_path);
            }
        } catch (Exception e) {
            deleteFailed = true;
        }
    }

    @Override
    public void onPostExecute() {
        try {
            // No dialog: the user chose earlier not to be asked again.
            owner.adapter.showRemoveDialog = dialog != null && !dialog.isPromptCheckBoxChecked();
            // The same flag is stored under this key, so a run with a null dialog writes false.
            AppPrefrences.putBoolean(owner.activity, "REMOVE_HS_DIALOG_NOT_SHOW", owner.adapter.showRemoveDialog);
            if (owner.adapter.listener != null)
                owner.adapter.listener.onEmptyToggled(owner.removeFromHistory);
            // Guarded because the list may have shrunk while the task ran, or the delete failed.
            boolean removed = false;
            if (!deleteFailed && owner.adapter.videos != null && owner.adapter.videos.size() > owner.position) {
                owner.adapter.videos.remove(owner.position);
                removed = true;
            }

            if (owner.adapter.fragmentListener != null) {
                owner.adapter.fragmentListener.onListEmptyChanged(owner.adapter.videos.size() == 0 ? true : false);
            }
            if (removed) {
                owner.adapter.notifyItemRemoved(owner.position);
                // Rebinds the rows after the removed one so the positions captured in their click
                // listeners follow the shift.
                owner.adapter.notifyItemRangeChanged(owner.position, owner.adapter.videos.size());
            }
        } catch (Exception e) {
        }
    }
}
