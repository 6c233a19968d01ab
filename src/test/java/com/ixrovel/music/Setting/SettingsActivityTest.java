package com.ixrovel.music.Setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.preference.CheckBoxPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Settings changed on the settings screen change what the rest of the code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    @Before
    public void freshPreferenceCache() {
        // The preference cache is static and outlives each test's application.
        AppThemePrefrences.getCache().clear();
    }

    private PreferenceFragmentCompat open(SettingsActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(com.ixrovel.music.videoplayer.R.id.content);
    }

    @Test
    public void nightModeEntrySwitchesTheThemeAndRestartsHome() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = open(activity);

        CheckBoxPreference nightMode = fragment.findPreference(activity.getString(R.string.night_mode_key));
        nightMode.performClick();

        assertTrue(ThemeUtils.isNightMode(activity));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void hiddenFilesEntryMakesTheFileListsShowHiddenFiles() {
        // The Application (not used here) would hand its context to the theme library.
        ThemeAppContextImpl.Companion.setAppContext(RuntimeEnvironment.getApplication());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        PreferenceFragmentCompat fragment = open(activity);
        // The file lists have already read (and cached) the setting before it is changed.
        assertFalse(AppThemePrefrences.getShowHiddenFiles());

        CheckBoxPreference hidden = fragment.findPreference(activity.getString(R.string.show_hidden_files_key));
        hidden.performClick();

        assertTrue(AppThemePrefrences.getShowHiddenFiles());
    }
}
