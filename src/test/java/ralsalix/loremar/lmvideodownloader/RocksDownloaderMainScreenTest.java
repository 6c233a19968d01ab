package ralsalix.loremar.lmvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import ralsalix.loremar.lmvideodownloader.bookmarks_feature.BookmarksSQLite;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite;
import ralsalix.loremar.lmvideodownloader.newhomepage.NewHomePageFragment;
import ralsalix.loremar.lmvideodownloader.testserver.VideoServer;

/** The downloader screen as the hub starts it: home, browser, detection to download, bookmarks, history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LMvdApp.class)
public class RocksDownloaderMainScreenTest {
    private VideoServer server;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private static <T> T waitFor(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.get();
            if (v != null && !Boolean.FALSE.equals(v)) return v;
            Thread.sleep(25);
        }
        throw new AssertionError("timed out");
    }

    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        waitFor(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    private static RocksDownloaderMainScreen start(Intent intent) {
        return Robolectric.buildActivity(RocksDownloaderMainScreen.class, intent).setup().get();
    }

    private BrowserWindow openBrowser(String link) throws InterruptedException {
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("TAB", "BROWSER").putExtra("LINK", link));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        BrowserWindow window = waitFor(() -> (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2));
        waitUntil(() -> window.webView != null && window.videoList != null);
        return window;
    }

    @Test
    public void opensOnTheHomePage() throws Exception {
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        Fragment home = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MAIN"));
        assertTrue(home instanceof NewHomePageFragment);
    }

    @Test
    public void aVideoFoundOnAPageIsDownloadedAndListedAsCompleted() throws Exception {
        server.addVideo("clip", 30_000);
        BrowserWindow window = openBrowser(server.url("/page/clip"));
        // What the page would report: a resource of the page that the server answers as a video.
        window.contentSearch.setSource(server.url("/video/clip.mp4"), server.url("/page/clip"), "clip");
        window.contentSearch.startSearch();
        waitUntil(() -> window.videoList.getVideoCount() == 1);

        RecyclerView found = window.foundVideosWindow.findViewById(R.id.videoList);
        found.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        found.layout(0, 0, 1000, 1000);
        found.getChildAt(0).findViewById(R.id.videoFoundCheck).performClick();
        window.queueButton.performClick();
        Intent download = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(server.url("/video/clip.mp4"), download.getStringExtra("link"));
        Robolectric.buildService(DownloadManager.class, download).create().startCommand(0, 1);
        waitUntil(() -> {
            java.util.List done = ralsalix.loremar.lmvideodownloader.download_feature.lists.CompletedVideos.load(RuntimeEnvironment.getApplication()).getVideos();
            return done != null && !done.isEmpty();
        });

        RocksDownloaderMainScreen storage = start(new Intent().putExtra("TAB", "STORAGE"));
        RecyclerView completed = waitFor(() -> {
            Fragment f = storage.getSupportFragmentManager().findFragmentByTag(RocksDownloaderMainScreen.TAG_DOWNLOADS_COMPLETED);
            RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.downloadsCompletedList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1 ? list : null;
        });
        assertEquals(1, completed.getAdapter().getItemCount());
    }

    @Test
    public void aBookmarkAddedFromTheBrowserMenuIsSaved() throws Exception {
        BrowserWindow window = openBrowser(server.url("/page/any"));
        window.onMenuItemSelected(new RoboMenuItem(R.id.action_bookmark));
        android.app.Dialog dialog = waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog);
        dialog.findViewById(R.id.addBookmarkSave).performClick();
        android.database.Cursor c = new BookmarksSQLite(RuntimeEnvironment.getApplication()).queryBookmarks();
        assertTrue(c.moveToFirst());
        assertEquals(server.url("/page/any"), c.getString(c.getColumnIndexOrThrow("link")));
    }

    @Test
    public void aLoadedPageGoesIntoTheHistory() throws Exception {
        BrowserWindow window = openBrowser(server.url("/page/any"));
        shadowOf(window.webView).getWebViewClient().onPageFinished(window.webView, server.url("/page/any"));
        waitUntil(() -> !new HistorySQLite(RuntimeEnvironment.getApplication()).getAllVisitedPages().isEmpty());
        assertEquals(server.url("/page/any"), new HistorySQLite(RuntimeEnvironment.getApplication()).getAllVisitedPages().get(0).link);
    }
}
