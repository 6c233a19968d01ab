/*
 * setUp grants media permissions, stores a PIN and a granted Documents tree as the private folder,
 * and installs the fake media store. The song test opens the music library in BaseActivity, opens
 * the bottom sheet for one song, taps lock, and checks both the private music folder and the
 * reloaded cursor. The video tests open VideoActivity on a Movies/Trips folder and lock a video
 * either from a row's options dialog or from a long-press selection after a search. They then
 * check the encoded private file, the source folder and the list. confirmDialogs and lists serve
 * as polling conditions for VideoActivityTest.waitFor. The song test runs under the manifest's
 * application; the video tests use a plain Application through @Config.
 */
package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.fragment.TabFragment;
import com.ixrovel.music.fragment.TrackFragment;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.fragments.VideoRecyclerViewAdapter;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;

/** A song's "lock" in the songs tab and a video's "lock" in its list move the file into the granted private folder. */
@RunWith(RobolectricTestRunner.class)
public class HideFromListsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppThemePrefrences.putString(app, "PIN_VALUE", "1234");
        AppThemePrefrences.putString(app, "HIDER_URI", StorageDocumentsProvider.grant("Documents").toString());
        FakeMediaStore.install();
    }

    /**
     * Clicks POSITIVE on every MaterialDialog that is showing and reports whether it clicked any,
     * so a wait ends in the first round a dialog appears. It iterates over a copy because a click
     * can show or dismiss dialogs.
     */
    private static boolean confirmDialogs() {
        boolean confirmed = false;
        for (android.app.Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs())) {
            if (d instanceof MaterialDialog && d.isShowing()) {
                ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
                confirmed = true;
            }
        }
        return confirmed;
    }

    /**
     * Walks the rows from 0 until moveToPosition fails and compares the title column; a null or
     * closed cursor gives false. The cursor is left at a moved position.
     */
    private static boolean lists(Cursor cursor, String title) {
        for (int i = 0; cursor != null && !cursor.isClosed() && cursor.moveToPosition(i); i++)
            if (title.equals(cursor.getString(cursor.getColumnIndexOrThrow("title")))) return true;
        return false;
    }

    @Test
    public void aSongLockedFromItsMenuMovesIntoThePrivateFolderAndLeavesTheSongsList() throws Exception {
        FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
        // Keeps this song's id so its row can be found below; the other song must still be listed
        // at the end.
        long sky = FakeMediaStore.addSong(app, "Night Sky", "Bo", "Skies", 2);
        // The test later expects no file to be left at this path.
        File song = new File(app.getExternalFilesDir("Music"), "Night Sky.wav");
        // Both services are made bindable through StartAppTest.bindable before the hub starts, and
        // the playback one is also set as MusicUtils.sService.
        MusicUtils.sService = (MediaPlaybackService) StartAppTest.bindable(MediaPlaybackService.class);
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        BaseActivity hub = Robolectric.buildActivity(BaseActivity.class).setup().get();
        hub.openMusicLibrary();
        VideoActivityTest.waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TabFragment
                && ((TabFragment) hub.getSupportFragmentManager().findFragmentById(R.id.container)).pagerAdapter != null);
        TabFragment tabs = (TabFragment) hub.getSupportFragmentManager().findFragmentById(R.id.container);
        // instantiateItem returns Object, so the songs page at position 0 is cast to
        // TrackFragment.
        tabs.viewPager.setCurrentItem(0, false);
        TrackFragment list = (TrackFragment) (Fragment) tabs.pagerAdapter.instantiateItem(tabs.viewPager, 0);
        VideoActivityTest.waitFor(() -> list.cursor != null && list.cursor.getCount() == 2);
        Cursor cursor = list.cursor;
        cursor.moveToFirst();
        while (cursor.getLong(cursor.getColumnIndexOrThrow("_id")) != sky) cursor.moveToNext();
        // The selection that the menu acts on is set by hand, as a row tap would set it.
        list.adapter.selectedSongId = sky;
        list.adapter.showBottomSheet(cursor, cursor.getPosition(), cursor.getPosition()); // the row's menu button

        list.adapter.bottomSheetDialog.findViewById(com.ixrovel.themelibrary.R.id.action_lock).performClick();
        VideoActivityTest.waitFor(HideFromListsTest::confirmDialogs);

        // The encoded name is built from the file name including its .wav extension.
        File hidden = new File(StorageUtils.getPrivateMusicStorageDirR(), StorageUtils.newEncode("Night Sky.wav"));
        // Checking that Blue Road is still listed keeps an empty or closed cursor from passing the
        // Night Sky check.
        VideoActivityTest.waitFor(() -> hidden.exists() && !lists(list.cursor, "Night Sky") && lists(list.cursor, "Blue Road"));
        assertTrue(hidden.exists());
        assertFalse(song.exists());
        assertFalse(lists(list.cursor, "Night Sky"));
        assertTrue(lists(list.cursor, "Blue Road"));
    }

    @Test
    @Config(application = Application.class)
    public void aVideoLockedFromItsMenuMovesIntoThePrivateFolderAndLeavesTheList() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/Trips");
        FakeMediaStore.addVideo(app, dir, "beach.mp4", 3000, 100);
        FakeMediaStore.addVideo(app, dir, "alps.mp4", 1000, 200);
        // bucket_id is the hashCode of the lowercased absolute path, passed as a string.
        Intent intent = new Intent(app, VideoActivity.class).putExtra("Path", dir.getPath()).putExtra("Title", "Trips")
                .putExtra("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        VideoActivityTest.waitFor(() -> VideoActivityTest.names(fragment).size() == 2);

        ((VideoRecyclerViewAdapter.ViewHolder) VideoActivityTest.holderShowing(fragment.recyclerView, "alps.mp4")).menuView.performClick();
        // In the row's options dialog, the lock entry opens the confirmation that confirmDialogs
        // accepts.
        fragment.adapter.optionsDialog.findViewById(R.id.lock_layout).performClick();
        VideoActivityTest.waitFor(HideFromListsTest::confirmDialogs);

        File hidden = new File(StorageUtils.getPrivateVideoStorageDirR(), StorageUtils.newEncode("alps.mp4"));
        VideoActivityTest.waitFor(() -> hidden.exists() && !new File(dir, "alps.mp4").exists());
        assertTrue(hidden.exists());
        assertFalse(new File(dir, "alps.mp4").exists());
        // The list must now hold exactly beach.mp4.
        assertEquals(java.util.List.of("beach.mp4"), VideoActivityTest.names(fragment));
    }

    @Test
    @Config(application = Application.class)
    public void aVideoSelectedInASearchIsTheOneMovedIntoThePrivateFolder() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/Trips");
        FakeMediaStore.addVideo(app, dir, "beach.mp4", 3000, 100);
        FakeMediaStore.addVideo(app, dir, "alps.mp4", 1000, 200);
        FakeMediaStore.addVideo(app, dir, "canyon.mp4", 2000, 300);
        Intent intent = new Intent(app, VideoActivity.class).putExtra("Path", dir.getPath()).putExtra("Title", "Trips")
                .putExtra("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        VideoActivityTest.waitFor(() -> VideoActivityTest.names(fragment).size() == 3);
        // The third name in display order is taken, so the test does not depend on how the
        // fragment sorts.
        String last = VideoActivityTest.names(fragment).get(2);
        // The search handler is called directly with the full name, so the filtered list shows
        // only matching rows.
        fragment.onQueryTextChange(last);

        // The long press selects the row in the filtered list.
        VideoActivityTest.holderShowing(fragment.recyclerView, last).itemView.performLongClick();
        fragment.onActivityResult(20118, android.app.Activity.RESULT_OK, null); // the system lets the selected files move
        File hidden = new File(StorageUtils.getPrivateVideoStorageDirR(), StorageUtils.newEncode(last));
        VideoActivityTest.waitFor(hidden::exists);
        assertTrue(hidden.exists());
        assertFalse(new File(dir, last).exists());
        // Two of the three files stay in the folder, so only the selected video moved, not one at
        // the same position in the unfiltered list.
        assertEquals(2, dir.list().length);
    }
}
