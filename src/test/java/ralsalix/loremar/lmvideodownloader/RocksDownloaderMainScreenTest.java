/*
 * Drives RocksDownloaderMainScreen end to end under Robolectric, with a local VideoServer
 * providing pages, videos and the downloader API. Tests choose the first page through intent
 * extras such as TAB, LINK, IS_FROM_HAM and DEEP_LINK, then poll with waitFor, which idles the
 * main looper between checks because fragments, databases and downloads finish asynchronously.
 * Downloads run by taking the started service intent and driving DownloadManager through
 * Robolectric's service controller, with the activity manager listing the service as running
 * meanwhile. setUp clears the tab database singleton and tearDown closes the server, resets the
 * allowed domains and clears the API property.
 */
package ralsalix.loremar.lmvideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.videoplayer.VideoActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import ralsalix.loremar.lmvideodownloader.bookmarks_feature.BookmarksSQLite;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserManager;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserTabEntity;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserTabsDatabase;
import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.fragments.DownloadsCompleted;
import ralsalix.loremar.lmvideodownloader.download_feature.fragments.DownloadsInProgress;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.CompletedVideos;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite;
import ralsalix.loremar.lmvideodownloader.history_feature.VisitedPage;
import ralsalix.loremar.lmvideodownloader.newhomepage.NewHomePageFragment;
import ralsalix.loremar.lmvideodownloader.testserver.VideoServer;

