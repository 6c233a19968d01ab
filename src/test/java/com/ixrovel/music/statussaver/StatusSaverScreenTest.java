/*
 * Robolectric tests drive StatusSaverScreen against a statuses folder that setUp seeds with two
 * videos and registers in preferences as a granted document tree. Listing, saving and moving files
 * finish asynchronously, so await pumps the main looper until a condition holds. listOf uses await
 * to wait for the two seeded rows, then lays the list out so row holders can be looked up. The
 * cases are: saving a status only once, opening the saved tab from the menu, locking a status into
 * the private folder under an encoded name, and recreating the activity or its page fragment.
 */
package com.ixrovel.music.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ixrovel.music.fragments.VideoListFragment;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.StorageDocumentsProvider;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.velvodor.fenster.model.VideoFileInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** The WhatsApp status saver lists the statuses of the granted folder, saves a chosen one once, shows the saved ones and locks one away. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatusSaverScreenTest {

    /**
     * Polls at most 200 rounds, each idling the main looper and then sleeping 20 ms, so it gives
     * up after about 4 seconds. It returns quietly on timeout, which is why every caller asserts
     * the same condition again afterwards. The condition is checked before each round, so a
     * condition already true costs no idling.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Read when the test instance is built; Robolectric builds a new instance for each test, so
     * every test gets that test's application.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set in grantStatuses; the lock test reads it to check that the original file has left this
     * folder.
     */
    private File statuses;

    /** Fills WhatsApp's statuses folder and grants it as the folder-access sheet would. */
    @Before
    public void grantStatuses() throws Exception {
        // The granted tree is the Media folder, the parent of .Statuses, and its URI is stored as
        // a string under WHATS_APP_URI.
        AppThemePrefrences.putString(app, "WHATS_APP_URI", StorageDocumentsProvider.grant("Android/media/com.whatsapp/WhatsApp/Media").toString());
        statuses = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        // Two files with 3 and 2 bytes; listOf expects exactly these two rows.
        Files.write(new File(statuses, "one.mp4").toPath(), new byte[]{1, 2, 3});
        Files.write(new File(statuses, "two.mp4").toPath(), new byte[]{4, 5});
    }

    /**
     * Waits until the adapter exists and holds 2 items, asserts that count so a timeout fails
     * here, and then lays the list out at a fixed 1080 by 1920 so rows are bound before callers
     * ask for a holder by position.
     */
    private static RecyclerView listOf(StatusSaverScreen screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.statusList);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        // A spec of 0 is MeasureSpec.UNSPECIFIED with size 0, so the list measures without a size
        // limit.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void listsTheStatusesAndSavesAChosenOneOnlyOnce() throws Exception {
        // The final check expects this folder to hold only the single saved file.
        File saved = StorageUtils.getStatusesStorageDir(app);
        StatusSaverScreen screen = Robolectric.buildActivity(StatusSaverScreen.class).setup().get();
        RecyclerView list = listOf(screen);
        VideoActivityTest.layOut(screen.getWindow().getDecorView());
        // getNavButtonView is a non-public Toolbar method, reached by reflection to check that the
        // back button has a size and an icon.
        android.widget.ImageButton back = ReflectionHelpers.callInstanceMethod(screen.findViewById(R.id.toolbar), "getNavButtonView");
        assertTrue(back.getHeight() > 0 && back.getDrawable() != null);

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // The name comes from the row's label, so the test works with whichever seeded file sorts
        // first.
        String name = ((android.widget.TextView) first.itemView.findViewById(R.id.video_name)).getText().toString();
        first.itemView.findViewById(R.id.isSavedImage).performClick();
        await(() -> new File(saved, name).exists());
        assertTrue(new File(saved, name).exists());

        // Laid out again so the holder at position 0 is current after any rebind that the save
        // caused.
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.isSavedImage).performClick();
        // The second tap on the same row only shows a toast, and the folder still holds one file,
        // so no duplicate copy was made.
        assertEquals("Already saved!", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.listFiles().length);
    }

    @Test
    public void theSavedTabShowsTheSavedStatuses() throws Exception {
        // The saved tab is built below with these video read permissions already granted.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // kept.mp4 is written straight into the saved folder, bypassing the save flow.
        Files.write(new File(StorageUtils.getStatusesStorageDir(app), "kept.mp4").toPath(), new byte[]{7});
        StatusSaverScreen screen = Robolectric.buildActivity(StatusSaverScreen.class).setup().get();

        shadowOf(screen).clickMenuItem(R.id.action_savedVideos);
        // Robolectric records started activities instead of launching them, so the tab is built by
        // hand from the recorded intent.
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        SavedStatusTabActivity tab = Robolectric.buildActivity(SavedStatusTabActivity.class, intent).setup().get();

        // The container is looked up again in each clause because the page may not exist yet, or
        // may not yet hold an adapter.
        await(() -> tab.getSupportFragmentManager().findFragmentById(R.id.status_page_container) instanceof VideoListFragment
                && ((VideoListFragment) tab.getSupportFragmentManager().findFragmentById(R.id.status_page_container)).adapter != null
                && ((VideoListFragment) tab.getSupportFragmentManager().findFragmentById(R.id.status_page_container)).adapter.getItemCount() > 0);
        VideoListFragment saved = (VideoListFragment) tab.getSupportFragmentManager().findFragmentById(R.id.status_page_container);
        // Only kept.mp4 is listed; the two statuses seeded in setUp do not appear in the saved
        // tab.
        assertEquals(1, saved.adapter.videoList.size());
        assertEquals("kept.mp4", ((VideoFileInfo) saved.adapter.videoList.get(0)).file_name);
    }

    @Test
    public void aLockedStatusMovesIntoThePrivateFolderUnderItsEncodedName() throws Exception {
        // This flow runs with a stored PIN and a granted Documents tree as the private folder; the
        // test never types the PIN.
        AppThemePrefrences.putString(app, "PIN_VALUE", "1234");
        AppThemePrefrences.putString(app, "HIDER_URI", StorageDocumentsProvider.grant("Documents").toString());
        StatusSaverScreen screen = Robolectric.buildActivity(StatusSaverScreen.class).setup().get();
        RecyclerView list = listOf(screen);
        View item = list.findViewHolderForAdapterPosition(0).itemView;
        String name = ((android.widget.TextView) item.findViewById(R.id.video_name)).getText().toString();

        item.performLongClick();
        // The long press starts an action mode, and idling lets it settle before its menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        ((VideoStatusAdapter) list.getAdapter()).getActionMode().getMenu().performIdentifierAction(R.id.action_lock, 0);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();

        // The file is expected under the encoded name from newEncode, not under its plain name.
        File hidden = new File(StorageUtils.getPrivateVideoStorageDirR(), StorageUtils.newEncode(name));
        // Waits for both halves of the move: the new file exists and the old one is gone.
        await(() -> hidden.exists() && !new File(statuses, name).exists());
        assertTrue(hidden.exists());
        assertTrue(!new File(statuses, name).exists());
        await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenOrPageShowsOneListOfTheStatusesAgain() throws Exception {
        ActivityController<StatusSaverScreen> controller = Robolectric.buildActivity(StatusSaverScreen.class).setup();
        listOf(controller.get());
        // recreate destroys the activity and builds a new one; controller.get() now returns the
        // new instance, so the fragment manager is fetched afterwards.
        controller.recreate();
        FragmentManager fragments = controller.get().getSupportFragmentManager();
        listOf(controller.get());
        // Exactly one page may sit in the container, so restoring state must not stack a second
        // page on the restored one.
        assertEquals(1, fragments.getFragments().stream().filter(f -> f.getId() == R.id.status_page_container).count());

        Fragment page = fragments.findFragmentById(R.id.status_page_container);
        // commitNow applies the detach and attach at once, tearing down and rebuilding the page's
        // view; listOf then requires the two statuses again.
        fragments.beginTransaction().detach(page).commitNow();
        fragments.beginTransaction().attach(page).commitNow();
        listOf(controller.get());
    }
}
