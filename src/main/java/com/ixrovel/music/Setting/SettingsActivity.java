/*
 * Hosts the app's settings screen: the activity sets the theme, places SettingsFragment in its
 * content area, sets up the toolbar and loads a banner ad, while the fragment inflates the
 * preference XML and attaches a listener to each entry by key. Stored values are read on a
 * background CoroutineThread and pushed into the checkboxes and lists on the main thread. Each
 * change listener writes its new value to AppThemePrefrences or AppPrefrences and logs an
 * analytics event. Click entries open other screens, clear WebView data or browser history, or
 * query purchases, with results coming back to this activity through onActivityResult and
 * onPurchased.
 */
package com.ixrovel.music.Setting;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.example.common_player.CommonPlayerConfig;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.customthemelib.themepreferences.changetheme.PlayerThemeActivity;
import com.ixrovel.music.PremiumPackScreenNot;
import com.ixrovel.music.UpdatePasswordActivity;
import com.ixrovel.music.constant.Constants;
import com.ixrovel.music.dialog.DialogUtils;
import com.ixrovel.music.faq.PrivacyPolicy;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.legalpolicy.LegalPolicyActivity;
import com.ixrovel.music.paid.OnPurchasedNotifyListener;
import com.ixrovel.music.paid.QueryPurchaseAsyTask;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.AppPrefrences;
import com.ixrovel.themelibrary.AdLoadedDataHolder;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.MusicTransitionInterstitialSingletone;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RateusListener;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.biomatric.BioMetric;
import com.ixrovel.themelibrary.feedback.NewFeedbackActivity;

import es.dmoral.toasty.Toasty;

import ralsalix.loremar.lmvideodownloader.ReelsHelpScreen;
import ralsalix.loremar.lmvideodownloader.history_feature.HistorySQLite;

/**
 * Implements RateusListener and OnPurchasedNotifyListener so the rating dialog and the purchase
 * query started from the fragment can report back to the hosting activity; the restore-purchase
 * click casts its activity to OnPurchasedNotifyListener, so this activity must stay the fragment's
 * host.
 */
public class SettingsActivity extends BaseActivityParent  implements RateusListener, OnPurchasedNotifyListener
{

    /**
     * Dismissing the rating dialog needs no follow-up here.
     */
    @Override
    public void onRatingDismissed()
    {

    }

    /**
     * Switches to the night theme only when night mode is stored as on; otherwise the activity
     * keeps its current theme. onCreate calls this before super.onCreate and setContentView, so
     * any theme it sets is in place before the layout is inflated.
     */
    public final void applyTheme() {

        boolean theme = ThemeUtils.isNightModeEnabled(this);
        if (theme) {
            ThemeUtils.applyNightTheme(this);
        }
    }


