/*
 * Opens YtCategoryDetailsActivity with the cat_id and cat_name extras and reads its video list,
 * which is filled from the server YouTubeTestData starts before and stops after each test. The
 * tests check the request's category and region parameters, that reattaching the category fragment
 * does not duplicate items, the empty page when the API key is refused, and the menu's search and
 * region entries. Waits on background loading go through YouTubeTestData.waitFor.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.ytube.YoutubeAPIMethods;
import com.ixrovel.music.ytube.YouTubeTestData;
import com.ixrovel.music.ytube.YtubeRegionScreen;
import com.ixrovel.music.ytubesearch.apisearch.YouTubeApiSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import youtube.stub.YouTubeStubServer;

/** A category's trending videos (cat_id/cat_name, as AdapterYtCategories opens it) from the YouTube stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class YtCategoryDetailsActivityTest {
    /**
     * Started anew for each test; its requests list holds what it received, in order, which the
     * tests search for query parameters.
     */
    private YouTubeStubServer server;

    @Before
    public void startServer() throws Exception {
        server = YouTubeTestData.start();
    }

    @After
    public void stopServer() {
        YouTubeTestData.stop(server);
    }

    /**
     * Builds the activity with the two extras and runs it through setup; the list fills later.
     */
    private YtCategoryDetailsActivity openCategory(String id, String name) {
        return Robolectric.buildActivity(YtCategoryDetailsActivity.class, new Intent()
                .putExtra("cat_id", id).putExtra("cat_name", name)).setup().get();
    }

    @Test
    public void categoryScreenListsThePopularVideosOfTheCategoryInTheRegion() throws Exception {
        YtCategoryDetailsActivity activity = openCategory("17", "Sports");
        RecyclerView list = activity.findViewById(R.id.yvideolist);
        YouTubeTestData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The request itself is the failure message, so a mismatch shows what was sent. With no
        // region saved, the test expects regionCode=US.
        assertTrue(server.requests.get(0), server.requests.get(0).contains("videoCategoryId=17"));
        assertTrue(server.requests.get(0).contains("regionCode=US"));
    }

    @Test
    public void theCategoryListShownAgainHoldsEachVideoOnce() throws Exception {
        YtCategoryDetailsActivity activity = openCategory("17", "Sports");
        RecyclerView list = activity.findViewById(R.id.yvideolist);
        YouTubeTestData.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        FragmentManager fm = activity.getSupportFragmentManager();
        Fragment category = fm.findFragmentById(R.id.category_detail_fragment_container);
        // Detaching and reattaching the fragment with commitNow tears down and rebuilds its view
        // at once; the list shown afterwards must still hold the single video, not two.
        fm.beginTransaction().detach(category).commitNow();
        fm.beginTransaction().attach(category).commitNow();
        View loader = activity.findViewById(R.id.loader);
        YouTubeTestData.waitFor(() -> loader.getVisibility() == View.GONE);
        assertEquals(View.GONE, loader.getVisibility());
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.yvideolist)).getAdapter().getItemCount());
    }

    @Test
    public void aRejectedApiKeyShowsTheEmptyPage() throws Exception {
        // With the youtube.api.key property set to a key the server refuses, the activity is
        // expected to show its empty page and leave the list empty.
        System.setProperty("youtube.api.key", "wrong-key");
        YtCategoryDetailsActivity activity = openCategory("17", "Sports");
        View empty = activity.findViewById(R.id.zeropage);
        YouTubeTestData.waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.yvideolist)).getAdapter().getItemCount());
    }

    @Test
    public void theChosenRegionDecidesTheList() throws Exception {
        // A saved region code of IN is expected to give two videos where the default region gives
        // one.
        YoutubeAPIMethods.saveRegionCode(RuntimeEnvironment.getApplication(), "IN");
        RecyclerView videos = openCategory("17", "Sports").findViewById(R.id.yvideolist);
        YouTubeTestData.waitFor(() -> videos.getAdapter() != null && videos.getAdapter().getItemCount() > 0);
        assertEquals(2, videos.getAdapter().getItemCount());
    }

    @Test
    public void theMenuOpensTheSearchAndTheRegionPickerWhenOnline() {
        YtCategoryDetailsActivity activity = openCategory("17", "Sports");
        shadowOf(activity).clickMenuItem(R.id.actionsearch);
        // getNextStartedActivityForResult takes the intent off the queue, so the later null check
        // sees only what the region entry started.
        ShadowActivity.IntentForResult search = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(YouTubeApiSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        shadowOf(activity).clickMenuItem(R.id.region_settings); // offline: a toast, no region screen
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // Giving the active network the internet capability makes the screen count as online,
        // after which the region entry starts YtubeRegionScreen for a result.
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        shadowOf(activity).clickMenuItem(R.id.region_settings);
        ShadowActivity.IntentForResult region = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(YtubeRegionScreen.class.getName(), region.intent.getComponent().getClassName());
        assertEquals("regions", region.intent.getStringExtra(YtubeRegionScreen.FRAGMENT));
        assertEquals(41211, region.requestCode);
    }
}
