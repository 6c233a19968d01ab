package ralsalix.loremar.lmvideodownloader.browsing_feature;

import java.util.HashSet;
import java.util.Set;

/**
 * Starts the content search for each resource of a page at most once; reset() on a new page.
 */
public class VideoDetectionInitiator {
    private final VideoContentSearch search;
    private final Set<String> checked = new HashSet<>();

    public VideoDetectionInitiator(VideoContentSearch search) {
        this.search = search;
    }

    public synchronized void initiate(String url, String page, String title) {
        if (url == null || !checked.add(url)) return;
        search.setSource(url, page, title);
        search.startSearch();
    }

    public synchronized void reset() {
        checked.clear();
    }
}
