package ralsalix.loremar.lmvideodownloader.safety

import android.net.Uri
import android.os.SystemClock

/**
 * Forced SafeSearch for the in-app browser. Pure URL logic; the only
 * dependency on the downloader policy is the kill-switch flag
 * (Remote Config `browser_safe_search_enabled`, default ON).
 *
 * Two entry points:
 *   - [applySafeSearch]    — Search pages get the param enforced;
 *                            any NON-search address becomes a Google
 *                            safe=active search for the given query.
 *   - [throttledSafeSearchUrl] — Only param enforcement on search pages,
 *                            throttled so a self-rewriting search page can't ping-pong.
 */
object SafeSearch {

    /**
     * "google.com" and "images.google.co.in" match; the leading dot-or-start anchor rejects
     * "notgoogle.com".
     */
    private val googleDomainRegex = Regex("(^|\\.)google\\.[a-z.]{2,6}$")

    @Volatile
    private var lastHost: String? = null
    @Volatile
    private var lastCheckTime: Long = 0L

    /** Final URL to load for a commit. */
    fun applySafeSearch(raw: String?, searchQuery: String? = null): String {
        if (raw.isNullOrBlank()) return raw.orEmpty()
        return try {
            if (!DownloaderPolicy.isSafeSearchEnabled()) return raw
            if (!isSearchPage(raw)) {
                // Strict mode: anything that is not a search becomes a search for the query.
                buildSafeSearchUrl(searchQuery)
            } else {
                enforceSafeSearch(raw) ?: raw
            }
        } catch (_: Throwable) {
            // On any failure the URL loads unchanged.
            raw
        }
    }

    /** Canonical safe=active Google search URL for a query. */
    fun buildSafeSearchUrl(searchQuery: String?): String =
        "https://www.google.com/search?q=" + Uri.encode(searchQuery.orEmpty()) + "&safe=active"

    /**
     * Returns the search URL with the engine's safe-search param enforced, otherwise null.
     * Same-target throttle: the same rewritten URL is returned only once per 3 s.
     */
    fun throttledSafeSearchUrl(current: String?): String? {
        return try {
            if (current.isNullOrBlank() || !DownloaderPolicy.isSafeSearchEnabled()) return null
            // Already-safe pages return before the throttle state is read or updated.
            val enforced = enforceSafeSearch(current)
            // Elapsed realtime is monotonic, so wall-clock changes cannot shorten or stretch the
            // window.
            val now = SystemClock.elapsedRealtime()
            val target = enforced ?: return null
            // The same target inside 3000 ms returns null; a different target is returned at once
            // and resets the window.
            if (target == lastHost && now - lastCheckTime < 3000L) return null
            lastHost = target
            lastCheckTime = now
            enforced
        } catch (_: Throwable) {
            null
        }
    }

    fun isGoogleHost(host: String): Boolean = googleDomainRegex.containsMatchIn(host)

    /** True for search result pages on the engines we protect (search AND image search). */
    fun isSearchPage(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            val host = uri.host?.lowercase().orEmpty()
            // These conditions mirror the engine rules in enforceSafeSearch. Yahoo matches on host
            // alone, for any path.
            val path = uri.path.orEmpty()
            (isGoogleHost(host) && (path.startsWith("/search") || path.startsWith("/images")))
                    || (host.endsWith("bing.com") &&
                    (path.startsWith("/search") || path.startsWith("/images") || path.startsWith("/videos")))
                    || (host.endsWith("duckduckgo.com") && uri.getQueryParameter("q") != null)
                    || host.endsWith("search.yahoo.com")
                    || (host.contains("yandex.") && path.startsWith("/search"))
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Returns the same URL with the engine's safe-search param appended when it is a
     * search page and lacks it; null when nothing needs changing. Every query
     * parameter is preserved — only the safe param is (re)added.
     */
    fun enforceSafeSearch(url: String): String? {
        val uri = Uri.parse(url)
        // Query lookups throw on opaque URIs such as "mailto:", so those are left untouched.
        if (!uri.isHierarchical) return null
        val host = uri.host?.lowercase() ?: return null
        val path = uri.path.orEmpty()
        val (param, value) = when {
            isGoogleHost(host) && (path.startsWith("/search") || path.startsWith("/images")) -> "safe" to "active"
            host.endsWith("bing.com") && (path.startsWith("/search") || path.startsWith("/images") || path.startsWith("/videos")) -> "adlt" to "strict"
            host.endsWith("duckduckgo.com") && uri.getQueryParameter("q") != null -> "kp" to "1"
            host.endsWith("search.yahoo.com") -> "vm" to "r"
            host.contains("yandex.") && path.startsWith("/search") -> "family" to "yes"
            else -> return null
        }
        // A URL that already carries the required value returns null, so it is never rewritten
        // again.
        if (uri.getQueryParameter(param) == value) return null
        // The query is rebuilt without every copy of the param, so "safe=off" is replaced rather
        // than duplicated. Other params keep all their values in order.
        val builder = uri.buildUpon().clearQuery()
        for (name in uri.queryParameterNames) {
            if (name == param) continue
            for (v in uri.getQueryParameters(name)) builder.appendQueryParameter(name, v)
        }
        return builder.appendQueryParameter(param, value).build().toString()
    }
}
