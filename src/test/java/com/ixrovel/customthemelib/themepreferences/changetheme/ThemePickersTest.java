/*
 * Drives the flat-colour and music-player theme picker screens through their views and reads back
 * what they store with AppThemePrefrences. The flat picker's colour list is laid out by hand so a
 * row can be clicked. The player picker is paged to a locked page and to the free page 0 to check
 * the apply button.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The flat-colour and music-player theme pickers save the chosen theme for the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemePickersTest {

    @Test
    public void flatThemeDoneSavesTheChosenColourAndReturnsOk() {
        FlatThemeActivity activity = Robolectric.buildActivity(FlatThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView colours = activity.findViewById(com.ixrovel.themelibrary.R.id.themecolor);
        // Without a measure and layout pass the RecyclerView binds no rows, and
        // findViewHolderForAdapterPosition would return null.
        colours.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        colours.layout(0, 0, 2000, 400);
        colours.findViewHolderForAdapterPosition(3).itemView.performClick();

        activity.findViewById(com.ixrovel.themelibrary.R.id.done).performClick();
        // The stored THEME value is the adapter position clicked, here 3.
        assertEquals(3, AppThemePrefrences.getIntPref(activity, "THEME"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void flatThemeKeepsItsPickerWhenRecreated() {
        // recreate destroys the activity and builds a new one from its saved state; the colour
        // list must still be in the rebuilt layout.
        FlatThemeActivity activity = Robolectric.buildActivity(FlatThemeActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.findViewById(com.ixrovel.themelibrary.R.id.themecolor));
    }

    @Test
    public void playerThemeAppliesTheFreePageAndLocksOthersWithoutPremium() {
        PlayerThemeActivity activity = Robolectric.buildActivity(PlayerThemeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager2 pager = activity.findViewById(com.ixrovel.customthemelib.R.id.viewpagerPremiumTheme);

        // Page 3 is locked without premium, so its apply button is hidden.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(com.ixrovel.customthemelib.R.id.tvApplyTheme).getVisibility());

        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(com.ixrovel.customthemelib.R.id.tvApplyTheme).performClick();
        // The default of -1 tells an unsaved preference apart from page 0 being saved.
        assertEquals(0, AppThemePrefrences.getIntPrefOrDefault(activity, "MUSIC_SCREEN_THEME", -1));
        assertTrue(activity.isFinishing());
    }
}
