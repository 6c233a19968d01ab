/*
 * Checks which pages DownloaderPolicy blocks and which downloads it permits, and how SafeSearch
 * rewrites search URLs, all through their INSTANCE objects.
 */
package ralsalix.loremar.lmvideodownloader.safety;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The browser's blocked-site and safe-search rules, as BrowserWindow calls them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SafetyRulesTest {

    @Test
    public void streamingSitesAreBlockedAndSocialSitesAllowed() {
        // The page check goes by site: a YouTube watch page is blocked, while an Instagram post
        // page is not.
        assertTrue(DownloaderPolicy.INSTANCE.isPageBlocked("https://m.youtube.com/watch?v=abc"));
        assertFalse(DownloaderPolicy.INSTANCE.isPageBlocked("https://www.instagram.com/p/abc/"));
        // Permission depends on the page as well as the video: an Instagram page may fetch from
        // another host, while a plain page may not fetch even from its own host.
        assertTrue(DownloaderPolicy.INSTANCE.isDownloadAllowed("https://www.instagram.com/p/abc/", "https://cdn.example.org/v.mp4"));
        assertFalse(DownloaderPolicy.INSTANCE.isDownloadAllowed("https://example.org/page", "https://example.org/v.mp4"));
    }

    @Test
    public void searchPagesAreRedirectedToSafeSearchOnce() {
        String redirect = SafeSearch.INSTANCE.throttledSafeSearchUrl("https://www.google.com/search?q=cats&safe=off");
        assertEquals("active", android.net.Uri.parse(redirect).getQueryParameter("safe"));
        // A URL that already carries safe=active gives null, so passing the redirect back in does
        // not redirect again; a non-search page also gives null.
        assertNull(SafeSearch.INSTANCE.throttledSafeSearchUrl(redirect));
        assertNull(SafeSearch.INSTANCE.throttledSafeSearchUrl("https://www.instagram.com/"));
    }
}
