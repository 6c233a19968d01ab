/*
 * Checks the playlist detail screen against a fake media provider and a real playback service
 * created by Robolectric. Each test first seeds songs and a named playlist through MusicUtils, and
 * stores the built service in the static MusicUtils.sService. It then opens the screen with the
 * playlist name as the "playListName" extra. Loading happens off the main thread, so the tests
 * alternate short sleeps with idling the main looper until the adapter holds the expected rows.
 * Changes made through the screen are read back from the playlist store with songIds.
 */
package com.ixrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.R;
import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A playlist opened from the playlists tab lists its MediaStore songs; tapping one plays it; songs
 * are added through the song picker, dragged into another order and removed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewPlaylistDetailActivityTest {

    @Test
    public void playlistScreenListsItsSongsAndPlaysTheTappedOne() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FakeMediaStore.install();
        long road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        long sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        MusicUtils.createPlaylist(app, "Evening", Arrays.asList(road, sky), null);
        // Every data source reports 600,000 ms duration and no preparation delay, so the shadow
        // player can start playback without a real file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // 10 min tracks
        // The screen and these assertions both reach playback through this static field, so each
        // test replaces it with a fresh service.
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();

        Intent intent = new Intent(app, NewPlaylistDetailActivity.class).putExtra("playListName", "Evening");
        NewPlaylistDetailActivity activity = Robolectric.buildActivity(NewPlaylistDetailActivity.class, intent).setup().get();
        // Up to 300 rounds of 10 ms, about 3 s: the sleep lets the background load finish, and
        // idling the main looper delivers its posted result to the activity.
        for (int i = 0; i < 300 && (activity.adapter == null || activity.trackIds == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.adapter.tracks.size());

        activity.adapter.recyclerItemClickListener.onItemClick(0); // what a tap on the first row calls
        // The playlist store lists songs in reverse of the order given to createPlaylist, as the
        // third test's assertion shows, so row 0 here is Night Sky.
        assertEquals(sky, MusicUtils.sService.getAudioId());
        assertTrue(MusicUtils.sService.isPlaying());
        // Starting playback from a row also closes the screen.
        assertTrue(activity.isFinishing());
    }
    /**
     * Gives up silently after about 3 s; the assertion that follows then reports the failure.
     */
    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static List<Long> songIds(Application app, String playlist) {
        List<Long> ids = new ArrayList<>();
        for (MediaPlaylistDbModel m : MusicUtils.playlists(app).getSongsByPlaylist(playlist)) {
            // Entries with songId 0 refer to no song and are left out, so only real songs are
            // compared.
            if (m.songId != 0) ids.add(m.songId);
        }
        return ids;
    }

    @Test
    public void songsAreAddedThroughThePickerReorderedAndRemoved() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Grants the audio, video and image read permissions in the shadow application before any
        // screen starts.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaStore.install();
        long road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        long sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        MusicUtils.createPlaylist(app, "Late drive", Arrays.asList(road), null);
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();
        Intent intent = new Intent(app, NewPlaylistDetailActivity.class).putExtra("playListName", "Late drive");
        ActivityController<NewPlaylistDetailActivity> controller = Robolectric.buildActivity(NewPlaylistDetailActivity.class, intent).setup();
        NewPlaylistDetailActivity activity = controller.get();
        idleUntil(() -> activity.adapter != null && activity.adapter.tracks != null);

        activity.onAddClick(); // the "add songs" row
        // The add row starts the picker for a result, and the picker is built from that same
        // intent so it gets the same extras.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        AddSongPlaylistActivity picker = Robolectric.buildActivity(AddSongPlaylistActivity.class, pick).setup().get();
        TrackFragment songs = (TrackFragment) picker.getSupportFragmentManager().findFragmentById(R.id.container);
        // The picker's song list loads asynchronously; both seeded songs must be in its cursor
        // before rows can be selected.
        idleUntil(() -> songs.cursor != null && songs.cursor.getCount() == 2);
        songs.selectItem(0);
        songs.selectItem(1);
        picker.findViewById(R.id.add_song_button).performClick();
        // The picked Night Sky is stored ahead of the existing Blue Road, matching the
        // newest-first order of the store.
        assertEquals(Arrays.asList(sky, road), songIds(app, "Late drive"));

        // Delivering the picker's result makes the detail screen reload, which is why it then
        // shows two tracks.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        idleUntil(() -> activity.adapter.tracks.size() == 2);
        // If adapter position 1 maps to data position 0, row 0 is a header and header is 1. For
        // example, with rows header, Night Sky, Blue Road, the move below takes adapter row 2 to
        // row 1.
        int header = activity.adapter.toDataPosition(1) == 0 ? 1 : 0;
        activity.adapter.onItemMove(header + 1, header); // drag the second song to the top
        // The new order reaches the store only after destroy, so the test waits for it rather than
        // asserting at once.
        controller.pause().stop().destroy(); // the order is saved on leaving
        idleUntil(() -> songIds(app, "Late drive").equals(Arrays.asList(road, sky)));
        assertEquals(Arrays.asList(road, sky), songIds(app, "Late drive"));

        // A fresh screen reloads from the store, so this also checks that the dragged order was
        // kept.
        NewPlaylistDetailActivity again = Robolectric.buildActivity(NewPlaylistDetailActivity.class, intent).setup().get();
        idleUntil(() -> again.adapter != null && again.adapter.tracks != null && again.adapter.tracks.size() == 2);
        // No view is needed; the third argument is the audio id being selected.
        again.onLongPressItem(null, 0, road); // select the first song
        again.onPlaylistChanged(); // the remove bar's confirmed removal
        idleUntil(() -> songIds(app, "Late drive").size() == 1);
        assertEquals(Arrays.asList(sky), songIds(app, "Late drive"));
    }

    @Test
    public void aSongDraggedBelowAnAdRowIsTheOneMoved() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        FakeMediaStore.install();
        long road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        long sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        long rain = FakeMediaStore.addSong(app, "Cold Rain", "Cy", "Rains", 3);
        MusicUtils.createPlaylist(app, "Dawn", Arrays.asList(road, sky, rain), null);
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();
        Intent intent = new Intent(app, NewPlaylistDetailActivity.class).putExtra("playListName", "Dawn");
        ActivityController<NewPlaylistDetailActivity> controller = Robolectric.buildActivity(NewPlaylistDetailActivity.class, intent).setup();
        NewPlaylistDetailActivity activity = controller.get();
        idleUntil(() -> activity.adapter != null && activity.adapter.tracks != null && activity.adapter.tracks.size() == 3);
        // Created as road, sky, rain and read back reversed.
        assertEquals(Arrays.asList(rain, sky, road), songIds(app, "Dawn"));

        // With ads loaded, adapter positions after the ad row are one more than their data index.
        activity.adapter.adsLoaded = true; // rows: header, Cold Rain, ad, Night Sky, Blue Road
        activity.adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter rows 4 and 3 are data indexes 2 and 1 once the header and the ad are skipped, so
        // the stored order becomes rain, road, sky rather than moving the ad.
        activity.adapter.onItemMove(4, 3); // drag Blue Road above Night Sky
        controller.pause().stop().destroy();
        idleUntil(() -> songIds(app, "Dawn").equals(Arrays.asList(rain, road, sky)));
        assertEquals(Arrays.asList(rain, road, sky), songIds(app, "Dawn"));
    }

    @Test
    public void typingASearchBeforeTheSongsArriveDoesNotCrash() {
        Application app = ApplicationProvider.getApplicationContext();
        FakeMediaStore.install();
        // Without a playlist name the track list is never loaded, so the query reaches a screen
        // that has no songs.
        NewPlaylistDetailActivity activity = Robolectric.buildActivity(NewPlaylistDetailActivity.class,
                new Intent(app, NewPlaylistDetailActivity.class)).setup().get(); // no playlist name
        assertTrue(activity.onQueryTextChange("ro"));
    }
}
