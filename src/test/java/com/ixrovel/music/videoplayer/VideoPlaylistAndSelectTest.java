/*
 * Robolectric tests that drive the playlist flows end to end against a fake media store holding
 * two videos in Movies/Trips, then check the outcome in the playlist database through its DAO.
 * setUp clears the database singleton, grants media permissions and seeds the store before any
 * activity is built. Each test then builds the screen, waits through VideoActivityTest.waitFor for
 * the asynchronous loads, clicks through sheets and dialogs, and asserts on rows read back with
 * dao(). Two tests share the same route: a playlist's add-more starts the picker, the picker
 * confirms through a MaterialDialog, and then it finishes.
 */
package com.ixrovel.music.videoplayer;

import static com.ixrovel.music.videoplayer.VideoActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.fragments.VideoRecyclerViewAdapter;
import com.ixrovel.music.selected.SelectVideoFragment;
import com.ixrovel.music.selected.SelectedVideoActivity;
import com.ixrovel.music.videoplaylist.PlaylistActivity;
import com.ixrovel.music.videoplaylist.PlaylistDbModel;
import com.ixrovel.music.videoplaylist.PlaylistFragment;
import com.ixrovel.music.videoplaylist.VideoPlaylistViewModal;
import com.ixrovel.music.videoplaylist.VideoPlaylistDatabase;
import com.ixrovel.music.videoplaylist.VideoPlayllistDaoInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.List;

