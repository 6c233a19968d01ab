/*
 * Robolectric tests for the history screen and its large-files cleaner. Helpers write small video
 * files, record plays in the history database from a worker thread, and read names from the
 * history fragment's adapter. Other helpers tap rows, or their menu buttons, after laying the list
 * out at 1080 x 1920. The tests check five things: rows do not overlap the closable info bar;
 * history is newest first and removals survive restarts; the cleaner counts, deletes and reports
 * freed space; the freed-space page survives recreation; and back with a held interstitial
 * finishes the screen whether the ad closes or fails.
 */
package com.ixrovel.music.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrovel.music.CustomOnBackPressedListener;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

/**
 * Played videos show in the history screen, newest first, and a removal stays removed after the screen restarts;
 * the large-files cleaner lists the large videos, cleans them and shows the space freed.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoHistoryTest {

    /**
     * Writes a real 100-byte file so the history entry points at something on disk. The returned
     * info has only the name and path set.
     */
    private static VideoFileInfo played(File dir, String name) throws Exception {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[100]);
        }
        VideoFileInfo info = new VideoFileInfo();
        info.file_name = name;
        info.file_path = file.getPath();
        return info;
    }

    /**
     * Assumes the history fragment is the first fragment in the manager. Waits for its adapter,
     * then maps the adapter's entries to file names in the order the list shows them.
     */
    private static List<String> shown(HistoryDetailScreen screen) throws Exception {
        VideoHistoryFragment fragment = (VideoHistoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        VideoActivityTest.waitFor(() -> fragment.adapter != null);
        List<String> names = new ArrayList<>();
        for (Object o : fragment.adapter.videos) names.add(((VideoFileInfo) o).file_name);
        return names;
    }

    /** Lays the list out and taps the row showing the name (its menu button when menu is true). */
    private static void tapRow(RecyclerView list, String name, boolean menu) {
        // An exact 1080 x 1920 measure and layout make the RecyclerView create and bind row views,
        // so the child count and rows below are current.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Only rows that are laid out are searched. A name with no such row is silently left
        // untapped.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            // Holders of any other type are skipped, and only a row whose views show the name is
            // tapped.
            if (holder instanceof VideoHistoryFragmentRecyclerViewAdapter.ViewHolder && VideoActivityTest.shows(holder.itemView, name)) {
                (menu ? ((VideoHistoryFragmentRecyclerViewAdapter.ViewHolder) holder).menuButton : holder.itemView).performClick();
                return;
            }
        }
    }

    private static void removeFromHistory(VideoHistoryFragment fragment, String name) {
        tapRow(fragment.recyclerView, name, true);
        // The row menu opens as a dialog, and its remove entry is clicked in the most recent
        // dialog.
        ShadowDialog.getLatestDialog().findViewById(com.ixrovel.themelibrary.R.id.remove_from_history).performClick();
    }

    /** Plays first.mp4, then second.mp4, into a history that starts empty; returns their folder. */
    private static File playedFirstAndSecond() throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies");
        dir.mkdirs();
        // The database work runs on its own thread, and join waits for it, so both records exist
        // before any screen starts.
        Thread writer = new Thread(() -> {
            try {
                VideoHistoryDbUtility.deleteAllHistoryFromDB(); // the database outlives earlier tests in this JVM
                VideoHistoryDbUtility.saveVideoToHistory(played(dir, "first.mp4"), false, false);
                // The 5 ms pause keeps the two saves at different times, which the newest-first
                // assertion relies on.
                Thread.sleep(5);
                VideoHistoryDbUtility.saveVideoToHistory(played(dir, "second.mp4"), false, false);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        writer.start();
        writer.join();
        return dir;
    }

    @Test
    public void theHistoryRowsShowApartBelowTheInfoThatCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        playedFirstAndSecond();
        HistoryDetailScreen screen = Robolectric.buildActivity(HistoryDetailScreen.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryDetailScreen.class)).setup().get();
        // Called here only to wait until the fragment's adapter is set.
        shown(screen);
        VideoHistoryFragment fragment = (VideoHistoryFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // Waits until the info bar has content before measuring it.
        VideoActivityTest.waitFor(() -> fragment.removeInfoLayout.getChildCount() > 0);
        VideoActivityTest.layOut(screen.getWindow().getDecorView());
        // The info bar's on-screen rectangle is the first area that the rows must not overlap.
        List<Rect> seen = new ArrayList<>(List.of(VideoActivityTest.onScreen(fragment.removeInfoLayout)));
        // Exactly 2 rows are on screen, one for each played video.
        assertEquals(2, fragment.recyclerView.getChildCount()); // both rows on the 1080 x 1920 screen
        // Each row is checked against the info bar and every earlier row, then added to the set.
        for (int i = 0; i < 2; i++) {
            Rect row = VideoActivityTest.onScreen(fragment.recyclerView.getChildAt(i));
            for (Rect other : seen) assertFalse(row + " on " + other, Rect.intersects(row, other));
            seen.add(row);
        }
        // The close button lives in the info bar, so it is found through the screen.
        screen.findViewById(com.ixrovel.themelibrary.R.id.img_close_remove_info).performClick();
        assertEquals(View.GONE, fragment.removeInfoLayout.getVisibility());
    }

    @Test
    public void historyIsNewestFirstAndARemovalPersists() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = playedFirstAndSecond();

        Intent intent = new Intent(app, HistoryDetailScreen.class);
        ActivityController<HistoryDetailScreen> controller = Robolectric.buildActivity(HistoryDetailScreen.class, intent).setup();
        // second.mp4 was played last, so it comes first.
        assertEquals(List.of("second.mp4", "first.mp4"), shown(controller.get()));

        VideoHistoryFragment fragment = (VideoHistoryFragment) controller.get().getSupportFragmentManager().getFragments().get(0);
        removeFromHistory(fragment, "second.mp4");
        MaterialDialog ask = (MaterialDialog) ShadowDialog.getLatestDialog();
        ask.setPromptCheckBoxChecked(true); // "don't ask again"
        // The positive button confirms the removal.
        ask.getActionButton(DialogAction.POSITIVE).performClick();
        // Waits until the adapter holds only first.mp4.
        VideoActivityTest.waitFor(() -> fragment.adapter.videos.size() == 1);
        // Full teardown, so the next screen reads the history from the database afresh.
        controller.pause().stop().destroy();

        // Reuses the same intent, so the restarted screen is set up exactly as the first one.
        ActivityController<HistoryDetailScreen> again = Robolectric.buildActivity(HistoryDetailScreen.class, intent).setup();
        assertEquals(List.of("first.mp4"), shown(again.get()));
        VideoHistoryFragment second = (VideoHistoryFragment) again.get().getSupportFragmentManager().getFragments().get(0);
        removeFromHistory(second, "first.mp4"); // no question this time
        // Waits until the adapter is empty after the second removal.
        VideoActivityTest.waitFor(() -> second.adapter.videos.isEmpty());
        assertTrue(second.adapter.videos.isEmpty());
        again.pause().stop().destroy();

        // A third fresh screen shows nothing, so both removals persisted.
        assertEquals(List.of(), shown(Robolectric.buildActivity(HistoryDetailScreen.class, intent).setup().get()));
        // Removing a video from history leaves its file on disk.
        assertTrue(new File(dir, "second.mp4").exists());
        assertTrue(new File(dir, "first.mp4").exists());
    }

    /** A video file of the given size in MB (sparse) with its MediaStore row; returns its id. */
    private static long sized(Application app, File dir, String name, long mb) throws Exception {
        // After adding the MediaStore row, the file is resized and the row's SIZE is updated to
        // match, so the store and the disk report the same size.
        long id = FakeMediaStore.addVideo(app, dir, name, 1, 100);
        File file = new File(dir, name);
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // mb << 20 is mb × 1,048,576. For example, 150 gives 157,286,400 bytes.
            out.setLength(mb << 20);
        }
        ContentValues size = new ContentValues();
        size.put(MediaStore.Video.Media.SIZE, file.length());
        // Only the row with this _id is updated.
        app.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, size, "_id=?", new String[]{String.valueOf(id)});
        return id;
    }

    @Test
    public void theCleanerListsTheLargeVideosCleansThemAndShowsTheSpaceFreed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaStore.install();
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/Big");
        // big.mp4 and mid.mp4 go in at 150 MB and 50 MB.
        long bigId = sized(app, dir, "big.mp4", 150);
        sized(app, dir, "mid.mp4", 50); // over the 25 MB that the summary names
        File big = new File(dir, "big.mp4");
        // small.mp4 is added without resizing, so its file stays small.
        FakeMediaStore.addVideo(app, dir, "small.mp4", 100, 200);

        // As the hub's cleaner card opens it (VideoFolderFragmentNew.openHistoryDetail).
        Intent intent = new Intent(app, HistoryDetailScreen.class).putExtra("CLEAN_MASTER", true)
                .putExtra("large_files_size", 0L).putExtra("large_files_count", 0).putExtra("LOAD_AD_EXTRA", true);
        // Zero size and count are passed in the intent, yet the summary must still read "2 ". That
        // count comes from the screen's own scan.
        HistoryDetailScreen screen = Robolectric.buildActivity(HistoryDetailScreen.class, intent).setup().get();
        android.widget.TextView summary = screen.cleanMasterFragment.requireView().findViewById(com.ixrovel.themelibrary.R.id.textView6);
        VideoActivityTest.waitFor(() -> summary.getText().toString().startsWith("2 ")); // small.mp4 is under the threshold
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith("2 "));
        // This button opens the list of large videos in the history fragment.
        screen.cleanMasterFragment.requireView().findViewById(com.ixrovel.themelibrary.R.id.button2).performClick();
        VideoActivityTest.waitFor(() -> screen.historyFragment != null && screen.historyFragment.adapter != null);
        VideoHistoryFragment list = screen.historyFragment;
        // Only big.mp4 and mid.mp4 are listed.
        assertEquals(2, list.adapter.videos.size());

        // Tapping the big.mp4 row before the clean button makes it the only video in the delete
        // request checked below.
        tapRow(list.recyclerView, "big.mp4", false);
        list.cleanLayout.performClick();
        Uri asked = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, bigId);
        // The screen asks the platform to delete by URI instead of deleting the file itself. The
        // fake store records exactly one request, for big.mp4.
        assertEquals(List.of(asked), FakeMediaStore.deleteRequest);
        app.getContentResolver().delete(asked, null, null); // the user confirms; the platform deletes
        // This request code is one the screen acts on after its delete request, as the wait for
        // the freed-space page below shows. RESULT_OK reports the user's confirmation.
        screen.onActivityResult(20108, Activity.RESULT_OK, null);
        VideoActivityTest.waitFor(() -> screen.getCurrentFragment() instanceof FreedSpaceFragment);
        assertTrue(screen.getCurrentFragment() instanceof FreedSpaceFragment);
        // 150 MB is the size of big.mp4 alone, since mid.mp4 was not selected.
        assertEquals("150 MB", ((android.widget.TextView) screen.getCurrentFragment().requireView()
                .findViewById(com.ixrovel.themelibrary.R.id.tv_freed_space)).getText().toString());
        // The delete through the content resolver also removed the file on disk.
        assertFalse(big.exists());
    }

    /** A screen that shows the freed space and counts the OK taps it is told of. */
    public static class FreedSpaceHost extends AppCompatActivity implements CustomOnBackPressedListener {
        /**
         * Counts onBackPressed calls. The freed-space page's OK button is expected to reach this
         * method.
         */
        int backs;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate to apply to the fragment's views.
            setTheme(com.ixrovel.themelibrary.R.style.AppTheme0);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onBackPressed() {
            backs++;
        }
    }

    @Test
    public void theSpaceFreedStaysShownAndOkWorksAfterTheSystemRecreatesTheScreen() {
        ActivityController<FreedSpaceHost> host = Robolectric.buildActivity(FreedSpaceHost.class).setup();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FreedSpaceFragment.Companion.newInstance("150 MB", host.get()), "freed").commitNow();
        host.recreate(); // as on rotation
        // recreate replaces both activity and fragment, so the fragment is looked up again by its
        // tag.
        View shown = host.get().getSupportFragmentManager().findFragmentByTag("freed").requireView();
        assertEquals("150 MB", ((android.widget.TextView) shown.findViewById(com.ixrovel.themelibrary.R.id.tv_freed_space)).getText().toString());
        shown.findViewById(com.ixrovel.themelibrary.R.id.tv_ok).performClick();
        // The count is read from the recreated activity. A value of 1 means OK reached the new
        // host, not the destroyed one.
        assertEquals(1, host.get().backs);
    }

    /** An interstitial held by the screen: showing it either closes it (dismissed) or fails. */
    private static InterstitialAd heldAd(boolean fails) {
        // show reports through the ad's event callback at once: dismissal when fails is false, a
        // show failure with code 0 otherwise. The screen's callback therefore runs inside show.
        return new InterstitialAd() {
            @Override public String getAdUnitId() { return "unit"; }
            @Override public ResponseInfo getResponseInfo() { return null; }
            @Override public void show(Activity activity) {
                if (fails) getAdEventCallback().onAdFailedToShowFullScreenContent(new FullScreenContentError(0, "failed"));
                else getAdEventCallback().onAdDismissedFullScreenContent();
            }
        };
    }

    @Test
    public void backWithAHeldInterstitialLeavesTheScreenWhetherTheAdClosesOrFailsToShow() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // One pass where the ad is dismissed and one where it fails to show, each on a fresh
        // screen.
        for (boolean fails : new boolean[]{false, true}) {
            HistoryDetailScreen screen = Robolectric.buildActivity(HistoryDetailScreen.class,
                    new Intent(RuntimeEnvironment.getApplication(), HistoryDetailScreen.class)).setup().get();
            // Set directly, so back finds an ad to show.
            screen.interstitialAd = heldAd(fails);
            screen.onBackPressed();
            // Waits until the screen is finishing after the ad's callback has run.
            VideoActivityTest.waitFor(screen::isFinishing);
            assertTrue("ad fails: " + fails, screen.isFinishing());
        }
    }
}
