/*
 * Robolectric tests drive the hub activity's "Me" tab and the avatar screen through clicks, then
 * check which activity each click starts, what lands in the app's preferences and where the tab's
 * views sit on a 1080x1920 screen. Most tests start from openMeTab, which readies the hub, opens
 * the tab, runs queued main-looper work and drops the intents started so far, so each
 * getNextStartedActivity call sees only what the test's own taps start. Picture picks are answered
 * through the Gallery provider, registered under the "gallery" authority, which answers every
 * query with one row whose file path is built from the picked URI. The night-mode test destroys
 * its hub before resetting AppCompat's static default night mode.
 */
package com.ixrovel.music.myactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.history.HistoryDetailScreen;
import com.ixrovel.music.newtheme.NewThemeActivity;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.music.videoplayer.VideosTabActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;

/** The hub's "Me" tab: its rows show their words and open their screens, its night-mode row switches the theme, its avatar picker saves the choice. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityFragmentTest {

    @Before
    public void freshPreferenceCache() {
        // The preference cache is static and outlives each test's application.
        AppThemePrefrences.getCache().clear();
    }

    /** The hub with its "Me" tab open. */
    private static ActivityController<BaseActivity> openMeTab() {
        // Runs before setup(), so what it prepares already exists when the hub is created.
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        ShadowEnvironment.addExternalDir("sdcard"); // the hub asks whether it may manage it
        ActivityController<BaseActivity> controller = Robolectric.buildActivity(BaseActivity.class).setup();
        // Idling afterwards lets the work queued by opening the tab run, so that
        // findFragmentByTag("myactivity") returns a fragment that already has its view.
        controller.get().openMyActivity();
        shadowOf(Looper.getMainLooper()).idle();
        // Without this, the first getNextStartedActivity in a test could return an intent started
        // during setup instead of the one its own tap started.
        shadowOf(controller.get()).clearNextStartedActivities();
        return controller;
    }

    @Test
    public void meTabRowsOpenSettingsAndThemesAndSwitchNightMode() {
        ActivityController<BaseActivity> controller = openMeTab();
        BaseActivity hub = controller.get();
        // Rows are looked up inside the tab's root view rather than the whole activity.
        View me = hub.getSupportFragmentManager().findFragmentByTag("myactivity").getView();

        // Each click is expected to start exactly one activity, which getNextStartedActivity reads
        // and removes from the shadow's queue in order.
        me.findViewById(R.id.settingsHolder).performClick();
        assertEquals(SettingsActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        me.findViewById(R.id.llthemeholder).performClick();
        assertEquals(NewThemeActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        me.findViewById(R.id.night_mode).performClick();
        // Lets work queued by the click run before the night mode is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ThemeUtils.isNightMode(hub));
        // AppCompat's night mode is static: set day mode back with no screen left open, or the next test's screens restart.
        controller.pause().stop().destroy();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void rowsShowTheirWordsWhereATapOpensTheirScreens() {
        BaseActivity hub = openMeTab().get();
        // The private folder was granted before, so the private row opens the private videos.
        AppThemePrefrences.putString(hub, "HIDER_URI", "content://com.android.externalstorage.documents/tree/primary%3ADocuments");
        // The stored folder must be in place before the taps, because the private row is checked
        // here. tapWord finds each row by its shown text, so a missing label fails with an index
        // error rather than a wrong screen.
        assertEquals(VideosTabActivity.class.getName(), tapWord(hub, R.string.downloads));
        assertEquals(HistoryDetailScreen.class.getName(), tapWord(hub, R.string.history));
        assertEquals(PrivateVideoActivity.class.getName(), tapWord(hub, R.string.private_videos));
        assertEquals(SettingsActivity.class.getName(), tapWord(hub, R.string.settings));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // measures words as drawn
    public void theProfileAndEachRowStandInOneColumnAboveTheBottomBar() throws Exception {
        BaseActivity hub = openMeTab().get();
        View me = hub.getSupportFragmentManager().findFragmentByTag("myactivity").getView();
        // The name is saved through the edit sheet so that the final check can see it shown on the
        // tab.
        StartAppTest.tap(me.findViewById(R.id.edit_profile));
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.editText)).setText("Ana");
        sheet.findViewById(R.id.done).performClick();
        // Laid out after the sheet has closed, so the on-screen rectangles reflect the final
        // content.
        VideoActivityTest.layOut(hub.getWindow().getDecorView());
        StartAppTest.draw(hub, "target/me.png");
        // bar is the top of the bottom navigation. above starts at 0 and then holds the previous
        // view's bottom edge.
        int bar = VideoActivityTest.onScreen(hub.findViewById(R.id.bottom_nav)).top, above = 0;
        // The loop requires each view to start at or below the previous one's bottom, so this
        // array order is the expected top-to-bottom order. For example, a row ending at y=500
        // followed by one starting at y=480 fails.
        for (int id : new int[] {R.id.ic_profile, R.id.user_name, R.id.edit_profile, R.id.downloadholder, R.id.helpholder, R.id.historydholder, R.id.inviteWin,
                R.id.languageHolder, R.id.llthemeholder, R.id.night_mode, R.id.premiumRow, R.id.privateholder, R.id.rl_reward, R.id.settingsHolder}) {
            Rect at = VideoActivityTest.onScreen(me.findViewById(id));
            // Each view needs a height above zero and must end no lower than the bar's top. The
            // message gives the id's resource name and its rectangle, so a failure names the view.
            assertTrue(me.getResources().getResourceEntryName(id) + " at " + at, at.height() > 0 && at.top >= above && at.bottom <= bar);
            above = at.bottom;
        }
        // The switch's centre must fall inside the night-mode row's rectangle, which means the
        // switch is drawn within its row.
        Rect nightSwitch = VideoActivityTest.onScreen(me.findViewById(R.id.night_mode_switcher));
        assertTrue(VideoActivityTest.onScreen(me.findViewById(R.id.night_mode)).contains(nightSwitch.centerX(), nightSwitch.centerY()));
        assertEquals("Ana", ((TextView) me.findViewById(R.id.user_name)).getText().toString());
    }

    /** An ad answer that comes before the tab's view exists is kept for the view, not bound to views not yet made. */
    @Test
    public void anAdAnswerBeforeTheViewExistsDoesNotCrash() {
        // The fragment is fresh and never attached, and the ad is null. The test passes as long as
        // the static call returns without throwing.
        MyActivityFragment.populateNativeAd(new MyActivityFragment(), null);
    }

    /** Taps the word where the "Me" tab shows it; returns the screen that opens. */
    private static String tapWord(BaseActivity hub, int word) {
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the word, ignoring case. Only
        // the first match is tapped, and an empty list makes get(0) throw.
        ArrayList<View> shown = new ArrayList<>();
        hub.getSupportFragmentManager().findFragmentByTag("myactivity").getView().findViewsWithText(shown, hub.getString(word), View.FIND_VIEWS_WITH_TEXT);
        StartAppTest.tap(shown.get(0));
        // getNextStartedActivity returns null when nothing was started, so a row that opens no
        // screen ends in a NullPointerException here.
        return shadowOf(hub).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void aChosenAvatarIsSavedAsTheProfileImage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DefaultProfileActivity avatars = Robolectric.buildActivity(DefaultProfileActivity.class,
                new Intent(app, DefaultProfileActivity.class)).setup().get();
        RecyclerView grid = avatars.findViewById(R.id.rv_default);
        // The grid is measured and laid out by hand at 1000x2000 so that its view holders exist.
        // Without this, findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 2000);

        // Position 2 is the third avatar, which is why "profile_img_3" is expected below.
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.default_profile_img).performClick();
        avatars.findViewById(R.id.default_done).performClick();

        assertEquals(110009, shadowOf(avatars).getResultCode());
        // Polls up to 100 times at 20 ms each, about 2 s, for the profile type to become 1. The
        // loop ends either way, and only the image name is asserted afterwards.
        for (int i = 0; i < 100 && AppThemePrefrences.getIntPrefOrDefault(app, "SAVE_PROFILE_TYPE", 0) != 1; i++) Thread.sleep(20);
        assertEquals("profile_img_3", AppThemePrefrences.getStringPref(app, "SAVE_PROFILE_IMG"));
    }

    /** The gallery's side of a pick: one picture, whose path the fragment reads. */
    public static class Gallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{"/sdcard/DCIM/" + uri.getLastPathSegment()});
            return cursor;
        }
        /**
         * The remaining operations do nothing. Only query and the type matter to a pick.
         */
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** Answers the gallery that the tab opened with the picture, or with a cancel when it is null. */
    private static void answerGallery(BaseActivity hub, String picture) {
        Robolectric.buildContentProvider(Gallery.class).create("gallery");
        // Takes the pick request the tab started for a result and requires it to be ACTION_PICK.
        // If no request was started, this ends in a NullPointerException.
        ShadowActivity.IntentForResult asked = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadowOf(hub).receiveResult(asked.intent, picture == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                picture == null ? null : new Intent().setData(Uri.parse("content://gallery/" + picture)));
        // Runs the result handling queued on the main looper before the caller reads the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aDeletedPictureStaysDeletedWhenTheNameIsEditedLater() throws Exception {
        BaseActivity hub = openMeTab().get();
        View me = hub.getSupportFragmentManager().findFragmentByTag("myactivity").getView();
        me.findViewById(R.id.ic_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        answerGallery(hub, "me.jpg");
        assertEquals("/sdcard/DCIM/me.jpg", AppThemePrefrences.getStringPref(hub, "IMAGE_PATH"));

        me.findViewById(R.id.ic_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_img).performClick();
        // Waits up to about 2 s, idling the main looper each round, for the path to be cleared.
        // The loop ends either way, so the final check still applies.
        for (int i = 0; i < 100 && AppThemePrefrences.getStringPref(hub, "IMAGE_PATH") != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The name is edited only after the delete, so the later save must not write the earlier
        // path back.
        me.findViewById(R.id.edit_profile).performClick();
        android.app.Dialog sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.editText)).setText("Ana");
        sheet.findViewById(R.id.done).performClick();
        // isEmpty accepts both a null and an empty stored path.
        assertTrue(TextUtils.isEmpty(AppThemePrefrences.getStringPref(hub, "IMAGE_PATH")));
    }

    @Test
    public void aPictureChosenFromTheTabIsSavedAfterAPickForTheEditSheetWasCancelled() {
        BaseActivity hub = openMeTab().get();
        View me = hub.getSupportFragmentManager().findFragmentByTag("myactivity").getView();
        me.findViewById(R.id.edit_profile).performClick();
        // The edit sheet's own picture opens the chooser, and getLatestDialog then returns that
        // chooser rather than the sheet.
        ShadowDialog.getLatestDialog().findViewById(R.id.ic_profile2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        answerGallery(hub, null);

        // After the sheet's pick was cancelled, a pick started from the tab's own picture must
        // still be stored.
        me.findViewById(R.id.ic_profile).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        answerGallery(hub, "me.jpg");
        assertEquals("/sdcard/DCIM/me.jpg", AppThemePrefrences.getStringPref(hub, "IMAGE_PATH"));
    }
}
