/*
 * Drives a MediaPlaybackService built by Robolectric to check its queue rules. These cover which
 * position follows the last track under each repeat mode, how moving, enqueueing and removing
 * entries keep the current track, and which sticky broadcasts remain after stop. They also cover
 * how opening a song falls back when its file cannot be read. Every test starts in setUp from the
 * queue 11, 12, 13 with position 2, the last entry, current.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentUris;
import android.content.IntentFilter;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** The music queue: order under repeat modes, moving and removing entries, enqueue positions; opening a track. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlaybackServiceTest {
    /**
     * Rebuilt and given the three-track queue before each test.
     */
    private MediaPlaybackService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(MediaPlaybackService.class).create().get();
        // Position 2 is the last of three entries, so nextPosition meets the wrap-around case
        // straight away.
        service.open(new long[]{11, 12, 13}, 2);
    }

    @Test
    public void repeatModesDecideWhatFollowsTheLastTrack() {
        service.setRepeatMode(MediaPlaybackService.REPEAT_NONE);
        // With no repeat there is nothing after the last track, which is reported as -1.
        assertEquals(-1, service.nextPosition(false));
        service.setRepeatMode(MediaPlaybackService.REPEAT_ALL);
        assertEquals(0, service.nextPosition(false));
        service.setRepeatMode(MediaPlaybackService.REPEAT_CURRENT);
        // REPEAT_CURRENT stays on 2 when playback advances by itself. A forced next (true) moves
        // on and wraps to 0, just as repeat-all does.
        assertEquals(2, service.nextPosition(false));
        assertEquals(0, service.nextPosition(true));
    }

    @Test
    public void movingAnEntryKeepsTheCurrentTrackCurrent() {
        // Moving index 2 to 0 shifts 11 and 12 one place right. The playing track 13 is now at 0,
        // so the position follows it from 2 to 0.
        service.moveQueueItem(2, 0);
        assertArrayEquals(new long[]{13, 11, 12}, service.getQueue());
        assertEquals(0, service.getQueuePosition());
    }

    @Test
    public void enqueueNextInsertsAfterTheCurrentTrackAndRemoveDropsEveryCopy() {
        service.setQueuePosition(0);
        // From position 0, NEXT puts 20 and 13 right after 11 and ahead of the old 12 and 13. This
        // is why 13 appears twice.
        service.enqueue(new long[]{20, 13}, MediaPlaybackService.NEXT);
        assertArrayEquals(new long[]{11, 20, 13, 12, 13}, service.getQueue());
        // The return value counts the removed entries, here both copies of 13. Position 0 keeps 11
        // because every removal lies after it.
        assertEquals(2, service.removeTrack(13));
        assertArrayEquals(new long[]{11, 20, 12}, service.getQueue());
        assertEquals(0, service.getQueuePosition());
    }

    @Test
    public void aReceiverRegisteredLaterGetsTheSongButNoOldPlayState() {
        // A null receiver makes registerReceiver return the last sticky broadcast for the filter.
        // After stop, the song change is still held but no play-state broadcast is.
        service.stop();
        assertNotNull(service.registerReceiver(null, new IntentFilter(MediaPlaybackService.META_CHANGED)));
        assertNull(service.registerReceiver(null, new IntentFilter(MediaPlaybackService.PLAYSTATE_CHANGED)));
    }

    @Test
    public void aSongWhoseFileCannotBeOpenedPlaysFromItsContentUriAndOneThatCannotPlayIsNotShownPlaying() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The fake store gives the two songs the ids road and sky. The provider below reports
        // every source as 600000 ms long.
        FakeMediaStore.install();
        long road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        long sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0));
        for (String name : new String[]{"Blue Road.wav", "Night Sky.wav"}) { // scoped storage refuses the stored paths
            // The file for each song under the app's Music folder throws on open, so playback can
            // only come from the content URI.
            String path = new File(app.getExternalFilesDir("Music"), name).getAbsolutePath();
            ShadowMediaPlayer.addException(DataSource.toDataSource(path), new FileNotFoundException("EACCES"));
        }
        // Only sky's content URI fails as well. Road can therefore still play through its URI,
        // while sky has no readable source at all.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app,
                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, sky)), new IOException("gone"));

        service.open(new long[]{road, sky}, 0);
        assertTrue(service.isPlaying());
        // The duration is the 600000 ms the provider reported, which shows that a source was
        // actually loaded.
        assertEquals(600_000, service.duration());
        // A forced next moves to sky. Both its path and its URI fail, so the service must not
        // report that it is playing.
        service.next(true);
        assertFalse(service.isPlaying());
    }
}