/** The downloader screen as the hub starts it: home, browser, detection to download, bookmarks, history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LMvdApp.class)
public class RocksDownloaderMainScreenTest {
    /**
     * A fresh server for each test, closed in tearDown. Tests that need the API use the shared
     * server instead.
     */
    private VideoServer server;

    @Before
    public void setUp() throws Exception {
        server = new VideoServer();
        // The tabs database is a process-wide singleton; each test starts with an app of its own.
        java.lang.reflect.Field tabs = BrowserTabsDatabase.class.getDeclaredField("instance");
        tabs.setAccessible(true);
        // The field is static, hence the null receiver.
        tabs.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        server.close();
        // Sets the allowed domains back to empty, undoing the test that adds the local host, so
        // later tests get no page scanning from it.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of("downloader_allowed_domains", ""));
        System.clearProperty("downloader.api.url");
    }

    /**
     * Polls up to 400 times, idling the main looper before each check and sleeping 25 ms after a
     * miss, about 10 s in all. A value counts as found when it is neither null nor Boolean.FALSE,
     * so a supplier returning a Boolean works as a condition. On timeout it throws an
     * AssertionError.
     */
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
        // False is mapped to null so waitFor keeps polling until the condition holds.
        waitFor(() -> condition.getAsBoolean() ? Boolean.TRUE : null);
    }

    private static RocksDownloaderMainScreen start(Intent intent) {
        return Robolectric.buildActivity(RocksDownloaderMainScreen.class, intent).setup().get();
    }

    private BrowserWindow openBrowser(String link) throws InterruptedException {
        // The BROWSER tab with a LINK extra starts the screen in the browser, loading that link.
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("TAB", "BROWSER").putExtra("LINK", link));
        // Advances the main looper's clock by 600 ms, so work posted with a delay during start
        // runs before the window is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        // The browser window is whichever fragment sits in the main2 container.
        BrowserWindow window = waitFor(() -> (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2));
        // Later steps use both the web view and the video list, so the helper waits until both are
        // set.
        waitUntil(() -> window.webView != null && window.videoList != null);
        return window;
    }

    /** A page of the Downloads tab's pager, once its view is made. */
    private static Fragment pageOf(RocksDownloaderMainScreen screen, Class<?> type) {
        // Null until the combo fragment exists and its pager has made the page's view, so callers
        // can pass this to waitFor.
        Fragment combo = screen.getSupportFragmentManager().findFragmentByTag(RocksDownloaderMainScreen.TAG_FRAGMENT_COMBO);
        return combo == null ? null : combo.getChildFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.getView() != null).findFirst().orElse(null);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void opensOnTheHomePage() throws Exception {
        // IS_FROM_HAM opens the home page, which is added under the tag "MAIN".
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        Fragment home = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MAIN"));
        assertTrue(home instanceof NewHomePageFragment);
        // The address field is drawn within the window, above the bottom bar.
        TextView webBox = home.getView().findViewById(R.id.webBox);
        // onScreen gives the view's on-screen bounds. The address box must be non-empty, start
        // inside the window and end above the top of the bottom bar.
        android.graphics.Rect box = VideoActivityTest.onScreen(webBox);
        assertTrue(box.toString(), box.height() > 0 && box.width() > 0 && box.top >= 0 && box.bottom <= VideoActivityTest.onScreen(screen.findViewById(R.id.bottom_nav_holder)).top);
        assertTrue(webBox.onCheckIsTextEditor());
        // The bar's picture-only tabs carry a label.
        View homeTab = screen.findViewById(R.id.homeholder);
        assertTrue(homeTab.getWidth() > 0 && homeTab.getHeight() > 0 && VideoActivityTest.shows(homeTab, screen.getString(R.string.home)));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void theVideosAPageLoadsAreFoundDownloadedAndListedAsCompleted() throws Exception {
        // Two videos of 30,000 and 20,000 bytes. The sizes tell the downloaded files apart when
        // they are checked at the end.
        server.addVideo("alpha", 30_000);
        server.addVideo("beta", 20_000);
        // The console's list of sites whose pages are scanned, here the local site.
        com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().setDefaultsAsync(java.util.Map.of("downloader_allowed_domains", "127.0.0.1"));
        // Opened after the allowed domains are set, so this page is scanned.
        BrowserWindow window = openBrowser(server.url("/page/two"));
        // What the WebView reports as the page loads: the page, a style sheet and two videos, which the button counts.
        int videos = 0;
        for (String resource : new String[]{"/page/two", "/style.css", "/video/alpha.mp4", "/video/beta.mp4"}) {
            // Calls the client's onLoadResource directly with each URL, as the WebView would while
            // loading. The page and the style sheet must not raise the count.
            shadowOf(window.webView).getWebViewClient().onLoadResource(window.webView, server.url(resource));
            if (!resource.endsWith(".mp4")) continue;
            // The count is increased before the string is built, so the first .mp4 expects ": 1"
            // and the second ": 2".
            String count = ": " + ++videos;
            waitUntil(() -> window.videosFoundText.getText().toString().endsWith(count));
        }
        // Back reads above the address field; a tap on the found-videos button opens the window, whose Queue reads.
        StartAppTest.tap(window.videosFoundHud);
        TextView back = window.getView().findViewById(R.id.prevButton);
        assertTrue(back.getWidth() > 0 && VideoActivityTest.onScreen(back).bottom <= VideoActivityTest.onScreen(window.getView().findViewById(R.id.editUrl)).top);
        assertEquals(window.getString(R.string.back), back.getText().toString());
        assertEquals(View.VISIBLE, window.foundVideosWindow.getVisibility());
        assertTrue(window.queueButton.getWidth() > 0 && window.queueButton.getHeight() > 0);
        assertEquals(window.getString(R.string.queue), window.queueButton.getText().toString());

        RecyclerView found = window.foundVideosWindow.findViewById(R.id.videoList);
        // firstRow measures and lays out the list, and getChildAt(1) on the next line relies on
        // that layout having made the second row.
        firstRow(found).findViewById(R.id.videoFoundCheck).performClick();
        found.getChildAt(1).findViewById(R.id.videoFoundCheck).performClick();
        // Both checked videos are queued, and runDownload then runs the service the queue started.
        window.queueButton.performClick();
        runDownload();
        // Both downloads must reach the completed list before the storage screen is opened.
        waitUntil(() -> CompletedVideos.load(RuntimeEnvironment.getApplication()).getVideos().size() == 2);
        // The STORAGE tab opens the completed-downloads page, which must list both videos.
        RocksDownloaderMainScreen storage = start(new Intent().putExtra("TAB", "STORAGE"));
        waitFor(() -> {
            Fragment f = storage.getSupportFragmentManager().findFragmentByTag(RocksDownloaderMainScreen.TAG_DOWNLOADS_COMPLETED);
            RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.downloadsCompletedList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? list : null;
        });
        for (Object done : CompletedVideos.load(RuntimeEnvironment.getApplication()).getVideos()) {
            DownloadVideo video = (DownloadVideo) done;
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(video.filePath).toPath());
            assertEquals(video.link.contains("alpha") ? 30_000 : 20_000, bytes.length);
            // Each byte must match the server's pattern at its offset, so any truncation or
            // reordering of chunks fails.
            for (int i = 0; i < bytes.length; i++) assertEquals(VideoServer.videoByte(i), bytes[i]);
        }
    }

    @Test
    public void videosFoundTogetherAreAllCountedOnTheButton() throws Exception {
        BrowserWindow window = openBrowser(server.url("/page/any"));
        // A page's resource threads report their videos at the same moment; the button ends on the list's count.
        for (int round = 0; round < 60; round++) {
            // All 8 threads wait on the latch, and countDown releases them together, so their
            // onFoundVideo calls overlap.
            java.util.concurrent.CountDownLatch go = new java.util.concurrent.CountDownLatch(1);
            Thread[] searches = new Thread[8];
            for (int i = 0; i < searches.length; i++) {
                // The round and thread numbers make each link distinct, so no report is merged
                // with another and the total is 60 × 8 = 480.
                String link = server.url("/video/r" + round + "_" + i + ".mp4");
                searches[i] = new Thread(() -> {
                    try { go.await(); } catch (InterruptedException e) { return; }
                    window.contentSearch.onFoundVideo(server.url("/page/any"), "page", link, link, "clip", false, "");
                });
                searches[i].start();
            }
            go.countDown();
            for (Thread search : searches) search.join();
            // Runs the text updates the threads posted before the button text is compared with the
            // list.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(window.videosFoundText.getText().toString().endsWith(": " + window.videoList.getVideoCount()));
        }
        assertEquals(480, window.videoList.getVideoCount());
    }

    @Test
    public void aPostTheFacebookPageScriptReportsIsFetchedIntoTheDownloadSheet() throws Exception {
        // The 10,000-byte video the post link resolves to.
        server.addVideo("facebook_clip", 10_000);
        BrowserWindow window = openBrowser(server.url("/page/any"));
        // What the injected page script calls through the FBDownloader bridge.
        window.fbPostUrl(server.url("/page/facebook_clip"));
        // The sheet for this post is added to the window's child fragments under the tag
        // "FACEBOOK".
        DownloadBottomSheet sheet = waitFor(() -> (DownloadBottomSheet) window.getChildFragmentManager().findFragmentByTag("FACEBOOK"));
        // The single view is shown when the fetch returns one video, and its download button is
        // used next.
        View single = waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.single_view).getVisibility() == View.VISIBLE ? sheet.getView().findViewById(R.id.single_view) : null);
        single.findViewById(R.id.downloadButton).performClick();
        // Downloading from the sheet puts the video at the top of the saved queue.
        assertEquals(server.url("/video/facebook_clip.mp4"), waitFor(() -> DownloadQueuesNew.load(RuntimeEnvironment.getApplication()).getTopVideo()).link);
    }

    @Test
    public void aPastedLinkIsFetchedDownloadedAndListedAsCompleted() throws Exception {
        VideoServer api = VideoServer.shared();
        // Read by the app to find the downloader API, and cleared in tearDown.
        System.setProperty("downloader.api.url", api.url("/api/"));
        api.addVideo("post", 25_000);
        // The PROGRESS tab opens the Downloads pager, and its completed page holds the link box.
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("TAB", "PROGRESS"));
        Fragment completed = waitFor(() -> pageOf(screen, DownloadsCompleted.class));
        ((TextView) completed.getView().findViewById(R.id.urlSearchBox)).setText("https://x.com/a/status/1");
        completed.getView().findViewById(R.id.downloadBtn).performClick();
        // The fetch sheet shows the one video the API answers; its download button queues it.
        DownloadBottomSheet sheet = waitFor(() -> (DownloadBottomSheet) completed.getChildFragmentManager().findFragmentByTag("TWITTER"));
        View single = waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.single_view).getVisibility() == View.VISIBLE ? sheet.getView().findViewById(R.id.single_view) : null);
        single.findViewById(R.id.downloadButton).performClick();
        // getNextStartedService removes each intent it returns, so intents for other services are
        // dropped here and polling goes on until the download manager's intent appears.
        Intent download = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return i == null || DownloadManager.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        assertEquals(api.url("/video/post.mp4"), download.getStringExtra("link"));
        // Runs the service for the recorded intent with start id 1, as Android would.
        Robolectric.buildService(DownloadManager.class, download).create().startCommand(0, 1);
        waitUntil(() -> !CompletedVideos.load(RuntimeEnvironment.getApplication()).getVideos().isEmpty());
        RecyclerView list = completed.getView().findViewById(R.id.downloadsCompletedList);
        // The completed page's list must show the one finished video without being rebuilt.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theCompletedListKeepsItsVideosWhenItsViewIsMadeAgain() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Two finished videos, each with a one-byte file, are saved before the storage page is
        // opened.
        CompletedVideos done = CompletedVideos.load(app);
        for (String name : new String[]{"one", "two"}) {
            File file = new File(app.getFilesDir(), name + ".mp4");
            java.nio.file.Files.write(file.toPath(), new byte[]{1});
            DownloadVideo video = new DownloadVideo();
            video.name = name;
            video.filePath = file.getPath();
            video.link = "https://example.org/" + name;
            done.addVideo(app, video);
        }
        done.save(app);
        RocksDownloaderMainScreen storage = start(new Intent().putExtra("TAB", "STORAGE"));
        // Waits for the completed fragment itself, once its list shows both videos, so the same
        // fragment can be detached and attached.
        Fragment completed = waitFor(() -> {
            Fragment f = storage.getSupportFragmentManager().findFragmentByTag(RocksDownloaderMainScreen.TAG_DOWNLOADS_COMPLETED);
            RecyclerView list = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.downloadsCompletedList);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2 ? f : null;
        });
        // As when the page comes back from the back stack: the same fragment makes its view again.
        storage.getSupportFragmentManager().beginTransaction().detach(completed).commitNow();
        // commitNow runs the detach and the attach synchronously, so the fragment destroys its
        // view and makes a new one before the check.
        storage.getSupportFragmentManager().beginTransaction().attach(completed).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The list made again still holds both videos.
        assertEquals(2, ((RecyclerView) completed.getView().findViewById(R.id.downloadsCompletedList)).getAdapter().getItemCount());
    }

    @Test
    public void aCopiedLinkTheHomePageOffersIsOpenedByItsSearchAction() throws Exception {
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // The clipboard holds a page link, which the home page should offer to open.
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText("link", server.url("/page/copied")));
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The active network reports internet capability before the screen starts.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), online);
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        android.app.Dialog offer = waitFor(() -> {
            android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The offer is told apart from other dialogs by its click_search view.
            return d != null && d.findViewById(R.id.click_search) != null ? d : null;
        });
        assertEquals(server.url("/page/copied"), ((TextView) offer.findViewById(R.id.link_data)).getText().toString());
        offer.findViewById(R.id.click_search).performClick();
        BrowserWindow window = waitFor(() -> {
            BrowserWindow w = (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2);
            return w != null && w.webView != null ? w : null;
        });
        // The search action loads the copied link itself in the browser's web view.
        assertEquals(server.url("/page/copied"), shadowOf(window.webView).getLastLoadedUrl());
    }

    @Test
    public void aQueuedVideoIsListedInProgressAndItsDownloadStarts() throws Exception {
        // Storage permissions are granted before the queued download is started.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(com.ixrovel.themelibrary.ThemeUtils.getStoragePermissions());
        DownloadQueuesNew queue = DownloadQueuesNew.load(RuntimeEnvironment.getApplication());
        queue.add("", "mp4", server.url("/video/queued.mp4"), "queued", "", false, "", null, "video");
        // The queue is saved before the screen starts, so the PROGRESS page finds the entry there.
        queue.save(RuntimeEnvironment.getApplication());
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("TAB", "PROGRESS"));
        // Opening the PROGRESS page starts the download service for the queued entry without any
        // tap.
        Intent download = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        assertEquals(server.url("/video/queued.mp4"), download.getStringExtra("link"));
        Fragment progress = pageOf(screen, DownloadsInProgress.class);
        assertEquals(1, ((RecyclerView) progress.getView().findViewById(R.id.downloadsList)).getAdapter().getItemCount());
        // The page's back button has a size and a picture.
        android.widget.ImageView back = progress.getView().findViewById(R.id.menuButton);
        // Laid out from the root so the button has a real size.
        VideoActivityTest.layOut(back.getRootView());
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && back.getDrawable() != null);
    }

    @Test
    public void aDownloadTappedWhileAnEarlierOneWaitsStartsTheQueue() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // A download an earlier run left in the queue, with the service not running.
        DownloadQueuesNew queue = DownloadQueuesNew.load(app);
        queue.add("", "mp4", server.url("/video/waiting.mp4"), "waiting", "", false, "", null, "video");
        queue.save(app);
        // The screen starts on the home page, so nothing has started the service for the waiting
        // entry.
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        TextView name = new TextView(screen);
        name.setText("clip");
        // The direct-download tap is for a different link from the one already waiting.
        new DirectDownloadClickListener(screen, null, name, "clip", new String[]{server.url("/video/clip.mp4"), "mp4", ""}, "").onClick(name);
        Intent download = waitFor(() -> {
            Intent i = shadowOf(app).getNextStartedService();
            return i == null || DownloadManager.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        // The service starts with the link already waiting at the top of the queue, while the
        // tapped clip is added behind it, giving two entries.
        assertEquals(server.url("/video/waiting.mp4"), download.getStringExtra("link"));
        assertEquals(2, DownloadQueuesNew.load(app).getList().size());
    }

    @Test
    public void aVideoWithNoDurationGetsItsDetails() throws Exception {
        server.addVideo("live", 10_000);
        String url = server.url("/video/live.mp4");
        // Robolectric's retriever returns this title for the URL's data source. The file has no
        // duration entry.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(url, new HashMap<>()), MediaMetadataRetriever.METADATA_KEY_TITLE, "Live clip");
        VideoDetailsModel[] details = new VideoDetailsModel[1];
        // details[0] is read right after this call, so onDetails has to have run before the call
        // returns, or the reads below throw.
        Robolectric.buildService(VideoDetailsFetcherService.class).create().get().fetchDetailsWithModel(url, new VideoDetailsFetcherService.FetchDetailsListenerWithModel() {
            @Override public void onStart() { }
            @Override public void onDetails(VideoDetailsModel model) { details[0] = model; }
            @Override public void onError(String error, VideoDetailsModel model) { }
        });
        assertEquals("Live clip", details[0].title);
        // The size is the server's byte count, as a string.
        assertEquals("10000", details[0].size);
    }

    @Test
    public void aBookmarkAddedFromTheBrowserMenuIsSaved() throws Exception {
        BrowserWindow window = openBrowser(server.url("/page/any"));
        // The bookmark menu action shows a dialog whose save button stores the current page.
        window.onMenuItemSelected(new RoboMenuItem(R.id.action_bookmark));
        android.app.Dialog dialog = waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog);
        dialog.findViewById(R.id.addBookmarkSave).performClick();
        android.database.Cursor c = new BookmarksSQLite(RuntimeEnvironment.getApplication()).queryBookmarks();
        assertTrue(c.moveToFirst());
        // The saved bookmark's link column is the page the window opened.
        assertEquals(server.url("/page/any"), c.getString(c.getColumnIndexOrThrow("link")));
    }

    @Test
    public void aLoadedPageGoesIntoTheHistory() throws Exception {
        BrowserWindow window = openBrowser(server.url("/page/any"));
        // Calls onPageFinished directly, as the WebView would once the page has loaded.
        shadowOf(window.webView).getWebViewClient().onPageFinished(window.webView, server.url("/page/any"));
        waitUntil(() -> !new HistorySQLite(RuntimeEnvironment.getApplication()).getAllVisitedPages().isEmpty());
        assertEquals(server.url("/page/any"), new HistorySQLite(RuntimeEnvironment.getApplication()).getAllVisitedPages().get(0).link);
    }

    private static Intent nextStarted() {
        // Removes the intent it returns, so each call gives the next started activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static HistorySQLite historyWith(String link) {
        HistorySQLite history = new HistorySQLite(RuntimeEnvironment.getApplication());
        VisitedPage page = new VisitedPage();
        page.title = "visited";
        page.link = link;
        // Puts one visited page into the history database before the screen that shows or clears
        // it is opened.
        history.addPageToHistory(page);
        return history;
    }

    private static void confirmLatestSheet() throws InterruptedException {
        // Confirms the latest dialog with its ok button, then idles so the confirmed work runs.
        waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog).findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theSettingsClearTheBrowsingHistory() throws Exception {
        HistorySQLite history = historyWith("https://example.org/");
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        screen.findViewById(R.id.vpSetting).performClick();
        // The settings activity is built from the intent the settings button started.
        DownloaderSettingsActivity settings = Robolectric.buildActivity(DownloaderSettingsActivity.class, nextStarted()).setup().get();
        // The preference screen is created asynchronously, so the click waits for it.
        waitUntil(() -> settings.settingsFragment != null && settings.settingsFragment.getPreferenceScreen() != null);
        settings.settingsFragment.findPreference(settings.getString(R.string.clear_browser_history_key)).performClick();
        // The confirmation empties the history filled by historyWith.
        confirmLatestSheet();
        assertTrue(history.getAllVisitedPages().isEmpty());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void theSettingsFirstEntryIsNotUnderTheToolbarAndATapOnItClearsTheCache() throws Exception {
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        screen.findViewById(R.id.vpSetting).performClick();
        DownloaderSettingsActivity settings = Robolectric.buildActivity(DownloaderSettingsActivity.class, nextStarted()).setup().get();
        // Waits until the settings list has made at least one row, so its first child exists.
        RecyclerView list = waitFor(() -> settings.settingsFragment == null || settings.settingsFragment.getListView().getChildCount() == 0 ? null : settings.settingsFragment.getListView());
        StartAppTest.tap(list.getChildAt(0).findViewById(android.R.id.title));
        ArrayList<View> shown = new ArrayList<>();
        // Collects every view in the window whose text is the cache-cleared message. Exactly one
        // must be showing.
        settings.getWindow().getDecorView().findViewsWithText(shown, settings.getString(R.string.cache_cleared), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, shown.size());
    }

    @Test
    public void theSettingsHomePageDialogShowsTheCurrentChoiceAndSavesANewOne() throws Exception {
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        screen.findViewById(R.id.vpSetting).performClick();
        DownloaderSettingsActivity settings = Robolectric.buildActivity(DownloaderSettingsActivity.class, nextStarted()).setup().get();
        // Also waits for the stored home-page URL to be known, since the dialog marks the current
        // choice from it.
        waitUntil(() -> settings.settingsFragment != null && settings.settingsFragment.getPreferenceScreen() != null && DownloaderSettingsActivity.getHomePageUrl() != null);
        androidx.preference.Preference home = settings.settingsFragment.findPreference(settings.getString(R.string.home_page_key));
        home.performClick();
        android.app.Dialog dialog = waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog);
        // The radio button for the current choice is checked.
        assertTrue(((android.widget.RadioButton) dialog.findViewById(R.id.button_google)).isChecked());
        // The second choice is picked first, so the empty custom address that follows is checked
        // against it.
        dialog.findViewById(R.id.button_facebook_watch).performClick();
        // An empty custom address is not taken.
        dialog.findViewById(R.id.button_custom).performClick();
        androidx.appcompat.app.AlertDialog custom = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        VideoActivityTest.layOut(custom.getWindow().getDecorView());
        TextView title = custom.findViewById(R.id.tv_dialog_title);
        assertEquals(settings.getString(R.string.custom_home_page), title.getText().toString());
        // The dialog title has a height and sits wholly above the address field.
        assertTrue(title.getHeight() > 0 && VideoActivityTest.onScreen(title).bottom <= VideoActivityTest.onScreen(custom.findViewById(R.id.et_home_page)).top);
        ((TextView) custom.findViewById(R.id.et_home_page)).setText("");
        custom.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // After the empty custom address is confirmed, the summary still shows the choice made
        // before it.
        assertEquals("https://m.facebook.com/watch/", home.getSummary());
        settings.onBackPressed();
        // Read from the stored preferences after leaving settings, the saved home page is that
        // same choice.
        assertEquals("https://m.facebook.com/watch/", com.ixrovel.themelibrary.AppThemePrefrences.getString(settings, "home_page_url", ""));
    }

    @Test
    public void theHowToScreenShowsTheSteps() {
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        screen.findViewById(R.id.howToUse).performClick();
        HowToUseScreen howTo = Robolectric.buildActivity(HowToUseScreen.class, nextStarted()).setup().get();
        // The help text contains the first step's string.
        assertTrue(((TextView) howTo.findViewById(R.id.fbhelptext)).getText().toString().contains(howTo.getString(R.string.step_1_facebook)));
        howTo.findViewById(R.id.how_to_use_cross).performClick();
        // The cross button finishes the help screen.
        assertTrue(howTo.isFinishing());
    }

    @Test
    public void theReelsHelpSendsToInstagramsStoreListingWhenItIsNotInstalled() {
        ReelsHelpScreen help = Robolectric.buildActivity(ReelsHelpScreen.class, new Intent(RuntimeEnvironment.getApplication(), ReelsHelpScreen.class)).setup().get();
        help.findViewById(R.id.reels).performClick();
        // The app's package is not installed in this test, so the tap opens the store listing for
        // it and then finishes the screen.
        assertEquals("https://play.google.com/store/apps/details?id=com.instagram.android", nextStarted().getDataString());
        assertTrue(help.isFinishing());
    }

    @Test
    public void theHistoryScreenListsAndClearsVisitedPages() throws Exception {
        HistorySQLite history = historyWith("https://example.org/");
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        screen.findViewById(R.id.vpHistory).performClick();
        // The history page is added under TAG_HISTORY, and its list must show the one page
        // historyWith stored.
        Fragment fragment = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(RocksDownloaderMainScreen.TAG_HISTORY));
        RecyclerView list = waitFor(() -> {
            RecyclerView l = fragment.getView() == null ? null : fragment.getView().findViewById(R.id.visitedPages);
            return l != null && l.getAdapter() != null && l.getAdapter().getItemCount() == 1 ? l : null;
        });
        fragment.getView().findViewById(R.id.clearHistory).performClick();
        confirmLatestSheet();
        // Clearing must empty both the database and the shown list.
        waitUntil(() -> history.getAllVisitedPages().isEmpty() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void theBookmarksScreenListsSavedLinksAndOpensThemInATab() throws Exception {
        new BookmarksSQLite(RuntimeEnvironment.getApplication()).add("link", "saved", null, server.url("/page/saved"));
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        screen.findViewById(R.id.vpBookmark).performClick();
        Fragment fragment = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag(RocksDownloaderMainScreen.TAG_BOOKMARKS));
        RecyclerView list = waitFor(() -> fragment.getView() == null ? null : (RecyclerView) fragment.getView().findViewById(R.id.bookmarks));
        // Measured and laid out exactly at 1000 by 1000 px so the list makes its rows, as firstRow
        // does.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        // Tapping the saved link opens it in a browser window in main2.
        list.getChildAt(0).performClick();
        BrowserWindow window = waitFor(() -> (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2));
        waitUntil(() -> window.webView != null);
        assertEquals(server.url("/page/saved"), shadowOf(window.webView).getLastLoadedUrl());
    }

    @Test
    public void anOpenedPageIsKeptAsATabForTheNextVisit() throws Exception {
        openBrowser(server.url("/page/any"));
        RocksDownloaderMainScreen next = start(new Intent().putExtra("IS_FROM_HAM", true));
        // The tab opened by openBrowser is stored in the tab database, so a second screen in the
        // same test finds it. setUp only clears the database between tests.
        waitUntil(() -> next.getBrowserManager().getTabCount() == 1);
        assertEquals(server.url("/page/any"), ((BrowserTabEntity) next.getBrowserManager().getTabs().get(0)).getUrl());
    }

    @Test
    public void theBrowserBlocksAdRequestsAndLetsOthersThrough() throws Exception {
        BrowserWindow window = openBrowser(server.url("/page/any"));
        android.webkit.WebViewClient client = shadowOf(window.webView).getWebViewClient();
        // Polled until the client answers the ad request with its own response instead of null.
        waitUntil(() -> client.shouldInterceptRequest(window.webView, "https://ad.doubleclick.net/ads.js") != null);
        // Null lets the WebView load the request normally, so the video URL passes.
        assertEquals(null, client.shouldInterceptRequest(window.webView, server.url("/video/clip.mp4")));
    }

    /** The first row of a list, once the list is laid out. */
    private static View firstRow(RecyclerView list) {
        // Measured and laid out exactly at 1000 by 1000 px so the list makes its rows. Before
        // layout getChildAt(0) has no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    private static void listRunning(android.app.ActivityManager.RunningServiceInfo... services) {
        // Called with no arguments, it leaves the activity manager listing no running services.
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setServices(java.util.List.of(services));
    }

    /** Runs the download service as Android would for the started intent, listing it as running until its run ends. */
    private static DownloadManager runDownload() throws InterruptedException {
        // Drops intents started for other services and stops at the download manager's intent.
        Intent intent = waitFor(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            return i == null || DownloadManager.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        android.app.ActivityManager.RunningServiceInfo info = new android.app.ActivityManager.RunningServiceInfo();
        info.service = intent.getComponent();
        // The service is listed as running for as long as its run lasts. Callers clear the list
        // with listRunning() once the run ends.
        listRunning(info);
        // Start id 1 is the id the pause test later expects the service to stop itself with.
        return Robolectric.buildService(DownloadManager.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void aRowsPauseStopsItsDownloadAndItsResumeFinishesIt() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(com.ixrovel.themelibrary.ThemeUtils.getStoragePermissions());
        // A 1,000,000-byte video with a 20 ms delay per chunk, so the download is still running
        // when it is paused.
        server.addVideo("row", 1_000_000);
        server.delayPerChunk = 20;
        DownloadQueuesNew queue = DownloadQueuesNew.load(app);
        queue.add("", "mp4", server.url("/video/row.mp4"), "row", "", false, "", null, "video");
        queue.save(app);
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("TAB", "PROGRESS"));
        DownloadManager service = runDownload();
        File file = new File(DownloadManager.getDownloadFolder(), "row.mp4");
        // Waits until more than 50,000 bytes are on disk, so the pause comes partway through the
        // download.
        waitUntil(() -> file.length() > 50_000);
        DownloadsInProgress progress = (DownloadsInProgress) pageOf(screen, DownloadsInProgress.class);
        RecyclerView list = progress.getView().findViewById(R.id.downloadsList);
        // The first row's play/pause button pauses the running download.
        firstRow(list).findViewById(R.id.playPause).performClick();
        // The run ends (the service stops itself with its start id) and Android lists it no more.
        waitUntil(() -> shadowOf(service).getStopSelfId() == 1);
        listRunning();
        shadowOf(Looper.getMainLooper()).idle();
        // Taken after the run ends, this is the length the resume must continue from.
        long partial = file.length();
        assertTrue(partial < 1_000_000 && progress.getDownloadAdapter().isPaused());
        // The paused video stays at the top of the queue.
        assertEquals("row", DownloadQueuesNew.load(app).getTopVideo().name);

        // No delay, so the resumed download finishes quickly.
        server.delayPerChunk = 0;
        // Tapping again resumes the download, and runDownload then runs the service for the intent
        // this starts.
        firstRow(list).findViewById(R.id.playPause).performClick();
        runDownload();
        Fragment completed = pageOf(screen, DownloadsCompleted.class);
        RecyclerView done = completed.getView().findViewById(R.id.downloadsCompletedList);
        waitUntil(() -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);
        // The resume asks only for the rest of the file: with partial at 60,000 the range is
        // "bytes=60000-".
        assertEquals("bytes=" + partial + "-", server.lastRange);
        // The partial bytes plus the range add up to the full 1,000,000 bytes.
        assertEquals(1_000_000, file.length());
    }

    /** Taps the window's tab count, which saves the page's screenshot and opens the tab switcher. */
    private static void openSwitcher(BrowserWindow window, BrowserManager manager) throws InterruptedException {
        // Robolectric's WebView takes no size in layout (its setFrame does nothing); on a phone it fills the
        // page area, and its drawing is the tab's screenshot.
        View page = (View) window.webView.getParent();
        // These set the web view's right and bottom edges directly to the page area's width and
        // height.
        org.robolectric.util.ReflectionHelpers.setField(window.webView, "mRight", page.getWidth());
        org.robolectric.util.ReflectionHelpers.setField(window.webView, "mBottom", page.getHeight());
        window.getView().findViewById(R.id.show_all_window).performClick();
        // The switcher is the manager's bottom sheet, and it opens asynchronously.
        waitUntil(() -> manager.bottomSheetDialog != null && manager.bottomSheetDialog.isShowing());
    }

    @Test
    public void theTabSwitcherListsTheOpenTabsAndSwitchesAndClosesThem() throws Exception {
        BrowserWindow first = openBrowser(server.url("/page/one"));
        RocksDownloaderMainScreen screen = (RocksDownloaderMainScreen) first.getActivity();
        BrowserManager manager = screen.getBrowserManager();
        // The new-tab action shows a dialog whose view is the address field, filled next.
        first.onMenuItemSelected(new RoboMenuItem(R.id.action_new_tab));
        android.app.AlertDialog newTab = (android.app.AlertDialog) waitFor(org.robolectric.shadows.ShadowDialog::getLatestDialog);
        ((TextView) shadowOf(newTab).getView()).setText(server.url("/page/two"));
        newTab.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        BrowserWindow second = waitFor(() -> {
            BrowserWindow w = (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2);
            return w != first && w != null && w.webView != null ? w : null;
        });
        assertEquals(server.url("/page/two"), shadowOf(second.webView).getLastLoadedUrl());
        // The window's tab counter shows 2 once the second tab is open.
        assertEquals("2", second.numWindowsText.getText().toString());

        openSwitcher(second, manager);
        // Both open tabs are listed in the switcher.
        assertEquals(2, manager.getWindowsView().getAdapter().getItemCount());
        // The shown tab's screenshot is saved for its card.
        assertTrue(new File(((BrowserTabEntity) manager.getTabs().get(1)).getPath()).exists());
        // The first card is tab one, so tapping it switches back to page one.
        firstRow(manager.getWindowsView()).performClick();
        BrowserWindow switched = waitFor(() -> {
            BrowserWindow w = (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2);
            return w != second && w != null && w.webView != null ? w : null;
        });
        assertEquals(server.url("/page/one"), shadowOf(switched.webView).getLastLoadedUrl());
        // Switching closes the switcher and clears its reference.
        assertTrue(manager.bottomSheetDialog == null);

        openSwitcher(switched, manager);
        // The first card's cancel button closes tab one, leaving only page two.
        firstRow(manager.getWindowsView()).findViewById(R.id.cancel).performClick();
        assertEquals(1, manager.getTabCount());
        assertEquals(server.url("/page/two"), ((BrowserTabEntity) manager.getTabs().get(0)).getUrl());
        BrowserWindow left = waitFor(() -> {
            BrowserWindow w = (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2);
            return w != switched && w != null && w.webView != null ? w : null;
        });
        // Closing the shown tab puts the remaining tab in the window.
        assertEquals(server.url("/page/two"), shadowOf(left.webView).getLastLoadedUrl());
    }

    @Test
    public void aSharedReelOpensTheDownloadSheetWithItsVideo() throws Exception {
        VideoServer api = VideoServer.shared();
        System.setProperty("downloader.api.url", api.url("/api/"));
        // The API answers for this post with a 25,000-byte video.
        api.addVideo("post", 25_000);
        // As the share target (InstaDeepLink) starts the screen for a reel link.
        RocksDownloaderMainScreen screen = start(new Intent(RuntimeEnvironment.getApplication(), RocksDownloaderMainScreen.class).putExtra("DEEP_LINK", "https://www.instagram.com/reel/abc123/"));
        // The reel link's sheet is added to the screen's fragments under the tag "INSTAGRAM".
        DownloadBottomSheet sheet = waitFor(() -> (DownloadBottomSheet) screen.getSupportFragmentManager().findFragmentByTag("INSTAGRAM"));
        View single = waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.single_view).getVisibility() == View.VISIBLE ? sheet.getView().findViewById(R.id.single_view) : null);
        // The posted body carries the shared link exactly as it arrived.
        assertEquals("https://www.instagram.com/reel/abc123/", new org.json.JSONObject(api.lastBody).getString("url"));
        single.findViewById(R.id.downloadButton).performClick();
        // Downloading from the sheet puts the API's video at the top of the queue.
        assertEquals(api.url("/video/post.mp4"), waitFor(() -> DownloadQueuesNew.load(RuntimeEnvironment.getApplication()).getTopVideo()).link);
    }

    @Test
    public void aShownLoaderSheetFetchesTheNewLinkWhenShownAgain() throws Exception {
        VideoServer api = VideoServer.shared();
        System.setProperty("downloader.api.url", api.url("/api/"));
        api.addVideo("post", 25_000);
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        // Both shows use the tag "LOADER". The second must post its own link while the first sheet
        // is still shown, which lastBody shows.
        DownloadBottomSheet.Companion.show(screen.getSupportFragmentManager(), new UrlBody("https://www.instagram.com/reel/loaderfirst/", false), "LOADER", false);
        waitUntil(() -> api.lastBody != null && api.lastBody.contains("loaderfirst"));
        DownloadBottomSheet.Companion.show(screen.getSupportFragmentManager(), new UrlBody("https://www.instagram.com/reel/loadersecond/", false), "LOADER", false);
        waitUntil(() -> api.lastBody.contains("loadersecond"));
    }

    @Test
    public void aNewIntentForTheBrowserOpensItsLink() throws Exception {
        org.robolectric.android.controller.ActivityController<RocksDownloaderMainScreen> controller =
                Robolectric.buildActivity(RocksDownloaderMainScreen.class, new Intent().putExtra("IS_FROM_HAM", true)).setup();
        RocksDownloaderMainScreen screen = controller.get();
        waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MAIN"));
        // The new intent reaches the running screen rather than starting another.
        controller.newIntent(new Intent().putExtra("TAB", "BROWSER").putExtra("LINK", server.url("/page/any")));
        // Advances the main looper's clock by 600 ms, as openBrowser does, so delayed work from
        // the new intent runs.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(600));
        BrowserWindow window = waitFor(() -> (BrowserWindow) screen.getSupportFragmentManager().findFragmentById(R.id.main2));
        waitUntil(() -> window.webView != null);
        // The browser window loads the new intent's link.
        assertEquals(server.url("/page/any"), shadowOf(window.webView).getLastLoadedUrl());
    }

    @Test
    public void thePrivacyButtonOpensThePrivateVideos() throws Exception {
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        Fragment home = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MAIN"));
        home.getView().findViewById(R.id.privacy).performClick();
        // Other started activities are skipped until one for the private videos screen appears.
        Intent opened = waitFor(() -> {
            Intent i = shadowOf(screen).getNextStartedActivity();
            return i != null && i.getComponent() != null && com.ixrovel.music.videoplayer.PrivateVideoActivity.class.getName().equals(i.getComponent().getClassName()) ? i : null;
        });
        // The screen is given an absolute folder path in its "Path" extra.
        assertTrue(new File(opened.getStringExtra("Path")).isAbsolute());
    }

    @Test
    public void theHomePageListsTheRecentDownloads() throws Exception {
        File dir = com.ixrovel.themelibrary.dbstorage.StorageUtils.getPublicDownloadedVideoStorageDir();
        // A three-byte file in the public downloads folder, which the home page's recent list must
        // show as its only entry.
        java.nio.file.Files.write(new File(dir, "recent.mp4").toPath(), new byte[]{1, 2, 3});
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        Fragment home = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MAIN"));
        RecyclerView recent = home.getView().findViewById(R.id.rvRecent);
        waitUntil(() -> recent.getLayoutManager() != null && recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
    }

    @Test
    public void theStatusSaverAsksForTheHiderFolderWhenNoneIsGranted() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo whatsapp = new android.content.pm.PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new android.content.pm.ApplicationInfo();
        whatsapp.applicationInfo.packageName = "com.whatsapp";
        // The package is installed so the status saver goes ahead.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        // A primary, emulated, mounted volume rooted at the app's files folder is added to the
        // storage manager.
        shadowOf(app.getSystemService(android.os.storage.StorageManager.class)).addStorageVolume(new org.robolectric.shadows.StorageVolumeBuilder("primary",
                app.getFilesDir(), "Internal storage", android.os.Process.myUserHandle(), android.os.Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        RocksDownloaderMainScreen screen = start(new Intent().putExtra("IS_FROM_HAM", true));
        Fragment home = waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("MAIN"));
        // The sheet reference is static, so it is cleared first and waitFor only finds the sheet
        // this tap opens.
        com.ixrovel.themelibrary.AllowFolderBottomSheet.Companion.setBottomSheetDialog(null);
        home.getView().findViewById(R.id.statusSaver).performClick();
        android.app.Dialog sheet = waitFor(() -> com.ixrovel.themelibrary.AllowFolderBottomSheet.Companion.getBottomSheetDialog());
        sheet.findViewById(com.ixrovel.themelibrary.R.id.abc).performClick();
        // The sheet's button starts an activity for a result with the hider-folder request code.
        assertEquals(com.ixrovel.themelibrary.ThemeUtils.HIDER_FOLDER_REQUEST_CODE, shadowOf(screen).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void theBrowserRefusesBlockedSitesAndSearchesSafely() throws Exception {
        BrowserWindow blocked = openBrowser("https://m.youtube.com/watch?v=abc");
        // The blocked link is never loaded, and the window shows its unsupported view instead.
        assertEquals(null, shadowOf(blocked.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, blocked.unsupportedView.getVisibility());

        BrowserWindow search = openBrowser(server.url("/page/any"));
        TextView box = search.getView().findViewById(R.id.editUrl);
        box.setText("cats");
        // A plain word sent with the search action becomes a search, not an address.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // The loaded search URL carries the query parameter "safe" with the value "active".
        assertEquals("active", android.net.Uri.parse(shadowOf(search.webView).getLastLoadedUrl()).getQueryParameter("safe"));
    }
}
