package ralsalix.loremar.lmvideodownloader.safety

import android.content.Context
import android.net.Uri
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread

/**
 * Browser/downloader policy driven by Remote Config, with a bundled adult-domain list.
 *
 * Two layers of protection for adult content:
 *   1. SHIPPED LIST (bundled assets/adult_domains.txt, loaded once in the background)
 *      A host matching an entry, or any parent domain of it, is blocked.
 *   2. REMOTE CONFIG (small keyword list)
 *      Keyword substring backup for unlisted hosts.
 * The blocked and allowed domain lists also come from Remote Config, with built-in
 * defaults when the console value is blank.
 *
 * Initialization:
 *   [initialize] (daemon thread; reads the asset once)
 */
object DownloaderPolicy {

    private const val TAG = "BrowserPolicy"

    // Defaults if console is empty
    private val socialDomains = setOf(
        "facebook.com","fb.watch","instagram.com","twitter.com","x.com","tiktok.com",
        "snapchat.com","pinterest.com","reddit.com","9gag.com","vimeo.com","dailymotion.com",
        "pexels.com","pixabay.com","mixkit.co","coverr.co","wikimedia.org"
    )
    private val streamingDomains = setOf(
        "youtube.com","youtu.be","youtube-nocookie.com","googlevideo.com","netflix.com",
        "primevideo.com","hotstar.com","jiocinema.com","sonyliv.com","zee5.com",
        "mxplayer.in","voot.com"
    )
    private val adultKeywords = setOf(
        "porn","xxx","xvideo","xnxx","xhamster","hentai","nsfw","redtube","youporn",
        "brazzers","onlyfans","chaturbate","camgirl","spankbang","eporner","tube8",
        "desi49","fsiblog","masa49","antarvasna"
    )

    /** Built once at init; empty until then / asset unavailable (then the console list + keywords still protect). */
    @Volatile private var adultDomains: Set<String> = emptySet()

    private val socialCache = ListCache(socialDomains)
    private val streamingCache = ListCache(streamingDomains)
    private val keywordCache = ListCache(adultKeywords)

    /** Start loading the shipped list in the background. Safe to call more than once. */
    fun initialize(context: Context?) {
        context ?: return
        // Only the first call wins the flag and starts the loader thread; later calls return at
        // once.
        if (!initStarted.compareAndSet(false, true)) return
        try {
            val appContext = context.applicationContext ?: return
            // A daemon thread does not keep the process alive. Until it assigns, the shipped-list
            // check matches nothing.
            thread(name = "adult-list-loader", isDaemon = true) {
                adultDomains = try {
                    appContext.assets.open(ASSET_ADULT_LIST).bufferedReader().useLines { lines ->
                        lines.mapNotNull(::parseHostEntry).toSet()
                    }
                } catch (_: Throwable) {
                    emptySet() // asset missing/corrupt -> keyword+console fallback still active
                }
            }
        } catch (t: Throwable) {
            Log.e(TAG, "init failed", t)
        }
    }

    private val initStarted = AtomicBoolean(false)

    /** Returns true if URL should be blocked (blocked domain list or adult content). */
    fun isBlocked(url: String?): Boolean {
        return try {
            val host = extractHost(url) ?: return false

            if (matchesDomainSuffix(host, getBlockedDomains())) return true

            // Shipped adult list
            if (matchesDomainSuffix(host, adultDomains)) return true

            val adultKeywords = getAdultKeywords()
            for (kw in adultKeywords) {
                // Keywords are tested as substrings of the host only; the path and query are never
                // examined.
                if (host.contains(kw)) return true
            }

            false
        } catch (t: Throwable) {
            Log.e(TAG, "isBlocked failed", t)
            // Any failure while checking reports the URL as not blocked.
            false
        }
    }

    /** Checks current page URL AND an optional media URL. Either being blocked blocks. */
    fun isAnyBlocked(pageUrl: String?, mediaUrl: String?): Boolean {
        return isBlocked(pageUrl) || isBlocked(mediaUrl)
    }

    /** Returns true if download is explicitly allowed. */
    fun isDownloadAllowed(pageUrl: String?, mediaUrl: String?): Boolean {
        return try {
            // Both URLs are checked against the block lists before the allow list is consulted.
            if (isAnyBlocked(pageUrl, mediaUrl)) return false
            // The page host decides when it parses; the media host is used only when the page host
            // does not.
            val host = extractHost(pageUrl) ?: extractHost(mediaUrl) ?: return false
            matchesDomainSuffix(host, getAllowedDomains())
        } catch (t: Throwable) {
            Log.e(TAG, "isDownloadAllowed failed", t)
            false
        }
    }

    /**
     * Restrictive mode — browser_only_allowed_sites in Remote Config.
     * When true: only the allowed-domains list is permitted plus Play Store; everything else is blocked.
     * When false/missing: all pages are allowed except the blocked lists.
     */
    private fun isAllowlistOnly(): Boolean =
        getRemoteConfigBoolean("browser_only_allowed_sites", defaultValue = false)

