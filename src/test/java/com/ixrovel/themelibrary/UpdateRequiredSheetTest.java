/*
 * Checks the two ways out of the sheet that showUpdateRequiredDialog opens: the update button runs
 * the given callback and leaves the activity running, while the close button finishes the
 * activity. The callback is a Kotlin function type, so the Java lambda returns Unit.INSTANCE.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import kotlin.Unit;

/** The forced-update sheet: only "update" keeps the app open; any other way out closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UpdateRequiredSheetTest {

    @Test
    public void updateRunsTheCallbackAndKeepsTheAppOpen() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] updated = {false};
        ExtensionKt.showUpdateRequiredDialog(activity, () -> {
            updated[0] = true;
            return Unit.INSTANCE;
        });
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.update_btn).performClick();
        // The click's work may be posted to the main looper, so the looper is idled before the
        // flag and the activity state are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(updated[0]);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void closingTheSheetClosesTheApp() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ExtensionKt.showUpdateRequiredDialog(activity, () -> Unit.INSTANCE);
        ShadowDialog.getLatestDialog().findViewById(R.id.close_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
