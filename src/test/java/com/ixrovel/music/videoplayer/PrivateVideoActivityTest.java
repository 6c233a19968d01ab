package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.ixrovel.music.applocknew.EnterPincodeFragment;
import com.ixrovel.music.videoplayer.hider.HiderFragment;
import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The private folder opens behind its PIN screen, and a PIN or a pause moves between lock and home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PrivateVideoActivityTest {

    private static Fragment shownIn(PrivateVideoActivity activity, Class<?> type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            if (type.isInstance(f)) return f;
            Thread.sleep(25);
        }
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void opensOnPinEntryAndAChangedPinIsSavedAndOpensTheFolder() throws Exception {
        PrivateVideoActivity activity = Robolectric.buildActivity(PrivateVideoActivity.class).setup().get();
        assertTrue(shownIn(activity, EnterPincodeFragment.class) instanceof EnterPincodeFragment);

        activity.onPinChangeRequested("2580", true);

        assertTrue(shownIn(activity, HiderFragment.class) instanceof HiderFragment);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("2580", AppThemePrefrences.getStringPref(app, "PIN_VALUE"));
    }

    @Test
    public void leavingTheOpenFolderLocksItAgain() throws Exception {
        ActivityController<PrivateVideoActivity> controller = Robolectric.buildActivity(PrivateVideoActivity.class).setup();
        PrivateVideoActivity activity = controller.get();
        shownIn(activity, EnterPincodeFragment.class);
        activity.onPinEntered("");
        shownIn(activity, HiderFragment.class);

        controller.pause();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));

        assertTrue(shownIn(activity, EnterPincodeFragment.class) instanceof EnterPincodeFragment);
    }
}
