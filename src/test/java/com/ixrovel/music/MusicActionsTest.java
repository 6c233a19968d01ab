/*
 * Covers three ways into playback: an audio file sent to MusicDeeplinkingActivity by another app,
 * the sleep alarm broadcast, and the lyrics web search that hands copied text back. setUp grants
 * the audio read permission, fills the fake media store with two songs, and makes every source
 * report 10 minutes. It then puts a fresh MediaPlaybackService into the static
 * MusicUtils.sService, where the tests read queue and play state.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.ixrovel.AlarmReceiver;
import com.ixrovel.MusicDeeplinkingActivity;
import com.ixrovel.lyrics.LyricsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.util.function.BooleanSupplier;

/** A file sent by another app, the sleep alarm and the lyrics search. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicActionsTest {
    private Application app;
    /**
     * Ids the fake store gave the two songs. Queues and the current track are compared against
     * them.
     */
    private long road, sky;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        FakeMediaStore.install();
        road = FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600_000, 0)); // 10 min tracks
        // The field is static and shared across the process, so each setUp replaces it with a new
        // service.
        MusicUtils.sService = Robolectric.buildService(MediaPlaybackService.class).create().get();
    }

    /**
     * Polls up to 300 times, sleeping 10 ms and then running pending main-looper tasks, which
     * gives background work about 3 s. It returns quietly when time runs out, and the caller's
     * assertions report the failure.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void anAudioFileSentByAnotherAppPlaysWithItsFolderAndOpensThePlayer() throws Exception {
        File file = new File(app.getExternalFilesDir("Music"), "Night Sky.wav");
        // A file URI typed as WAV. The first check is that the manifest resolves this intent to
        // the deeplink activity.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "audio/x-wav");
        assertEquals(MusicDeeplinkingActivity.class.getName(),
                app.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        MusicDeeplinkingActivity activity = Robolectric.buildActivity(MusicDeeplinkingActivity.class,
                view.setClass(app, MusicDeeplinkingActivity.class)).setup().get();
        // The activity finishes once it has handed the song on, so finishing marks the moment the
        // queue has been set.
        idleUntil(activity::isFinishing);
        // The queue holds both songs from the file's Music folder, and sky, the file that was
        // opened, is current.
        assertArrayEquals(new long[]{road, sky}, MusicUtils.sService.getQueue());
        assertEquals(sky, MusicUtils.sService.getAudioId());
        assertTrue(MusicUtils.sService.isPlaying());
        Intent player = shadowOf(activity).getNextStartedActivity();
        // The player is started by an action name rather than a class, with MUSIC_DEEPLINK set to
        // true.
        assertEquals("com.ixrovel.music.BaseActivityPlayX", player.getAction());
        assertTrue(player.getBooleanExtra("MUSIC_DEEPLINK", false));
    }

    @Test
    public void theSleepAlarmStopsPlayback() {
        MusicUtils.playAll(app, new long[]{road}, 0);
        assertTrue(MusicUtils.sService.isPlaying());
        // An explicit broadcast to AlarmReceiver. Idling the main looper delivers it before
        // playback is checked.
        app.sendBroadcast(new Intent(app, AlarmReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(MusicUtils.sService.isPlaying());
    }

    @Test
    public void lyricsScreenSearchesTheSongAndReturnsCopiedText() {
        Intent intent = new Intent(app, LyricsActivity.class).putExtra("keyword", "lyrics Night Sky"); // as the player sends it
        LyricsActivity activity = Robolectric.buildActivity(LyricsActivity.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.webView);
        // Spaces in the keyword are encoded as %20, not as +.
        assertEquals("https://google.com/search?q=lyrics%20Night%20Sky", shadowOf(web).getLastLoadedUrl());

        // Places text on the clipboard as if copied from the page. Idling lets any clipboard
        // listener run before the copy button is pressed.
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("lyrics", "Stars over the road"));
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.copyyes).performClick();
        assertTrue(activity.isFinishing());
        // The copied text reaches the caller as the LYRICS extra of the result intent.
        assertEquals("Stars over the road", shadowOf(activity).getResultIntent().getStringExtra("LYRICS"));
    }
}