    /**
     * Returns true if the page URL itself must be blocked (blocklist hit, or allowlist-mode miss).
     */
    fun isPageBlocked(pageUrl: String?): Boolean {
        return try {
            if (isBlocked(pageUrl)) return true
            if (!isAllowlistOnly()) return false
            // A URL with no parsable host is not blocked in allowlist mode.
            val host = extractHost(pageUrl) ?: return false
            !matchesDomainSuffix(host, getAllowedDomains()) &&
                    !matchesDomainSuffix(host, googlePlayDomains)
        } catch (t: Throwable) {
            Log.e(TAG, "isPageBlocked failed", t)
            false
        }
    }

    private val googlePlayDomains = setOf("play.google.com")

    fun isSafeSearchEnabled(): Boolean =
        getRemoteConfigBoolean("browser_safe_search_enabled", defaultValue = true)

    /** May the scanner run on this page? (scan switch + download-allowed domain.) */
    fun isScanAllowed(pageUrl: String?): Boolean {
        return try {
            // Passing the page URL twice means only the page host decides.
            isScanEnabled() && isDownloadAllowed(pageUrl, pageUrl)
        } catch (_: Throwable) { false }
    }

    private fun isScanEnabled(): Boolean =
        getRemoteConfigBoolean("downloader_scan_enabled", defaultValue = true)

    private fun getAdultKeywords(): Set<String> =
        keywordCache.resolve(getRemoteConfigString("browser_adult_keywords"))

    /**
     * The social domains are the allowed list whenever the console value is blank.
     */
    private fun getAllowedDomains(): Set<String> =
        socialCache.resolve(getRemoteConfigString("downloader_allowed_domains"))

    /**
     * The streaming domains are the blocked list whenever the console value is blank.
     */
    private fun getBlockedDomains(): Set<String> =
        streamingCache.resolve(getRemoteConfigString("browser_blocked_domains"))

    private fun extractHost(url: String?): String? =
        try {
            if (url.isNullOrBlank()) null else {
                val uri = if (url.contains("://")) url else "https://$url"
                Uri.parse(uri).host?.lowercase()?.trimEnd('.')?.removePrefix("www.")?.takeIf { it.isNotEmpty() }
            }
        } catch (_: Throwable) { null }

    /**
     * Walks from the full host up through each parent: "a.b.example.com" tries "a.b.example.com",
     * "b.example.com", "example.com", then "com", so a listed domain also covers every subdomain.
     */
    private fun matchesDomainSuffix(host: String, domains: Set<String>): Boolean {
        if (domains.isEmpty()) return false
        var suffix = host
        while (true) {
            if (domains.contains(suffix)) return true
            val i = suffix.indexOf('.')
            if (i < 0) return false
            suffix = suffix.substring(i + 1)
        }
    }

    private fun getRemoteConfigString(key: String): String {
        return try {
            // Returns blank when Remote Config is unavailable, so every caller falls back to its
            // default.
            com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString(key).trim()
        } catch (_: Throwable) { "" }
    }

    private fun getRemoteConfigBoolean(key: String, defaultValue: Boolean): Boolean {
        // Only "1"/"true"/"yes" and "0"/"false"/"no" count, in any case; anything else, including
        // blank, yields the default.
        return when (getRemoteConfigString(key).lowercase()) {
            "1", "true", "yes"  -> true
            "0", "false", "no"  -> false
            else                -> defaultValue
        }
    }

    /**
     * Rebuild-on-change cache for a remote-config-driven list: reparse only when the raw value
     * changes, and fall back to a built-in default when the console value is blank.
     */
    private class ListCache(private val defaultSet: Set<String>) {
        @Volatile private var lastRawValue: String? = null
        @Volatile private var currentSet: Set<String> = defaultSet

        fun resolve(rcValue: String): Set<String> {
            // A blank value returns the defaults without touching the cached raw value or set.
            if (rcValue.isBlank()) return defaultSet
            if (rcValue != lastRawValue) {
                // A console value that parses to nothing falls back to the defaults rather than an
                // empty list.
                currentSet = parseDomains(rcValue).takeIf { it.isNotEmpty() } ?: defaultSet
                lastRawValue = rcValue
            }
            return currentSet
        }
    }

    private const val ASSET_ADULT_LIST = "adult_domains.txt"

    private val whitespace = Regex("\\s+")

    /** Parse one line of a blocklist asset. Handles hosts-file style ("0.0.0.0 domain")
     *  and plain domains; skips comments. */
    private fun parseHostEntry(line: String): String? {
        val body = line.substringBefore('#').trim()
        if (body.isEmpty()) return null
        val token = body.split(whitespace).let { parts ->
            if (parts.size >= 2) parts[1] else parts[0]
        }.lowercase().removePrefix("www.")
        // Tokens without a dot, such as "localhost", and bare loopback or null addresses are
        // dropped.
        return token.takeIf { it.contains('.') && it != "0.0.0.0" && it != "127.0.0.1" }
    }

    /** Split a comma/newline/space separated domain list into a normalized set
     *  (strips scheme/www/trailing slashes, lowercases). */
    fun parseDomains(csv: String): Set<String> =
        csv.split(',', '\n', ' ')
            .map {
                it.trim().lowercase()
                    .removePrefix("https://").removePrefix("http://")
                    .removePrefix("www.")
                    .trimEnd('/')
            }
            .filter { it.isNotEmpty() }
            .toSet()
}
