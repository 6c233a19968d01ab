package com.ixrovel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

/** A playlist opened from the playlists tab lists its MediaStore songs; tapping one plays it. */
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
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // 10 min tracks
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();

        Intent intent = new Intent(app, NewPlaylistDetailActivity.class).putExtra("playListName", "Evening");
        NewPlaylistDetailActivity activity = Robolectric.buildActivity(NewPlaylistDetailActivity.class, intent).setup().get();
        for (int i = 0; i < 300 && (activity.adapter == null || activity.trackIds == null); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, activity.adapter.tracks.size());

        activity.adapter.recyclerItemClickListener.onItemClick(0); // what a tap on the first row calls
        assertEquals(sky, MusicUtils.sService.getAudioId());
        assertTrue(MusicUtils.sService.isPlaying());
        assertTrue(activity.isFinishing());
    }
}
