package ralsalix.loremar.lmvideodownloader.download_feature;

/**
 * Progress of the running download, written by DownloadManager and read by the in-progress list.
 */
public class DownloadNotifier {
    /** Percent done, 0 to 100. */
    public static volatile int progress = 0;
    public static volatile String progressText = "";
}
