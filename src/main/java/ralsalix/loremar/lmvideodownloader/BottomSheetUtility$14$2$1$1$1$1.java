/*
 * Background task that calls saveQueues on the queue list it was given. It passes the activity
 * found five outer links up, in BottomSheetUtility$14, and does nothing on completion.
 */
package ralsalix.loremar.lmvideodownloader;

import com.ixrovel.themelibrary.CoroutineThread;

import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;

class BottomSheetUtility$14$2$1$1$1$1 extends CoroutineThread {
    public final BottomSheetUtility$14$2$1$1$1 outer;
    public final DownloadQueuesNew queues;

    public BottomSheetUtility$14$2$1$1$1$1(BottomSheetUtility$14$2$1$1$1 bottomSheetUtility$14$2$1$1$1, DownloadQueuesNew downloadQueuesNew) {
        outer = bottomSheetUtility$14$2$1$1$1;
        queues = downloadQueuesNew;
    }

    @Override
    public void doInBackground() {
        queues.saveQueues(outer.outer.outer.outer.outer.activity);

    }

    @Override
    public void onPostExecute() {
    }
}
