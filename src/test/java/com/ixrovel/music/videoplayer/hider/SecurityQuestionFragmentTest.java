/*
 * Tests the private folder's security-question fragment in two modes, in a host activity that
 * records the saved and verified callbacks. setUp gives the shared-preference helpers their
 * application context and builds the host; show() attaches a new fragment in the chosen mode,
 * answer() types and confirms, and await() idles the main looper until a condition holds or time
 * runs out. Setup mode must store the answer lowercased and store nothing for an empty answer;
 * recovery mode compares the typed answer with the stored one regardless of case.
 */
package com.ixrovel.music.videoplayer.hider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.example.base.AppContextImpl;
import com.example.base.utils.SharedPreferenceKtKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Callable;

/** The private folder's security question: saving it, and checking the answer when the PIN is forgotten. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SecurityQuestionFragmentTest {

    /** Stands in for the vault screen that hosts the fragment. */
    public static class Host extends AppCompatActivity implements SecurityQuestionFragment.OnSecurityQuestionListener {
        /**
         * Set only by the listener callbacks, so each flag records whether the fragment called
         * back.
         */
        boolean saved, verified;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(com.ixrovel.themelibrary.R.style.AppTheme0);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onSecurityQuestionSaved() {
            saved = true;
        }

        @Override
        public void onAnswerVerified() {
            verified = true;
        }
    }

    private Host host;
    private SecurityQuestionFragment fragment;

    @Before
    public void setUp() {
        // getString and putString take no Context, so the application is set here before any test
        // uses them.
        AppContextImpl.Companion.setAppContext(RuntimeEnvironment.getApplication());
        host = Robolectric.buildActivity(Host.class).setup().get();
    }

    private void show(boolean recoveryMode) {
        fragment = new SecurityQuestionFragment();
        // The mode is set before the fragment is attached, so its view starts in that mode.
        fragment.setRecoveryMode(recoveryMode);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private void answer(String text) {
        ((EditText) fragment.requireView().findViewById(com.ixrovel.music.videoplayer.R.id.enterAns)).setText(text);
        fragment.requireView().findViewById(com.ixrovel.music.videoplayer.R.id.confirmBtn).performClick();
    }

    /**
     * Polls up to 200 rounds of about 10 ms each and returns without failing; callers assert
     * afterwards.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 200 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void savesTheAnswerLowercased() throws Exception {
        show(false);
        answer("Rex");
        // Waits for both the callback and the stored value, since either may arrive after the
        // other.
        await(() -> host.saved && "rex".equals(SharedPreferenceKtKt.getString("hider_recovery_ans")));
        assertTrue(host.saved);
        assertEquals("rex", SharedPreferenceKtKt.getString("hider_recovery_ans"));
    }

    @Test
    public void confirmingWithoutAnAnswerSavesNothing() throws Exception {
        show(false);
        answer("");
        // The flag should stay false, so this runs the full wait, giving any stray save time to
        // happen before the assert.
        await(() -> host.saved);
        assertFalse(host.saved);
    }

    @Test
    public void recoveryRefusesAWrongAnswerAndAcceptsTheRightOneInAnyCase() throws Exception {
        // The stored answer is seeded lowercase, as setup mode would save it.
        SharedPreferenceKtKt.putString("hider_recovery_ans", "rex");
        show(true);
        answer("cat");
        // A condition that never holds, so a wrongly accepted answer has the full wait to show up.
        await(() -> false);
        assertFalse(host.verified);

        // Uppercase input against the lowercase stored answer must still be accepted.
        answer("REX");
        await(() -> host.verified);
        assertTrue(host.verified);
    }
}
