package ralsalix.loremar.lmvideodownloader.browsing_feature;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Checks a resource that a page loads: when the server answers with a video content type, the
 * resource is reported as a found video. Runs on a thread of its own.
 */
public abstract class VideoContentSearch {
    private String url;
    private String page;
    private String title;

    public abstract void onStartedSearch();

    public abstract void onFinishedSearch(boolean singleVideo);

    public abstract void onFoundVideo(String documentUrl, String documentTitle, String formattedUrl, String videoUrl, String title, boolean temp, String duration);

    public void setSource(String url, String page, String title) {
        this.url = url;
        this.page = page;
        this.title = title;
    }

    public void startSearch() {
        final String url = this.url, page = this.page, title = this.title;
        if (url == null) return;
        new Thread(() -> search(url, page, title)).start();
    }

    void search(String url, String page, String title) {
        onStartedSearch();
        HttpURLConnection connection = null;
        try {
            URL resource = new URL(url);
            connection = (HttpURLConnection) resource.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            String contentType = connection.getContentType();
            if (contentType != null && contentType.toLowerCase().startsWith("video")) {
                // The resource's file name tells apart the videos of one page, which share its title.
                String name = (title == null || title.isEmpty() ? "video" : title) + "_" + resource.getPath().replaceAll(".*/|\\.[^.]*$", "");
                onFoundVideo(page, title, resource.getHost(), url, name, false, "");
            }
        } catch (Exception ignored) {
        } finally {
            if (connection != null) connection.disconnect();
            onFinishedSearch(true);
        }
    }
}
