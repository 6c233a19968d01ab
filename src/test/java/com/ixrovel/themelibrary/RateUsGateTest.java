/*
 * Tests RateUs with remote config offline, so its built-in levels are used. RATE_US_CALL_COUNT in
 * AppThemePrefrences grows by one on each showRatingIfNeeded call, and the dialog appears only
 * when the new count is listed: count 1 shows it and count 2 does not. The second test opens the
 * dialog directly and follows the stars: five stars plus the button start a Play Store view and
 * close the dialog; three stars start NewFeedbackActivity for a result. The static skipCallCount
 * flag is set in one test and reset after every test.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate-us prompt counts calls and shows only on the listed call numbers (remote config
 * offline: the built-in levels 1, 4, 10); its stars lead to the store or to the feedback screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateUsGateTest {

    /**
     * skipCallCount is static and outlives a test, so it is put back to false after each one.
     */
    @After
    public void reset() {
        RateUs.skipCallCount = false;
    }

    /**
     * Idles and polls up to 200 times, 10 ms apart, until the stored count reaches the expected
     * value, then idles once more so that any dialog posted meanwhile is shown.
     */
    private static void settle(FragmentActivity activity, int expectedCount) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (AppThemePrefrences.getIntPref(activity, "RATE_US_CALL_COUNT") == expectedCount) break;
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void promptShowsOnTheFirstListedCallOnly() throws Exception {
        RateUs.skipCallCount = true;
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        // The first call makes the count 1, which is a listed level, so a dialog must appear.
        RateUs.showRatingIfNeeded(activity, null);
        settle(activity, 1);
        // The dialog may arrive a little after the count, so the test polls up to 50 more times.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowDialog.getLatestDialog());

        // Clearing the shadow's latest dialog lets the null check below see only a dialog shown by
        // the second call.
        ShadowDialog.reset();
        RateUs.showRatingIfNeeded(activity, null);
        settle(activity, 2);
        // The count 2 is not a listed level, so the second call is counted but shows nothing.
        assertEquals(2, AppThemePrefrences.getIntPref(activity, "RATE_US_CALL_COUNT"));
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void fiveStarsOpenTheStoreAndFewerOpenTheFeedback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // An AppCompat theme is set before the dialog inflates its views.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // As the settings screen opens it: straight on the stars.
        new RateUs(activity, null, true).showRatingDialog(activity, false);
        // The dialog shown by the direct call is taken from the shadow.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // On the screen the stars show their picture and the button its word.
        VideoActivityTest.layOut(dialog.getWindow().getDecorView());
        ImageView star = dialog.findViewById(R.id.star_5);
        // Each star must have a size after layout and a picture to show.
        assertTrue(star.getWidth() > 0 && star.getHeight() > 0 && star.getDrawable() != null);
        Button rate = dialog.findViewById(R.id.rating_positive_button);
        assertTrue(rate.getWidth() > 0 && rate.getHeight() > 0 && rate.getText().length() > 0);
        dialog.findViewById(R.id.star_5).performClick();
        // With five stars selected, the button leads to the store.
        dialog.findViewById(R.id.rating_positive_button).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store intent is an ACTION_VIEW whose URI host is play.google.com.
        assertEquals("play.google.com", store.getData().getHost());
        // The dialog is dismissed once the store opens.
        assertFalse(dialog.isShowing());

        new RateUs(activity, null, true).showRatingDialog(activity, false);
        dialog = ShadowDialog.getLatestDialog();
        // Three stars send the same button to the feedback screen instead.
        dialog.findViewById(R.id.star_3).performClick();
        dialog.findViewById(R.id.rating_positive_button).performClick();
        ShadowActivity.IntentForResult feedback = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(NewFeedbackActivity.class.getName(), feedback.intent.getComponent().getClassName());
        // The feedback screen is started for a result with request code 5454.
        assertEquals(5454, feedback.requestCode);
    }
}
