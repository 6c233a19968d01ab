/*
 * Exercises shared screens under Robolectric: the ad-free reward screen, the large-file cleaner
 * fragment, the spinner adapter's rows and the Cast controller dialog. Several tests recreate the
 * host through ActivityController and then fetch the restored fragment again by id or tag. This
 * checks that state set before recreation survives into the new instance.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.ixrovel.themelibrary.adfree.AdFreeActivity;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The ad-free, large-file cleaner and Cast controller screens and the spinner rows of the shared base. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedScreensTest {

    @Test
    public void adFreeRequestsARewardedAdAndCountsNothingWhenNoneLoads() {
        Application app = RuntimeEnvironment.getApplication();
        // Sets the library's application context and reports the active network as having internet
        // capability, so the screen sees the device as online.
        ThemeAppContextImpl.Companion.setAppContext(app);
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Button watch = activity.findViewById(R.id.watch_ad_button);
        // With nothing stored, the button shows the watch label followed by the watched-of-needed
        // count, here 0 of 2.
        assertEquals(activity.getString(R.string.WATCH_AD) + " 0/2", watch.getText().toString());

        watch.performClick();
        Dialog waiting = ShadowDialog.getLatestDialog();
        assertTrue(waiting instanceof AppProgressDialog && waiting.isShowing());
        // Idling the main looper lets the ad request finish without an ad. The waiting dialog must
        // then be closed and the stored reward count must stay 0.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(waiting.isShowing());
        assertEquals(0L, AppThemePrefrences.getLongPrefOrDefault(activity, "REWARDED_AD_COUNT", 0L));
    }

    @Test
    public void adFreeShowsTheGrantOnceEnoughAdsWereWatched() {
        // Storing 2 before the screen is built matches the 2 needed in the label above, so the
        // button shows the granted text instead of a count.
        AppThemePrefrences.putLong(RuntimeEnvironment.getApplication(), "REWARDED_AD_COUNT", 2L);
        AdFreeActivity activity = Robolectric.buildActivity(AdFreeActivity.class).setup().get();
        assertEquals(activity.getString(R.string.REWARD_GRANTED), ((Button) activity.findViewById(R.id.watch_ad_button)).getText().toString());
    }

    @Test
    public void cleanerSummarisesTheLargeFilesAndCountsDeletions() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] back = {false};
        // Creates the cleaner for 3 files totalling 300 MiB (300 × 1024 × 1024 bytes) of the
        // "large_videos" kind. Its back callback flips a flag and its last callback is null.
        CleanMasterFragment fragment = CleanMasterFragment.Companion.newInstance(3, 300L * 1024 * 1024, "large_videos", () -> back[0] = true, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView summary = fragment.requireView().findViewById(R.id.textView6);
        assertTrue(summary.getText().toString().startsWith("3 " + host.getString(R.string.videos_over)));
        // Deleting 1 file of 100 MiB leaves 3 − 1 = 2 files and 300 − 100 = 200 MiB, which the
        // summary and the MemorySizeUtils-formatted size label must show.
        fragment.updateAfterDelete(1, 100L * 1024 * 1024);
        assertTrue(summary.getText().toString().startsWith("2 "));
        assertEquals(MemorySizeUtils.formatSize(200L * 1024 * 1024), ((TextView) fragment.requireView().findViewById(R.id.textView3)).getText().toString());

        fragment.requireView().findViewById(R.id.button2).performClick();
        assertTrue(back[0]);
    }

    @Test
    public void aRecreatedCleanerKeepsItsCountAndSize() {
        // Gives the data directory 100 blocks with 50 free and 50 available, so any free-space
        // read during recreation gets values from ShadowStatFs.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 100, 50, 50);
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        CleanMasterFragment fragment = CleanMasterFragment.Companion.newInstance(3, 300L * 1024 * 1024, "large_videos", null, null);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        fragment.updateAfterDelete(1, 100L * 1024 * 1024);
        // Recreation destroys this fragment instance, so the reduced count and size must come back
        // through saved state in the new instance fetched below.
        controller.recreate();

        CleanMasterFragment again = (CleanMasterFragment) controller.get().getSupportFragmentManager().findFragmentById(android.R.id.content);
        TextView summary = again.requireView().findViewById(R.id.textView6);
        assertTrue(summary.getText().toString(), summary.getText().toString().startsWith("2 " + controller.get().getString(R.string.videos_over)));
        assertEquals(MemorySizeUtils.formatSize(200L * 1024 * 1024), ((TextView) again.requireView().findViewById(R.id.textView3)).getText().toString());
    }

    @Test
    public void spinnerRowsShowTheirItems() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(host) { };
        // The adapter gets its item list and inflater by direct field assignment before any row is
        // requested, and getView(1, ...) must then show the second item.
        adapter.items = new ArrayList<>(List.of("Movies", "Music"));
        adapter.inflater = host.getLayoutInflater();
        TextView row = adapter.getView(1, null, new FrameLayout(host)).findViewById(R.id.tvCategory);
        assertEquals("Music", row.getText().toString());
    }

    @Test
    public void castControllerFromThePlayerComesBackAfterTheScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        // Opens the Cast controller fragment with a mocked listener and the flag set, then
        // recreates the activity. The fragment found again under its "cast" tag must still show
        // the stop-casting button.
        new ThemeableMediaRouteControllerDialogFragment(mock(CastListener.class), true).show(controller.get().getSupportFragmentManager(), "cast");
        shadowOf(Looper.getMainLooper()).idle();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();

        Dialog dialog = ((DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("cast")).requireDialog();
        assertEquals(controller.get().getString(R.string.stop_casting), ((Button) dialog.findViewById(android.R.id.button2)).getText().toString());
    }

    @Test
    public void castControllerStopsCastingFromThePlayer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // CastControllerDialog is built directly here, so the host gets an AppCompat theme for the
        // dialog to inflate with.
        host.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        boolean[] stopped = {false};
        // Only stopCasting matters to this test; every other listener method does nothing or
        // returns 0.
        CastControllerDialog dialog = new CastControllerDialog(host, new CastListener() {
            public void startCastActivity() { }
            public void changeVolume(int progress) { }
            public int getVolume() { return 0; }
            public int getMax() { return 0; }
            public void bindCastDialogViews(ImageButton imageButton, TextView tvName, ImageView muteButton, SeekBar seekbar) { }
            public void stopCasting() { stopped[0] = true; }
        }, true);
        dialog.show();
        ((Button) dialog.findViewById(android.R.id.button2)).performClick();
        assertTrue(stopped[0]);
        // The negative button both calls stopCasting on the listener and dismisses the dialog.
        assertFalse(dialog.isShowing());
    }
}
