package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rate-us prompt counts calls and shows only on the listed call numbers (remote config
 * offline: the built-in levels 1, 4, 10).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateUsGateTest {

    @After
    public void reset() {
        RateUs.skipCallCount = false;
    }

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

        RateUs.showRatingIfNeeded(activity, null);
        settle(activity, 1);
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(ShadowDialog.getLatestDialog());

        ShadowDialog.reset();
        RateUs.showRatingIfNeeded(activity, null);
        settle(activity, 2);
        assertEquals(2, AppThemePrefrences.getIntPref(activity, "RATE_US_CALL_COUNT"));
        assertNull(ShadowDialog.getLatestDialog());
    }
}
