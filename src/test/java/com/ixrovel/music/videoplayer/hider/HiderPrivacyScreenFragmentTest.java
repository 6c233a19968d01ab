/*
 * Tests the PIN setup fragment's skip button in a minimal host activity that records the
 * completion callback. The PIN is set on the fragment before it is attached; after skip is
 * clicked, the test idles the main looper until "PIN_VALUE" appears in the theme library's
 * preferences, then checks both the callback and the stored value.
 */
package com.ixrovel.music.videoplayer.hider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** After a PIN is chosen, "skip" keeps it without a recovery method. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HiderPrivacyScreenFragmentTest {

    /** Stands in for the vault screen that hosts the fragment. */
    public static class Host extends AppCompatActivity implements HiderPrivacyScreenFragment.OnHiderHomeFragmentInteractionListener {
        /**
         * Set by onPinCompleted; the test reads it to see that the fragment reported completion.
         */
        boolean completed;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The AppCompat theme must be set before super.onCreate, or AppCompatActivity rejects
            // the activity's theme.
            setTheme(com.ixrovel.themelibrary.R.style.AppTheme0);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPinCompleted() {
            completed = true;
        }

        @Override
        public void onEmailRequested(String pin) {
        }
    }

    @Test
    public void skipStoresTheChosenPin() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        HiderPrivacyScreenFragment fragment = new HiderPrivacyScreenFragment();
        // The PIN is given before the fragment is attached, so it is already there when the view
        // is created.
        fragment.setPin("4321");
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        fragment.requireView().findViewById(com.ixrovel.music.videoplayer.R.id.hiderSkip).performClick();
        // Polls at most 200 rounds of about 10 ms, idling the main looper each time; it stops
        // quietly when time runs out, and the asserts then report any failure.
        for (int i = 0; i < 200 && AppThemePrefrences.getStringPrefOrDefault(host, "PIN_VALUE", null) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertTrue(host.completed);
        assertEquals("4321", AppThemePrefrences.getStringPrefOrDefault(host, "PIN_VALUE", null));
    }
}
