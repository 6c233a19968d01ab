/*
 * Tests WebViewActivity as the now-playing screen starts it, with the song title in the QUERY
 * extra. The activity loads a mobile YouTube results URL built from the query. When the page
 * requests a watch URL, the activity's WebViewClient opens that video and records it in
 * YouTubeDatabase's history. Both the history and a favourite mark must survive closing the
 * database and opening a new Room instance on the same file. The YouTubeTestData server runs
 * around each test.
 */
package com.ixrovel.music.ytubesearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.ytube.YouTubeTestData;
import com.ixrovel.music.ytube.homepage.database.Keys;
import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel;
import com.ixrovel.music.ytube.homepage.database.YouTubeDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import youtube.stub.YouTubeStubServer;

/** The YouTube page that the now-playing screen opens for the current song. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewActivityTest {
    private YouTubeStubServer server;

    @Before
    public void startServer() throws Exception {
        // The server is started for each test and its root URL is set as the app's API root.
        server = YouTubeTestData.start();
    }

    @After
    public void stopServer() {
        // Stops the server and clears the API properties after each test.
        YouTubeTestData.stop(server);
    }

    @Test
    public void webPageOfTheNowPlayingSongOpensTheVideoAndKeepsItInHistoryAcrossRestart() throws Exception {
        // As the now-playing screen starts it: the song title as QUERY.
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("QUERY", "Goal of the year")).setup().get();
        WebView web = activity.findViewById(R.id.youtube_view);
        // The query goes into the URL with its spaces left as they are.
        assertEquals("http://m.youtube.com/results?q=Goal of the year", shadowOf(web).getLastLoadedUrl());

        // The page navigates to a watch URL: the video is opened and recorded in the history.
        Uri watch = Uri.parse("https://m.youtube.com/watch?v=goal1&feature=share");
        // The client's interception hook is called directly with a hand-built main-frame GET
        // request for the watch URL.
        shadowOf(web).getWebViewClient().shouldInterceptRequest(web, request(watch));
        Application app = ApplicationProvider.getApplicationContext();
        // The history row is written asynchronously, so the test polls until the recent list is
        // not empty.
        YouTubeTestData.waitFor(() -> !YouTubeDatabase.getDatabase(app).ytVideoDaoInterface().getRecentVideoDetails().isEmpty());
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://www.youtube.com/watch?v=goal1", opened.getDataString());

        YouTubeDatabase.getDatabase(app).ytVideoDaoInterface().updateIsFav("goal1", true, 7L);
        // Closing the shared instance makes the following read come from the database file through
        // a new instance.
        YouTubeDatabase.getDatabase(app).close();
        // Keys.DATABASE_NAME is the same file that getDatabase uses, so this instance sees the
        // earlier writes.
        YouTubeDatabase reopened = Room.databaseBuilder(app, YouTubeDatabase.class, Keys.DATABASE_NAME).allowMainThreadQueries().build();
        List<YTVideoDbModel> history = reopened.ytVideoDaoInterface().getRecentVideoDetails();
        assertEquals("Goal of the year", history.get(0).videoTitle);
        assertEquals("goal1", reopened.ytVideoDaoInterface().getFavVideoDetails().get(0).videoId);
        reopened.close();
    }

    @Test
    public void aSongTitleWithAnAmpersandIsSearchedWhole() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent().putExtra("QUERY", "Salt & Pepper")).setup().get();
        WebView web = activity.findViewById(R.id.youtube_view);
        // The ampersand becomes %26, so "Pepper" stays part of q and is not read as a separate URL
        // parameter.
        assertEquals("http://m.youtube.com/results?q=Salt %26 Pepper", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Builds a request that reports a main-frame GET with a user gesture, no redirect and no
     * headers.
     */
    private static WebResourceRequest request(Uri url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return url; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }
}
