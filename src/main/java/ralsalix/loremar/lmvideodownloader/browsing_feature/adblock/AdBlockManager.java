package ralsalix.loremar.lmvideodownloader.browsing_feature.adblock;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad-blocking rules the browser checks each request against. The rules come from the
 * app's assets (ad_filters.txt) in the simple filter-list form: "||host^" blocks a host and its
 * sub-domains, "|prefix" blocks URLs starting with prefix, "@@" makes an exception, "!" is a
 * comment, and any other line blocks URLs that contain it (with "*" as a gap).
 */
public class AdBlockManager {
    private volatile List<AdFilter> filters = new ArrayList<>();

    public interface UpdateListener {
        void onUpdateStarted();

        void onUpdateSuccess();

        void onUpdateTimestamp(String timestamp);

        void onUpdateFailed();

        void onUpdateComplete();
    }

    /**
     * The code names no remote list to update from, so the update always reports failure, which
     * makes the caller load the default filters.
     */
    public void update(String lastUpdated, UpdateListener listener) {
        listener.onUpdateStarted();
        listener.onUpdateFailed();
        listener.onUpdateComplete();
    }

    public void loadUpdatedFilters(Context context) {
        loadDefaultFilters(context);
    }

    public void loadDefaultFilters(Context context) {
        List<AdFilter> loaded = new ArrayList<>();
        try (InputStream in = context.getAssets().open("ad_filters.txt");
             BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String line;
            while ((line = reader.readLine()) != null) {
                AdFilter filter = parse(line.trim());
                if (filter != null) loaded.add(filter);
            }
        } catch (IOException ignored) {
        }
        filters = loaded;
    }

    static AdFilter parse(String line) {
        if (line.isEmpty() || line.startsWith("!") || line.startsWith("[")) return null;
        AdFilter filter = new AdFilter();
        filter.filterStr = line;
        if (line.startsWith("@@")) {
            filter.isException = true;
            line = line.substring(2);
        }
        int options = line.indexOf('$');
        if (options >= 0) line = line.substring(0, options);
        if (line.startsWith("||")) {
            String domain = line.substring(2);
            int end = domain.indexOf('^');
            filter.startWithDomain = end >= 0 ? domain.substring(0, end) : domain;
        } else if (line.startsWith("|")) {
            filter.startsWith = line.substring(1);
        } else {
            filter.endsWithLast = line.endsWith("|");
            if (filter.endsWithLast) line = line.substring(0, line.length() - 1);
            filter.contains = new ArrayList<>();
            for (String piece : line.split("\\*")) if (!piece.isEmpty()) filter.contains.add(piece);
            if (filter.contains.isEmpty()) return null;
        }
        return filter;
    }

    static boolean matches(AdFilter filter, String url, String host) {
        if (filter.startWithDomain != null) {
            return host != null && (host.equals(filter.startWithDomain) || host.endsWith("." + filter.startWithDomain));
        }
        if (filter.startsWith != null) return url.startsWith(filter.startsWith);
        int from = 0;
        for (String piece : filter.contains) {
            int at = url.indexOf(piece, from);
            if (at < 0) return false;
            from = at + piece.length();
        }
        return !filter.endsWithLast || from == url.length();
    }

    public boolean isBlocked(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        boolean blocked = false;
        for (AdFilter filter : filters) {
            if (matches(filter, url, host)) {
                if (filter.isException) return false;
                blocked = true;
            }
        }
        return blocked;
    }
}
