/*
 * Walks the change-PIN flow from settings: a stored PIN and recovery question are written first,
 * the recovery button opens SecurityQuestionFragment, the answer is confirmed, and a new PIN is
 * typed into EnterPincodeFragment. shownIn polls until a fragment of a given type is attached with
 * a view and visible, since each step's fragment appears asynchronously.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.example.base.AppContextImpl;
import com.example.base.utils.SharedPreferenceKtKt;
import com.ixrovel.music.applocknew.EnterPincodeFragment;
import com.ixrovel.music.applocknew.EnterPincodeFragmentTest;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.hider.SecurityQuestionFragment;
import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings' "change PIN": the security answer unlocks a new PIN, which replaces the old one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdatePasswordActivityTest {

    /**
     * Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s; returns the first
     * matching fragment, or null when none shows up in time.
     */
    private static Fragment shownIn(UpdatePasswordActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && f.isVisible()) return f;
            }
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void theRightSecurityAnswerLetsANewPinReplaceTheOld() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set before the SharedPreferenceKtKt.putString calls below, which take no context.
        AppContextImpl.Companion.setAppContext(app);
        AppThemePrefrences.putString(app, "PIN_VALUE", "1357");
        SharedPreferenceKtKt.putString("hider_recovery_q", "First pet?");
        SharedPreferenceKtKt.putString("hider_recovery_ans", "rex");
        Intent intent = new Intent(app, UpdatePasswordActivity.class).putExtra("from_setting_scr", true);
        UpdatePasswordActivity activity = Robolectric.buildActivity(UpdatePasswordActivity.class, intent).setup().get();

        // The recovery button is polled for up to 100 rounds of 20 ms until it is visible, before
        // it is clicked.
        for (int i = 0; i < 100 && activity.findViewById(R.id.securityQuestionRecovery).getVisibility() != android.view.View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        activity.findViewById(R.id.securityQuestionRecovery).performClick();
        Fragment question = shownIn(activity, SecurityQuestionFragment.class);
        ((EditText) question.requireView().findViewById(R.id.enterAns)).setText("Rex");
        // The stored answer is "rex" and "Rex" was typed, so confirming is expected to accept it
        // regardless of case.
        question.requireView().findViewById(R.id.confirmBtn).performClick();

        EnterPincodeFragmentTest.typePin(shownIn(activity, EnterPincodeFragment.class), "2468");

        assertEquals("2468", AppThemePrefrences.getStringPref(app, "PIN_VALUE"));
        assertTrue(activity.isFinishing());
    }
}
