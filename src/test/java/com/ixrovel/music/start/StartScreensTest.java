/*
 * Drives the screens that follow Splash, one at a time, under Robolectric. Each test builds one
 * activity directly, then triggers a click, a back press or a tab selection. It then reads the
 * next started intent or the fragment in the container. Hub tests use openHub, which makes the two
 * services bindable before the hub is created and then polls until the first page is attached.
 * waitFor, which PhoneWalkTest also uses, is bounded, so a condition that never comes true lets
 * the test reach its assertion instead of hanging.
 */
package com.ixrovel.music.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrovel.music.LtoActivity;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.appDetails.AllowedPermissionScreen;
import com.ixrovel.music.fragment.TabFragment;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.hamburger.LanguageSettingActivity;
import com.ixrovel.music.myactivity.MyActivityFragment;
import com.ixrovel.music.onboarding.OnBoardingActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The screens after Splash: onboarding, the offer, the hub (bottom tabs, exit) and the language setting. */
@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    @Test
    public void onboardingPagesLeadToThePermissionScreen() {
        OnBoardingActivity activity = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // There are three pages. The first two clicks must each move the current item on by one,
        // which the next round checks, and the third click must start the permission screen.
        for (int page = 0; page < 3; page++) {
            assertEquals(page, pager.getCurrentItem());
            // Asking the adapter for the item at the current position gives the fragment whose
            // view holds that page's next button.
            Fragment shown = (Fragment) pager.getAdapter().instantiateItem(pager, page);
            shown.requireView().findViewById(R.id.nextButtonOnb).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AllowedPermissionScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingTheOfferOfTheStartOpensTheHub() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LtoActivity.class).putExtra("FROM_LAUNCH", true);
        // Not made visible: its button and shine animate forever, so a drawn window never goes idle here.
        LtoActivity activity = Robolectric.buildActivity(LtoActivity.class, intent).create().start().resume().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent and the finishing state are checked right after the click, with no
        // more idling, so both must happen within the click itself.
        activity.getBinding().tvCloseLto.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /** The hub, once it has added its bottom bar and first page. */
    private static BaseActivity openHub() throws Exception {
        // Both services are registered before the hub is built, so the bind calls it makes while
        // it is created get binders back.
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        StartAppTest.bindable(MediaPlaybackService.class);
        BaseActivity hub = Robolectric.buildActivity(BaseActivity.class).setup().get();
        waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) != null);
        return hub;
    }

    /** The hub delays its steps on the main looper's clock or on background threads in real time. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round moves the main looper's clock on by 100 ms and sleeps 25 ms for background
        // threads. At most 400 rounds means up to 40 s of looper time and about 10 s of real
        // sleep; after that the method returns without failing.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    @Test
    public void bottomTabsOpenTheirScreens() throws Exception {
        BaseActivity hub = openHub();
        BottomNavigationView bar = hub.findViewById(R.id.bottom_nav);
        // The fragment swap can finish later than the selection, so each check waits for it first.
        bar.setSelectedItemId(R.id.action_music);
        waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TabFragment);
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TabFragment);
        bar.setSelectedItemId(R.id.action_photos);
        waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyActivityFragment);
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof MyActivityFragment);

        // A one-element array lets the lambda keep the intent it found. Robolectric's
        // getNextStartedActivity removes the intent it returns, so each wait sees only the screen
        // that the latest tab opened.
        Intent[] next = new Intent[1];
        bar.setSelectedItemId(R.id.action_downloader);
        waitFor(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(RocksDownloaderMainScreen.class.getName(), next[0].getComponent().getClassName());
        bar.setSelectedItemId(R.id.action_settings);
        waitFor(() -> (next[0] = shadowOf(hub).getNextStartedActivity()) != null);
        assertEquals(SettingsActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void aSecondBottomBarSetupKeepsOneMenu() throws Exception {
        BaseActivity hub = openHub();
        BottomNavigationView bar = hub.findViewById(R.id.bottom_nav);
        int items = bar.getMenu().size();
        View title = hub.findViewById(R.id.base_track_title_name);
        // The title's listener is removed first, so its return after a second
        // setupBottomNavigation call shows that the setup ran again. The menu count taken earlier
        // must not grow.
        title.setOnClickListener(null);
        hub.setupBottomNavigation(); // as when storage access is granted after the hub opened
        waitFor(title::hasOnClickListeners);
        assertTrue(title.hasOnClickListeners());
        assertEquals(items, bar.getMenu().size());
    }

    @Test
    public void withoutAnExitAdBackTwiceLeavesTheHub() throws Exception {
        BaseActivity hub = openHub();
        // The first back press must leave the hub open, and the second must finish it.
        hub.onBackPressed();
        assertFalse(hub.isFinishing());
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }

    @Test
    public void aPickedLanguageIsSavedAndTheHubReopens() {
        LanguageSettingActivity activity = Robolectric.buildActivity(LanguageSettingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.countrylistView3);
        // The list is measured and laid out by hand at 1080 by 1920 px so that RecyclerView binds
        // its first row. Without a layout pass, findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewtop);
        assertTrue(row.getHeight() > 0 && ((android.widget.TextView) row.findViewById(R.id.name)).length() > 0);
        row.performClick();

        // After the first row is picked and the sheet's continue button is clicked, the test
        // expects en to be saved and the hub to be started.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(com.ixrovel.themelibrary.R.id.continueLanguage).performClick();
        assertEquals("en", AppThemePrefrences.getStringPref(activity, "APP_LANGAUGE"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
