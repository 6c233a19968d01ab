/*
 * Robolectric tests of the video screens, run against three videos that setUp adds to
 * FakeMediaStore in Movies/Trips before each test. Each test builds real activities: the hub
 * (BaseActivity), VideoActivity, the search, tabs, file browser, stream and playlist screens. It
 * drives them with clicks, dialog buttons and tab switches, then checks the intent each one
 * started, the list in ExoPlayerDataHolder, files on disk or rows in a list. The static helpers do
 * the shared work. waitFor runs the main looper until a condition holds, layOut gives views a
 * fixed 1080 by 1920 size, and holderShowing scrolls a RecyclerView to find a row by its text.
 */
package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.activity.CommonPlayerMainActivity;
import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.fragments.VideoRecyclerViewAdapter;
import com.ixrovel.music.history.VideoHistoryAdapter;
import com.ixrovel.music.start.StartAppTest;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.model.VideoHistoryDbUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The video library on videos that MediaStore holds: the hub's tabs and lists and a folder as the hub opens it, playing,
 * sorting, searching, deleting and renaming, the downloads tab, and favourites and playlists kept across restarts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoActivityTest {
    /**
     * The application of the running test; it is Application or AppBaseApplication, depending on
     * each test's Config.
     */
    private Application app;
    /**
     * Movies/Trips on external storage, the folder that holds all three videos; openTrips opens it
     * and the rename and delete tests look for files in it.
     */
    private File dir;
    /**
     * The id that addVideo returned for beach.mp4; it selects the row whose date is changed and
     * builds the URI a delete is expected to ask for.
     */
    private long beachId;

    @Before
    public void setUp() throws Exception {
        // Taken anew before each test, since Robolectric gives every test its own application.
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so the lists can query and change MediaStore without
        // a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Installed before any addVideo call, since addVideo adds its videos through it.
        FakeMediaStore.install();
        dir = new File(Environment.getExternalStorageDirectory(), "Movies/Trips");
        // The sizes (second number) and modified seconds (third) give a different order for each
        // sort: by name alps, beach, canyon; by size alps 1000, canyon 2000, beach 3000; by date
        // beach 100, alps 200, canyon 300.
        beachId = FakeMediaStore.addVideo(app, dir, "beach.mp4", 3000, 100);
        FakeMediaStore.addVideo(app, dir, "alps.mp4", 1000, 200);
        FakeMediaStore.addVideo(app, dir, "canyon.mp4", 2000, 300);
    }

    /**
     * Polls up to 400 rounds. Each round advances the looper clock by 50 ms, so delayed posts
     * fire, and sleeps 10 ms of real time so background loaders can finish: at most 20 s of looper
     * time. It never fails by itself; if done never holds it just returns and the caller's assert
     * reports the failure.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        // Runs whatever the last round left queued, so the views match the state that ended the
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the adapter's list directly and returns an empty list while the adapter or its list is
     * still null, so a wait such as size() == 3 stays false instead of throwing.
     */
    static List<String> names(VideoListFragment fragment) {
        List<String> names = new ArrayList<>();
        if (fragment.adapter != null && fragment.adapter.videoList != null)
            for (Object o : fragment.adapter.videoList) names.add(((VideoFileInfo) o).file_name);
        return names;
    }

    /** Opens the folder as BaseActivity.onFolderOpened does and waits for its three videos. */
    private VideoListFragment openFolder(Class<? extends android.app.Activity> screen, Intent intent) throws Exception {
        // setup() runs create, start and resume; the list fragment is the one the screen put in
        // R.id.container.
        androidx.appcompat.app.AppCompatActivity activity =
                (androidx.appcompat.app.AppCompatActivity) Robolectric.buildActivity(screen, intent).setup().get();
        VideoListFragment fragment = (VideoListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // Three is the number of videos setUp adds; without this wait a test could act on a list
        // that is only partly loaded.
        waitFor(() -> names(fragment).size() == 3);
        return fragment;
    }

    private VideoListFragment openTrips() throws Exception {
        // bucket_id is the decimal hashCode of the lowercased absolute path, so two paths that
        // differ only in letter case give the same id.
        Intent intent = new Intent(app, VideoActivity.class).putExtra("Path", dir.getPath()).putExtra("Title", "Trips")
                .putExtra("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase().hashCode()));
        return openFolder(VideoActivity.class, intent);
    }

    /** Where the view lies in its window. */
    public static android.graphics.Rect onScreen(View view) {
        // getLocationInWindow fills the left and top; the right and bottom add the current width
        // and height, so the result means something only after layout.
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * Measures and lays out twice at an exact 1080 by 1920, idling after each pass, so that
     * adapter updates or layout requests posted during the first pass are laid out by the second.
     */
    public static void layOut(View list) {
        for (int pass = 0; pass < 2; pass++) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * A depth-first search that stops at the first TextView whose text equals the given string
     * exactly; contentEquals also compares styled text, and the match is case-sensitive.
     */
    public static boolean shows(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /** Scrolls the list row by row until a row shows the text. */
    static RecyclerView.ViewHolder holderShowing(RecyclerView list, String text) {
        // One adapter position at a time: scroll to it, lay out, then read that position's holder.
        // It returns the first row that shows the text, or null when none does, including when the
        // adapter is empty.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            layOut(list);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
            if (holder != null && shows(holder.itemView, text)) return holder;
        }
        return null;
    }

    private static VideoRecyclerViewAdapter.ViewHolder row(VideoListFragment fragment, String name) {
        return (VideoRecyclerViewAdapter.ViewHolder) holderShowing(fragment.recyclerView, name);
    }

    /** Starts the hub, which opens its video home, and waits for the home's first tab's three videos. */
    private com.ixrovel.music.fragments.VideoFolderFragmentNew openHome() throws Exception {
        // Links the app's uid to its own package name, so that lookups by uid made while the hub
        // starts can find the app.
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // Done before the hub is built, so it already holds when the hub's create runs.
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        com.ixrovel.music.hamburger.BaseActivity hub =
                Robolectric.buildActivity(com.ixrovel.music.hamburger.BaseActivity.class).setup().get();
        // Looked up again on each call, because the fragment tagged "Folder" is added after the
        // hub starts and is null until then.
        java.util.function.Supplier<com.ixrovel.music.fragments.VideoFolderFragmentNew> shown = () ->
                (com.ixrovel.music.fragments.VideoFolderFragmentNew) hub.getSupportFragmentManager().findFragmentByTag("Folder");
        // Each check guards the next one: the fragment, then its pager adapter, then the home
        // list; the wait ends once that list shows the three videos.
        waitFor(() -> shown.get() != null && shown.get().isAdded() && shown.get().homePagerAdapter != null
                && shown.get().homePagerAdapter.getHomeVideoListFragment() != null
                && names(shown.get().homePagerAdapter.getHomeVideoListFragment()).size() == 3);
        return shown.get();
    }

    @Test
    @Config(application = com.ixrovel.music.AppBaseApplication.class)
    public void theHubListsTheVideosAndItsFolderOpensTheVideoScreen() throws Exception {
        com.ixrovel.music.fragments.VideoFolderFragmentNew home = openHome();
        com.ixrovel.music.hamburger.BaseActivity hub = (com.ixrovel.music.hamburger.BaseActivity) home.getActivity();
        assertEquals(3, names(home.homePagerAdapter.getHomeVideoListFragment()).size());

        // Index 1 is the folders tab; passing false skips the scroll animation, so the page is
        // created while the looper runs.
        home.homePager.setCurrentItem(1, false);
        waitFor(() -> home.homePagerAdapter.getVideoFolderFragment() != null && home.homePagerAdapter.getVideoFolderFragment().adapter != null);
        RecyclerView folders = home.homePagerAdapter.getVideoFolderFragment().recyclerView;
        layOut(folders);
        // Only the children laid out by layOut are searched; each one that shows "Trips" is
        // clicked.
        for (int i = 0; i < folders.getChildCount(); i++)
            if (shows(folders.getChildAt(i), "Trips")) folders.getChildAt(i).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity hands each intent over only once, so the lambda saves it in an
        // array, since a lambda cannot assign a local variable.
        waitFor(() -> (started[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(VideoActivity.class.getName(), started[0].getComponent().getClassName());
        // The same intent builds the VideoActivity, which checks that the hub's extras alone are
        // enough to load the folder.
        assertEquals(3, names(openFolder(VideoActivity.class, started[0])).size());
    }

    @Test
    @Config(application = com.ixrovel.music.AppBaseApplication.class)
    public void theHubListsTheMessengersStatusVideosOfTheGrantedFolder() throws Exception {
        // The list's view model factory is a static singleton that would keep an earlier test's Application.
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class, "_instance", null);
        // Makes the messenger's package seem installed.
        shadowOf(app.getPackageManager()).addPackage("com.whatsapp");
        // Stores under WHATS_APP_URI the URI that StorageDocumentsProvider.grant returns for the
        // messenger's media folder.
        com.ixrovel.themelibrary.AppThemePrefrences.putString(app, "WHATS_APP_URI", StorageDocumentsProvider.grant("Android/media/com.whatsapp/WhatsApp/Media").toString());
        File statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // mkdirs returns false if the folder exists already or cannot be made, and the test stops
        // there.
        assertTrue(statuses.mkdirs());
        java.nio.file.Files.write(new File(statuses, "status.mp4").toPath(), new byte[]{1, 2, 3});
        VideoListFragment list = openHome().homePagerAdapter.getHomeVideoListFragment(); // it waits for three videos; four come
        // openHome returns once three videos show; the status video may come after them, so the
        // wait goes on until it is listed.
        waitFor(() -> names(list).contains("status.mp4"));
        assertTrue(names(list).contains("status.mp4"));
    }

    /**
     * At xxhdpi the density is 3, so 360 dp is 1080 px wide, the same width that layOut uses.
     */
    @Test
    @Config(application = com.ixrovel.music.AppBaseApplication.class, qualifiers = "w360dp-h640dp-xxhdpi")
    public void theHubsTabTitlesStandApartAndTheRecentThumbnailIsNotOverThem() throws Exception {
        VideoFileInfo played = new VideoFileInfo();
        played.file_path = new File(dir, "beach.mp4").getPath();
        played.file_name = "beach.mp4";
        // The history row is written on a separate thread and joined, so it is saved before the
        // hub starts and its recent list can show it.
        Thread writer = new Thread(() -> VideoHistoryDbUtility.saveVideoToHistory(played, false, false));
        writer.start();
        writer.join();
        com.ixrovel.music.fragments.VideoFolderFragmentNew home = openHome();
        waitFor(() -> home.historyAdapter.getItemCount() > 0);
        // The whole window is laid out from the root, so the tab titles and the recent thumbnail
        // get real positions to compare.
        layOut(home.requireView().getRootView());

        TextView[] tabs = {home.videoTabView, home.folderTabView, home.playlistTabView};
        // The gap is measured between text areas, not glyphs. For example, if the first tab's
        // right edge is 400 with 20 right padding, its text ends at 380; if the next tab's left
        // edge is 400 with 20 left padding, its text starts at 420; the gap of 40 must be at least
        // the width of a space in the next tab's paint.
        for (int i = 1; i < tabs.length; i++) // from the end of one title's word to the start of the next's
            assertTrue(tabs[i].getLeft() + tabs[i].getTotalPaddingLeft() - tabs[i - 1].getRight() + tabs[i - 1].getTotalPaddingRight()
                    >= tabs[i].getPaint().measureText(" "));
        Rect videos = new Rect(), thumbnail = new Rect();
        home.videoTabView.getGlobalVisibleRect(videos);
        // getGlobalVisibleRect returns false when no part of the first recent thumbnail is
        // visible, and the assert stops the test; otherwise it fills the thumbnail rect for the
        // overlap check.
        assertTrue(((VideoHistoryAdapter.ViewHolder) home.recentRecyclerView.findViewHolderForAdapterPosition(0)).thumbnail.getGlobalVisibleRect(thumbnail));
        assertFalse(Rect.intersects(videos, thumbnail));
    }

    @Test
    public void folderListsItsVideosAndATapHandsTheListToThePlayer() throws Exception {
        VideoListFragment fragment = openTrips();
        assertEquals(3, names(fragment).size());

        // The click goes to the row's rootView, the view a tap on the row reaches.
        row(fragment, "alps.mp4").rootView.performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(fragment.getActivity()).getNextStartedActivity()) != null);
        assertEquals(CommonPlayerMainActivity.class.getName(), started[0].getComponent().getClassName());
        // A missing POS gives -1, and get(-1) then throws instead of passing by chance.
        int pos = started[0].getIntExtra("POS", -1);
        assertEquals("alps.mp4", ExoPlayerDataHolder.getVideoList().get(pos).file_name);
        // The player gets the whole folder, all three videos, and POS points at the one that was
        // tapped.
        assertEquals(3, ExoPlayerDataHolder.getVideoList().size());
    }

    @Test
    public void theDownloadsTabListsTheDownloadedVideos() throws Exception {
        // reel.mp4 goes into the public downloads folder that StorageUtils names, apart from
        // Trips, so the tab passes only if it lists that one video.
        FakeMediaStore.addVideo(app, com.ixrovel.themelibrary.dbstorage.StorageUtils.getPublicDownloadedVideoStorageDir(), "reel.mp4", 500, 400);
        VideosTabActivity tabs = Robolectric.buildActivity(VideosTabActivity.class, new Intent(app, VideosTabActivity.class)).setup().get();
        waitFor(() -> tabs.getPagerAdapter() != null && tabs.getPagerAdapter().getDownloadsFragment() != null
                && names(tabs.getPagerAdapter().getDownloadsFragment()).size() == 1);
        assertEquals(List.of("reel.mp4"), names(tabs.getPagerAdapter().getDownloadsFragment()));
    }

    /**
     * Returns the index of the first item whose title equals the name, or -1 when none does.
     */
    private static int itemNamed(com.ixrovel.music.directory.DirectoryActivity browser, String name) {
        for (int i = 0; i < browser.items.size(); i++) if (name.equals(browser.items.get(i).title)) return i;
        return -1;
    }

    @Test
    public void theFileBrowserOpensFoldersAndPlaysAVideo() throws Exception {
        // As the folder list's storage row opens it.
        com.ixrovel.music.directory.DirectoryActivity browser = Robolectric.buildActivity(com.ixrovel.music.directory.DirectoryActivity.class,
                new Intent(app, com.ixrovel.music.directory.DirectoryActivity.class).putExtra("launch_activity_through_new_adapter", true)).setup().get();
        // Each level opens only after the previous click loaded it: Movies, then Trips, and then
        // the video, which should start the player.
        for (String name : new String[]{"Movies", "Trips", "alps.mp4"}) {
            waitFor(() -> itemNamed(browser, name) >= 0);
            // The position is looked up again after each wait and layout, because the items change
            // at each level.
            layOut(browser.listView);
            browser.listView.performItemClick(null, itemNamed(browser, name), 0);
        }
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(browser).getNextStartedActivity()) != null);
        assertEquals(CommonPlayerMainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals("alps.mp4", ExoPlayerDataHolder.getVideoList().get(started[0].getIntExtra("POS", -1)).file_name);
    }

    @Test
    public void aNetworkLinkIsHandedToThePlayer() throws Exception {
        // Built the way a user opens it; the link is typed into its field and confirmed with OK.
        com.ixrovel.music.hamburger.NetworkStreamActivity stream = Robolectric.buildActivity(com.ixrovel.music.hamburger.NetworkStreamActivity.class,
                new Intent(app, com.ixrovel.music.hamburger.NetworkStreamActivity.class)).setup().get();
        String link = "http://127.0.0.1:8080/clip.mp4"; // nothing is fetched: the player is another part
        ((android.widget.EditText) stream.findViewById(R.id.editUrl)).setText(link);
        stream.findViewById(R.id.ok).performClick();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(stream).getNextStartedActivity()) != null);
        assertEquals(CommonPlayerMainActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(link, ExoPlayerDataHolder.getVideoList().get(started[0].getIntExtra("POS", -1)).file_path);
    }

    /** Picks a sort order in the list's sort sheet and waits until the list shows the expected order. */
    private static void sortBy(VideoListFragment fragment, int category, int order, List<String> expected) throws Exception {
        // Opens the sheet for this list; the sheet is the latest dialog.
        fragment.onSortClicked();
        shadowOf(Looper.getMainLooper()).idle(); // the sheet is drawn and restores its saved choice before a user can tap
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Category first, then direction, then OK, the order a user taps them in.
        sheet.findViewById(category).performClick();
        sheet.findViewById(order).performClick();
        sheet.findViewById(R.id.ok_Button).performClick();
        // Each sort begins from the order the last one left, so a sort that changed nothing would
        // fail at the next expected list.
        waitFor(() -> names(fragment).equals(expected));
        assertEquals(expected, names(fragment));
    }

    @Test
    public void sortingOrdersTheListByNameSizeOrDate() throws Exception {
        VideoListFragment fragment = openTrips(); // beach 3000 B modified at 100 s, alps 1000 B at 200 s, canyon 2000 B at 300 s
        // Reverse name order: canyon, beach, alps.
        sortBy(fragment, R.id.name, R.id.rev_byname, List.of("canyon.mp4", "beach.mp4", "alps.mp4"));
        // Largest first: 3000, 2000, 1000; the reverse order gives smallest first.
        sortBy(fragment, R.id.fileSize, R.id.byfileSize, List.of("beach.mp4", "canyon.mp4", "alps.mp4"));
        sortBy(fragment, R.id.fileSize, R.id.rev_byfileSize, List.of("alps.mp4", "canyon.mp4", "beach.mp4"));
        // Newest first: canyon at 300 s, alps at 200, beach at 100; the reverse order gives oldest
        // first.
        sortBy(fragment, R.id.date, R.id.bydate, List.of("canyon.mp4", "alps.mp4", "beach.mp4"));
        sortBy(fragment, R.id.date, R.id.rev_bydate, List.of("beach.mp4", "alps.mp4", "canyon.mp4"));
    }

    @Test
    public void aVideoModifiedTodayIsLabelledToday() throws Exception {
        android.content.ContentValues now = new android.content.ContentValues();
        now.put(MediaStore.Video.Media.DATE_MODIFIED, System.currentTimeMillis() / 1000); // MediaStore keeps seconds
        // Only beach.mp4 changes, because the update is limited to its id; the other two keep
        // their old times.
        app.getContentResolver().update(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, now, "_id=?", new String[]{String.valueOf(beachId)});
        VideoListFragment fragment = openTrips();
        assertEquals(app.getString(com.ixrovel.themelibrary.R.string.label_Today),
                row(fragment, "beach.mp4").creationTimeView.getText().toString());
    }

    @Test
    public void searchShowsOnlyMatchingNames() throws Exception {
        // The search screen builds the same list fragment, so openFolder waits for its three
        // videos too.
        VideoListFragment fragment = openFolder(SearcVideoScreen.class, new Intent(app, SearcVideoScreen.class));
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView) ((androidx.appcompat.widget.Toolbar)
                fragment.getActivity().findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // Passing false only changes the text without submitting it; the uppercase "ALP" still
        // matches alps.mp4, so the filter ignores letter case.
        search.setQuery("ALP", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("alps.mp4"), names(fragment));
    }

    @Test
    @Config(application = com.ixrovel.music.AppBaseApplication.class)
    public void aRowDeletedFromTheHubLeavesTheListOnceTheSystemSaysYes() throws Exception {
        VideoListFragment list = openHome().homePagerAdapter.getHomeVideoListFragment();
        // Opens the row's menu, which is a dialog, so its delete action is found on the latest
        // dialog.
        row(list, "beach.mp4").menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The expected URI is in the Files collection, not the Video one, and ends with beach's
        // id.
        android.net.Uri asked = android.content.ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), beachId);
        // FakeMediaStore records the URIs of the delete request that the list made through the
        // platform.
        assertEquals(List.of(asked), FakeMediaStore.deleteRequest);
        // The request code of the IntentSender; the same code is passed to onActivityResult below
        // to finish the delete.
        assertEquals(20103, shadowOf(list.getActivity()).getLastIntentSenderRequest().requestCode);
        assertTrue(names(list).contains("beach.mp4")); // kept until the system answers

        app.getContentResolver().delete(asked, null, null); // the user confirms; the platform deletes
        ((com.ixrovel.music.hamburger.BaseActivity) list.getActivity()).onActivityResult(20103, android.app.Activity.RESULT_OK, null);
        assertFalse(names(list).contains("beach.mp4"));
        assertEquals(2, names(list).size());
        // Checks the disk as well as the list: the file must be gone.
        assertFalse(new File(dir, "beach.mp4").exists());
    }

    @Test
    public void theFoldersVideoRowsAreSeenTogether() throws Exception {
        VideoListFragment fragment = openTrips();
        // The rows are laid out again before each check, since they may change size while their
        // content loads.
        BooleanSupplier allShown = () -> { // on one 1080 x 1920 screen: rows wrap their content
            layOut(fragment.recyclerView);
            return names(fragment).stream().allMatch(name -> shows(fragment.recyclerView, name));
        };
        waitFor(allShown);
        assertTrue(allShown.getAsBoolean());
    }

    @Test
    public void renameRenamesTheFile() throws Exception {
        VideoListFragment fragment = openTrips();
        row(fragment, "beach.mp4").menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.ixrovel.themelibrary.R.id.action_rename).performClick();
        com.afollestad.materialdialogs.MaterialDialog dialog =
                (com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog();
        // Only the base name is typed; the check for sea.mp4 shows that the extension is kept.
        dialog.getInputEditText().setText("sea");
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(new File(dir, "sea.mp4").exists());
        assertFalse(new File(dir, "beach.mp4").exists());
        assertTrue(names(fragment).contains("sea.mp4"));
    }

    @Test
    public void shareHandsTheVideoToTheChooser() throws Exception {
        VideoListFragment fragment = openTrips();
        row(fragment, "beach.mp4").menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_share).performClick();
        // Read straight after the click, with no wait, so the chooser has to be started at once.
        Intent chooser = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        android.net.Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.video.videoplayer.allformat.provider", stream.getAuthority());
        // The path of the content URI ends with the video's path on storage.
        assertTrue(stream.getPath().endsWith("/Movies/Trips/beach.mp4"));
    }

    @Test
    public void propertiesShowTheFileNameSizeAndPath() throws Exception {
        VideoListFragment fragment = openTrips();
        row(fragment, "beach.mp4").menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.action_detail).performClick();
        // The properties dialog lists its facts as rows in this RecyclerView.
        RecyclerView rows = ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView();
        layOut(rows);
        // 3000 B divided by 1024 is 2.93, shown as "2.9 KB"; the assert message names the text
        // that was not found.
        for (String shown : new String[]{"beach.mp4", "2.9 KB", new File(dir, "beach.mp4").getAbsolutePath()})
            assertTrue(shown, holderShowing(rows, shown) != null);
    }

    /** Opens the playlist screen three times: the video shows, is removed the second time, and stays removed. */
    private static void listedAcrossRestartsUntilRemoved(Intent open, String name) throws Exception {
        // Start 0 sees the video, start 1 removes it, and start 2 must not find it.
        for (int start = 0; start < 3; start++) {
            org.robolectric.android.controller.ActivityController<com.ixrovel.music.videoplaylist.PlaylistActivity> screen =
                    Robolectric.buildActivity(com.ixrovel.music.videoplaylist.PlaylistActivity.class, open).setup();
            // The list is the playlist_recyclerview of the fragment in R.id.container.
            RecyclerView shown = screen.get().getSupportFragmentManager().findFragmentById(R.id.container).getView()
                    .findViewById(R.id.playlist_recyclerview);
            // On start 2 the row never appears, so the wait runs all 400 rounds and then returns.
            waitFor(() -> holderShowing(shown, name) != null);
            RecyclerView.ViewHolder row = holderShowing(shown, name);
            if (start == 2) {
                assertEquals("removed for good", null, row);
            } else if (start == 1) {
                // Opens the row's three-dot menu, picks remove, then confirms in the dialog that
                // follows.
                row.itemView.findViewById(R.id.three_dot).performClick();
                ShadowDialog.getLatestDialog().findViewById(com.ixrovel.themelibrary.R.id.action_remove).performClick();
                ((com.afollestad.materialdialogs.MaterialDialog) ShadowDialog.getLatestDialog())
                        .getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
            } else {
                assertTrue(row != null);
            }
            // Each activity is destroyed before the next start, so the next one shows only what
            // was saved.
            screen.pause().stop().destroy();
        }
    }

    private static RecyclerView addToPlaylistSheet(VideoListFragment fragment, String name) throws Exception {
        row(fragment, name).menuView.performClick();
        ShadowDialog.getLatestDialog().findViewById(com.ixrovel.themelibrary.R.id.action_add_plalist).performClick();
        RecyclerView playlists = ShadowDialog.getLatestDialog().findViewById(R.id.playlist_recyclerview);
        // At least two entries are needed, because the caller taps position 1.
        waitFor(() -> playlists.getAdapter().getItemCount() >= 2);
        layOut(playlists);
        return playlists;
    }

    @Test
    public void aFavouriteStaysInThePlaylistScreenAcrossRestartsUntilRemoved() throws Exception {
        VideoListFragment fragment = openTrips();
        addToPlaylistSheet(fragment, "alps.mp4").findViewHolderForAdapterPosition(1).itemView.performClick(); // "My favourite"
        // A dialog with a positive button is shown after the pick; its button opens the playlist
        // screen.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.positive_button) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.positive_button).performClick();
        // The intent that the fragment started is reused to build the playlist screen three times.
        Intent open = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(com.ixrovel.music.videoplaylist.PlaylistActivity.class.getName(), open.getComponent().getClassName());
        listedAcrossRestartsUntilRemoved(open, "alps.mp4");
    }

    @Test
    @Config(application = com.ixrovel.music.AppBaseApplication.class)
    public void theHubsPlaylistTabOpensASavedPlaylist() throws Exception {
        // Saved before the hub starts, so the playlist tab can find "Road trip" when it first
        // loads.
        saveRoadTrip();
        com.ixrovel.music.fragments.VideoFolderFragmentNew home = openHome();
        // Index 2 is the playlists tab.
        home.homePager.setCurrentItem(2, false);
        waitFor(() -> home.homePagerAdapter.getPlaylistFragment() != null && home.homePagerAdapter.getPlaylistFragment().getView() != null
                && home.homePagerAdapter.getPlaylistFragment().getAdapter().getItemCount() >= 2);
        RecyclerView playlists = home.homePagerAdapter.getPlaylistFragment().getView().findViewById(R.id.playlist_recyclerview);
        holderShowing(playlists, "Road trip").itemView.performClick();
        // The intent the hub started is used to build the PlaylistActivity that should list
        // beach.mp4.
        Intent open = shadowOf(home.getActivity()).getNextStartedActivity();
        assertEquals(com.ixrovel.music.videoplaylist.PlaylistActivity.class.getName(), open.getComponent().getClassName());
        RecyclerView shown = Robolectric.buildActivity(com.ixrovel.music.videoplaylist.PlaylistActivity.class, open).setup().get()
                .getSupportFragmentManager().findFragmentById(R.id.container).getView().findViewById(R.id.playlist_recyclerview);
        waitFor(() -> holderShowing(shown, "beach.mp4") != null);
        assertTrue(holderShowing(shown, "beach.mp4") != null);
    }

    /** The rows that the list's "Create Playlist" sheet writes: the playlist, then the video in it. */
    private void saveRoadTrip() {
        VideoFileInfo beach = new VideoFileInfo();
        beach.file_path = new File(dir, "beach.mp4").getPath();
        beach.file_name = "beach.mp4";
        // One timestamp is shared by both rows so that they agree.
        long now = System.currentTimeMillis();
        // The playlist row itself, with no video in it.
        com.ixrovel.music.videoplaylist.VideoPlaylistDatabase.getInstance(app).videoPlaylistDao()
                .insertPlaylists(new com.ixrovel.music.videoplaylist.PlaylistDbModel("Road trip", null, now));
        // The row that puts beach.mp4 in "Road trip", keyed by its path.
        com.ixrovel.music.videoplaylist.VideoPlaylistDatabase.getInstance(app).videoPlaylistDao()
                .insertPlaylists(new com.ixrovel.music.videoplaylist.PlaylistDbModel(beach, false, now, now, "Road trip", beach.file_path));
    }

    @Test
    public void aVideoRemovedFromAPlaylistStaysRemoved() throws Exception {
        // The playlist exists before the screen opens, since the screen is opened here straight by
        // name.
        saveRoadTrip();
        // PlaylistVideoActivityAdapter and VideoHistoryFragmentRecyclerViewAdapter open a playlist like this.
        listedAcrossRestartsUntilRemoved(new Intent(app, com.ixrovel.music.videoplaylist.PlaylistActivity.class)
                .putExtra("IS_FROM_PLAYLIST_DIALOG", true).putExtra("PLAYLIST_NAME", "Road trip"), "beach.mp4");
    }

    @Test
    public void leavingAfterAChangeTellsTheCallerTheVideosChanged() throws Exception {
        VideoActivity folder = (VideoActivity) openTrips().getActivity();
        folder.onVideosChanged(); // the list reports a deleted video
        // Leaving by back must set RESULT_OK, so the caller knows to reload its videos.
        folder.onBackPressed();
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(folder).getResultCode());

        SearcVideoScreen search = (SearcVideoScreen) openFolder(SearcVideoScreen.class, new Intent(app, SearcVideoScreen.class)).getActivity();
        search.onActivityResult(2001, android.app.Activity.RESULT_OK, null); // the private folder took a video from the search list
        search.finish(); // where a back press or the toolbar's back ends on a device
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).getResultCode());
    }
}
