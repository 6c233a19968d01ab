/*
 * Robolectric tests walk from the settings screen's theme preference to the theme hub and on to
 * the gradient picker, then check what the picker's apply button saves. openGradientPicker builds
 * each screen from the intent the previous one started, idling the main looper after each setup,
 * and requires the picker intent to carry THEME_TYPE "GRADIENT". A before-each step clears the
 * static preference cache, so a theme saved by one test does not carry into the next.
 */
package com.ixrovel.music.newtheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.PreferenceFragmentCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.ixrovel.customthemelib.themepreferences.changetheme.ChangeAppTheme;
import com.ixrovel.music.Setting.SettingsActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The theme hub, opened from settings, opens the gradient picker, whose free themes apply and whose locked ones stay locked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeScreensTest {

    @Before
    public void freshPreferenceCache() {
        AppThemePrefrences.getCache().clear();
    }

    private ChangeAppTheme openGradientPicker() {
        // The settings screen's theme entry starts the theme hub.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling lets the settings fragment attach, so that findFragmentById finds it in the
        // content container.
        shadowOf(Looper.getMainLooper()).idle();
        ((PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(com.ixrovel.music.videoplayer.R.id.content))
                .findPreference(settings.getString(com.ixrovel.themelibrary.R.string.theme_key)).performClick();
        // The hub is built from the exact intent that the preference click started, so it gets
        // whatever extras that click put on it.
        NewThemeActivity hub = Robolectric.buildActivity(NewThemeActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(com.ixrovel.music.videoplayer.R.id.gradient_theme).performClick();
        Intent picker = shadowOf(hub).getNextStartedActivity();
        assertEquals(ChangeAppTheme.class.getName(), picker.getComponent().getClassName());
        assertEquals("GRADIENT", picker.getStringExtra("THEME_TYPE"));
        ChangeAppTheme activity = Robolectric.buildActivity(ChangeAppTheme.class, picker).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aFreeGradientThemeIsSavedAsTheAppTheme() {
        ChangeAppTheme activity = openGradientPicker();

        // The pager is left on its starting page, which this test expects to be free and to save
        // index 25.
        activity.findViewById(com.ixrovel.customthemelib.R.id.use_custom_theme).performClick();

        assertTrue(ThemeUtils.isGradientTheme(activity));
        assertEquals(25, ThemeUtils.getThemeIndex(activity));
    }

    @Test
    public void aLockedGradientThemeIsNotAppliedWithoutPremiumOrAReward() {
        Application app = RuntimeEnvironment.getApplication();
        ChangeAppTheme activity = openGradientPicker();
        ViewPager2 pager = activity.findViewById(com.ixrovel.customthemelib.R.id.viewpagerPremiumTheme);
        // The false argument switches to the page without a smooth scroll.
        pager.setCurrentItem(1, false); // theme 28 is one of the locked gradients
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(com.ixrovel.customthemelib.R.id.use_custom_theme).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reads through the application context. A locked theme must neither become the gradient
        // app theme nor be added to the set of unlocked themes.
        assertFalse(ThemeUtils.isGradientTheme(app));
        assertFalse(AppThemePrefrences.getStringSetPref(app, "UNLOCK_PREMIUM_THEME", java.util.Collections.emptySet()).contains("28"));
    }
}