/** Adding videos to playlists: the list's "Create Playlist" sheet, and the picker that a playlist's add-more opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlaylistAndSelectTest {
    /**
     * The Robolectric application, used as the Context for intents, the database and the fake
     * media store.
     */
    private Application app;
    /**
     * Folder holding both fake videos; tests reuse it to build the intent's path and the file
     * paths they expect in the database.
     */
    private File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Each test has a new data folder; the database singleton of an earlier test points at the old one.
        java.lang.reflect.Field instance = VideoPlaylistDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null target is accepted here because the field is static.
        instance.set(null, null);
        // Grants both the newer media permissions and the legacy storage ones, so whichever set
        // the code checks at the running SDK level is already held.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The fake store is installed before any video is added to it.
        FakeMediaStore.install();
        dir = new File(Environment.getExternalStorageDirectory(), "Movies/Trips");
        FakeMediaStore.addVideo(app, dir, "beach.mp4", 3000, 100);
        // Two videos in the same folder, so list sizes of 2 below mean both have loaded.
        FakeMediaStore.addVideo(app, dir, "alps.mp4", 1000, 200);
    }

    /**
     * Resolves the singleton on every call, so after the reset in setUp it reaches this test's
     * database.
     */
    private VideoPlayllistDaoInterface dao() {
        return VideoPlaylistDatabase.getInstance(app).videoPlaylistDao();
    }

    @Test
    public void createPlaylistFromTheAddSheetPutsTheVideoInIt() throws Exception {
        // bucket_id is built from the folder: the lowercased absolute path's String.hashCode,
        // passed as decimal text.
        Intent intent = new Intent(app, VideoActivity.class).putExtra("Path", dir.getPath()).putExtra("Title", "Trips")
                .putExtra("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        // The list fragment is looked up in R.id.container once setup() has run the activity
        // through its lifecycle.
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> VideoActivityTest.names(fragment).size() == 2);
        VideoRecyclerViewAdapter adapter = (VideoRecyclerViewAdapter) fragment.adapter;
        // The row index is found by name because the test does not assume the order the two videos
        // are listed in.
        int beach = VideoActivityTest.names(fragment).indexOf("beach.mp4");

        adapter.showAddToPlaylistSheet(beach);
        // The condition never holds, so this only lets pending work run before the sheet's dialog
        // is read.
        waitFor(() -> false);
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerview);
        // Laying out the sheet's list creates its view holders; without it
        // findViewHolderForAdapterPosition would have nothing to return.
        VideoActivityTest.layOut(rows);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick(); // "Create Playlist"
        // The adapter sets createPlaylistDialog only after the click is handled, so the test waits
        // for it rather than reading it at once.
        waitFor(() -> adapter.createPlaylistDialog != null);
        Dialog create = adapter.createPlaylistDialog;
        ((EditText) create.findViewById(R.id.play_name_edt)).setText("Road trip");
        create.findViewById(R.id.create).performClick();
        String path = new File(dir, "beach.mp4").getPath();
        // The insert runs asynchronously, so the test waits on the same DAO query it then asserts.
        waitFor(() -> dao().isVideoInPlaylist(path, "Road trip"));
        assertTrue(dao().isVideoInPlaylist(path, "Road trip"));
    }

    /** The screen's toolbar, laid out at 1080x1920, shows its back button's picture and the menu's Search. */
    static void toolbarShowsBackAndSearch(android.app.Activity activity) {
        androidx.appcompat.widget.Toolbar bar = activity.findViewById(R.id.toolbar);
        // Laying out the whole decor view gives the toolbar's children real heights for the checks
        // below.
        VideoActivityTest.layOut(activity.getWindow().getDecorView());
        // The navigation button is reached by method name through ReflectionHelpers.
        android.widget.ImageButton back = ReflectionHelpers.callInstanceMethod(bar, "getNavButtonView");
        android.widget.TextView search = bar.findViewById(R.id.action_search);
        assertTrue(back.getHeight() > 0 && back.getDrawable() != null);
        // contentEquals is used because getText returns a CharSequence, not a String.
        assertTrue(search.getHeight() > 0 && "Search".contentEquals(search.getText()));
    }

    @Test
    public void addMoreOfAPlaylistAddsThePickedVideos() throws Exception {
        PlaylistActivity playlists = Robolectric.buildActivity(PlaylistActivity.class, new Intent(app, PlaylistActivity.class)).setup().get();
        toolbarShowsBackAndSearch(playlists);
        // No "Hike" row is inserted first; the playlist name is passed straight to add-more.
        playlists.onAddMoreClicked("Hike", false);
        // The intent the activity tried to start is captured so the picker can be built with the
        // same extras.
        Intent started = shadowOf(playlists).getNextStartedActivity();
        // Building the picker from that intent is what carries the playlist name into it.
        SelectedVideoActivity picker = Robolectric.buildActivity(SelectedVideoActivity.class, started).setup().get();
        java.util.function.Supplier<SelectVideoFragment> shown =
                () -> (SelectVideoFragment) picker.getSupportFragmentManager().findFragmentByTag("video1");
        // The picker's fragment, adapter and view model appear in steps, so each is checked before
        // the video count, which must reach both fake videos.
        waitFor(() -> shown.get() != null && shown.get().adapter != null && shown.get().viewModel != null
                && shown.get().viewModel.getVideos() != null && shown.get().viewModel.getVideos().size() == 2);
        SelectVideoFragment fragment = shown.get();
        // Select-all picks both videos; the lock click then opens the confirmation dialog.
        fragment.selectAllCheckBox.performClick();
        fragment.lockClickView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(picker::isFinishing);
        assertTrue(picker.isFinishing());
        // Both selected videos must now be stored under "Hike".
        assertEquals(2, dao().getPlaylistVideos("Hike").size());
    }

    /** A search typed while the playlists are in but the video counts are not (yet) all there. */
    @Test
    public void searchingBeforeTheCountsArriveListsThePlaylists() throws Exception {
        // One playlist is stored before the screen opens so it appears in the list next to "My
        // favourite".
        dao().insertPlaylists(new PlaylistDbModel("Hike", null, 1));
        PlaylistActivity playlists = Robolectric.buildActivity(PlaylistActivity.class, new Intent(app, PlaylistActivity.class)).setup().get();
        PlaylistFragment fragment = (PlaylistFragment) playlists.getSupportFragmentManager().findFragmentById(R.id.container);
        waitFor(() -> fragment.getAdapter().getItemCount() == 3); // header, My favourite, Hike
        // A one-element count list while two playlists are shown gives fewer counts than
        // playlists, the case this test covers.
        ViewModelProviders.of(playlists).get(VideoPlaylistViewModal.class).getVideoCountLiveData().setValue(List.of(0));
        // Empty, then "hi", then empty filters the list and clears the filter again.
        fragment.onQueryTextChange("");
        fragment.onQueryTextChange("hi");
        fragment.onQueryTextChange("");
        RecyclerView rows = fragment.requireView().findViewById(R.id.playlist_recyclerview);
        VideoActivityTest.layOut(rows);
        // After the filter is cleared, "Hike" must still be among the laid-out rows.
        assertTrue(VideoActivityTest.shows(rows, "Hike"));
    }

    @Test
    public void aVideoPickedFromASearchIsTheOneAddedToThePlaylist() throws Exception {
        PlaylistActivity playlists = Robolectric.buildActivity(PlaylistActivity.class, new Intent(app, PlaylistActivity.class)).setup().get();
        playlists.onAddMoreClicked("Sea", false);
        SelectedVideoActivity picker = Robolectric.buildActivity(SelectedVideoActivity.class, shadowOf(playlists).getNextStartedActivity()).setup().get();
        java.util.function.Supplier<SelectVideoFragment> shown =
                () -> (SelectVideoFragment) picker.getSupportFragmentManager().findFragmentByTag("video1");
        waitFor(() -> shown.get() != null && shown.get().adapter != null && shown.get().viewModel != null
                && shown.get().viewModel.getVideos() != null && shown.get().viewModel.getVideos().size() == 2);
        SelectVideoFragment fragment = shown.get();
        String second = fragment.viewModel.getVideos().get(1).file_name; // not the first of the whole list
        // Filtering by that one name leaves it as the only row shown.
        fragment.onQueryTextChange(second);
        // The holder is found by the text it shows rather than by position, so the click lands on
        // the searched video.
        VideoActivityTest.holderShowing(fragment.recyclerView, second).itemView.performClick();
        fragment.lockClickView.performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(picker::isFinishing);
        // Exactly one video is added, and the check below confirms it is the searched one and not
        // another.
        assertEquals(1, dao().getPlaylistVideos("Sea").size());
        assertTrue(dao().isVideoInPlaylist(new File(dir, second).getPath(), "Sea"));
    }
}
