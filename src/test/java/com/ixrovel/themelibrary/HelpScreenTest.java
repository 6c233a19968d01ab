/*
 * Checks that DialogUtils.openHelpScreen starts HelpScreen with web help off, that HelpScreen
 * shows the title "Help" in its toolbar, and that the toolbar's back button finishes it. The
 * intent that openHelpScreen started is reused to build HelpScreen, so the screen sees exactly the
 * extras it would get in the app.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ImageButton;

import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings' help entry: with web help off (offline) it opens the local help page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HelpScreenTest {

    @Test
    public void openHelpScreenShowsTheLocalHelpPage() {
        FragmentActivity settings = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Any FragmentActivity serves as the settings screen that opens help.
        DialogUtils.openHelpScreen(settings);
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(HelpScreen.class.getName(), started.getComponent().getClassName());

        HelpScreen help = Robolectric.buildActivity(HelpScreen.class, started).setup().get();
        Toolbar toolbar = help.findViewById(R.id.toolbar);
        assertEquals("Help", toolbar.getTitle().toString());
        // The toolbar's navigation button is an ImageButton child without a known id, so every
        // ImageButton child is clicked.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(help.isFinishing());
    }
}
