package com.example.common_player.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.example.common_player.ExoPlayerImplement;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.velvodor.fenster.ExoPlayerSingleton;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The player opens as the program opens it: PlayVideoUtils with the list in ExoPlayerDataHolder and a position. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonPlayerMainActivityTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private List<VideoFileInfo> videos() throws Exception {
        List<VideoFileInfo> list = new ArrayList<>();
        for (String name : new String[]{"first.mp4", "second.mp4", "third.mp4"}) {
            File file = temp.newFile(name);
            Files.write(file.toPath(), new byte[64]);
            VideoFileInfo info = new VideoFileInfo();
            info.file_name = name;
            info.file_path = file.getAbsolutePath();
            list.add(info);
        }
        return list;
    }

    private Intent playerIntentFrom(FragmentActivity caller) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(caller).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void playVideoOpensThePlayerOnTheListAtThePosition() throws Exception {
        ExoPlayerDataHolder.setVideoList(videos());
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        PlayVideoUtilsKt.playVideo(caller, 1500L, 1);
        Intent intent = playerIntentFrom(caller);
        assertNotNull(intent);
        assertEquals(CommonPlayerMainActivity.class.getName(), intent.getComponent().getClassName());

        CommonPlayerMainActivity player = Robolectric.buildActivity(CommonPlayerMainActivity.class, intent).setup().get();
        assertEquals(1, player.getCurrentVideoIndex());
        assertEquals(3, player.getVideoList().size());
        assertTrue(player.getPlayerController() instanceof ExoPlayerImplement);
        assertSame(player.getPlayerController(), ExoPlayerSingleton.getPlayerController());
        assertFalse(player.isFinishing());
    }

    @Test
    public void anEmptyListClosesThePlayer() {
        ExoPlayerDataHolder.setVideoList(new ArrayList<>());
        CommonPlayerMainActivity player = Robolectric.buildActivity(CommonPlayerMainActivity.class,
                new Intent().putExtra("POS", 0)).setup().get();
        assertTrue(player.isFinishing());
    }

    @Test
    public void paidFiltersNeedPremiumOrTrialTimeLeft() {
        assertTrue(CommonPlayerMainActivity.canUseFilter(true, false, 0L));
        assertTrue(CommonPlayerMainActivity.canUseFilter(false, true, 0L));
        assertTrue(CommonPlayerMainActivity.canUseFilter(false, false, 60_000L));
        assertFalse(CommonPlayerMainActivity.canUseFilter(false, false, 0L));
    }
}
