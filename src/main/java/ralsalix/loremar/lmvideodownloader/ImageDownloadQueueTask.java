/*
 * Adds one image to the download queue once a DownloadQueueAsyncTask has the queue ready, taking
 * the edited name from the click listener held in parent and the file name, size, page URL,
 * thumbnail path and activity from parent.parent.parent. The queue is saved on a CoroutineThread,
 * and if the DownloadManager service is idle it is started with the queue's top entry. The
 * positional add arguments follow the same order as the call in ImageDownloadSheetScope.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.ixrovel.themelibrary.CoroutineThread;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueueAsyncTask;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

class ImageDownloadQueueTask extends DownloadQueueAsyncTask {

    /**
     * Supplies the edited name through nameEditText and, through parent.parent.parent, every other
     * value the queue entry needs.
     */
    public final ImageDownloadClickListener parent;

    public ImageDownloadQueueTask(ImageDownloadClickListener clickListener, Activity activity) {
        super(activity);
        parent = clickListener;
    }
    @Override
    public void onQueueReady(DownloadQueuesNew dq) {
        // fName stays empty when nameEditText or its text is null, because the fallback only runs
        // inside that check.
        String fName = "";
        // An empty edited name falls back to the original file name.
        if (parent.nameEditText != null && parent.nameEditText.getText() != null) {
            fName = parent.nameEditText.getText().toString();
            if (TextUtils.isEmpty(fName)) {
                fName = parent.parent.parent.fileName;
            }
        }
        dq.add("" + parent.parent.parent.contentLength,
                "jpg",
                parent.parent.parent.fileName,
                fName,
                parent.parent.parent.fileName,
                false,
                parent.parent.parent.pageUrl,
                parent.parent.parent.imagePath,
                "image",
                false
        );
        // The save is not awaited: the service check below runs at once and reads the in-memory
        // dq, not the saved copy.
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                dq.saveQueues(parent.parent.parent.activity);
            }
            @Override
            public void onPostExecute() {
            }
        }.execute();


        // When the service is already running, the entry is only queued here. getTopVideo can
        // return an older entry than the one just added, and its fields, not the new entry's,
        // become the Intent extras.
        if (!Utils.isServiceRunning(DownloadManager.class, parent.parent.parent.activity)) {
            DownloadProgressVideo videoToDownload = dq.getTopVideo();
            Intent intent = LMvdApp.getInstance().getDownloadManagerIntent();
            DownloadManager.prepare();
            intent.putExtra("link", videoToDownload.link);
            intent.putExtra("name", videoToDownload.name);
            intent.putExtra("type", videoToDownload.type);
            intent.putExtra("size", videoToDownload.size);
            intent.putExtra("page", videoToDownload.page);
            intent.putExtra("chunked", videoToDownload.chunked);
            intent.putExtra("website", videoToDownload.website);
            LMvdApp.getInstance().startService(intent);

        }
    }
}
