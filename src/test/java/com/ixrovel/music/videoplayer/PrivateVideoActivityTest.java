package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixrovel.music.applocknew.EnterPincodeFragment;
import com.ixrovel.music.applocknew.EnterPincodeFragmentTest;
import com.ixrovel.music.videoplayer.hider.HiderFragment;
import com.ixrovel.music.videoplayer.hider.HiderPrivacyScreenFragment;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.privatefolder.MusicModel;
import com.velvodor.fenster.model.VideoFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The private folder opens behind its PIN screen, and a PIN or a pause moves between lock and home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivateVideoActivityTest {

    private static Fragment shownIn(PrivateVideoActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (type.isInstance(f)) return f;
            Thread.sleep(25);
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensOnPinEntryAndAChangedPinIsSavedAndOpensTheFolder() throws Exception {
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        assertTrue(shownIn(activity, EnterPincodeFragment.class) instanceof EnterPincodeFragment);

        activity.onPinChangeRequested("2580", true);

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("2580", AppThemePrefrences.getStringPref(app, "PIN_VALUE"));
    }

    @Test
    public void leavingTheOpenFolderLocksItAgain() throws Exception {
        // With media permission the video tab loads instead of asking for it (which would mark the pause as intended).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<PrivateVideoActivity> controller = Robolectric.buildActivity(PrivateVideoActivity.class).setup();
        PrivateVideoActivity activity = controller.get();
        shownIn(activity, EnterPincodeFragment.class);
        activity.onPinEntered("");
        shownIn(activity, HiderFragment.class);

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertTrue(shownIn(activity, EnterPincodeFragment.class) instanceof EnterPincodeFragment);
    }

    @Test
    public void aVideoSentToTheFolderMovesInUnderItsEncodedNameOnceThePinIsSet() throws Exception {
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "clip.mp4");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        VideoFileInfo info = new VideoFileInfo();
        info.file_path = video.getPath();
        info.file_name = video.getName();
        ArrayList<VideoFileInfo> list = new ArrayList<>();
        list.add(info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateVideoActivity.class)
                .putExtra("HIDE_TYPE", "Video").putExtra("DATA_LIST", list);
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class, intent).setup().get();

        EnterPincodeFragmentTest.typePin(shownIn(activity, EnterPincodeFragment.class), "1234");
        shownIn(activity, HiderPrivacyScreenFragment.class).requireView().findViewById(R.id.hiderSkip).performClick();

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
        File hidden = new File(StorageUtils.getPrivateVideoStorageDirR(), StorageUtils.newEncode("clip.mp4"));
        assertTrue(hidden.exists());
        assertTrue(!video.exists());
    }

    @Test
    public void aSongSentToTheFolderMovesInUnderItsEncodedNameOnceThePinIsSet() throws Exception {
        File song = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC), "song.mp3");
        song.getParentFile().mkdirs();
        Files.write(song.toPath(), new byte[]{1, 2, 3});
        ArrayList<MusicModel> list = new ArrayList<>();
        list.add(new MusicModel(7, "song.mp3", song.getPath(), android.net.Uri.fromFile(song), null, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateVideoActivity.class)
                .putExtra("HIDE_TYPE", "Music").putExtra("DATA_LIST", list);
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class, intent).setup().get();

        EnterPincodeFragmentTest.typePin(shownIn(activity, EnterPincodeFragment.class), "1234");
        shownIn(activity, HiderPrivacyScreenFragment.class).requireView().findViewById(R.id.hiderSkip).performClick();

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
        assertTrue(new File(StorageUtils.getPrivateMusicStorageDirR(), StorageUtils.newEncode("song.mp3")).exists());
        assertTrue(!song.exists());
    }
}
