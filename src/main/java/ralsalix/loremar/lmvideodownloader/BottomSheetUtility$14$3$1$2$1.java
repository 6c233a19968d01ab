/*
 * Background task that calls saveQueues on the queue list it was given, passing the activity found
 * four outer links up in BottomSheetUtility$14; completion does nothing.
 */
package ralsalix.loremar.lmvideodownloader;

import com.ixrovel.themelibrary.CoroutineThread;

import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;

class BottomSheetUtility$14$3$1$2$1 extends CoroutineThread {
    public final BottomSheetUtility$14$3$1$2 outer;
    public final DownloadQueuesNew queues;

    public BottomSheetUtility$14$3$1$2$1(BottomSheetUtility$14$3$1$2 bottomSheetUtility$14$3$1$2, DownloadQueuesNew downloadQueuesNew) {
        outer = bottomSheetUtility$14$3$1$2;
        queues = downloadQueuesNew;
    }

    @Override
    public void doInBackground() {
        queues.saveQueues(outer.outer.outer.outer.activity);

    }

    @Override
    public void onPostExecute() {
    }
}
