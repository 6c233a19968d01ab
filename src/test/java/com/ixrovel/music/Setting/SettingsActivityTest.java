/*
 * Drives the real settings screen: each test builds SettingsActivity, lets its preference fragment
 * attach, clicks one entry by its string key and checks the saved value or the next started
 * activity. Values read back through AppThemePrefrences pass its static cache, which is emptied
 * around every test and, where a value is written behind it, again before the read. The language
 * test carries on into LanguageSettingActivity and its confirmation dialog, and the history test
 * writes a page into HistorySQLite first.
 */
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.hamburger.LanguageSettingActivity;
import com.ixrovel.music.newtheme.NewThemeActivity;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.model.Country;
import com.ixrovel.utils.DialogUtills;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite;
import ralsalix.loremar.lmvideodownloader.history_feature.VisitedPage;

/** Settings changed on the settings screen change what the rest of the code reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsActivityTest {

    /**
     * Runs both before and after each test, so no cached value crosses into the next test in
     * either direction.
     */
    @Before
    @After
    public void freshPreferenceCache() {
        // The preference cache is static and outlives each test's application.
        AppThemePrefrences.getCache().clear();
    }

    /**
     * Idles the main looper so the fragment committed while the activity was set up is in the
     * content container, then returns it; every helper and test below looks up preferences through
     * this.
     */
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

    /**
     * Clicks the entry whose key is the given string resource and returns the next intent in the
     * activity's queue of started activities, null when that queue is empty.
     */
    private Intent clickEntry(SettingsActivity activity, int key) {
        open(activity).findPreference(activity.getString(key)).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void languageEntryOpensTheLanguageListWhoseChoiceBecomesTheAppLanguage() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Intent next = clickEntry(settings, R.string.select_laguage_key);
        assertEquals(LanguageSettingActivity.class.getName(), next.getComponent().getClassName());

        LanguageSettingActivity languages = Robolectric.buildActivity(LanguageSettingActivity.class, next).setup().get();
        List<Country> countries = DialogUtills.getCountryList(languages);
        // The last country in the list is picked, so its code is the one the language setting is
        // expected to hold.
        languages.onItemClick(countries.size() - 1);
        // The pick is confirmed through the continue button of the dialog shown after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.continueLanguage).performClick();

        String code = countries.get(countries.size() - 1).code;
        // Cleared again so getAppLanguage reads what the confirm step stored rather than a value
        // cached earlier in the test.
        AppThemePrefrences.getCache().clear();
        assertEquals(code, AppThemePrefrences.getAppLanguage(languages));
        assertEquals(BaseActivity.class.getName(), shadowOf(languages).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabOrderAndThemeEntriesOpenTheirScreens() {
        // What the screens save leads the music library (MusicHubTest) and the theme (ThemeScreensTest).
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Each clickEntry call looks up the fragment again and takes the intent off the queue, so
        // the second check sees only the theme entry's intent.
        assertEquals(TabOrderActivity.class.getName(), clickEntry(settings, R.string.tab_order_key).getComponent().getClassName());
        assertEquals(NewThemeActivity.class.getName(), clickEntry(settings, R.string.theme_key).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void theFirstEntryIsNotUnderTheToolbarAndATapOnItOpensTheThemes() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RecyclerView list = open(settings).getListView();
        // The first row of the list is expected to be the theme entry; its title view is tapped
        // through StartAppTest.tap instead of performClick.
        StartAppTest.tap(list.getChildAt(0).findViewById(android.R.id.title));
        assertEquals(NewThemeActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void clearHistoryEntryEmptiesTheBrowserHistory() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        HistorySQLite history = new HistorySQLite(settings);
        VisitedPage page = new VisitedPage();
        page.title = "page";
        page.link = "https://example.com/";
        // A page is stored first, so an empty history afterwards shows that the entry emptied it.
        history.addPageToHistory(page);

        open(settings).findPreference(settings.getString(R.string.clear_browser_history_key)).performClick();
        // The entry's click opens a confirmation dialog, and the test confirms through its ok
        // button.
        ShadowDialog.getLatestDialog().findViewById(ralsalix.loremar.lmvideodownloader.R.id.ok).performClick();

        assertTrue(history.getAllVisitedPages().isEmpty());
        history.close();
    }
}
