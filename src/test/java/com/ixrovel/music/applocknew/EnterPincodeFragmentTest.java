/*
 * Robolectric tests for the PIN screen of the private video activity. shownIn waits until the
 * container holds a fragment of a given type with a created view. typePin presses keypad keys by
 * their visible labels and then taps next. The first test sets a new PIN, sees it on the privacy
 * page, skips ahead to the vault list and waits for the PIN to reach preferences. The second
 * stores a PIN, submits three wrong tries, checks that the recovery link is visible, then enters
 * the stored PIN and reaches the vault list.
 */
package com.ixrovel.music.applocknew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ixrovel.music.videoplayer.PrivateVideoActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.hider.HiderFragment;
import com.ixrovel.music.videoplayer.hider.HiderPrivacyScreenFragment;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.velvodor.fenster.activity.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The private folder's PIN screen: a new PIN is set on the keypad; a wrong PIN is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class EnterPincodeFragmentTest {

    /**
     * Polls up to 200 times, 25 ms apart, idling the main looper each time. On timeout it returns
     * whatever the container holds, which may be null or another fragment, so the caller's
     * assertion is what reports the failure.
     */
    public static Fragment shownIn(PrivateVideoActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (type.isInstance(f) && f.getView() != null) return f;
            Thread.sleep(25);
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Presses the keypad keys with these labels, then "next". */
    public static void typePin(Fragment pinScreen, String keys) {
        // Keys are found by their label text anywhere under the keypad view, not by id.
        View keypad = pinScreen.requireView().findViewById(R.id.patter_lock_view);
        for (char key : keys.toCharArray()) press((ViewGroup) keypad, String.valueOf(key));
        pinScreen.requireView().findViewById(R.id.next_btn).performClick();
        // Idling after next lets posted fragment switches run before the caller looks at the
        // container.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search: a nested group is searched fully before the loop moves on to its next
     * sibling. The first TextView whose text equals the label is clicked, and its performClick
     * result is returned. A missing key returns false, and typePin ignores that.
     */
    private static boolean press(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup && press((ViewGroup) child, label)) return true;
            if (child instanceof TextView && label.contentEquals(((TextView) child).getText())) return child.performClick();
        }
        return false;
    }

    @Test
    public void aNewPinIsTypedShownForConfirmationAndKept() throws Exception {
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        typePin(shownIn(activity, EnterPincodeFragment.class), "2468");

        Fragment privacy = shownIn(activity, HiderPrivacyScreenFragment.class);
        assertEquals("2468", ((TextView) privacy.requireView().findViewById(R.id.showPin)).getText().toString());
        privacy.requireView().findViewById(R.id.hiderSkip).performClick();

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
        Application app = RuntimeEnvironment.getApplication();
        // Waits up to about 2 s, 20 ms apart, for the PIN to appear in preferences, so the test
        // does not depend on the write finishing before the vault list shows.
        for (int i = 0; i < 100 && AppThemePrefrences.getStringPref(app, "PIN_VALUE") == null; i++) Thread.sleep(20);
        assertEquals("2468", AppThemePrefrences.getStringPref(app, "PIN_VALUE"));
    }

    @Test
    public void aWrongPinIsRefusedAndAfterThreeTriesRecoveryIsOffered() throws Exception {
        AppThemePrefrences.putString(RuntimeEnvironment.getApplication(), "PIN_VALUE", "1357");
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        Fragment pinScreen = shownIn(activity, EnterPincodeFragment.class);

        // The first try types 9999. The next two type nothing and only press next, making three
        // refused submissions in all.
        for (int i = 0; i < 3; i++) typePin(pinScreen, i == 0 ? "9999" : "");

        // The same instance still being shown means the failures did not replace the PIN screen.
        assertTrue(shownIn(activity, EnterPincodeFragment.class) == pinScreen);
        assertEquals(View.VISIBLE, pinScreen.requireView().findViewById(R.id.forgetpin).getVisibility());

        // Four presses of the key labelled with the escaped character come before the stored 1357.
        // Entering the stored PIN must then open the vault list.
        typePin(pinScreen, "\u232B\u232B\u232B\u232B1357");
        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
    }
}
