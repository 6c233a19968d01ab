/*
 * Robolectric tests that drive CommonPlayerMainActivity, its floating, background and subtitle
 * services, and its sheets and dialogs the way the app uses them. The list is put into
 * ExoPlayerDataHolder, PlayVideoUtils starts the player, and the test builds the activity from the
 * intent that was sent. Helpers write temporary media files, run the main looper until a condition
 * holds, and simulate swipes, notification buttons and the subtitle service. State outside a
 * single test, such as the data holder, the latest dialog and the remote-config defaults, carries
 * across tests, so the After method resets the values that tests change.
 */
package com.example.common_player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.Player;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import android.support.v4.media.session.MediaSessionCompat;

import com.example.common_player.CommonPlayerConfig;
import com.example.common_player.ExoPlayerImplement;
import com.example.common_player.IjkPlayerImpl;
import com.example.common_player.R;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.example.common_player.floating.IjkPlayerService;
import com.example.common_player.floating.LaunchFullScreenPlayerKt;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.example.common_player.viewmodal.ControllerViewModel;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.themelibrary.volume.SpeedDialog;
import com.velvodor.fenster.VideoFilter;
import com.velvodor.fenster.bookmark.BookMarkData;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.BaseFile;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.play.RepeatConstants;

import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.Equalizer;
import android.view.KeyEvent;
import android.widget.CompoundButton;
import com.ixrovel.themelibrary.ExoEqualizerSingleton;
import com.velvodor.fenster.activity.MyApplication;
import android.view.MotionEvent;
import androidx.fragment.app.Fragment;
import androidx.media3.common.C;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.ui.TrackSelectionView;
import com.example.common_player.subtitle_translation.TranslateFeatureProvider;
import com.quararia.opensubtitlesandroid.OpenSubtitlesUrlBuilder;
import com.velvodor.fenster.subtitle.SubtitleIntentService;
import com.velvodor.fenster.subtitle.SubtitleListFragment;
import com.velvodor.fenster.view.TrackSelectionDialogNew;
import opensubtitles.stub.OpenSubtitlesStubServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import com.ixrovel.music.start.StartAppTest;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The player opens as the program opens it: PlayVideoUtils with the list in ExoPlayerDataHolder and a position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonPlayerMainActivityTest {
    /**
     * Gives each test a fresh directory for its media and subtitle files, which is deleted after
     * the test.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Before
    public void setAppContext() {
        // Runs before each test so the theme library works with that test's Robolectric
        // application as its context.
        ThemeAppContextImpl.Companion.setAppContext(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetRemoteConfig() {
        // The remote-config defaults and the app config outlive a single test, so a test that
        // blocks AVI files, sets a trial length or starts an HDR trial would otherwise affect the
        // tests after it.
        Map<String, Object> off = new HashMap<>();
        off.put("disable_avi_file", false);
        off.put("free_hdr_filter_config", "");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(off);
        // Sets the trial start time back to the -1 it has before any trial in these tests.
        AppThemePrefrences.getAppConfig().put("hdr_trial_start_time", -1L);
    }

    private List<VideoFileInfo> videos(String... names) throws Exception {
        // The default content is the silent WAV; with no names given, the files first.mp4,
        // second.mp4 and third.mp4 are made.
        return videos(wav(), names);
    }

    /** Ten seconds of silence as a WAV file, which the engine takes without error. */
    private static byte[] wav() {
        // The result is a 44-byte RIFF header and n one-byte samples: 8000 samples a second times
        // 10 seconds gives n = 80 000. The RIFF size is 36 + n because it counts everything after
        // its own first 8 bytes. The audio is mono and 8-bit, so byte rate and sample rate are
        // both 8000 and the block size is 1. The value 128 is the midpoint of unsigned 8-bit PCM,
        // so every sample is silence. The later tests that seek near 9 000 ms or expect a position
        // above 9 000 ms depend on this ten-second length.
        int rate = 8000, n = rate * 10;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        while (b.hasRemaining()) b.put((byte) 128);
        return b.array();
    }

    private List<VideoFileInfo> videos(byte[] content, String... names) throws Exception {
        List<VideoFileInfo> list = new ArrayList<>();
        // Files get .mp4 names but hold whatever content is passed in, usually the WAV bytes.
        for (String name : names.length > 0 ? names : new String[]{"first.mp4", "second.mp4", "third.mp4"}) {
            // TemporaryFolder.newFile throws when the name already exists, so the names within one
            // test must differ.
            File file = temp.newFile(name);
            Files.write(file.toPath(), content);
            // Only the name and path are set; every other VideoFileInfo field keeps its default
            // until a test sets it.
            VideoFileInfo info = new VideoFileInfo();
            info.file_name = name;
            info.file_path = file.getAbsolutePath();
            list.add(info);
        }
        return list;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries at most 400 times: it idles the main looper, then sleeps 25 ms so background
        // threads such as the player's loader can move on, which makes about ten seconds of
        // sleeping in all. On a timeout it returns quietly and leaves the failure to the caller's
        // next assertion.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private Intent playerIntentFrom(FragmentActivity caller) throws Exception {
        // A one-element array holds the intent because a lambda can only capture effectively final
        // variables; it stays null if no activity is started in time.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(caller).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Opens the player as a list screen does: PlayVideoUtils.playVideo(activity, position, index). */
    private ActivityController<CommonPlayerMainActivity> open(List<VideoFileInfo> list, int index) throws Exception {
        // The list goes into the shared holder before playVideo, which is passed only a start
        // position of 0 and the index.
        ExoPlayerDataHolder.setVideoList(list);
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlayVideoUtilsKt.playVideo(caller, 0L, index);
        Intent intent = playerIntentFrom(caller);
        assertNotNull(intent);
        // Checks that the started screen is the player, so a change of target fails here and not
        // in a later assertion.
        assertEquals(CommonPlayerMainActivity.class.getName(), intent.getComponent().getClassName());
        // setup takes the activity through create, start and resume, as a real launch would.
        ActivityController<CommonPlayerMainActivity> screen = Robolectric.buildActivity(CommonPlayerMainActivity.class, intent).setup();
        // Robolectric renders no video frame; a video on a device does, and the engine stays ExoPlayer.
        ((ExoPlayerImplement) screen.get().getPlayerController()).onRenderedFirstFrame();
        return screen;
    }


    @Test
    public void playVideoOpensThePlayerOnTheListAtThePosition() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 1).get();
        // Opened at index 1 of the three default files, the player keeps that index and the whole
        // list of three, and ExoPlayer is its first engine.
        assertEquals(1, player.getCurrentVideoIndex());
        assertEquals(3, player.getVideoList().size());
        assertTrue(player.getPlayerController() instanceof ExoPlayerImplement);
        assertFalse(player.isFinishing());
    }

    @Test
    public void anEmptyListClosesThePlayer() {
        ExoPlayerDataHolder.setVideoList(new ArrayList<>());
        // Built straight from an intent with POS 0 and an empty holder; the activity must finish
        // during setup.
        CommonPlayerMainActivity player = Robolectric.buildActivity(CommonPlayerMainActivity.class,
                new Intent().putExtra("POS", 0)).setup().get();
        assertTrue(player.isFinishing());
    }

    @Test
    public void nextAndPreviousFollowTheRepeatMode() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 1).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();

        // From index 1 of three with REPEAT_OFF: next moves 1 to 2, then at the last item
        // onNextClick returns false and the index stays 2.
        exo.setRepeatMode(RepeatConstants.REPEAT_OFF);
        assertTrue(exo.onNextClick(false));
        assertEquals(2, player.getCurrentVideoIndex());
        assertFalse(exo.onNextClick(false));
        assertEquals(2, player.getCurrentVideoIndex());

        // With REPEAT_LIST the list wraps both ways: next goes from 2 to 0, and previous goes from
        // 0 back to 2.
        exo.setRepeatMode(RepeatConstants.REPEAT_LIST);
        assertTrue(exo.onNextClick(false));
        assertEquals(0, player.getCurrentVideoIndex());
        assertTrue(exo.onPreviousClick());
        assertEquals(2, player.getCurrentVideoIndex());

        // For shuffle the test only checks that two picks in a row land on different indexes.
        exo.setRepeatMode(RepeatConstants.SHUFFLE);
        exo.onNextClick(false);
        int shuffled = player.getCurrentVideoIndex();
        exo.onNextClick(false);
        assertNotEquals(shuffled, player.getCurrentVideoIndex());
    }

    @Test
    public void onlyVideosLongerThanAMinuteResumeAtTheirLastPosition() throws Exception {
        List<VideoFileInfo> list = videos(wav(), "short.mp4", "long.mp4");
        // The fourth FileInfo value is the length in milliseconds: 30 000 for short.mp4 and 90 000
        // for long.mp4, on either side of one minute, and both have 5 000 ms as the last played
        // position.
        list.get(0).setFileInfo(new BaseFile.FileInfo(0, 0, 64, 30_000, 0, 0));
        list.get(1).setFileInfo(new BaseFile.FileInfo(0, 0, 64, 90_000, 0, 0));
        list.get(0).lastPlayedDuration = 5_000L;
        list.get(1).lastPlayedDuration = 5_000L;
        CommonPlayerMainActivity player = open(list, 0).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
        waitFor(() -> exo.getExoPlayer().getCurrentMediaItem() != null);
        // The short video, opened first, starts near the beginning and does not jump to 5 000 ms.
        assertTrue(exo.getExoPlayer().getCurrentPosition() < 5_000);
        List<Long> seeks = new ArrayList<>();
        // The listener is added after the first item is loaded and keeps only seek
        // discontinuities, so the first video's start does not count and the resume seek of the
        // next video does.
        exo.getExoPlayer().addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(newPosition.positionMs);
            }
        });

        exo.onNextClick(false);
        waitFor(() -> !seeks.isEmpty());
        // Exactly one seek, to 5 000 ms: the long video resumed there, and no other seek happened.
        assertEquals(List.of(5_000L), seeks);
    }

    @Test
    public void aVideoOpenedAgainFromItsListResumesWhereItWasLeft() throws Exception {
        List<VideoFileInfo> list = videos(wav(), "film.mp4");
        list.get(0).setFileInfo(new BaseFile.FileInfo(0, 0, 64, 90_000, 0, 0)); // longer than a minute: it resumes
        ActivityController<CommonPlayerMainActivity> screen = open(list, 0);
        Player exo = ((ExoPlayerImplement) screen.get().getPlayerController()).getExoPlayer();
        exo.pause(); // before it is ready, so that a slow run doesn't play the ten seconds through
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        // Seeks after READY, so the position set is the one that the player records when it
        // closes.
        exo.seekTo(5_000);
        // The same list objects are opened again below, so the second player resumes from whatever
        // the first one kept about its position on destroy.
        screen.pause().stop().destroy();

        Player again = ((ExoPlayerImplement) open(list, 0).get().getPlayerController()).getExoPlayer();
        waitFor(() -> again.getCurrentPosition() >= 5_000);
        // Allows 500 ms either way, because the reopened player may play on a little before it is
        // read.
        assertEquals(5_000, again.getCurrentPosition(), 500);
    }

    @Test
    public void aBlockedAviIsRefusedWithoutPlaying() throws Exception {
        Map<String, Object> block = new HashMap<>();
        block.put("disable_avi_file", true);
        // Only the defaults are set, so the value applies in this test; the After method turns it
        // off again.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(block);
        // Recorded before opening, so that an unchanged count shows the refused file was never
        // counted as played.
        int played = ThemeUtils.videoPlayCount;

        open(videos("holiday.avi", "next.mp4"), 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The error dialog, with the theme library's play_error_message, is the latest dialog; the
        // next.mp4 behind it is not played in its place.
        assertTrue(dialog.isShowing());
        assertEquals(RuntimeEnvironment.getApplication().getString(com.ixrovel.themelibrary.R.string.play_error_message),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(played, ThemeUtils.videoPlayCount);
    }

    @Test
    public void aPaidFilterComesOffWhenTheTrialRunsOut() throws Exception {
        Map<String, Object> trial = new HashMap<>();
        // A 5-minute trial: a start one minute back keeps HDR, and a start six minutes back makes
        // resetFilterIfTrialEnded put the filter back to NONE.
        trial.put("free_hdr_filter_config", "{\"trial_time_in_minutes\":5}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(trial);
        CommonPlayerMainActivity player = open(videos(), 0).get();
        player.setVideoFilter(VideoFilter.HDR);

        AppThemePrefrences.getAppConfig().put("hdr_trial_start_time", System.currentTimeMillis() - 60_000L);
        player.resetFilterIfTrialEnded();
        assertEquals(VideoFilter.HDR, player.getVideoFilter());

        AppThemePrefrences.getAppConfig().put("hdr_trial_start_time", System.currentTimeMillis() - 6 * 60_000L);
        player.resetFilterIfTrialEnded();
        assertEquals(VideoFilter.NONE, player.getVideoFilter());
    }

    @Test
    public void paidFiltersNeedPremiumOrTrialTimeLeft() {
        // Either flag being true, or a positive third value such as 60 000, allows a paid filter;
        // false, false and 0 refuse it.
        assertTrue(CommonPlayerMainActivity.canUseFilter(true, false, 0L));
        assertTrue(CommonPlayerMainActivity.canUseFilter(false, true, 0L));
        assertTrue(CommonPlayerMainActivity.canUseFilter(false, false, 60_000L));
        assertFalse(CommonPlayerMainActivity.canUseFilter(false, false, 0L));
    }

    @Test
    public void backgroundPlayGoesOnInTheServiceAtTheSameVideo() throws Exception {
        ActivityController<CommonPlayerMainActivity> screen = open(videos(), 1);
        // The background-play button ends the screen and sends an intent to start
        // CommonBackgroundPlayService.
        screen.get().getControllerViewModel().onBackgroundPlayClick();
        assertTrue(screen.get().isFinishing());
        // The screen is paused and stopped as when the user leaves it, before the service is run
        // by hand with the intent that was sent.
        screen.pause().stop();

        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CommonBackgroundPlayService.class.getName(), start.getComponent().getClassName());
        ServiceController<CommonBackgroundPlayService> service =
                Robolectric.buildService(CommonBackgroundPlayService.class, start).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The service continues at index 1, the video the screen was showing.
        assertEquals(1, service.get().getCurrentPlaylistIndex());
    }

    @Test
    public void theFloatingPlayerHandsTheVideoBackToFullScreenAtItsPosition() throws Exception {
        // Sixty-four zero bytes are enough here, because only the index and the duration move
        // between the floating player and the full screen.
        ExoPlayerDataHolder.setVideoList(videos(new byte[64]));
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<IjkPlayerService> floating = Robolectric.buildService(IjkPlayerService.class,
                new Intent(app, IjkPlayerService.class).putExtra("POS", 1).putExtra("DURATION", 7_000L)).create().startCommand(0, 1);

        // Going back to full screen passes POS and DURATION on unchanged in the activity intent
        // and stops the floating service.
        LaunchFullScreenPlayerKt.launchFullScreenPlayer(floating.get(), CommonPlayerConfig.Companion.getInstance(app));
        Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(1, full.getIntExtra("POS", -1));
        assertEquals(7_000L, full.getLongExtra("DURATION", -1));
        assertTrue(shadowOf(floating.get()).isStoppedBySelf());

        // The player built from that intent opens at the same index 1.
        CommonPlayerMainActivity player = Robolectric.buildActivity(CommonPlayerMainActivity.class, full).setup().get();
        assertEquals(1, player.getCurrentVideoIndex());
    }

    @Test
    public void aSecondStartOfTheFloatingPlayerPlaysTheNewVideoAtItsOwnPosition() throws Exception {
        ExoPlayerDataHolder.setVideoList(videos(new byte[64]));
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<IjkPlayerService> floating = Robolectric.buildService(IjkPlayerService.class,
                new Intent(app, IjkPlayerService.class).putExtra("POS", 1).putExtra("DURATION", 7_000L)).create().startCommand(0, 1);
        // A second start command on the running service replaces the first: index 2 and 3 000 ms
        // instead of 1 and 7 000.
        floating.withIntent(new Intent(app, IjkPlayerService.class).putExtra("POS", 2).putExtra("DURATION", 3_000L)).startCommand(0, 2);
        assertEquals(2, floating.get().getCurrentIndex());
        assertEquals(3_000L, floating.get().getPositionMs());
    }

    @Test
    public void aLongVideoEndingInRepeatOneStartsAgainFromTheBeginning() throws Exception {
        List<VideoFileInfo> list = videos(wav(), "film.mp4");
        // Longer than a minute, so without the repeat handling the end position would be resumed.
        list.get(0).setFileInfo(new BaseFile.FileInfo(0, 0, 64, 90_000, 0, 0)); // longer than a minute: it resumes
        ActivityController<CommonPlayerMainActivity> screen = open(list, 0);
        ExoPlayerImplement exo = (ExoPlayerImplement) screen.get().getPlayerController();
        Player engine = exo.getExoPlayer();
        engine.pause();
        waitFor(() -> engine.getPlaybackState() == Player.STATE_READY);
        // 9 500 ms lies near the end of the ten-second file, so the position kept for resuming
        // would also be near the end.
        engine.seekTo(9_500);
        exo.setRepeatMode(RepeatConstants.REPEAT_ONE);
        List<Long> seeks = new ArrayList<>();
        engine.addListener(new Player.Listener() {
            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                if (reason == Player.DISCONTINUITY_REASON_SEEK) seeks.add(newPosition.positionMs);
            }
        });

        // On completion in REPEAT_ONE, the stored position must go back to 0 and the engine must
        // start again below 9 000 ms, with no seek to the old end point in between.
        exo.onVideoCompleted();
        assertEquals(0L, (long) list.get(0).lastPlayedDuration);
        waitFor(() -> engine.getPlaybackState() == Player.STATE_READY && engine.getCurrentPosition() < 9_000);
        assertTrue(engine.getCurrentPosition() < 9_000);
        assertTrue(seeks.toString(), seeks.stream().allMatch(ms -> ms < 9_000));
        screen.pause().stop().destroy(); // the repeat goes on no further than this test
    }

    @Test
    public void anRtspStreamDoesNotCrashTheApp() throws Exception {
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // The default handler catches an exception from any thread that no one else catches, so a
        // crash in the player's threads ends up in crash[0] instead of ending the run.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            VideoFileInfo live = new VideoFileInfo();
            live.file_name = "live";
            // Port 1 on the local host is expected to refuse the connection, so the stream fails
            // at once.
            live.file_path = "rtsp://127.0.0.1:1/live";
            ExoPlayerImplement exo = (ExoPlayerImplement) open(List.of(live), 0).get().getPlayerController();
            // Stops waiting at a crash, at a released engine, or once the engine leaves IDLE,
            // which a failed stream also does.
            waitFor(() -> crash[0] != null || exo.getExoPlayer() == null || exo.getExoPlayer().getPlaybackState() != Player.STATE_IDLE);
            assertEquals(null, crash[0]);
        } finally {
            // Put back in finally so that later tests run with the handler they had before.
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }

    @Test
    public void theSleepTimerStopsTheVideoAfterTheChosenMinutes() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 0).get();
        player.openSleepTimer();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.sleep_sheekbar)).setProgress(1);
        dialog.findViewById(R.id.ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // idleFor moves the paused looper's clock on by 61 seconds and runs every delayed message
        // that falls due, including the timer's stop.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(player.getString(com.ixrovel.themelibrary.R.string.sleep_timer_stopped_video), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theEqualizerFromTheOptionsSheetKeepsItsSettingsForTheBackgroundPlayer() throws Exception {
        // Robolectric's equalizer reports no level range and no band levels; give it what a phone reports.
        Equalizer equalizer = ExoEqualizerSingleton.getEqualizer(0);
        // The level range is two shorts, -1500 and 1500, joined into one byte array, and all five
        // bands start at level 0.
        equalizer.setParameter(Equalizer.PARAM_LEVEL_RANGE,
                AudioEffect.concatArrays(AudioEffect.shortToByteArray((short) -1500), AudioEffect.shortToByteArray((short) 1500)));
        for (short band = 0; band < 5; band++) equalizer.setBandLevel(band, (short) 0);
        CommonPlayerMainActivity player = open(videos(), 0).get();
        player.showSettings();
        ShadowDialog.getLatestDialog().findViewById(R.id.equalizer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Before the custom preset is checked, an overlay covers the controls and blocks them.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.disableViewHolder).getVisibility());

        ((CompoundButton) dialog.findViewById(R.id.checkBoxCustomized)).setChecked(true);
        // Checking the preset turns the equalizer itself on, while the stored EQ_ENABLED value
        // stays 0, and the overlay goes away.
        assertEquals(0, AppThemePrefrences.getInt(player, "EQ_ENABLED"));
        assertTrue(equalizer.getEnabled());
        assertEquals(View.GONE, dialog.findViewById(R.id.disableViewHolder).getVisibility());

        SeekBar band = dialog.findViewById(R.id.sheekbar230Hz);
        // A right-arrow key raises the 230 Hz bar by one step. Its progress is stored as band 1 in
        // MyApplication, and the band level is the progress minus 1500, so progress 1500 is level
        // 0, the middle of -1500..1500.
        band.onKeyDown(KeyEvent.KEYCODE_DPAD_RIGHT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(101, AppThemePrefrences.getInt(player, "eqz_select_band"));
        assertEquals(band.getProgress(), MyApplication.getEqualizerBands()[1]);
        assertEquals(band.getProgress() - 1500, equalizer.getBandLevel((short) 1));

        ((SeekBar) dialog.findViewById(R.id.virtualizer_sheekbar)).setProgress(25);
        // Virtualizer progress 25 gives strength 500 and bass progress 10 gives 200: 20 units per
        // step in both, and each value is also saved in the preferences.
        assertEquals(500, ExoEqualizerSingleton.virtualizer.getRoundedStrength());
        assertEquals(500, AppThemePrefrences.getInt(player, AppThemePrefrences.lastValueKey));
        ((SeekBar) dialog.findViewById(R.id.bass_sheekbar)).setProgress(10);
        assertEquals(200, AppThemePrefrences.getInt(player, AppThemePrefrences.bbValueKey));
    }

    @Test
    public void bookmarksAreKeptPerVideoAndNotTwiceAtTheSameTime() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 0).get();
        player.openBookmarks();
        // The bookmark sheet may appear after the call returns, so the test waits for its binding.
        waitFor(() -> player.getBookmarkOptionBinding() != null);
        player.getBookmarkOptionBinding().llAddBookmark.performClick();
        // A second tap at the same position must not add a second bookmark.
        player.getBookmarkOptionBinding().llAddBookmark.performClick();

        String path = player.getVideoList().get(0).file_path;
        // Saving may finish later, so the stored list is polled until the path has an entry; then
        // both the stored list and the sheet's adapter must hold exactly one.
        waitFor(() -> BookMarkData.Companion.load(player).getBookMarks(path) != null);
        assertEquals(1, BookMarkData.Companion.load(player).getBookMarks(path).size());
        assertEquals(1, player.getBookmarkOptionBinding().rvBookmarks.getAdapter().getItemCount());
    }

    @Test
    public void aChosenSubtitleFileIsAddedToThePlayingVideo() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "film.mp4"), 0).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
        waitFor(() -> exo.getExoPlayer().getCurrentMediaItem() != null);
        File srt = temp.newFile("film.srt");
        // One SubRip cue from 1 to 2 seconds is enough; the test checks only how the file is
        // attached.
        Files.write(srt.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHi\n".getBytes());

        player.onSubtitleFileSelected(srt.getPath());
        // The file is added to the current MediaItem as its first side-loaded subtitle, with the
        // SubRip MIME type and the chosen path.
        MediaItem.SubtitleConfiguration subtitle =
                exo.getExoPlayer().getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
        assertEquals(MimeTypes.APPLICATION_SUBRIP, subtitle.mimeType);
        assertEquals(srt.getPath(), subtitle.uri.getPath());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void theOfflineSubtitleChooserListsTheVideosFolderAndTheChosenFileShows() throws Exception {
        // The chooser starts in the video's folder, the temporary folder, so film.srt written next
        // to it becomes the first row.
        CommonPlayerMainActivity player = open(videos(wav(), "film.mp4"), 0).get();
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        Files.write(temp.newFile("film.srt").toPath(), "1\n00:00:00,000 --> 00:00:09,000\nHello there\n".getBytes());
        exo.pause(); // paused, the video does not end while the chooser is open
        player.openSubtitleBottomSheet();
        ShadowDialog.getLatestDialog().findViewById(R.id.offlineSubtitle).performClick();
        android.widget.ListView files = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        assertEquals("film.srt", ((com.velvodor.fenster.SubtitleModel) files.getItemAtPosition(0)).getName());
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Lays out the sheet's window, which Robolectric does not do by itself, so the sizes and
        // screen positions checked below are real.
        VideoActivityTest.layOut(sheet);
        assertTrue(files.getHeight() > 0 && files.getChildCount() > 0);
        List<View> shown = new ArrayList<>(List.of(sheet.findViewById(R.id.tv_current_path), sheet.findViewById(R.id.folder_up_container)));
        for (int i = 0; i < files.getChildCount(); i++) shown.add(files.getChildAt(i));
        // The path label, the folder-up row and every visible file row must have height and lie
        // between 0 and the 1920-pixel screen height.
        for (View view : shown) {
            Rect at = VideoActivityTest.onScreen(view);
            assertTrue(at.toString(), at.height() > 0 && at.top >= 0 && at.bottom <= 1920);
        }

        files.performItemClick(null, 0, 0);
        // The cue runs from 0 to 9 seconds, so while the video is paused its text is the current
        // cue once the file has been added.
        waitFor(() -> !exo.getCurrentCues().cues.isEmpty());
        assertEquals("Hello there", exo.getCurrentCues().cues.get(0).text.toString());
    }

    @Test
    public void theOfflineSubtitleChooserGoesUpToTheStorageRootsAndDownToASubtitle() throws Exception {
        // Uses the emulated external storage: the video goes in Movies and the subtitle in Subs,
        // so the chooser must climb to the root and go down into another folder.
        File root = Environment.getExternalStorageDirectory(), video = new File(root, "Movies/film.mp4"), srt = new File(root, "Subs/film.srt");
        video.getParentFile().mkdirs();
        srt.getParentFile().mkdirs();
        Files.write(video.toPath(), wav());
        Files.write(srt.toPath(), "1\n00:00:00,000 --> 00:00:09,000\nHello there\n".getBytes());
        VideoFileInfo info = new VideoFileInfo();
        info.file_path = video.getPath();
        CommonPlayerMainActivity player = open(List.of(info), 0).get();
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        exo.pause(); // paused before it is ready, the video does not end while the chooser is open
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        player.openSubtitleBottomSheet();
        ShadowDialog.getLatestDialog().findViewById(R.id.offlineSubtitle).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        android.widget.ListView files = sheet.findViewById(R.id.listview);
        TextView path = sheet.findViewById(R.id.tv_current_path);
        // The chooser opens in the video's own folder, Movies.
        waitFor(() -> video.getParent().equals(path.getText().toString()));

        sheet.findViewById(R.id.folder_up_container).performClick();
        // Up from Movies reaches the storage root, which lists Movies.
        waitFor(() -> root.getPath().equals(path.getText().toString()));
        assertTrue(row(files, "Movies") >= 0);
        sheet.findViewById(R.id.folder_up_container).performClick();
        // Up from the root shows the storage list, titled Storage and with no up row; the test
        // takes row 0 there as the way back into the root.
        assertEquals("Storage", path.getText().toString());
        assertEquals(View.GONE, sheet.findViewById(R.id.folder_up_container).getVisibility());
        files.performItemClick(null, 0, 0);
        waitFor(() -> root.getPath().equals(path.getText().toString()));
        // Subs is looked up by name, because the row order of the root listing is not fixed here.
        files.performItemClick(null, row(files, "Subs"), 0);
        waitFor(() -> srt.getParent().equals(path.getText().toString()));
        // Subs holds only film.srt, so row 0 is the subtitle, and choosing it adds the cue to the
        // paused video.
        files.performItemClick(null, 0, 0);
        waitFor(() -> !exo.getCurrentCues().cues.isEmpty());
        assertEquals("Hello there", exo.getCurrentCues().cues.get(0).text.toString());
    }

    /** The position of the chooser's row with the name, or -1. */
    private static int row(android.widget.ListView files, String name) {
        // Every item of the chooser is cast to SubtitleModel, the type its adapter holds.
        for (int i = 0; i < files.getCount(); i++)
            if (name.equals(((com.velvodor.fenster.SubtitleModel) files.getItemAtPosition(i)).getName())) return i;
        return -1;
    }

    @Test
    public void thePlayerEntersPictureInPicture() throws Exception {
        // Picture-in-picture is allowed only when the package manager reports the feature, so the
        // shadow is told that it has it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE, true);
        CommonPlayerMainActivity player = open(videos(), 0).get();
        assertTrue(player.enterPipMode());
        assertTrue(player.isInPictureInPictureMode());
    }

    @Test
    public void theSubtitleStyleSheetSizesTheSubtitles() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 0).get();
        player.openSubtitleBottomSheet();
        ShadowDialog.getLatestDialog().findViewById(R.id.customizeSubtitle).performClick();
        ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.sb_text_size)).setProgress(30);
        TextView subtitles = player.findViewById(R.id.subtitle_view);
        // Progress 30 sets a 30 sp size, compared in pixels through the display metrics with a
        // tolerance of 0.01.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, player.getResources().getDisplayMetrics()),
                subtitles.getTextSize(), 0.01f);
    }

    @Test
    public void abRepeatTakesAnEndAfterTheStartAndJumpsBackToIt() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "song.mp4"), 0).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
        waitFor(() -> exo.getExoPlayer().getCurrentMediaItem() != null);
        ControllerViewModel controls = player.getControllerViewModel();
        exo.getExoPlayer().seekTo(2_000);
        // A is set at 2 000 ms, and the end label is read while no B is set yet.
        controls.onStartAClick();
        String noEnd = controls.getAbEndTimeText().get();
        exo.getExoPlayer().seekTo(1_000);
        // A B at 1 000 ms comes before A, so it is rejected and the end label stays as it was.
        controls.onEndBClick();
        assertEquals(noEnd, controls.getAbEndTimeText().get());
        exo.getExoPlayer().seekTo(5_000);
        controls.onEndBClick();
        // B at 5 000 ms is taken, and OK starts the loop between 2 and 5 seconds.
        controls.onOkClick();

        exo.getExoPlayer().seekTo(6_000);
        // A seek past B to 6 000 ms and 1.2 seconds of looper time are enough for the loop check
        // to send the position back before 5 000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_200));
        assertTrue(exo.getExoPlayer().getCurrentPosition() < 5_000);
    }

    @Test
    public void abRepeatSetAgainLeavesTheOldSegment() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "song.mp4"), 0).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
        waitFor(() -> exo.getExoPlayer().getCurrentMediaItem() != null);
        exo.getExoPlayer().pause();
        exo.startAbRepeat(1_000, 3_000);
        // The second call replaces the first segment: from 7 000 ms, inside 6 000..9 000, the
        // position must still be at least 6 000 after 2.2 seconds, so no jump to the old A at 1
        // 000 ms happened.
        exo.startAbRepeat(6_000, 9_000);

        exo.getExoPlayer().seekTo(7_000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2_200));
        assertTrue(exo.getExoPlayer().getCurrentPosition() >= 6_000);
    }

    @Test
    public void resizeCyclesTheFitAndTheLockKeepsThePlayerOpen() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 0).get();
        ControllerViewModel controls = player.getControllerViewModel();
        PlayerView view = player.findViewById(R.id.player_view);
        controls.onCropClick();
        // One tap of the crop button from the default fit gives the FILL resize mode.
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, view.getResizeMode());

        controls.onLockClick();
        player.onBackPressed();
        // While locked, back does not close the player; after unlocking, the same back press
        // finishes it.
        assertFalse(player.isFinishing());
        controls.onUnlockClick();
        player.onBackPressed();
        assertTrue(player.isFinishing());
    }

    @Test
    public void theControllerButtonsPauseResumeAndSeek() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "song.mp4"), 0).get();
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        boolean playing = exo.getPlayWhenReady();
        player.findViewById(R.id.media_controller_pause).performClick();
        // The pause button toggles playWhenReady, and a second tap puts it back to its first
        // value.
        assertEquals(!playing, exo.getPlayWhenReady());
        player.findViewById(R.id.media_controller_pause).performClick();
        assertEquals(playing, exo.getPlayWhenReady());

        exo.seekTo(6_000);
        player.findViewById(R.id.media_controller_pre10sec).performClick();
        // From 6 000 ms, going back 10 seconds stops at the start, which is below 1 000 ms.
        assertTrue(exo.getCurrentPosition() < 1_000);
        player.findViewById(R.id.media_controller_next10sec).performClick();
        // Going forward 10 seconds from near 0 reaches the end of the ten-second file, which is
        // above 9 000 ms.
        assertTrue(exo.getCurrentPosition() > 9_000);
    }

    @Test
    public void theControlsShowApartOverTheVideoAndTakeTaps() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "song.mp4"), 0).get();
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        View screen = player.getWindow().getDecorView();
        // Lays out the whole window so that the screen positions of the controls are real.
        VideoActivityTest.layOut(screen);

        List<Rect> seen = new ArrayList<>();
        View[] controls = {player.findViewById(R.id.repeat), player.findViewById(R.id.media_controller_time_current),
                ((com.example.common_player.controller.CustomController) player.findViewById(R.id.play_video_controller)).mBinding.previewSeekBar,
                player.findViewById(R.id.media_controller_time), player.findViewById(R.id.media_controller_previous),
                player.findViewById(R.id.media_controller_pre10sec), player.findViewById(R.id.media_controller_pause),
                player.findViewById(R.id.media_controller_next10sec), player.findViewById(R.id.media_controller_next)};
        for (View control : controls) {
            Rect at = VideoActivityTest.onScreen(control);
            // Each control must be visible, have an area, lie inside a 1080 by 1920 screen, and
            // overlap none of the controls checked before it.
            assertTrue(at.toString(), control.isShown() && !at.isEmpty() && new Rect(0, 0, 1080, 1920).contains(at));
            for (Rect other : seen) assertFalse(at + " on " + other, Rect.intersects(at, other));
            seen.add(at);
        }
        boolean playing = exo.getPlayWhenReady();
        // Unlike performClick, this tap goes through touch handling, so nothing laid over the
        // button may swallow it.
        StartAppTest.tap(player.findViewById(R.id.media_controller_pause));
        assertEquals(!playing, exo.getPlayWhenReady());
    }

    @Test
    public void theSpeedButtonRaisesThePlaybackSpeed() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "talk.mp4"), 0).get();
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        player.getControllerViewModel().onPlaybackSpeedClick();
        SpeedDialog.getDialog().findViewById(com.ixrovel.themelibrary.R.id.increase_speed).performClick();
        // One press raises the speed from the default of 1.0 to 1.1.
        assertEquals(1.1f, exo.getPlaybackParameters().speed, 0.001f);
    }

    @Test
    public void theRotateButtonTurnsTheScreenEachWay() throws Exception {
        ActivityController<CommonPlayerMainActivity> screen = open(videos(), 0);
        screen.get().getControllerViewModel().onOrientationClick();
        // From portrait the button asks for landscape.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.get().getRequestedOrientation());
        Configuration land = new Configuration(screen.get().getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The activity is told that the configuration is now landscape, so the second press asks
        // for portrait.
        screen.configurationChange(land);
        screen.get().getControllerViewModel().onOrientationClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.get().getRequestedOrientation());
    }

    @Test
    public void aVideoWhoseFrameExoPlayerDoesNotRenderGoesOnInIjkPlayer() throws Exception {
        List<VideoFileInfo> list = videos("old.mp4");
        // Registers a 10 000 ms length and no preparation delay for the file with
        // ShadowMediaPlayer, which Robolectric needs before a MediaPlayer can prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                Uri.fromFile(new File(list.get(0).file_path))), new ShadowMediaPlayer.MediaInfo(10_000, 0));
        CommonPlayerMainActivity player = open(list, 0).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
        // No frame drawn when ExoPlayer reports READY, as its listener is called on a device.
        exo.setFirstFrameRendered(false);
        // Reporting READY with no frame drawn must hand the video to the IjkPlayerImpl engine,
        // which then plays it.
        exo.onPlayerStateChanged(true, Player.STATE_READY);
        waitFor(() -> player.getPlayerController() instanceof IjkPlayerImpl && player.getPlayerController().isPlaying());
        assertTrue(player.getPlayerController() instanceof IjkPlayerImpl);
        assertTrue(player.getPlayerController().isPlaying());
    }

    @Test
    public void theBackgroundNotificationPlaysPausesSkipsStopsAndReopensThePlayer() throws Exception {
        ActivityController<CommonPlayerMainActivity> screen = open(videos(wav(), "a.mp4", "b.mp4", "c.mp4"), 0);
        Player exo = ((ExoPlayerImplement) screen.get().getPlayerController()).getExoPlayer();
        waitFor(() -> exo.getCurrentMediaItem() != null);
        screen.get().getControllerViewModel().onBackgroundPlayClick();
        // The screen stops first, as when the user leaves it, and then the background service is
        // run by hand with the intent that was sent.
        screen.pause().stop();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<CommonBackgroundPlayService> service = Robolectric.buildService(CommonBackgroundPlayService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Robolectric's MediaSession hands the transport controls on to no session, so the test
        // hands them to the service's session callback, as the system does.
        MediaSessionCompat.Callback session = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.getField(service.get().getMediaSession(), "mImpl"), "getCallback");

        session.onPlay();
        assertTrue(exo.getPlayWhenReady());
        // Once the session plays, the play button carries action_pause; next and previous keep
        // their own actions.
        assertEquals("action_pause", buttonAction(service.get(), R.id.play));
        assertEquals("action_next", buttonAction(service.get(), R.id.skip));
        assertEquals("action_previous", buttonAction(service.get(), R.id.prev));
        session.onPause();
        assertFalse(exo.getPlayWhenReady());
        // After pausing, the same button carries action_play.
        assertEquals("action_play", buttonAction(service.get(), R.id.play));
        session.onSkipToNext();
        session.onSkipToNext();
        // Two skips from index 0 reach 2, and one step back returns to 1.
        assertEquals(2, service.get().getCurrentPlaylistIndex());
        session.onSkipToPrevious();
        assertEquals(1, service.get().getCurrentPlaylistIndex());
        // The content intent of the last notification is kept now, before stopping, and it later
        // reopens the player.
        Intent back = shadowOf(shadowOf(service.get()).getLastForegroundNotification().contentIntent).getSavedIntent();

        assertEquals("action_stop", buttonAction(service.get(), R.id.close));
        while (shadowOf(app).getNextStoppedService() != null) ;
        session.onStop();
        assertEquals(CommonBackgroundPlayService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        CommonPlayerMainActivity player = Robolectric.buildActivity(CommonPlayerMainActivity.class, back).setup().get();
        // The player reopened from the notification comes back at index 1, the video the service
        // had reached.
        assertEquals(1, player.getCurrentVideoIndex());
        assertFalse(player.isFinishing());
    }

    /** Clicks a button of the service's notification and returns the action it sends to the service. */
    private static String buttonAction(CommonBackgroundPlayService service, int button) {
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The notification's big view is inflated into a throwaway layout and its button clicked,
        // which starts the service with the button's action; each call consumes the record of that
        // start.
        shown.bigContentView.apply(app, new FrameLayout(app)).findViewById(button).performClick();
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(CommonBackgroundPlayService.class.getName(), sent.getComponent().getClassName());
        return sent.getAction();
    }

    @Test
    public void aScreenshotOfTheVideoIsSavedAndShown() throws Exception {
        // Grants both read permissions for media before opening, so that the screenshot can be
        // stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES);
        CommonPlayerMainActivity player = open(videos(wav(), "clip.mp4"), 0).get();
        ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
        waitFor(() -> exo.getExoPlayer().getCurrentMediaItem() != null);
        player.showSettings();
        ShadowDialog.getLatestDialog().findViewById(R.id.optionScreenshot).performClick();

        waitFor(() -> player.getCommonPlayerActivityVm().getScreenShotVisible().get());
        assertNotNull(player.getCommonPlayerActivityVm().getScreenShotBitmap().get());
        // The screenshot is written to the Screenshot folder in public Documents: exactly one
        // file, and not empty.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "Screenshot").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void aPaidFilterFromTheSheetStartsTheTrialAndOnceItEndsOpensPremium() throws Exception {
        Map<String, Object> trial = new HashMap<>();
        trial.put("free_hdr_filter_config", "{\"trial_time_in_minutes\":5}");
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(trial);
        CommonPlayerMainActivity player = open(videos(), 0).get();

        // Choosing the filter at position 1 turns on HDR and records the start of the trial.
        chooseFilter(player, 1);
        assertEquals(VideoFilter.HDR, player.getVideoFilter());
        assertTrue(AppThemePrefrences.getHdrTrialStartTime() > 0L);

        // Moves the trial start six minutes back, past the 5-minute trial.
        AppThemePrefrences.getAppConfig().put("hdr_trial_start_time", System.currentTimeMillis() - 6 * 60_000L);
        chooseFilter(player, 2);
        // A paid choice after the trial leaves the filter at HDR and opens the premium screen,
        // identified by its intent action.
        assertEquals(VideoFilter.HDR, player.getVideoFilter());
        assertEquals("com.ixrovel.music.PremiumPackScreenNotPlayX", shadowOf(player).getNextStartedActivity().getAction());
    }

    /** Opens the filter sheet from the controller and taps the filter at the position. */
    private static void chooseFilter(CommonPlayerMainActivity player, int position) {
        player.getControllerViewModel().onFilterClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView filters = ShadowDialog.getLatestDialog().findViewById(R.id.cardRv);
        // The RecyclerView in a dialog has not been laid out, so it is measured at the exact width
        // of 1080 and at most 4000 high; without layout, findViewHolderForAdapterPosition would
        // return null.
        filters.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        filters.layout(0, 0, 1080, filters.getMeasuredHeight());
        filters.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theTrackDialogsChangeTheEnginesSubtitleAndAudioSelection() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "film.mp4"), 0).get();
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        File srt = temp.newFile("film.srt");
        Files.write(srt.toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHi\n".getBytes());
        player.onSubtitleFileSelected(srt.getPath());
        exo.pause(); // paused, the video does not end and close the player while the dialogs are open
        // The text track shows up only after the engine has loaded the added file, so the test
        // waits before opening the dialog.
        waitFor(() -> TrackSelectionDialogNew.hasTracksOfType(exo, C.TRACK_TYPE_TEXT));
        player.openSubtitleBottomSheet();
        ShadowDialog.getLatestDialog().findViewById(R.id.slect_subtitle).performClick();
        TrackSelectionDialogNew subtitles = trackDialog(player);
        TrackSelectionView text = trackView(subtitles, C.TRACK_TYPE_TEXT);
        // The last row of the text view is the added subtitle track.
        text.getChildAt(text.getChildCount() - 1).performClick(); // the subtitle track
        subtitles.requireView().findViewById(R.id.ok_btn).performClick();
        List<Integer> chosen = new ArrayList<>();
        // After OK, the engine holds exactly one override, for text.
        for (TrackSelectionOverride o : exo.getTrackSelectionParameters().overrides.values()) chosen.add(o.getType());
        assertEquals(List.of(C.TRACK_TYPE_TEXT), chosen);

        player.showSettings();
        ShadowDialog.getLatestDialog().findViewById(R.id.dual_audio).performClick();
        TrackSelectionDialogNew audio = trackDialog(player);
        trackView(audio, C.TRACK_TYPE_AUDIO).getChildAt(0).performClick(); // "None"
        audio.requireView().findViewById(R.id.ok_btn).performClick();
        // Choosing None in the audio dialog turns the audio track type off in the engine's
        // parameters.
        assertTrue(exo.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_AUDIO));
    }

    /** The track dialog that is showing. */
    private static TrackSelectionDialogNew trackDialog(CommonPlayerMainActivity player) {
        // Idles first so that a dialog shown by the click just made is added before the search.
        shadowOf(Looper.getMainLooper()).idle();
        TrackSelectionDialogNew dialog = null;
        // When more than one dialog is visible, the last visible one in the list wins; the result
        // is null if none is.
        for (Fragment f : player.getSupportFragmentManager().getFragments())
            if (f instanceof TrackSelectionDialogNew && ((TrackSelectionDialogNew) f).isVisible()) dialog = (TrackSelectionDialogNew) f;
        return dialog;
    }

    private static TrackSelectionView trackView(TrackSelectionDialogNew dialog, int type) {
        // The dialog's tabs are kept by track type, so the type selects the tab.
        Fragment tab = (Fragment) dialog.fragments.get(type);
        return tab.requireView().findViewById(androidx.media3.ui.R.id.exo_track_selection_view);
    }

    @Test
    public void swipesOnTheLeftSetBrightnessOnTheRightVolumeAndAcrossSeek() throws Exception {
        CommonPlayerMainActivity player = open(videos(wav(), "walk.mp4"), 0).get();
        AudioManager audio = (AudioManager) player.getSystemService(android.content.Context.AUDIO_SERVICE);
        // Volume starts at 0, so half of the maximum after the swipe comes from the swipe alone.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
        Player exo = ((ExoPlayerImplement) player.getPlayerController()).getExoPlayer();
        waitFor(() -> exo.getPlaybackState() == Player.STATE_READY);
        View area = player.findViewById(R.id.media_controller_gestures_area);
        int w = player.getResources().getDisplayMetrics().widthPixels, h = player.getResources().getDisplayMetrics().heightPixels;

        // Left side: a swipe up by a quarter of the height must give window brightness 0.75,
        // within 0.02.
        swipe(area, w / 4f, h * 0.75f, w / 4f, h * 0.5f); // up a quarter of the screen
        assertEquals(0.75f, player.getWindow().getAttributes().screenBrightness, 0.02f);
        // Right side: a swipe up by half the height must take the volume from 0 to half of the
        // maximum.
        swipe(area, w * 0.75f, h * 0.75f, w * 0.75f, h * 0.25f); // up half the screen
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // From 10% to 60% of the width is half the width, a minute forward, which takes a
        // ten-second file to its end.
        swipe(area, w * 0.1f, h / 2f, w * 0.6f, h / 2f); // half the width is a minute on: the end of the video
        assertTrue(exo.getCurrentPosition() > 9_000);
    }

    /** A one-finger swipe in four moves. */
    private static void swipe(View area, float x0, float y0, float x1, float y1) {
        // Each swipe is a new touch: the controller must not take it as the second tap of a double tap.
        ReflectionHelpers.setField(((CommonPlayerMainActivity) area.getContext()).getControllerViewModel(), "isFirstTapPending", false);
        // One DOWN at time t, four MOVE events 20 ms apart along the straight line, then UP at t +
        // 100.
        long t = android.os.SystemClock.uptimeMillis();
        area.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        for (int i = 1; i <= 4; i++)
            area.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 4, y0 + (y1 - y0) * i / 4, 0));
        area.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void theAiTranslationOpensPremiumAndDoesNotTranslateForAFreeUser() throws Exception {
        CommonPlayerMainActivity player = open(videos(), 0).get();
        player.openSubtitleBottomSheet();
        ShadowDialog.getLatestDialog().findViewById(R.id.onlineAiSubtitleTranslation).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btnTranslate) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The toast count is taken before the tap, so that any toast shown by the translation
        // would be counted.
        int toasts = ShadowToast.shownToastCount();

        dialog.findViewById(R.id.btnTranslate).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A free user is sent to the premium screen and the translation sheet stays open.
        assertEquals("com.ixrovel.music.PremiumPackScreenNotPlayX", shadowOf(player).getNextStartedActivity().getAction());
        assertTrue(dialog.isShowing());
        // The translation would ask for the module, which is absent here, and show the player's error.
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void anOnlineSubtitleIsSearchedDownloadedAndAddedToThePlayingVideo() throws Exception {
        File library = temp.newFolder("library");
        Files.write(new File(library, "film.en.srt").toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHello\n".getBytes());
        // A local stub serves the library folder as subtitle search results; the search base path
        // points at it and is put back to null in finally, along with stopping the server.
        OpenSubtitlesStubServer server = new OpenSubtitlesStubServer(library, 0);
        server.start();
        OpenSubtitlesUrlBuilder.setSearchBasePath(server.searchBasePath());
        try {
            CommonPlayerMainActivity player = open(videos(wav(), "film.mp4"), 0).get();
            ExoPlayerImplement exo = (ExoPlayerImplement) player.getPlayerController();
            waitFor(() -> exo.getExoPlayer().getCurrentMediaItem() != null);
            exo.getExoPlayer().pause(); // paused, the video does not end and close the player during the search
            player.openSubtitleBottomSheet();
            ShadowDialog.getLatestDialog().findViewById(R.id.onlineSubtitle).performClick();
            // The search uses the video's name, which matches film.en.srt in the library.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_search).performClick(); // the video's name
            // Both the search and the download go through SubtitleIntentService, so it is run by
            // hand after each step.
            runSubtitleService();

            SubtitleListFragment results = null;
            for (Fragment f : player.getSupportFragmentManager().getFragments())
                if (f instanceof SubtitleListFragment) results = (SubtitleListFragment) f;
            // The result list lies in the fragment's dialog; it is measured and laid out at the
            // width of 1080 so its view holders exist.
            RecyclerView list = results.requireDialog().findViewById(R.id.list);
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            // Only the one library file matches, so the list has a single result.
            assertEquals(1, list.getAdapter().getItemCount());
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            results.downloadButton.performClick();
            runSubtitleService();

            MediaItem.SubtitleConfiguration subtitle =
                    exo.getExoPlayer().getCurrentMediaItem().localConfiguration.subtitleConfigurations.get(0);
            // The file attached to the video must hold exactly the bytes of the library file.
            assertEquals("1\n00:00:01,000 --> 00:00:02,000\nHello\n",
                    new String(Files.readAllBytes(new File(subtitle.uri.getPath()).toPath())));
        } finally {
            server.stop();
            OpenSubtitlesUrlBuilder.setSearchBasePath(null);
        }
    }

    /** Runs the subtitle service on the intent the player sent it, as the system would, and hands its result back. */
    private static void runSubtitleService() {
        Intent sent;
        // Start records for other services are skipped until the next one aimed at
        // SubtitleIntentService.
        do sent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!SubtitleIntentService.class.getName().equals(sent.getComponent().getClassName()));
        // onHandleIntent is called directly on this thread, and the looper is idled afterwards so
        // that the result posted back reaches the player.
        Robolectric.buildService(SubtitleIntentService.class, sent).create().get().onHandleIntent(sent);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
