package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.ixrovel.music.applocknew.EnterPincodeFragment;
import com.ixrovel.music.applocknew.EnterPincodeFragmentTest;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.videoplayer.hider.HiddenMusicFragment;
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
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** The private folder opens behind its PIN screen or a fingerprint; a pause locks it; files move in and out. */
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
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void opensOnPinEntryAndAChangedPinIsSavedAndOpensTheFolder() throws Exception {
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        assertTrue(shownIn(activity, EnterPincodeFragment.class) instanceof EnterPincodeFragment);

        activity.onPinChangeRequested("2580", true);

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("2580", AppThemePrefrences.getStringPref(app, "PIN_VALUE"));
        // The mini player's play button has a size and its picture.
        VideoActivityTest.layOut(activity.getWindow().getDecorView());
        android.widget.ImageView play = activity.findViewById(R.id.base_play_icon_button);
        assertTrue(play.getWidth() > 0 && play.getHeight() > 0 && play.getDrawable() != null);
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
        VideoPlaylistAndSelectTest.toolbarShowsBackAndSearch(activity);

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

    @Test
    public void aRecognisedFingerprintOpensTheFolderWithoutThePin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppThemePrefrences.putString(app, "PIN_VALUE", "1357");
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_FINGERPRINT, true);
        ShadowBiometricManager biometrics = Shadow.extract(app.getSystemService(android.hardware.biometrics.BiometricManager.class));
        biometrics.setCanAuthenticate(true);
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        shownIn(activity, EnterPincodeFragment.class);
        for (int i = 0; i < 100 && ShadowBiometricPrompt.getCurrentPrompt() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }

        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
    }

    @Test
    public void aHiddenVideoIsRestoredThroughTheGrantedDocumentsFolder() throws Exception {
        // The list's view model factory is a static singleton that would keep an earlier test's Application.
        ReflectionHelpers.setStaticField(ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppThemePrefrences.putString(app, "PIN_VALUE", "1234");
        AppThemePrefrences.putString(app, "HIDER_URI", StorageDocumentsProvider.grant("Documents").toString());
        File hidden = new File(StorageUtils.getPrivateVideoStorageDirR(), StorageUtils.newEncode("clip.mp4"));
        Files.write(hidden.toPath(), new byte[]{1, 2, 3});
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        EnterPincodeFragmentTest.typePin(shownIn(activity, EnterPincodeFragment.class), "1234");
        Fragment home = shownIn(activity, HiderFragment.class);

        VideoListFragment list = null;
        for (int i = 0; i < 200 && (list == null || list.adapter == null || list.adapter.videoList == null || list.adapter.videoList.isEmpty()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof VideoListFragment) list = (VideoListFragment) f;
            Thread.sleep(25);
        }
        VideoFileInfo shown = (VideoFileInfo) list.adapter.videoList.get(0);
        assertEquals("clip.mp4", shown.file_name);
        list.moveSingleVideo(shown, 0);

        File restored = new File(StorageUtils.getPublicVideoStorageDirR(), "clip.mp4");
        for (int i = 0; i < 200 && (hidden.exists() || !restored.exists()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(restored.exists());
        assertTrue(!hidden.exists());
    }

    @Test
    public void aHiddenSongIsRestoredThroughTheGrantedDocumentsFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO,
                android.Manifest.permission.READ_MEDIA_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        AppThemePrefrences.putString(app, "PIN_VALUE", "1234");
        AppThemePrefrences.putString(app, "HIDER_URI", StorageDocumentsProvider.grant("Documents").toString());
        File hidden = new File(StorageUtils.getPrivateMusicStorageDirR(), StorageUtils.newEncode("song.mp3"));
        Files.write(hidden.toPath(), new byte[]{1, 2, 3});
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        EnterPincodeFragmentTest.typePin(shownIn(activity, EnterPincodeFragment.class), "1234");
        Fragment home = shownIn(activity, HiderFragment.class);

        HiddenMusicFragment music = null;
        for (int i = 0; i < 200 && (music == null || music.getAdapter() == null || music.getAdapter().getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : home.getChildFragmentManager().getFragments()) if (f instanceof HiddenMusicFragment) music = (HiddenMusicFragment) f;
            Thread.sleep(25);
        }
        RecyclerView list = music.getRecyclerView();
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        music.getAdapter().getActionMode().getMenu().performIdentifierAction(R.id.action_unlock, 0);
        for (android.app.Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d instanceof MaterialDialog) ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
        }

        File restored = new File(StorageUtils.getPublicMusicStorageDirR(), "song.mp3");
        for (int i = 0; i < 200 && (hidden.exists() || !restored.exists()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(restored.exists());
        assertTrue(!hidden.exists());
    }
}
