package com.ixrovel.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.IntentFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The music queue: order under repeat modes, moving and removing entries, enqueue positions. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaPlaybackServiceTest {
    private MediaPlaybackService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(MediaPlaybackService.class).create().get();
        service.open(new long[]{11, 12, 13}, 2);
    }

    @Test
    public void repeatModesDecideWhatFollowsTheLastTrack() {
        service.setRepeatMode(MediaPlaybackService.REPEAT_NONE);
        assertEquals(-1, service.nextPosition(false));
        service.setRepeatMode(MediaPlaybackService.REPEAT_ALL);
        assertEquals(0, service.nextPosition(false));
        service.setRepeatMode(MediaPlaybackService.REPEAT_CURRENT);
        assertEquals(2, service.nextPosition(false));
        assertEquals(0, service.nextPosition(true));
    }

    @Test
    public void movingAnEntryKeepsTheCurrentTrackCurrent() {
        service.moveQueueItem(2, 0);
        assertArrayEquals(new long[]{13, 11, 12}, service.getQueue());
        assertEquals(0, service.getQueuePosition());
    }

    @Test
    public void enqueueNextInsertsAfterTheCurrentTrackAndRemoveDropsEveryCopy() {
        service.setQueuePosition(0);
        service.enqueue(new long[]{20, 13}, MediaPlaybackService.NEXT);
        assertArrayEquals(new long[]{11, 20, 13, 12, 13}, service.getQueue());
        assertEquals(2, service.removeTrack(13));
        assertArrayEquals(new long[]{11, 20, 12}, service.getQueue());
        assertEquals(0, service.getQueuePosition());
    }

    @Test
    public void aReceiverRegisteredLaterGetsTheSongButNoOldPlayState() {
        service.stop();
        assertNotNull(service.registerReceiver(null, new IntentFilter(MediaPlaybackService.META_CHANGED)));
        assertNull(service.registerReceiver(null, new IntentFilter(MediaPlaybackService.PLAYSTATE_CHANGED)));
    }
}
