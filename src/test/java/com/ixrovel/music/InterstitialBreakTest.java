/*
 * Starts the interstitial holding screen under Robolectric with its delay set to zero and nothing
 * prepared to show, and checks that the activity finishes by itself.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixrovel.music.start.StartScreensTest;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The holding screen before an interstitial. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InterstitialBreakTest {

    @Test
    public void withNoAdReadyTheScreenCloses() throws Exception {
        // A zero delay stops the screen from waiting. The field is static, so every other test in
        // the same process sees the change.
        ThemeUtils.interstitialBreakDelay = 0L;
        InterstitialBreak screen = Robolectric.buildActivity(InterstitialBreak.class).setup().get();
        StartScreensTest.waitFor(screen::isFinishing);
        // Reset before the assertion, so a failed check does not leave the zero delay behind for
        // later tests.
        ThemeUtils.interstitialBreakDelay = -1L;
        assertTrue(screen.isFinishing());
    }
}
