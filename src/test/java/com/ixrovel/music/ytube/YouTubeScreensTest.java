/*
 * Runs the region, playlist and home YouTube screens against the local server that YouTubeTestData
 * starts before each test and stops after it. That server holds the videos goal1, cook1 and
 * crick1, the regions US and IN, and the playlist PLmix. Screens load their data asynchronously,
 * so each test polls with YouTubeTestData.waitFor until an adapter or a LiveData value appears
 * before asserting. Two tests bypass the network: one binds a playlist row directly through its
 * adapter, and one blurs a bitmap. One more test writes a playlist through Room and reads it back
 * from a second database instance.
 */
package com.ixrovel.music.ytube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.ytube.homepage.topplaylist.PlaylistModel;
import com.ixrovel.music.ytube.homepage.topplaylist.YoutubePlaylistDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import youtube.stub.YouTubeStubServer;

/** The region and playlist screens against the YouTube Data API stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class YouTubeScreensTest {
    /**
     * Each test gets its own server; startServer creates it and stopServer stops it.
     */
    private YouTubeStubServer server;

    @Before
    public void startServer() throws Exception {
        // Starting the server also sets the API root and key system properties that the app reads.
        server = YouTubeTestData.start();
    }

    @After
    public void stopServer() {
        // Clears those properties again, so a later test cannot reach a server that is already
        // stopped.
        YouTubeTestData.stop(server);
    }

    @Test
    public void theCountryTappedBecomesTheRegion() throws Exception {
        // The FRAGMENT extra "regions" makes the screen show the country list.
        Activity regions = Robolectric.buildActivity(YtubeRegionScreen.class,
                new Intent().putExtra(YtubeRegionScreen.FRAGMENT, "regions")).setup().get();
        RecyclerView list = regions.findViewById(R.id.list);
        // The adapter is set only after the region list has arrived.
        YouTubeTestData.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        // Measure and layout make the layout manager create row views; without them
        // findViewByPosition returns null.
        list.layout(0, 0, 1000, 2000);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("India", ((android.widget.TextView) first.findViewById(R.id.country_name)).getText().toString());
        first.performClick();
        assertTrue(regions.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(regions).getResultCode());
        // Tapping India stores its code, IN, which getCountryCodeFromDevice then reads back.
        assertEquals("IN", YoutubeAPIMethods.getCountryCodeFromDevice(regions));
    }

    @Test
    public void playlistScreenShowsTheItemsOfThePlaylist() throws Exception {
        // The ID extra names the playlist to fetch, and NAME becomes the toolbar title.
        YtubePlaylistItemScreen activity = Robolectric.buildActivity(YtubePlaylistItemScreen.class,
                new Intent().putExtra("ID", "PLmix").putExtra("NAME", "Mix")).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        YouTubeTestData.waitFor(() -> list.getAdapter() != null);
        // PLmix lists three videos: goal1, cook1 and crick1.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Mix", activity.getSupportActionBar().getTitle());
    }

    @Test
    public void myPlaylistsOpenTheVideosOfTheTappedPlaylist() throws Exception {
        Activity screen = Robolectric.buildActivity(YtubeRegionScreen.class,
                new Intent().putExtra(YtubeRegionScreen.FRAGMENT, "playlist")).setup().get();
        RecyclerView list = screen.findViewById(R.id.list);
        YouTubeTestData.waitFor(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Tapping the first playlist must start the item screen with that playlist's ID and NAME.
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(YtubePlaylistItemScreen.class.getName(), opened.getComponent().getClassName());
        assertEquals("PLmix", opened.getStringExtra("ID"));
        assertEquals("Mix", opened.getStringExtra("NAME"));
    }

    @Test
    public void trendingVideosOfACategoryReachTheHomeViewModel() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // With region US, category "17" matches goal1 (US and IN) but not crick1 (IN only), so
        // exactly one video comes back.
        YoutubeAPIMethods.saveRegionCode(app, "US");
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        androidx.lifecycle.MutableLiveData<java.util.List<com.google.api.services.youtube.model.Video>> trending =
                new com.ixrovel.music.ytube.homepage.YoutubeHomeViewModal(app).getTrendingVideos(activity, "17");
        YouTubeTestData.waitFor(() -> trending.getValue() != null);
        assertEquals(1, trending.getValue().size());
        assertEquals("Goal of the year", trending.getValue().get(0).getSnippet().getTitle());
    }

    @Test
    public void aPlaylistVideoRowShowsItsTitleDurationAndViews() throws Exception {
        androidx.fragment.app.FragmentActivity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // The row model is filled by hand, so no server call is involved.
        com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel video = new com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel();
        video.videoTitle = "Goal of the year";
        video.duration = "PT4M13S";
        video.views = 12;
        com.ixrovel.music.ytube.homepage.topplaylist.NewPlaylistVideosAdapter adapter = new com.ixrovel.music.ytube.homepage.topplaylist.NewPlaylistVideosAdapter(
                activity, new java.util.ArrayList<>(java.util.List.of(video)), (v, p) -> { }, new java.util.HashMap<>(), null, "Mix", (t, s, i) -> { });
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(activity));
        // The video is the last row, after the header (and an ad row when one is shown); bound as the list binds it.
        int last = adapter.getItemCount() - 1;
        // createViewHolder and bindViewHolder call the adapter's create and bind steps the way the
        // RecyclerView would.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(holder, last);
        View row = holder.itemView;
        assertEquals("Goal of the year", ((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
        // The ISO-8601 duration PT4M13S is shown as minutes and seconds with two digits each:
        // 04:13.
        assertEquals("04:13", ((android.widget.TextView) row.findViewById(R.id.duration)).getText().toString());
        // The views count 12 is shown with the word "views" after it.
        assertEquals("12 views", ((android.widget.TextView) row.findViewById(R.id.viewcount)).getText().toString());
    }

    @Test
    public void homePlaylistsSurviveARestart() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        PlaylistModel playlist = new PlaylistModel();
        playlist.youtubePlaylistIds = "PLmix";
        playlist.title = "Mix";
        // Room rejects queries on the main thread by default, so the write runs on its own thread,
        // and join waits for it before the reopen.
        Thread write = new Thread(() -> YoutubePlaylistDatabase.getDatabase(app).youtubePlaylistDaoInterface().addYoutubePlaylist(playlist));
        write.start();
        write.join();
        // A second builder for the same file name, "youtubeplaylistid", reads what the first
        // instance wrote, just as a restarted app would.
        YoutubePlaylistDatabase reopened = Room.databaseBuilder(app, YoutubePlaylistDatabase.class, "youtubeplaylistid").allowMainThreadQueries().build();
        assertEquals("Mix", reopened.youtubePlaylistDaoInterface().getPlaylistDetails().get(0).title);
        reopened.close();
    }

    @Test
    public void aBlurredImageKeepsItsShape() {
        Bitmap blurred = BlurBuilder.INSTANCE.blur(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888));
        // Cross-multiplying checks that the output keeps the 100:40 shape without float division,
        // e.g. a 25x10 result gives 100*10 == 40*25.
        assertEquals(100 * blurred.getHeight(), 40 * blurred.getWidth());
    }
}
