/*
 * When run, stops the fragment's download tracker, then starts the first queued download.
 */
package ralsalix.loremar.lmvideodownloader.download_feature.fragments;

class DownloadsInProgressRefreshTask implements Runnable {
    public DownloadsInProgress query;

    @Override
    public void run() {
        query.unregisterDownloadTracker();
        query.startFirstDownload();
    }
}
