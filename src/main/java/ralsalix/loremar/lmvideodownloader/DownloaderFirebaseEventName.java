/*
 * Declares analytics event name stems for each downloader source and tab, plus the _DOWNLOAD,
 * _LOAD and _CLICK suffixes, all as public static strings.
 */
package ralsalix.loremar.lmvideodownloader;

public class DownloaderFirebaseEventName {

    public static String fbDownloaderEvent = "FB_DOWNLOADER";

    public static String instagramDownloaderEvent = "INSTAGRAM_DOWNLOADER";

    public static String twitterDownloaderEvent = "TWITTER_DOWNLOADER";

    public static String otherSitesEvent = "OTHER_SITES";

    public static String browserTabEvent = "BROWSER_TAB";

    public static String historyTabEvent = "HISTORY_TAB";

    public static String downloadSuffix = "_DOWNLOAD";

    public  static String loadSuffix = "_LOAD";

    public  static String clickSuffix = "_CLICK";




}
