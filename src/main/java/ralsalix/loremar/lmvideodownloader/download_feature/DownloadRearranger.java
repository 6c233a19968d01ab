package ralsalix.loremar.lmvideodownloader.download_feature;

import android.app.Activity;

import java.util.List;

import ralsalix.loremar.lmvideodownloader.download_feature.fragments.DownloadsInProgress;

/**
 * The move button of a queue row: moves the item one place up the queue and saves it. The head,
 * which is downloading, keeps its place.
 */
public class DownloadRearranger {
    private final Activity activity;
    private final DownloadsInProgress downloadsInProgress;

    public DownloadRearranger(Activity activity, DownloadsInProgress downloadsInProgress) {
        this.activity = activity;
        this.downloadsInProgress = downloadsInProgress;
    }

    public void startRearrange(DownloadsInProgress.DownloadItem item, DownloadProgressVideo video) {
        List list = downloadsInProgress.getDownloadItems();
        if (list == null) return;
        int index = list.indexOf(video);
        if (index > 1) {
            list.remove(index);
            list.add(index - 1, video);
            downloadsInProgress.getDownloadAdapter().notifyDataSetChanged();
            downloadsInProgress.updateBrowserBadge(null);
        }
    }
}
