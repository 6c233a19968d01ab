package ralsalix.loremar.lmvideodownloader.download_feature.lists;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads the download queue off the main thread and hands it to onQueueLoaded on the main thread.
 */
public abstract class DownloadQueueAsyncTask {
    private final Context context;

    public DownloadQueueAsyncTask(Context context) {
        this.context = context;
    }

    public abstract void onQueueLoaded(DownloadQueuesNew result);

    public void load() {
        Context appContext = context == null ? null : context.getApplicationContext();
        new Thread(() -> {
            DownloadQueuesNew queues = DownloadQueuesNew.load(appContext);
            new Handler(Looper.getMainLooper()).post(() -> onQueueLoaded(queues));
        }).start();
    }
}
