package ralsalix.loremar.lmvideodownloader;

import android.text.TextUtils;
import android.util.Patterns;

import java.net.URLEncoder;

/**
 * Turns what the user typed into a page to open: a web address as it is (with https:// when the
 * scheme is missing), anything else as a Google search, then opens it in the browser.
 */
public class WebConnect {
    private final String text;
    private final RocksDownloaderMainScreen activity;

    public WebConnect(String text, RocksDownloaderMainScreen activity) {
        this.text = text == null ? "" : text.trim();
        this.activity = activity;
    }

    public String getUrl() {
        if (TextUtils.isEmpty(text)) return null;
        if (text.startsWith("http://") || text.startsWith("https://")) return text;
        if (!text.contains(" ") && Patterns.WEB_URL.matcher(text).matches()) return "https://" + text;
        try {
            return "https://www.google.com/search?q=" + URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            return null;
        }
    }

    public void connect() {
        String url = getUrl();
        if (url != null && activity != null) activity.getBrowserManager().addTab(url);
    }
}