    /**
     * The two request-code checks are independent. A REQUEST_CODE_THEME result with RESULT_OK
     * restarts the home screen. A FEEDBACK_REQUEST_CODE result with RESULT_OK, coming back from
     * the feedback screen that the feedback entry starts for a result, is passed to
     * ThemeUtils.onFeedbackSent. super runs in every case, after both checks.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if(requestCode == ThemeUtils.REQUEST_CODE_THEME) {
          if (resultCode == RESULT_OK) {
                restartHome();
            }
        }
        if (requestCode == ThemeUtils.FEEDBACK_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            ThemeUtils.onFeedbackSent(this);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Preference screen hosted by SettingsActivity. onCreatePreferences inflates
     * setting_preference and wires each entry by key. findPreference returns null for a key absent
     * from that XML, so each key bound here is expected to be present, except the orientation
     * entry, which is checked for null before binding.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class SettingsFragment extends PreferenceFragmentCompat
    {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Lets the fragment receive options-menu callbacks; its onOptionsItemSelected only
            // defers to super, and the toolbar's home button is handled by the activity.
            setHasOptionsMenu(true);
        }

        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Inflating the XML must come first, because every findPreference call below searches
            // this hierarchy.
            setPreferencesFromResource(com.ixrovel.music.videoplayer.R.xml.setting_preference, rootKey);

            // Starts the asynchronous load of stored values. The listeners bound below are not
            // fired by that load, because setChecked and setValueIndex set values directly instead
            // of going through the change listener.
            loadPreferenceStates();

            setupSettingClicks(findPreference(getString(R.string.theme_key)),getActivity());
            bindFingerPrint(findPreference(getString(R.string.unlock_with_finger_print_key)));

            setupSettingClicks(findPreference(getString(R.string.reels_help_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.getPremium_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.restore_purchase_key)),getActivity());

            // The premium entry is hidden when ThemeUtils says to, and removed from the screen
            // altogether for a subscribed user; both checks can apply at once.
            if(ThemeUtils.shouldHidePremium(getActivity())){
                Preference preference = findPreference(getString(R.string.getPremium_key));
                if(preference != null){
                    preference.setVisible(false);
                }
            }
            if(MyApplication.isUserSubscribed(getContext()))
            {
                PreferenceScreen preferenceScreen = getPreferenceScreen();
                Preference getPremiumPreference= findPreference(getString(R.string.getPremium_key));
                // After removal, later lookups of the premium key on this screen find nothing; its
                // click handler was already attached above.
                preferenceScreen.removePreference(getPremiumPreference);
            }
            // The language entry is made visible and given a click handler only when remote config
            // enables it; otherwise its visibility stays as the XML sets it.
            if(RemotConfigUtils.isLanguageSettingEnabled(getActivity()))
            {
                findPreference(getString(R.string.select_laguage_key)).setVisible(true);
                setupSettingClicks(findPreference(getString(R.string.select_laguage_key)),getActivity());
            }

            setupShowHiddenFiles(findPreference(getString(R.string.show_hidden_files_key)));
            bindNightMode(findPreference(getString(R.string.night_mode_key)));
            bindMusicWidget(findPreference(getString(R.string.music_widget_key)));
            setupSettingClicks(findPreference(getString(R.string.check_updates_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.tab_order_key)),getActivity());

            setupSettingClicks(findPreference(getString(R.string.clear_cache_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.clear_browser_history_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.clear_cookies_key)),getActivity());


            setupSettingClicks(findPreference(getString(R.string.rate_uskey)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.feedback_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.recovery_pin_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.legal)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.online_logout_key)),getActivity());
            setupAutoPlay(findPreference(getString(R.string.auto_play)));
            bindShowHistory(findPreference(getString(R.string.show_history_key)));
            setupResumeVideo(findPreference(getString(R.string.resume_video_key)));

            setupPinchToZoom(findPreference(getString(R.string.pinch_to_zoom_key)));
            setupResumeStatus(findPreference(getString(R.string.resume_status_key)));
            setupRememberBrightness(findPreference(getString(R.string.remember_brightness_key)));
            setupBatteryTime(findPreference(getString(R.string.battery_time_show_key)));

            // Orientation is the only entry checked for null before binding. loadPreferenceStates
            // likewise wraps its orientation update in its own try block.
            Preference orientationKey = findPreference(getString(R.string.orientation_key));
            if(orientationKey!=null)
            {
                setupOrientation(findPreference(getString(R.string.orientation_key)));
            }
            setupSkipVideo(findPreference(getString(R.string.skip_video_key)));

            setupSettingClicks(findPreference(getString(R.string.faq_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.recovery_pin_key)),getActivity());
            setupSettingClicks(findPreference(getString(R.string.gesture_control_key)),getActivity());
            // bindLinkPreference chooses by key: privacy policy and Facebook open in the in-app
            // PrivacyPolicy screen with the title given here, while the more-apps entry is sent to
            // an outside viewer.
            setupLinkPreference(findPreference(getString(R.string.privacy_policy)), Constants.privacyPolicyUrl, getActivity().getResources().getString(R.string.privacy_policy));
            setupLinkPreference(findPreference(getString(R.string.join_fb_key)), Constants.facebookUrl,getActivity().getResources().getString(R.string.FB_TITLE));
            setupLinkPreference(findPreference(getString(R.string.moreapps_key)), Constants.playStoreUrl,getActivity().getResources().getString(R.string.moreapps));
            setupPlayerTheme(findPreference(getString(R.string.player_theme_key)));
            // The version summary is the installed versionName, or an empty string when the
            // package lookup fails.
            Preference preference = findPreference(getString(R.string.version));
            preference.setSummary(getAppVersion(preference.getContext()));
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item)
        {
            return super.onOptionsItemSelected(item);
        }


        /**
         * Reads versionName of this app's own package; flags 0 asks for no extra package data.
         * Returns an empty string instead of throwing when NameNotFoundException occurs.
         */
        public static String getAppVersion(Context context)
        {
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                 return pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Starts BaseActivity with CLEAR_TOP and CLEAR_TASK. bindNightMode calls this after
         * storing the new mode; the fragment's own activity is not finished here.
         */
        public void openHomeScreenFromFragment()
        {
            Intent intent = new Intent(this.getActivity(), BaseActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }

        @Override
        public void setDivider(Drawable divider) {
            super.setDivider(divider);
        }

        /**
         * The change listener runs before the new value is stored, so isChecked() still returns
         * the old state. The value saved is !wasChecked. For example, the box was unchecked (wasChecked = false), so
         * "NIGHT_MODE" becomes true and the summary becomes "on".
         */
        public final void bindNightMode(Preference preference) {

            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                    if (wasChecked)
                        preference.setSummary(R.string.off);
                    else
                        preference.setSummary(R.string.on);

                    AppPrefrences.putBoolean(preference.getContext(), "NIGHT_MODE",!wasChecked);
                        // The same value also goes into the AppThemePrefrences cache, so the
                        // stored preference and the cache both hold the new mode before the home
                        // screen is opened.
                        AppThemePrefrences.getCache().put("NIGHT_MODE",!wasChecked);
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "BTN_NightMode", "Coming_From", "Sidemenu_Me_Settings");

                    // Returning true after starting the home screen lets the framework store the
                    // new checkbox value as well.
                    openHomeScreenFromFragment();
                    return true;
                }

            });
        }


        /**
         * Hides the fingerprint entry when the device has no sensor, or when the asynchronous
         * BioMetric check reports no support. Any exception from that check is swallowed and the
         * entry stays visible. The change listener is bound even when the fragment has no
         * activity.
         */
        public final void bindFingerPrint(Preference preference) {
            if(getActivity() != null){
                if (!ExtensionKt.hasFingerprintSensor((AppCompatActivity)getActivity())) {
                    preference.setVisible(false);
                } else {
                    try {
                        // The callback can only hide the entry; it never shows an entry that the
                        // sensor check already hid.
                        new BioMetric(() -> null).checkBiometricSupport((AppCompatActivity)getActivity(), supported -> {
                            if (!supported) {
                                if(preference != null) {
                                    preference.setVisible(false);
                                }
                            }
                            return null;
                        });
                    } catch (Exception ignored) {
                    }
                }
            }
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue)
                {
                    // Without a stored PIN, the change is rejected by returning false. The box is
                    // set unchecked and the user is asked to create a PIN first.
                    if(TextUtils.isEmpty(AppThemePrefrences.getStringPref(getActivity(), "PIN_VALUE")))
                    {
                        if(getContext()!=null) {
                            ((CheckBoxPreference) preference).setChecked(false);
                            // Toasty may throw here. A plain Toast is the fallback, and it is
                            // shown only while the fragment still has an activity.
                            try {
                                Toasty.error(getContext(), getContext().getString(R.string.Please_create_private_pin)).show();
                            } catch (Exception ignored) {
                                if(getActivity() != null) {
                                    Toast.makeText(getActivity(), getActivity().getString(R.string.Please_create_private_pin), Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                        return false;
                    }
                    // As with the other checkboxes, isChecked() is the pre-change state, so !wasChecked is
                    // the value being turned on or off.
                    boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                    AppThemePrefrences.putBoolean(preference.getContext(), "FINGER_PRINT_MODE", !wasChecked);
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "BTN_FINGER_PRINT", "Coming_From", "Sidemenu_Me_Settings");
                    return true;
                }

            });
        }

        /**
         * Uses the same toggle pattern as the other checkboxes: the pre-change state is inverted
         * and stored under HISTORY_ON_HOME, the summary shows the new state, and the analytics
         * label is Enable or Disable. Example: tapping an unchecked box gives wasChecked false, so
         * true is stored, the summary becomes on and Enable is logged.
         */
        public final void bindShowHistory(Preference preference) {
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                    if (wasChecked)
                        preference.setSummary(R.string.off);
                    else
                        preference.setSummary(R.string.on);


                    AppThemePrefrences.putBoolean(preference.getContext(), "HISTORY_ON_HOME",!wasChecked);
                    if(wasChecked){
                        FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Show_Recent", "Disable");
                    }else {
                        FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Show_Recent", "Enable");
                    }
                    return true;
                }

            });
        }


        /**
         * Stores the widget state in AppPrefrences rather than AppThemePrefrences, under
         * MUSIC_LOCK_WIDGET. loadPreferenceStates reads it back from the same store with a default
         * of false.
         */
        public final void bindMusicWidget(Preference preference) {
            preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
                @Override
                public boolean onPreferenceChange(Preference preference, Object newValue) {

                    boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                    if (wasChecked)
                    {
                        FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "SideMenu_Me_Settings", "Music_Widget","Disable");
                        preference.setSummary(R.string.off);
                    }
                    else
                    {
                        FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "SideMenu_Me_Settings", "Music_Widget","Enable");
                        preference.setSummary(R.string.on);
                    }

                    AppPrefrences.putBoolean(preference.getContext(), "MUSIC_LOCK_WIDGET",!wasChecked);
                    return true;
                }

            });
        }

        /**
         * Reads every stored value off the main thread into fields of an anonymous
         * CoroutineThread, then applies them to the preferences in onPostExecute. The defaults
         * passed to each read set the first-run state: auto play, pinch to zoom, remember
         * brightness and double-tap skip start on, while hidden files, music widget and battery
         * time start off.
         */
        public final void loadPreferenceStates()
        {
            new CoroutineThread()
            {
                // These fields carry values from doInBackground to onPostExecute: they are written
                // in the first and read in the second.
                public boolean hiddenFilesEnabled;
                public boolean nightModeEnabled;
                public boolean musicWidgetEnabled;
                public boolean autoPlayEnabled;
                public boolean pinchToZoomEnabled;
                public boolean batteryTimeEnabled;
                public boolean rememberBrightnessEnabled;
                public int resumePlayMode;
                public int orientationIndex;
                public int skipTimeIndex;
                public boolean skipEnabled;

                @Override
                public void doInBackground()
                {
                    // When the fragment is detached, the fields keep their Java defaults of false
                    // and 0.
                    if(getActivity() == null){
                        return;
                    }

                    hiddenFilesEnabled = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "show_hidden_files",false);
                    nightModeEnabled = ThemeUtils.isNightModeEnabled(getActivity());
                    musicWidgetEnabled = AppPrefrences.getBooleanOrDefault(getActivity(),"MUSIC_LOCK_WIDGET",false);
                    autoPlayEnabled = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "AUTO_PLAY", true);
                    pinchToZoomEnabled = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "PINCH_TO_ZOOM", true);
                    batteryTimeEnabled = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "BATTERY_TIME", false);
                    rememberBrightnessEnabled = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "REMEMBER_BRIGHTNESS", true);
                    // RESUME_PLAY defaults to 4, and a stored 0 is rewritten to 4 in
                    // onPostExecute.
                    resumePlayMode = AppThemePrefrences.getIntPrefOrDefault(getActivity(), "RESUME_PLAY",4);
                    // Read from the package-level store that bindOrientation writes with
                    // putIntToPackage, so it holds a list index rather than an entry value.
                    orientationIndex = AppThemePrefrences.getIntPrefFromPackage(getActivity(), "rotate");
                    // A list index written by bindSkipVideo; the default of 1 selects the second
                    // entry.
                    skipTimeIndex = AppThemePrefrences.getIntPrefOrDefault(getActivity(), "DOUBLE_TAP_VIDEO_SKIP_TIME",1);
                    skipEnabled = AppThemePrefrences.getBooleanPrefOrDefault(getActivity(), "DOUBLE_TAP_VIDEO_SKIP", true);
                }

                @Override
                public void onPostExecute() {
                    // Preferences are touched only while the activity is alive. One try block
                    // wraps every update, so a failed cast or missing preference ends the
                    // remaining updates without any message.
                    if(ThemeUtils.isActivityAlive(getActivity()))
                    {
                        try {
                            ((CheckBoxPreference) findPreference(getString(R.string.show_hidden_files_key))).setChecked(hiddenFilesEnabled);
                            CheckBoxPreference preference = (CheckBoxPreference) findPreference(getString(R.string.night_mode_key));
                            preference.setChecked(nightModeEnabled);
                            if (nightModeEnabled)
                                preference.setSummary(R.string.on);
                            else
                                preference.setSummary(R.string.off);

                            CheckBoxPreference prefmusic = ((CheckBoxPreference) findPreference(getString(R.string.music_widget_key)));
                            prefmusic.setChecked(musicWidgetEnabled);
                            if (musicWidgetEnabled)
                                prefmusic.setSummary( R.string.on);
                            else
                                prefmusic.setSummary(R.string.off);


                            CheckBoxPreference autoPlay =  ((CheckBoxPreference) findPreference(getString(R.string.auto_play)));
                            if(!autoPlayEnabled)
                                autoPlay.setSummary(R.string.off);
                            else
                                autoPlay.setSummary(R.string.on);
                            autoPlay.setChecked(autoPlayEnabled);

                            CheckBoxPreference zoom = ((CheckBoxPreference) findPreference(getString(R.string.pinch_to_zoom_key)));
                            if(!pinchToZoomEnabled)
                                zoom.setSummary(R.string.off);
                            else
                                zoom.setSummary(R.string.on);
                            zoom.setChecked(pinchToZoomEnabled);

                            // The battery entry uses show and hide text instead of on and off,
                            // matching bindBatteryTime.
                            CheckBoxPreference battery = ((CheckBoxPreference) findPreference(getString(R.string.battery_time_show_key)));
                            if(!batteryTimeEnabled)
                                battery.setSummary(R.string.hide);
                            else
                                battery.setSummary(R.string.show);
                            battery.setChecked(batteryTimeEnabled);


                            CheckBoxPreference brightness = ((CheckBoxPreference) findPreference(getString(R.string.remember_brightness_key)));
                            if(!rememberBrightnessEnabled)
                                brightness.setSummary(R.string.off);
                            else
                                brightness.setSummary(R.string.on);
                            brightness.setChecked(rememberBrightnessEnabled);

                            // Only the stored RESUME_PLAY value is corrected here; this method
                            // does not update the resume-video list itself. Example: a stored 0 is
                            // replaced with 4, the same value the read falls back to when nothing
                            // is stored.
                            final ListPreference listPreference = (ListPreference) findPreference(getString(R.string.resume_video_key));
                            if(resumePlayMode == 0)
                            {
                                AppThemePrefrences.putInt(listPreference.getContext(), "RESUME_PLAY", 4);
                            }
                            // The orientation entry may be absent, or the stored index may be out
                            // of range. Either way the exception is caught here, so the skip list
                            // below is still set.
                            try {
                                final ListPreference orientation = (ListPreference) findPreference(getString(R.string.orientation_key));
                                orientation.setValueIndex(orientationIndex);
                            }catch (Exception e)
                            {

                            }


                            ListPreference skipTimeList = (ListPreference) findPreference(getString( R.string.skip_video_key));
                            // Index 0 is the off entry, so when skipping is disabled the list
                            // shows entry 0 whatever time was stored. Example: skip false with
                            // time 3 selects index 0; skip true with time 3 selects index 3.
                            skipTimeList.setValueIndex(skipEnabled ? skipTimeIndex : 0);
                        }
                        catch (Exception ignored){

                        }

                    }
                }
            }.executeForActivityLifeCycle(getActivity());
        }


    }

    /**
     * Finishes settings first, then starts BaseActivity with CLEAR_TOP and CLEAR_TASK.
     * onActivityResult uses this after an OK theme result.
     */
    private void restartHome() {
        finish();
        Intent intent  = new Intent(this, BaseActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * Every setupX method in this class only forwards to its bindX counterpart, and
     * openPinSettings forwards to openPinScreen.
     */
    public static void setupShowHiddenFiles(Preference preference) {
        bindShowHiddenFiles(preference);
    }

    public static void setupSkipVideo(Preference preference) {
        bindSkipVideo(preference);
    }

    public static void setupLinkPreference(Preference preference, String url, String title) {
        bindLinkPreference(preference, url, title);
    }

    public static void setupPlayerTheme(Preference preference) {
        bindPlayerTheme(preference);
    }

    public static void setupBatteryTime(Preference preference) {
        bindBatteryTime(preference);

    }
    public static void setupSettingClicks(Preference preference, FragmentActivity activity) {
        bindSettingClicks(preference, activity);

    }

    public static void openPinSettings(FragmentActivity activity)
    {
        openPinScreen(activity);
    }
    public static void setupAutoPlay(Preference findPreference) {
        bindAutoPlay(findPreference);

    }

    public static void setupRememberBrightness(Preference preference) {
        bindRememberBrightness(preference);
    }

    /**
     * Stores the inverted pre-change state under REMEMBER_BRIGHTNESS. loadPreferenceStates reads
     * it with a default of true, so the entry starts checked before any change is made.
     */
    public static void bindRememberBrightness(Preference rememberBrightness)
    {
        rememberBrightness.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                if (wasChecked)
                    preference.setSummary(R.string.off);
                else
                    preference.setSummary(R.string.on);

                AppThemePrefrences.putBoolean(preference.getContext(), "REMEMBER_BRIGHTNESS",!wasChecked);
                if(wasChecked){
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Brightness", "Disable");
                }else {
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Brightness", "Enable");
                }
                return true;
            }
        });

    }

    public static void setupPinchToZoom(Preference pinchToZoom) {

        bindPinchToZoom(pinchToZoom);

    }

    /**
     * Same toggle pattern for PINCH_TO_ZOOM, which is also read back with a default of true.
     */
    public static void bindPinchToZoom(Preference pinchToZoom) {

        pinchToZoom.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                if (wasChecked)
                    preference.setSummary(R.string.off);
                else
                    preference.setSummary(R.string.on);

                AppThemePrefrences.putBoolean(preference.getContext(), "PINCH_TO_ZOOM",!wasChecked);
                if(wasChecked){
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Pinch_to_zoom", "Disable");
                }else {
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Pinch_to_zoom", "Enable");
                }
                return true;
            }
        });

    }

    /**
     * Stores !wasChecked under AUTO_PLAY. It logs through the app's own
     * FirebaseAnalyticsUtils.logClickEvent rather than the theme library's logEventWithParam, so
     * no Enable or Disable label is sent.
     */
    public static void bindAutoPlay(Preference findPreference)
    {
        findPreference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                if (wasChecked)
                    preference.setSummary(R.string.off);
                else
                    preference.setSummary(R.string.on);

                AppThemePrefrences.putBoolean(preference.getContext(), "AUTO_PLAY", !wasChecked);

                com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(preference.getContext(), "SETTINGS", "AUTOPLAY_SETTINGS");
                return true;
            }
        });


    }

    public static void setupResumeVideo(Preference resumeVideo) {


        bindResumeVideo(resumeVideo);

    }

    public static void setupResumeStatus(Preference resumeStatus) {

        bindResumeStatus(resumeStatus);

    }

    public static void setupOrientation(Preference orientation) {
        bindOrientation(orientation);

    }

    /**
     * Handles a list pick by hand. It looks up the picked value's index, shows that entry's label
     * as the summary, selects it with setValueIndex, and stores the value itself, parsed as an
     * int, under RESUME_PLAY. Returning false tells the framework not to apply the change a second
     * time. Entry values must be integer strings and newValue must be one of them; otherwise
     * findIndexOfValue gives -1 and the entries lookup throws. Example: if the value "4" sat at
     * index 2, 4 would be stored, not 2.
     */
    public static void bindResumeVideo(Preference resumeVideo) {
        // The cast is done once at bind time, so the bound preference must be a ListPreference; a
        // wrong type fails here rather than on the first change.
        final ListPreference listPreference = (ListPreference)resumeVideo;
        resumeVideo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {
                String stringValue = newValue.toString();
                int i = listPreference.findIndexOfValue(stringValue);
                Object value = listPreference.getEntries()[i];
                preference.setSummary((CharSequence) value);
                listPreference.setValueIndex(i);
                AppThemePrefrences.putInt(preference.getContext(), "RESUME_PLAY", Integer.parseInt(stringValue));
                FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Resume_Video", value.toString());
                return false;
            }
        });

    }

    /**
     * Stores the inverted pre-change state under RESUME_STATUS and logs Enable or Disable. Unlike
     * the other toggles, it leaves the summary unchanged.
     */
    public static void bindResumeStatus(Preference resumeVideo) {


        resumeVideo.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                AppThemePrefrences.putBoolean(preference.getContext(), "RESUME_STATUS", !wasChecked);
                if(wasChecked){
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Resume_Status", "Disable");
                }else {
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Resume_Status", "Enable");
                }
                return true;
            }
        });

    }
    /**
     * Uses the same manual list handling as bindResumeVideo, but stores the index i rather than
     * the value, through putIntToPackage under rotate. loadPreferenceStates passes that index back
     * to setValueIndex. Example: choosing the third entry stores 2 and later reselects index 2.
     * Returning false leaves the update to setValueIndex.
     */
    public static void bindOrientation(Preference orientation) {

        orientation.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                ListPreference listPreference = (ListPreference)preference;
                String stringValue = newValue.toString();
                int i = listPreference.findIndexOfValue(stringValue);
                Object value = listPreference.getEntries()[i];
                preference.setSummary((CharSequence) value);
                listPreference.setValueIndex(i);
                FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Orientation", value.toString());
                AppThemePrefrences.putIntToPackage(preference.getContext(), "rotate", i);
                return false;
            }
        });

    }

    /**
     * Visibility is decided once, at bind time, from ThemeUtils.shouldHideHiddenFilesOption. A
     * change writes show_hidden_files both to storage and to the AppThemePrefrences cache, the
     * same pair that night mode updates, so readers of either see the new value.
     */
    public static void bindShowHiddenFiles(Preference preference) {

        preference.setVisible(!ThemeUtils.shouldHideHiddenFilesOption());
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue) {

                boolean wasChecked = ((CheckBoxPreference) preference).isChecked();

                AppThemePrefrences.putBoolean(preference.getContext(), "show_hidden_files",!wasChecked);
                AppThemePrefrences.getCache().put("show_hidden_files",!wasChecked);
                if(wasChecked){
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Recognise_Hidden_Files", "Disable");
                }else {
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Recognise_Hidden_Files", "Enable");
                }
                return true;
            }
        });

    }

    /**
     * Index 0 means off: it stores DOUBLE_TAP_VIDEO_SKIP as false and keeps the previous time. Any
     * other index stores true and saves the index itself as DOUBLE_TAP_VIDEO_SKIP_TIME. Example:
     * picking index 2 stores true and 2; picking index 0 afterwards stores false but leaves 2,
     * which loadPreferenceStates ignores while skipping is off. Returns false because
     * setValueIndex has already applied the choice.
     */
    public static void bindSkipVideo(Preference preference) {
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                ListPreference listPreference = (ListPreference)preference;
                String stringValue = newValue.toString();
                int i = listPreference.findIndexOfValue(stringValue);
                Object value = listPreference.getEntries()[i];
                preference.setSummary((CharSequence) value);
                listPreference.setValueIndex(i);

                if (i==0)
                    AppThemePrefrences.putBoolean(preference.getContext(), "DOUBLE_TAP_VIDEO_SKIP", false);
                else {
                    AppThemePrefrences.putBoolean(preference.getContext(), "DOUBLE_TAP_VIDEO_SKIP", true);
                    AppThemePrefrences.putInt(preference.getContext(), "DOUBLE_TAP_VIDEO_SKIP_TIME",i);
                }

                FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Skip_Video", value.toString());

                return false;
            }
        });
    }
    /**
     * Attaches a click handler chosen by comparing the preference's key, ignoring case, with
     * string resources; the preference and its key must be non-null. Returns at once when the
     * activity is null, leaving the entry without a handler. The first eight checks are separate
     * ifs, and the rest form one else-if chain starting at the FAQ key. A handler returning true
     * marks the click as consumed; false lets the preference framework go on with its default
     * click handling.
     */
    public static void bindSettingClicks(Preference preference, FragmentActivity ac)
    {
        if(ac==null) {
            return;
        }

        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.theme_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    if (ac != null) {
                        FirebaseAnalyticsUtils.logEventWithParam(ac, "BTN_Theme", "Coming_From", "Sidemenu_Me_Settings");
                        DialogUtils.startNewThemeActivity(ac);

                    }

                    return true;
                }
            });
        }

        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.clear_cookies_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    if (ac != null) {
                        showClearDialog(ac,false);
                    }

                    return true;
                }
            });
        }

        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.clear_browser_history_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    if (ac != null) {
                        showClearDialog(ac,true);
                    }

                    return true;
                }
            });
        }


        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.clear_cache_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                try {

                        if (ac != null) {
                            // A throwaway WebView is created only to call clearCache(true), which
                            // also deletes the on-disk cache. The cache is shared by all WebViews
                            // in the app, so this one is destroyed right afterwards.
                            WebView webView = new WebView(ac);
                            webView.clearCache(true);
                            webView.clearHistory();
                            webView.clearFormData();
                            webView.destroy();
                            // The snackbar needs a view with id parent_layout in the activity. Any
                            // Exception or Error in this block, including a failure to build the
                            // WebView, is swallowed, and then no message is shown.
                            Snackbar snackbar = Snackbar.make(ac.findViewById(com.ixrovel.music.videoplayer.R.id.parent_layout), ac.getString(R.string.cache_cleared), Snackbar.LENGTH_LONG);
                            View snackBarView = snackbar.getView();
                            TextView tv = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);

                                tv.setTextColor(ac.getResources().getColor(com.velvodor.fenster.R.color.white));

                            snackbar.show();
                        }

                    } catch (Exception | Error e) {
                       //Do nothing
                    }
                    return true;
                }
            });
        }

        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.reels_help_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // Opens the help screen with a fade transition only while the activity is
                    // alive and the feature is available; otherwise ThemeUtils shows its
                    // unavailable message.
                    if (ThemeUtils.isActivityAlive(ac))
                    {
                        if(ThemeUtils.isFeatureAvailable())
                        {
                            if (ac != null) {
                                Intent intent = new Intent(ac, ReelsHelpScreen.class);
                                ac.startActivity(intent);
                                ac.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                                com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(ac.getApplicationContext(),"SETTINGS","REELS_HELP_SCREEN");
                            }
                        }else
                        {
                            ThemeUtils.showFeatureUnavailableMessage(ac);
                        }
                    }

                    return true;
                }
            });
        }

        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.getPremium_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    if (ac != null) {
                        if(ThemeUtils.isFeatureAvailable())
                        {
                            PremiumPackScreenNot.Companion.start(ac);
                        } else
                        {
                            ThemeUtils.showFeatureUnavailableMessage(ac);
                        }
                        // The analytics event is logged whether or not the feature is available.
                        FirebaseAnalyticsUtils.logEventWithParam(ac, "BTN_RemovedAd", "Coming_From", "Sidemenu_Me_Settings");
                    }

                    return true;
                }
            });
        }

        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.restore_purchase_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference)
                {
                   if(ac!=null)
                   {
                       if(ThemeUtils.isFeatureAvailable())
                       {
                           // The host activity must implement OnPurchasedNotifyListener. Otherwise
                           // this cast throws. The result arrives in onPurchased.
                           new QueryPurchaseAsyTask(ac,(OnPurchasedNotifyListener)ac,false);
                       }
                       else {
                           ThemeUtils.showFeatureUnavailableMessage(ac);
                       }

                       // Logs the same BTN_RemovedAd event as the premium entry, whether or not
                       // the query was started.
                       FirebaseAnalyticsUtils.logEventWithParam(ac, "BTN_RemovedAd", "Coming_From", "Sidemenu_Me_Settings");
                   }

                    return true;
                }
            });
        }

        // Opens the language screen and then finishes settings, so leaving the language screen
        // does not return here.
        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.select_laguage_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                     DialogUtils.startLanguageSettingActivity(ac);
                     FirebaseAnalyticsUtils.logEventWithParam(ac, "BTN_Language", "Coming_From", "Sidemenu_Me_Settings");

                     ac.finish();
                    return true;
                }
            });
        }

        // From here on the key checks form a single else-if chain, so a key can match at most one
        // of these branches.
        if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.faq_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    com.ixrovel.themelibrary.DialogUtils.openHelpScreen(ac);
                    com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(ac.getApplicationContext(),"SETTINGS","FAQ_SETTINGS");
                    return true;
                }
            });

        } else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.check_updates_key))) {

            // Needs a network connection: calls Utils.rateApp when ThemeUtils.isNetworkConnected
            // is true, otherwise shows a centred error toast.
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    if (ThemeUtils.isNetworkConnected(preference.getContext())) {
                        Utils.rateApp(ac);
                    } else {
                        Toast toast =Toasty.error(preference.getContext(), "No internet connection");
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }

                    return true;
                }
            });

        } else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.tab_order_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    Intent intent = new Intent(ac, TabOrderActivity.class);
                    ac.startActivity(intent);
                    com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(ac.getApplicationContext(),"SETTINGS","TAB_ORDER_SETTINGS");
                    return false;
                }

            });
        }  else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.feedback_key))) {

            // Started for a result so onActivityResult can call ThemeUtils.onFeedbackSent when the
            // feedback screen returns RESULT_OK; the CF extra marks the origin as SETTINGS.
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(ac, NewFeedbackActivity.class);
                    intent.putExtra("CF","SETTINGS");
                    ac.startActivityForResult(intent, ThemeUtils.FEEDBACK_REQUEST_CODE);
                    return false;
                }
            });


        }
        else if(preference.getKey().equalsIgnoreCase(ac.getString(R.string.rate_uskey)))
        {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    // The rating dialog is built and shown only while the activity is alive; the
                    // click returns false either way.
                    if (ThemeUtils.isActivityAlive(ac))
                    {
                        new RateUs(ac, null,true).showRatingDialog(ac, false);
                    }
                    return false;
                }
            });

        }
        else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.recovery_pin_key))) {

            // openPinSettings reads the stored PIN off the main thread before deciding whether to
            // open the update screen.
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    openPinSettings(ac);
                    com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(ac.getApplicationContext(),"SETTINGS","PIN_RECOVERY_SETTINGS");
                    return false;
                }
            });


        }

        else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.legal))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(ac, LegalPolicyActivity.class);
                    ac.startActivity(intent);
                    return false;
                }
            });

        } else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.new_update))) {

            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {
                    Intent intent = new Intent(ac, WhatsNewActivity.class);
                    ac.startActivity(intent);
                    return false;
                }
            });

        } else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.online_logout_key))) {
            // The logout entry gets no click handling here.
        }

        else if (preference.getKey().equalsIgnoreCase(ac.getString(R.string.gesture_control_key))) {
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public boolean onPreferenceClick(Preference preference) {

                    DialogUtils.showGestureControlDialog(ac);
                      com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(ac.getApplicationContext(),"SETTINGS","Gesture_Settings");

                    return false;
                }
            });

        }

    }

    /**
     * Fetches the CommonPlayerConfig instance on a background thread and skips it when the
     * application context is null; onPostExecute does nothing. It is started with execute rather
     * than executeForActivityLifeCycle, and onDestroy calls it before super.onDestroy.
     */
    public final void saveCommonPlayerConfig()
    {
        new CoroutineThread() {
            @Override
            public void doInBackground()
            {
                if(MyApplication.getAppContext()!=null)
                    CommonPlayerConfig.Companion.getInstance(MyApplication.getAppContext());
            }
            @Override
            public void onPostExecute()
            {
            }
        }.execute();
    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The theme has to be chosen before super.onCreate and setContentView, or the views would
        // be inflated with the previous theme.
        applyTheme();
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_activity);

        // commitAllowingStateLoss lets the transaction go through even after state has been saved,
        // at the cost of the transaction being lost if that state is restored later. A new
        // fragment replaces any existing one each time onCreate runs, including after recreation.
        getSupportFragmentManager().beginTransaction().replace(com.ixrovel.music.videoplayer.R.id.content, new SettingsFragment()).commitAllowingStateLoss();

        Toolbar toolbar = findViewById(com.ixrovel.music.videoplayer.R.id.toolbar);
        setSupportActionBar(toolbar);


        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(R.string.title_settings);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setToolbarFont();

        // The banner unit id is read on a background thread into mBannerAdmobUnitId, and loadAds
        // runs only afterwards on the main thread, so the ad load sees the fetched id.
        new CoroutineThread() {
            @Override
            public void doInBackground()
            {
              mBannerAdmobUnitId = RemotConfigUtils.getBannerAdUnitId(SettingsActivity.this);
            }

            @Override
            public void onPostExecute() {
                loadAds(13);
            }
        }.executeForActivityLifeCycle(this);

        showLoadedEntryInterstitial(null, this, "settings", true);

    }


    @Override
    public void onDestroy()
    {
        // The config work uses the application context, not this activity.
        saveCommonPlayerConfig();
        super.onDestroy();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's up arrow acts as back, and the call still falls through to super with the
        // same item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a bottom sheet that confirms clearing either the browser history (isHistory true) or
     * cookies and web storage; nothing is shown when the activity is not alive. Cancelling only
     * dismisses the sheet and logs only in the history case. Confirming dismisses it, clears the
     * chosen data and shows a snackbar in the activity's parent_layout.
     */
    public static void showClearDialog(final Activity activity, final boolean isHistory) {


        if (ThemeUtils.isActivityAlive(activity))
        {

            @SuppressLint("InflateParams") View contactView = activity.getLayoutInflater().inflate(
                    R.layout.bs_offlinestatus, null);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
            bottomSheetDialog.setContentView(contactView);
            // The sheet is shown before its views are looked up, and findViewById on the dialog
            // searches the content view set just above.
            bottomSheetDialog.show();
            // A tap outside the sheet dismisses it without the cancel button's logging.
            bottomSheetDialog.setCanceledOnTouchOutside(true);

            ImageView imgCls = bottomSheetDialog.findViewById(ralsalix.loremar.lmvideodownloader.R.id.bs_cancel);

            imgCls.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view)
                {

                    if (bottomSheetDialog != null)
                        bottomSheetDialog.dismiss();

                    if (isHistory) {
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloaderSetting_History", "Clear", "Cross");

                    }

                }
            });

            Button btnClear = bottomSheetDialog.findViewById(ralsalix.loremar.lmvideodownloader.R.id.ok);
            TextView textViewTitle = bottomSheetDialog.findViewById(ralsalix.loremar.lmvideodownloader.R.id.txtHeading);
            TextView txtMessage = bottomSheetDialog.findViewById(R.id.message);
            if (isHistory) {
                textViewTitle.setText(activity.getResources().getString(R.string.clear_history));
                txtMessage.setText(activity.getResources().getString(R.string.delete_your_search_hostory));
            } else {

                textViewTitle.setText(activity.getResources().getString(R.string.clear_cookies));
                txtMessage.setText(activity.getResources().getString(R.string.clear_your_cookies));

            }

            btnClear.setText(activity.getString(R.string.Clear));
            btnClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomSheetDialog.dismiss();
                    Snackbar snackbar = null;
                    if (isHistory) {
                        // History is cleared through HistorySQLite.clearHistory; the cookie branch
                        // goes through clearCookies, which also deletes WebStorage data.
                        HistorySQLite mHistorySQLite = new HistorySQLite(activity);
                        mHistorySQLite.clearHistory();
                        snackbar = Snackbar.make(activity.findViewById(com.ixrovel.music.videoplayer.R.id.parent_layout), activity.getString(R.string.history_cleared), Snackbar.LENGTH_LONG);
                        FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloaderSetting_History", "Clear", "Ok");


                    } else {
                        clearCookies(activity);
                        snackbar = Snackbar.make(activity.findViewById(com.ixrovel.music.videoplayer.R.id.parent_layout), activity.getString(R.string.cookies_cleared), Snackbar.LENGTH_LONG);

                    }
                    if (snackbar != null) {
                        View snackBarView = snackbar.getView();
                        TextView tv = snackBarView.findViewById(com.google.android.material.R.id.snackbar_text);

                            tv.setTextColor(activity.getResources().getColor(com.velvodor.fenster.R.color.white));

                        snackbar.show();
                    }

                }
            });

        }

    }

    /**
     * onPurchased uses this after a successful purchase and finishes this activity right
     * afterwards.
     */
    private void openHomeScreen()
    {
        Intent intent = new Intent(this, BaseActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }


    /**
     * The moreapps key gets an ACTION_VIEW intent for the URL, with an error toast if starting it
     * throws, for example when no app can handle it. Any other key opens PrivacyPolicy with
     * toolbar and url extras. The URL and title are captured at bind time. Both cases return
     * false, leaving the framework's default click handling to run.
     */
    public static void bindLinkPreference(Preference linkedInPreference, String url, String title) {


        linkedInPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                if (preference.getKey().equalsIgnoreCase(preference.getContext().getResources().getString(R.string.moreapps_key)))
                {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        preference.getContext().startActivity(i);
                        com.ixrovel.music.utils.FirebaseAnalyticsUtils.logClickEvent(preference.getContext().getApplicationContext(),"SETTINGS_MORE_APPS","SETTINGS_MORE_APPS");
                    } catch (Exception e) {
                        Toasty.error(preference.getContext(), " This option can not open in your device").show();
                    }
                }
                else
                {
                    Intent intent = new Intent(preference.getContext(), PrivacyPolicy.class);
                    intent.putExtra("toolbar", title);
                    intent.putExtra("url", url);
                    preference.getContext().startActivity(intent);
                }
                return false;
            }
        });
    }


    /**
     * Opens PlayerThemeActivity with OPEN_PLAYER_SCREEN set to false, and the click returns true
     * so it counts as handled.
     */
    public static void bindPlayerTheme(Preference playerTheme)
    {
        playerTheme.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                Intent i = new Intent(preference.getContext(), PlayerThemeActivity.class);
                i.putExtra("OPEN_PLAYER_SCREEN",false);
                preference.getContext().startActivity(i);
                return true;
            }
        });
    }

    /**
     * Stores !wasChecked under BATTERY_TIME, which loadPreferenceStates reads with a default of
     * false; the summary uses show and hide text.
     */
    public static void bindBatteryTime(Preference batteryTime) {
        batteryTime.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener()
        {
            @Override
            public boolean onPreferenceChange(Preference preference, Object newValue)
            {
                boolean wasChecked = ((CheckBoxPreference) preference).isChecked();
                if (wasChecked)
                    preference.setSummary(R.string.hide);
                else
                    preference.setSummary(R.string.show);

                AppThemePrefrences.putBoolean(preference.getContext(), "BATTERY_TIME",!wasChecked);
                if(wasChecked){
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Display_Clock_Battery", "Disable");
                }else {
                    FirebaseAnalyticsUtils.logEventWithParam(preference.getContext(), "Sidemenu_Me_Settings", "Display_Clock_Battery", "Enable");
                }
                return true;
            }
        });
    }


    /**
     * CookieSyncManager.createInstance is called before CookieManager.getInstance.
     * removeAllCookies(null) runs without a completion callback, and WebStorage.deleteAllData
     * removes web storage too. Any exception is logged through ExtensionKt.logException and
     * otherwise ignored, so the caller's snackbar is still shown.
     */
    public static void clearCookies(Context context) {

        try {

            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookies(null);
            WebStorage.getInstance().deleteAllData();

        } catch (Exception ex) {
            ExtensionKt.logException(new Throwable(" Issue in Clear Cookie",ex));
        }


    }

    /**
     * Does nothing for a null activity. Reads PIN_VALUE in the background and then, back on the
     * main thread with the activity alive, opens UpdatePasswordActivity with from_setting_scr true
     * when a PIN exists. When the PIN is empty or missing, it shows an error toast instead.
     */
    public static void openPinScreen(final FragmentActivity activity)
    {
        if (activity != null)
        {
            new CoroutineThread() {
                public String pinValue;

                @Override
                public void doInBackground()
                {
                    pinValue = AppThemePrefrences.getStringPref(activity, "PIN_VALUE");
                }

                @Override
                public void onPostExecute() {
                    if (ThemeUtils.isActivityAlive(activity)) {
                        if (!TextUtils.isEmpty(pinValue)) {
                            Intent intent = new Intent(activity, UpdatePasswordActivity.class);
                            intent.putExtra("from_setting_scr", true);
                            activity.startActivity(intent);
                        } else {

                            Toasty.error(activity, activity.getString(R.string.no_pin_created_yet), Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }.executeForActivityLifeCycle(activity);
        }

    }

    /**
     * When b is true, the AdLoadedDataHolder data, the native ad and the interstitial are all set
     * to null before the home screen restarts and this activity finishes; otherwise a toast is
     * shown and the activity stays open.
     */
    @Override
    public void onPurchased(boolean b, boolean isRestore)
    {
        if(b)
        {
            AdLoadedDataHolder.setAdData(null);
            NativeAdSingleton.setNativeAd(null);
            MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null,null);
            openHomeScreen();
            finish();
        }else
            Toast.makeText(this, getString(R.string.process_successfull_but_not_tried_premium), Toast.LENGTH_SHORT).show();
    }

}
