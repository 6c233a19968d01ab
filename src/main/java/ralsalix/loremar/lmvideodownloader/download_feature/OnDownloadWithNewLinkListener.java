/*
 * Single-method callback that is handed one entry of the download queue.
 */
package ralsalix.loremar.lmvideodownloader.download_feature;

public interface OnDownloadWithNewLinkListener {
    void onDownloadWithNewLink(DownloadProgressVideo item);
}
