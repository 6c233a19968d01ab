/*
 * Exercises songs held in a fake MediaStore through playlists, the search view model and
 * MediaPlaybackService. setUp installs FakeMediaStore and adds two songs whose ids the tests
 * compare against. The playback tests share playSky, which makes every track ten minutes long,
 * stores a built service in the static MusicUtils.sService and starts the queue at its second
 * song, so the queue, the queue cursor and the sleep timer all act on that one service.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.test.core.app.ApplicationProvider;

import com.ixrovel.SleepTimerUtils;
import com.ixrovel.music.fragment.searchmusic.SearchViewmodel;
import com.ixrovel.themelibrary.mediaplaylist.MediaPlaylistDbModel;
import com.ixrovel.utils.NowPlayingCursor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Songs that MediaStore holds: playlists built from them, searching them, playing them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicLibraryTest {
    private Application app;
    /**
     * Ids returned by FakeMediaStore.addSong in setUp.
     */
    private long road, sky;

    @Before
    public void setUp() throws Exception {
        app = ApplicationProvider.getApplicationContext();
        FakeMediaStore.install();
        road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
    }

    /**
     * Returns a playlist's song ids in the order the playlist gives them, leaving out rows whose
     * songId is 0.
     */
    private List<Long> songIds(String playlist) {
        List<Long> ids = new ArrayList<>();
        for (MediaPlaylistDbModel m : MusicUtils.playlists(app).getSongsByPlaylist(playlist)) {
            if (m.songId != 0) ids.add(m.songId);
        }
        return ids;
    }

    @Test
    public void playlistKeepsAddedSongsUntilRemoved() {
        MusicUtils.createPlaylist(app, "Drive", Arrays.asList(road, sky), null);
        assertTrue(MusicUtils.getPlaylistNames(app).contains("Drive"));
        // Created as [road, sky], the playlist is expected back as [sky, road], latest addition
        // first.
        assertEquals(Arrays.asList(sky, road), songIds("Drive"));
        // road is already in the playlist, so adding it again is expected to report 0.
        assertEquals(0, MusicUtils.addToPlaylist(app, new long[]{road}, "Drive"));

        MusicUtils.removeFromPlaylist(app, "Drive", road);
        assertEquals(Arrays.asList(sky), songIds("Drive"));
        MusicUtils.renamePlaylist(app, "Drive", "Night drive", null);
        assertEquals(Arrays.asList(sky), songIds("Night drive"));
    }

    @Test
    public void searchFindsSongsByTitleArtistOrAlbum() throws InterruptedException {
        SearchViewmodel viewModel = new SearchViewmodel(app);
        viewModel.loadSongData("sky");
        // The result is set in the background; the loop waits at most 200 rounds of 10 ms, about 2
        // s, idling the main looper each round so a value posted to it lands.
        for (int i = 0; i < 200 && viewModel.getSongs().getValue() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(Arrays.asList(sky), viewModel.getSongs().getValue());
    }

    private MediaPlaybackService playSky() {
        // Every source reports 600,000 ms with no preparation delay, so no track ends within the
        // one or two minutes the sleep timer tests advance the clock.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // 10 min tracks
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();
        // Position 1 starts the queue [road, sky] at sky.
        MusicUtils.playAll(app, new long[]{road, sky}, 1);
        return MusicUtils.sService;
    }

    @Test
    public void playAllPlaysTheTappedSongThroughTheService() {
        MediaPlaybackService service = playSky();

        assertTrue(service.isPlaying());
        assertEquals(sky, service.getAudioId());
        assertEquals("Night Sky", service.getTrackName());
        // From the last entry, next is expected to wrap round to road at index 0.
        service.next(true);
        assertEquals(road, service.getAudioId());
    }

    @Test
    public void removingTheQueueRowTheCursorIsOnShowsTheSongThatTakesItsPlace() {
        NowPlayingCursor queue = new NowPlayingCursor(app, playSky());
        // The cursor sits on road, the row being removed; after removal row 0 holds sky, which the
        // cursor is expected to read without being moved.
        queue.moveToPosition(0);
        assertTrue(queue.removeItem(0));
        assertEquals("Night Sky", queue.getString(queue.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)));
    }

    @Test
    public void sleepTimerPausesPlaybackWhenItRunsOut() {
        MediaPlaybackService service = playSky();
        SleepTimerUtils.init(app);
        SleepTimerUtils.startSleepTimer(60_000);

        // 59 s is one second short of the 60,000 ms timer; the next 2 s take the clock to 61 s,
        // past it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue(service.isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(service.isPlaying());
    }

    @Test
    public void aSleepTimeOfTwoSecondsOrLessCancelsTheTimer() {
        MediaPlaybackService service = playSky();
        SleepTimerUtils.init(app);
        SleepTimerUtils.startSleepTimer(60_000);
        // The test name says a time of 2000 ms cancels the 60 s timer rather than arming a new
        // one, so two idle minutes pass without a pause.
        SleepTimerUtils.startSleepTimer(2000);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertTrue(service.isPlaying());
    }

    /** MediaStore as Android 10 has it for songs another app owns: their rows may not be deleted. */
    public static class OtherAppsSongs extends FakeMediaStore {
        @Override
        public int delete(android.net.Uri uri, String selection, String[] selectionArgs) {
            throw new SecurityException("not owned by this app");
        }
    }

    @Test
    public void aSongWhoseDeleteIsRefusedStaysInPlaylistsAndQueue() throws Exception {
        // Registered under MediaStore.AUTHORITY after setUp, this provider serves MediaStore for
        // the rest of the test, so the song added next sits in a store that refuses every delete.
        Robolectric.buildContentProvider(OtherAppsSongs.class).create(android.provider.MediaStore.AUTHORITY);
        long rain = FakeMediaStore.addSong(app, "Cold Rain", "Cy", "Rains", 3);
        MusicUtils.createPlaylist(app, "Drive", Arrays.asList(rain), null);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();
        MusicUtils.playAll(app, new long[]{rain}, 0);

        // The refused delete is expected to leave the playlist row, the service queue and the
        // song's file under the external Music directory all in place.
        MusicUtils.deleteTracks(app, new long[]{rain});
        assertEquals(Arrays.asList(rain), songIds("Drive"));
        org.junit.Assert.assertArrayEquals(new long[]{rain}, MusicUtils.sService.getQueue());
        assertTrue(new java.io.File(app.getExternalFilesDir("Music"), "Cold Rain.wav").exists());
    }
}
