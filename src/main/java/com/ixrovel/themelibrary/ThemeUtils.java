/*
 * Gathers the app's shared static helpers in one class, where most public methods are one-line
 * aliases that delegate to a single method holding the logic, so a behavior change belongs in that
 * target (for example isDeviceOnline, isNightMode, isPremiumUser, isScopedStorage or
 * onFolderAccessDenied). Saved settings are read through AppThemePrefrences, and theme values are
 * kept in its shared cache map after the first read. When a helper gets a null context it often
 * falls back to the application context from app(), which can itself be null. The public static ad
 * and session fields are plain mutable state that any class may read or write. Storage, permission
 * and folder-picker helpers branch on the SDK level, and their results come back to the calling
 * activity under the request-code constants declared here.
 */
package com.ixrovel.themelibrary;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.ads.mobile.sdk.banner.AdSize;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;
import com.ixrovel.themelibrary.listener.FileSizeSelectorListener;
import com.ixrovel.themelibrary.paidDataClass.ConfirmPackDataClass;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by every screen: activity guards, network checks, theme and night mode,
 * premium / ad-free state, ad state flags, storage and folder access, and device helpers.
 * Where callers name one thing several ways, one method holds the logic and the others delegate.
 */
public class ThemeUtils {

    // ---------------------------------------------------------------- constants
    public static final String[] THEME_COLORS = new String[]{
            "#212121", "#F44336", "#E91E63", "#9C27B0", "#673AB7", "#3F51B5", "#2196F3", "#03A9F4",
            "#00BCD4", "#009688", "#4CAF50", "#8BC34A", "#CDDC39", "#FFC107", "#FF9800", "#FF5722",
            "#795548", "#607D8B", "#000000"};
    /**
     * Refers to the same array instance as THEME_COLORS, so writing an element through either name
     * changes both. Reassigning themeColors leaves THEME_COLORS and getThemeColor unchanged.
     */
    public static String[] themeColors = THEME_COLORS;
    public static final String APP_NAME = "PlayX";
    public static final String FEEDBACK_EMAIL = "feedback@mail.example";
    public static final String FEEDBACK_SUBJECT = "Feedback: " + APP_NAME;
    public static final String THEME_NAME = "THEME";
    public static final int THEME_REQUEST_CODE = 1290;
    /**
     * Holds the same value as THEME_REQUEST_CODE, so a result matched under either name is the
     * same request.
     */
    public static final int REQUEST_CODE_THEME = THEME_REQUEST_CODE;
    public static final int PLAYSTORE_UPDATE_REQUEST_CODE = 1312;
    public static final int restartRequestCode = 543;
    /**
     * A saved theme index equal to this value makes isCustomTheme(Context) true, but only while
     * night mode is off. isCustomTheme(String) compares against its decimal text, "63".
     */
    public static final int CUSTOM_THEME_INDEX = 63;
    /**
     * Indexes at or above this value are premium themes. isPremiumTheme treats them as premium
     * even without the stored flag, and getThemeResId maps index 1000 to PAppTheme1 and 1001 to
     * PAppTheme2.
     */
    public static final int PREMIUM_THEME_START = 1000;
    public static final int FEEDBACK_REQUEST_CODE = 5454;
    /**
     * Picker results from requestStatusFolderAccess and requestStatusAppFolderAccess arrive under
     * STATUS_FOLDER_REQUEST_CODE, and results from requestHiderFolderAccess arrive under
     * HIDER_FOLDER_REQUEST_CODE.
     */
    public static final int STATUS_FOLDER_REQUEST_CODE = 1111;
    public static final int HIDER_FOLDER_REQUEST_CODE = 111111;
    public static final int STORAGE_PERMISSION_REQUEST_CODE = 125;
    /**
     * The result of the system dialog from requestDeleteFiles arrives under
     * DELETE_MULTIPLE_REQUEST_CODE. The result from requestDeleteFile, which deleteMediaById also
     * uses, arrives under DELETE_SINGLE_REQUEST_CODE. The result from requestWriteAccess arrives
     * under WRITE_MULTIPLE_REQUEST_CODE.
     */
    public static final int DELETE_MULTIPLE_REQUEST_CODE = 20108;
    public static final int DELETE_SINGLE_REQUEST_CODE = 20103;
    public static final int WRITE_MULTIPLE_REQUEST_CODE = 20118;
    public static final int WRITE_SINGLE_REQUEST_CODE = 20119;
    public static final int NOTIFICATION_PERMISSION_REQUEST_CODE = 126;
    public static final int BACKGROUND_PLAY_REQUEST_CODE = 1309;
    /**
     * getSavedAudioTrack returns this value when no track was stored for a path, or when the path
     * is null.
     */
    public static final int AUDIO_TRACK_DEFAULT = 1001;
    public static final String CONVERTER_PACKAGE = "com.ixrovel.videoconverter";
    public static final String VIDEO_EDITOR_PACKAGE = "com.ixrovel.videoeditor";

    // ad formats for revenue events
    public static final String BANNER_AD_TYPE = "Banner";
    public static final String NATIVE_AD_TYPE = "NativeAd";
    public static final String INTERSTITIAL_AD_TYPE = "Interstitial";
    public static final String AD_FORMAT_INTERSTITIAL = INTERSTITIAL_AD_TYPE;
    public static final String AD_TYPE_REWARDED = "Rewarded";
    public static final String AD_REVENUE_SOURCE = INTERSTITIAL_AD_TYPE;
    /**
     * Unlike the constants above, these start equal to the interstitial type but can be reassigned
     * at run time. logAdPaidEvent takes the format as a parameter, so the value logged is whatever
     * the caller passes.
     */
    public static String interstitialAdType = INTERSTITIAL_AD_TYPE;
    public static String interstitialAdFormat = INTERSTITIAL_AD_TYPE;
    public static String nativeAdFormat = NATIVE_AD_TYPE;
    public static String paidEventLogType = INTERSTITIAL_AD_TYPE;
    public static String adFormat = INTERSTITIAL_AD_TYPE;
    public static String adPaidEventSource = INTERSTITIAL_AD_TYPE;

    // ---------------------------------------------------------------- ad and session state
    public static boolean adsEnabled = true;
    /**
     * Separate from adsEnabled. Setting one does not change the other, and isAdAllowed reads only
     * adsEnabled.
     */
    public static boolean isAdsEnabled = true;
    /** Banner loads are allowed while this is true. */
    public static boolean bannerAdsEnabled = true;
    public static boolean backFillAdEnabled = true;
    public static boolean canLoadAds = true;
    public static boolean isPreloadEnabled = true;
    public static boolean appOpenBackFill = false;
    /**
     * Several fields here have near-identical names, such as isFullScreenAdShowing and
     * fullScreenAdShowing, or isMobileAdsInitialized and mobileAdsInitialized. Each is an
     * independent field and must be set and cleared on its own.
     */
    public static boolean isFullScreenAdShowing = false;
    public static boolean fullScreenAdShowing = false;
    public static boolean isFullScreenAdShown = false;
    public static boolean isInterstitialShowing = false;
    public static boolean isInterstitialShown = false;
    public static boolean interstitialShowing = false;
    public static boolean interstitialAdLoaded = false;
    public static boolean isAdShowing = false;
    public static boolean adShown = false;
    public static boolean hasAdImpression = false;
    public static boolean isAdCall = false;
    public static boolean adFlowInProgress = false;
    public static boolean suppressAppOpenAd = false;
    public static boolean isAppinLifecycle = true;
    public static boolean isMobileAdsInitialized = false;
    public static boolean isMobileAdsInitStarted = false;
    public static boolean mobileAdsInitialized = false;
    public static boolean mobileAdsInitCalled = false;
    public static boolean adsInitialized = false;
    public static boolean adsInitCalled = false;
    public static boolean shouldResetAdTimer = false;
    public static boolean resetAdTimer = false;
    public static boolean isFirstOpen = false;
    public static boolean FIRST_SESSION = false;
    public static boolean openedAppSettings = false;
    public static boolean isCustomTheme = false;
    public static boolean silentMode = false;
    public static boolean exitDisabled = false;
    public static boolean moveTaskToBackOnExit = false;
    public static boolean moveToBackOnExit = false;
    public static boolean homeRemoteFlag = false;
    public static boolean earlyRemoteFlag = false;
    /**
     * All four position fields start at 2 but are independent ints, so changing one leaves the
     * others at their own values.
     */
    public static int firstAdPosition = 2;
    public static int adPosition = 2;
    public static int adSlotIndex = 2;
    public static int nativeAdStartPosition = 2;
    public static int bannerAdCount = 1;
    public static int exitSheetType = 0;
    public static int ltoMode = 0;
    public static int videoPlayCount = 0;
    public static int sessionCount = 0;
    public static String bannerAdUnitId = "";
    public static long appOpenFrequencyCapSeconds = 0L;
    public static long appOpenValidHours = 4L;
    public static long adBreakTimeInSec = 0L;
    public static long interstitialBreakDelay = -1L;
    public static long adTimerStartTime = 0L;
    public static long lastAdShownTime = 0L;
    public static long lastRecentFetchTime = 0L;
    public static long splashStartTime = 0L;
    public static long appOpenTime = 0L;
    public static long lastOpenedTime = 0L;
    public static long lastDeepLinkOpenTime = 0L;
    public static long deepLinkOpenedTime = 0L;
    public static Typeface boldTypeface = null;

    private static final String TAG = "ThemeUtils";

    /**
     * Returns the application context held by ThemeAppContextImpl's companion. Helpers that fall
     * back to it also null-check the result, so before it is set they return false, return the
     * input unchanged or do nothing, rather than throw.
     */
    private static Context app() {
        return ThemeAppContextImpl.Companion.getAppContext();
    }

    // ---------------------------------------------------------------- activity guards

    /** True for a live activity (not finishing, not destroyed), or any other non-null context. */
    public static boolean isActivityAlive(Context context) {
        // Unwraps the context to the activity it wraps, if any, so wrapped contexts such as a
        // ContextThemeWrapper are judged by their activity's state.
        Activity activity = findActivity(context);
        if (activity == null) {
            // Reached for contexts that wrap no activity. Any non-null context counts as alive
            // unless it is a ContextWrapper with no base context, so an application or service
            // context passes this guard and toasts from it still show.
            return context != null && !(context instanceof ContextWrapper && ((ContextWrapper) context).getBaseContext() == null);
        }
        // Requires both flags to be false, so an activity that has called finish() is rejected
        // even before onDestroy runs.
        return !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Walks the chain of base contexts from the outside in and returns the first Activity found.
     * The walk stops with null at the first context that is not a ContextWrapper, and a null input
     * returns null at once.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static boolean isActivityRunning(Context context) { return isActivityAlive(context); }
    public static boolean isActivityValid(Context context) { return isActivityAlive(context); }
    public static boolean isShowing(Context context) { return isActivityAlive(context); }

    // ---------------------------------------------------------------- network

    public static boolean isDeviceOnline(Context context) {
        // Replaces a null context with the application context, and the second check covers the
        // case where that is not set yet.
        if (context == null) context = app();
        if (context == null) return false;
        try {
            // A SecurityException, for example when ACCESS_NETWORK_STATE is not granted, reaches
            // the catch below and yields false.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            // Prefers the capabilities of the active network. NET_CAPABILITY_INTERNET says the
            // network is meant to reach the internet, not that this was validated, so a
            // captive-portal network can still count as online here.
            NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (caps != null) {
                return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            }
            // Falls back to the older NetworkInfo check only when no capabilities were returned,
            // for example when there is no active network.
            android.net.NetworkInfo info = cm.getActiveNetworkInfo();
            return info != null && info.isConnected();
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * The no-argument aliases below all use the application context, so they work without a screen
     * but return false before app() is set.
     */
    public static boolean isDeviceOnline() { return isDeviceOnline(app()); }
    public static boolean isNetworkAvailable(Context context) { return isDeviceOnline(context); }
    public static boolean isNetworkAvailable() { return isDeviceOnline(app()); }
    public static boolean isInternetAvailable(Context context) { return isDeviceOnline(context); }
    public static boolean isInternetAvailable() { return isDeviceOnline(app()); }
    public static boolean isNetworkConnected(Context context) { return isDeviceOnline(context); }
    public static boolean isNetworkConnected() { return isDeviceOnline(app()); }
    public static boolean isOnline() { return isDeviceOnline(app()); }
    public static boolean hasNetworkConnection(Context context) { return isDeviceOnline(context); }
    public static boolean isInternetReachable(Context context) { return isDeviceOnline(context); }
    public static boolean hasInternetAccess(Context context) { return isDeviceOnline(context); }
    /** Play Billing needs the network. */
    public static boolean isBillingSupported(Context context) { return isDeviceOnline(context); }

    public static void showNoInternetMessage(Context context) {
        // Passes a null message when the context is null, so showToast returns early and getString
        // is never called on null.
        showToast(context, context == null ? null : context.getString(R.string.no_internet));
    }

    public static void showNoInternetToast(Context context) { showNoInternetMessage(context); }
    public static void showNoNetworkMessage(Context context) { showNoInternetMessage(context); }
    public static void showNoNetworkToast(Context context) { showNoInternetMessage(context); }
    public static void showOfflineMessage(Context context) { showNoInternetMessage(context); }
    public static void showNetworkErrorMessage(Context context) { showNoInternetMessage(context); }
    public static void showNoInternetDialog(Context context) { showNoInternetMessage(context); }

    public static void showToast(Context context, String message) {
        // Nothing is shown for a null context, a null or empty message, or a finishing or
        // destroyed activity.
        if (context == null || TextUtils.isEmpty(message) || !isActivityAlive(context)) return;
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSuccessToast(Context context, String message) { showToast(context, message); }

    public static void showAlertDialog(Activity activity, String title, String message) {
        // A null activity fails isActivityAlive, so no dialog is built. The OK button has no
        // listener and only dismisses.
        if (!isActivityAlive(activity)) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // ---------------------------------------------------------------- theme and night mode

    public static int getThemeIndex(Context context) {
        // The cached Integer wins over the stored preference. Code that saves a new theme index
        // must also update or remove the cache entry, or this keeps returning the old index.
        // Unlike getThemeFlag, a null context is passed straight to AppThemePrefrences with no
        // fallback to app().
        Object cached = AppThemePrefrences.getCache().get("THEME");
        if (cached instanceof Integer) return (Integer) cached;
        int value = AppThemePrefrences.getIntPrefOrDefault(context, "THEME", 0);
        AppThemePrefrences.getCache().put("THEME", value);
        return value;
    }

    /**
     * Reads a boolean theme flag with the same cache-first order as getThemeIndex. Only a Boolean
     * entry counts as a cache hit.
     */
    private static boolean getThemeFlag(Context context, String key) {
        Object cached = AppThemePrefrences.getCache().get(key);
        if (cached instanceof Boolean) return (Boolean) cached;
        // A null context falls back to the application context. The value is cached only when some
        // context was available, so a read made with no context at all does not pin that result in
        // the cache.
        if (context == null) context = app();
        boolean value = AppThemePrefrences.getBooleanPref(context, key);
        if (context != null) AppThemePrefrences.getCache().put(key, value);
        return value;
    }

    /** The user's night mode setting ("NIGHT_MODE"). */
    public static boolean isNightMode(Context context) { return getThemeFlag(context, "NIGHT_MODE"); }
    /**
     * Every night-mode alias reads the same "NIGHT_MODE" flag. The no-argument isDarkTheme uses
     * the application context.
     */
    public static boolean isNightTheme(Context context) { return isNightMode(context); }
    public static boolean isNightModeEnable(Context context) { return isNightMode(context); }
    public static boolean isNightModeEnabled(Context context) { return isNightMode(context); }
    public static boolean isDarkTheme(Context context) { return isNightMode(context); }
    public static boolean isDarkTheme() { return isNightMode(app()); }

    public static boolean isPremiumTheme(Context context) {
        // Either the stored flag or a premium-range index is enough. For example, index 1002 with
        // the flag false still returns true, while index 5 needs the flag.
        return getThemeFlag(context, "IS_PREMIUM_THEME") || getThemeIndex(context) >= PREMIUM_THEME_START;
    }


    public static boolean isGradientTheme(Context context) { return getThemeFlag(context, "GRADIANT_THEME"); }

    public static boolean isCustomTheme(Context context) {
        // Night mode overrides the index, so index 63 with night mode on is not a custom theme.
        return !isNightMode(context) && getThemeIndex(context) == CUSTOM_THEME_INDEX;
    }

    public static boolean isCustomTheme(String themeValue) {
        // A null themeValue gives false, because equals(null) is false.
        return String.valueOf(CUSTOM_THEME_INDEX).equals(themeValue);
    }

    /** Black (index 0) flat theme without night mode. */
    public static boolean isBlackTheme(Context context) {
        // For example, index 0 with night mode off and both flags false is black, while the same
        // index with the gradient flag set is not.
        return !isNightMode(context) && !isGradientTheme(context) && !isPremiumTheme(context) && getThemeIndex(context) == 0;
    }

    public static boolean isOLEDTheme(Context context) { return isBlackTheme(context); }
    /**
     * The dark variant needs night mode plus a gradient or premium theme. The light variant below
     * also counts the custom theme (index 63) and needs night mode off, so the two never both
     * hold.
     */
    public static boolean isSemiTransparentDarkTheme(Context context) { return isNightMode(context) && (isGradientTheme(context) || isPremiumTheme(context)); }
    public static boolean isSemiTransparentTheme(Context context) { return !isNightMode(context) && (isGradientTheme(context) || isPremiumTheme(context) || isCustomTheme(context)); }
    public static boolean isTransparentTheme(Context context) { return isSemiTransparentTheme(context) || isSemiTransparentDarkTheme(context); }
    /**
     * For example, index 6 in a flat, non-night theme is an accent theme. Index 63 counts as
     * transparent here, so it is not an accent theme.
     */
    public static boolean isAccentTheme(Context context) { return !isNightMode(context) && !isTransparentTheme(context) && getThemeIndex(context) != 0; }
    /**
     * Excludes the black theme, so index 0 flat returns false while index 5 flat returns true.
     */
    public static boolean isLightTheme(Context context) { return !isNightMode(context) && !isTransparentTheme(context) && !isBlackTheme(context); }
    /**
     * For a non-night, non-transparent index 0 this and isBlackTheme are both true, since
     * non-transparent already rules out the gradient and premium flags.
     */
    public static boolean isSystemDefault(Context context) { return !isNightMode(context) && getThemeIndex(context) == 0 && !isTransparentTheme(context); }
    public static boolean isMaterialYouTheme(Context context) { return isSystemDefault(context); }
    public static boolean isThemeActive(Context context) { return isTransparentTheme(context); }
    public static boolean isCustomToolbar(Context context) { return isTransparentTheme(context); }

    /**
     * Night mode is checked first, so a night theme that is also gradient or premium gives 1, not
     * 2. A transparent day theme gives 2, and anything else gives 0.
     */
    public static int getToolbarType(Context context) {
        if (isNightMode(context)) return 1;
        return isTransparentTheme(context) ? 2 : 0;
    }

    public static int getToolbarStyle(Context context) { return getToolbarType(context); }

    public static boolean isThemeChanged(Context context) {
        // Reads the preference directly on each call, with no cache, unlike the theme index and
        // flags.
        return AppThemePrefrences.getBooleanPref(context, "THEME_CHANGED");
    }

    public static boolean isThemeUpdateRequired(Context context) { return isThemeChanged(context); }

    /**
     * Gives the index as decimal text, for example "63", in the same form that
     * isCustomTheme(String) compares against.
     */
    public static String getThemeValue(Context context) { return String.valueOf(getThemeIndex(context)); }

    public static boolean matchesTheme(String themeName, String value) {
        // The match ignores case, and a null on either side gives false.
        return themeName != null && value != null && themeName.equalsIgnoreCase(value);
    }

    public static String getThemeColor(Context context) {
        int index = getThemeIndex(context);
        // The color array has 19 entries, so only indexes 0 to 18 map to a color. The custom index
        // 63 and premium indexes from 1000 up give null, so callers must handle null.
        return index >= 0 && index < THEME_COLORS.length ? THEME_COLORS[index] : null;
    }

    public static boolean contains(String[] values, String value) {
        // Matching uses equals and is case-sensitive. A null array or null value gives false.
        return values != null && value != null && Arrays.asList(values).contains(value);
    }

    public static int getPlayerTheme(Context context) {
        // A separate setting with default 0. It is not cached and is read on every call.
        return AppThemePrefrences.getIntPrefOrDefault(context, "MUSIC_SCREEN_THEME", 0);
    }

    /** The style resource for the saved theme: night, premium (PAppTheme1..), or AppTheme0... */
    public static int getThemeResId(Context context) {
        // Night mode returns the night style whatever the saved index is.
        if (isNightMode(context)) return R.style.NightDarkTheme;
        int index = getThemeIndex(context);
        // For example, index 4 builds "AppTheme4" and index 1000 builds "PAppTheme1", since the
        // premium number counts from 1.
        String name = index >= PREMIUM_THEME_START ? "PAppTheme" + (index - PREMIUM_THEME_START + 1) : "AppTheme" + index;
        try {
            // Looks up the style ID by field name in the generated R.style class. An index with no
            // matching style throws NoSuchFieldException, and the catch below falls back to
            // R.style.AppTheme.
            return R.style.class.getField(name).getInt(null);
        } catch (Exception e) {
            return R.style.AppTheme;
        }
    }

    public static void applyTheme(Activity activity) {
        if (activity == null) return;
        // setDefaultNightMode applies to the whole process and can recreate started AppCompat
        // activities when the mode changes. setTheme only affects views inflated afterwards, so
        // callers must run this before setContentView.
        AppCompatDelegate.setDefaultNightMode(isNightMode(activity) ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        activity.setTheme(getThemeResId(activity));
    }

    public static void applyActivityTheme(Activity activity) { applyTheme(activity); }
    public static void applyAppTheme(Activity activity) { applyTheme(activity); }
    public static void applyNightTheme(Activity activity) { applyTheme(activity); }
    public static void setActivityTheme(Activity activity) { applyTheme(activity); }
    public static void setTheme(Activity activity) { applyTheme(activity); }
    public static void setupThemeMode(Activity activity) { applyTheme(activity); }
    public static void prepareDialogTheme(Activity activity) { applyTheme(activity); }
    public static void initTheme() {
        Context context = app();
        // Only warms the theme-index cache with the application context, and does nothing when
        // that context is not set yet.
        if (context != null) getThemeIndex(context);
    }

    public static void applyLanguage(Context context) {
        if (context == null) return;
        String language = AppThemePrefrences.getAppLanguage(context);
        // A null or empty saved language keeps the current locale.
        if (TextUtils.isEmpty(language)) return;
        // The locale is built from the language code alone, with no country. Locale.setDefault
        // changes the default for the whole process, not just this context.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(locale);
        // Pushes the new locale into this context's resources, so strings loaded through them
        // afterwards use the saved language.
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    public static Map<String, String> getLanguageMessages(Context context) {
        Map<String, String> map = new LinkedHashMap<>();
        // Keeps only locales without a country, in the order getAvailableLocales returns them. A
        // language code seen twice overwrites the same key, so each language appears once, and
        // every value is the same "%s" placeholder.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (TextUtils.isEmpty(locale.getCountry())) {
                map.put(locale.getLanguage(), "%s");
            }
        }
        return map;
    }

    public static Map<String, String> getLanguageDescriptionMap(Context context) { return getLanguageMessages(context); }

    public static float dpToPx(float dp, Context context) {
        // Returns the input unchanged when no context is available at all.
        if (context == null) context = app();
        if (context == null) return dp;
        // densityDpi is cast to float before dividing by the 160 dpi baseline, so 420 dpi gives a
        // factor of 2.625 rather than 2. For example, 8 dp at 480 dpi gives 8 × 3 = 24 px.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }


    public static int getBottomMargin(Activity activity) {
        if (activity == null) return 0;
        // Looks up the system's navigation bar height dimension by name. When the lookup gives 0
        // (not found) the margin is 0. The value is the resource height, whether or not a bar is
        // on screen.
        int id = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isThisDayChristmas(Context context) {
        Calendar calendar = Calendar.getInstance();
        // Uses the device's current date and default time zone. MONTH counts from zero, so it is
        // compared with the DECEMBER constant rather than 12.
        return calendar.get(Calendar.MONTH) == Calendar.DECEMBER && calendar.get(Calendar.DAY_OF_MONTH) == 25;
    }

    // ---------------------------------------------------------------- premium and ad-free

    /**
     * Premium as the billing code records it: the entitlement flag set in this process, or the
     * stored purchase (YOYO_DONE, a purchase token and PYO_STATE == 1, PURCHASED).
     */
    public static boolean isPremiumUser(Context context) {
        // The in-process flag short-circuits before any preference read, so once it is set no
        // stored state is checked.
        if (AppThemePrefrences.isPremiumUser) return true;
        if (context == null) context = app();
        if (context == null) return false;
        // A stored purchase needs all three values together. For example, YOYO_DONE true with a
        // non-empty token but PYO_STATE left at the default -1 gives false.
        boolean done = AppThemePrefrences.getBooleanPref(context, "YOYO_DONE");
        String token = AppThemePrefrences.getStringPref(context, "PYO_TOKN");
        int state = AppThemePrefrences.getIntPrefOrDefault(context, "PYO_STATE", -1);
        return done && !TextUtils.isEmpty(token) && state == 1;
    }

    public static boolean isPremiumUser() { return isPremiumUser(app()); }
    public static boolean N0(Context context) { return isPremiumUser(context); }
    public static boolean isFeatureUnlocked() { return isPremiumUser(app()); }
    public static boolean shouldHidePremium(Context context) { return isPremiumUser(context); }

    /** A premium (or ad-free) purchase removes ads. */
    public static boolean isAdFree(Context context) { return isPremiumUser(context); }
    public static boolean isAdFreeUser(Context context) { return isAdFree(context); }
    public static boolean isAdsDisabled(Context context) { return isAdFree(context); }
    public static boolean shouldHideAds(Context context) { return isAdFree(context); }
    /**
     * Ads need the global switch on and no premium purchase. For example, with adsEnabled true and
     * the premium flag set, this is false.
     */
    public static boolean isAdAllowed(Context context) { return adsEnabled && !isAdFree(context); }
    public static boolean isAdAllowed() { return isAdAllowed(app()); }
    public static boolean shouldLoadAds() { return isAdAllowed(app()); }
    public static boolean canLoadLaunchAd() { return isAdAllowed(app()); }

    /** The premium-pack screen (action com.ixrovel.music.PremiumPackScreenNotPlayX) is in use. */
    public static boolean isPremiumPackScreenEnabled() { return true; }
    public static boolean G0() { return isPremiumPackScreenEnabled(); }
    public static boolean usePremiumPackScreen() { return isPremiumPackScreenEnabled(); }
    public static boolean isNewPremiumScreen() { return isPremiumPackScreenEnabled(); }
    /**
     * isPremiumPackScreenEnabled returns a constant true, so this reduces to !isPremiumUser and
     * isOldProScreen is false.
     */
    public static boolean isPremiumAvailable() { return isPremiumPackScreenEnabled() && !isPremiumUser(app()); }
    public static boolean isOldProScreen(Context context) { return !isPremiumPackScreenEnabled(); }
    public static boolean shouldShowTag(Context context) { return !isPremiumUser(context); }

    public static void openPremiumScreen(Context context) {
        if (context == null) return;
        try {
            // Starts an implicit action intent. setPackage limits resolution to activities of this
            // same app package.
            Intent intent = new Intent("com.ixrovel.music.PremiumPackScreenNotPlayX");
            intent.setPackage(context.getPackageName());
            // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // startActivity throws.
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "premium screen not found", e);
        }
    }

    public static void v1(Context context) { openPremiumScreen(context); }
    public static void handleLockedFeature(Context context) { openPremiumScreen(context); }
    /**
     * Uses the generic error string, with the same null handling as showNoInternetMessage.
     */
    public static void showPremiumUnavailable(Context context) { showToast(context, context == null ? null : context.getString(R.string.error_message)); }

    public static ArrayList<ConfirmPackDataClass> getDefaultConfirmPacks() {
        // Builds a new list on each call, so a caller can change it without affecting later calls.
        // Both entries carry the same pack type and value.
        ArrayList<ConfirmPackDataClass> list = new ArrayList<>();
        list.add(new ConfirmPackDataClass("premium_rocks_upgrade_ap", "UNLOCK_ALL", "true"));
        list.add(new ConfirmPackDataClass("pack_allfree_50_ap", "UNLOCK_ALL", "true"));
        return list;
    }

    public static String getPremiumPackJson(Context context) {
        // The context is not read, and the same fixed text is returned on each call. Its price
        // product ID matches the first entry of getDefaultConfirmPacks.
        return "{\"data\": [{\"Active\": true, \"Pack Name\": \"Life time\", \"ProductID_Price\": \"premium_rocks_upgrade_ap\","
                + " \"ProductID_Purchase\": \"premium_rocks_upgrade\", \"SUB_TYPE\": \"false\", \"Offer\": \"\","
                + " \"Offer_Name\": \"\", \"Pack_type\": \"UNLOCK_ALL\", \"offer_days\": \"\", \"offer_start_time\": \"\"}]}";
    }

    // ---------------------------------------------------------------- ad revenue

    /** Logs an ad's paid event (value in micros) to Firebase Analytics. */
    public static void logAdPaidEvent(Context context, AdValue adValue, String adUnitId, ResponseInfo responseInfo, String adFormat) {
        // With no context or no value, nothing is logged.
        if (context == null || adValue == null) return;
        try {
            android.os.Bundle bundle = new android.os.Bundle();
            // Converts micros to currency units, so 1,250,000 micros becomes 1.25.
            bundle.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
            bundle.putString("currency", adValue.getCurrencyCode());
            // Stores the enum's ordinal position, so reordering that enum would change the logged
            // numbers. The legacy overload stores the SDK's int constant instead.
            bundle.putInt("precision", adValue.getPrecisionType().ordinal());
            bundle.putString("ad_unit_id", adUnitId);
            bundle.putString("ad_format", adFormat);
            // The response ID is added only when response info was supplied. Otherwise the key is
            // absent from the event.
            if (responseInfo != null) bundle.putString("response_id", responseInfo.getResponseId());
            com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("ad_paid_event", bundle);
        } catch (Exception e) {
            Log.d(TAG, "logAdPaidEvent", e);
        }
    }

    /** The same for an ad of the legacy Google Mobile Ads API. */
    public static void logAdPaidEvent(Context context, com.google.android.gms.ads.AdValue adValue, String adUnitId, com.google.android.gms.ads.ResponseInfo responseInfo, String adFormat) {
        // Uses the same parameter keys and event name as the overload above, so events from both
        // ad APIs land together in one "ad_paid_event" stream.
        if (context == null || adValue == null) return;
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
        bundle.putString("currency", adValue.getCurrencyCode());
        // The legacy API already returns the precision as an int, so no ordinal conversion is
        // needed.
        bundle.putInt("precision", adValue.getPrecisionType());
        bundle.putString("ad_unit_id", adUnitId);
        bundle.putString("ad_format", adFormat);
        if (responseInfo != null) bundle.putString("response_id", responseInfo.getResponseId());
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("ad_paid_event", bundle);
    }

    /**
     * logAdRevenue, logPaidEvent and logAdValue only forward to the new-SDK overload. Legacy
     * values must call logAdPaidEvent directly.
     */
    public static void logAdRevenue(Context context, AdValue adValue, String adUnitId, ResponseInfo responseInfo, String adFormat) {
        logAdPaidEvent(context, adValue, adUnitId, responseInfo, adFormat);
    }

    public static void logPaidEvent(Context context, AdValue adValue, String adUnitId, ResponseInfo responseInfo, String adFormat) {
        logAdPaidEvent(context, adValue, adUnitId, responseInfo, adFormat);
    }

    public static void logAdValue(Context context, AdValue adValue, String adUnitId, ResponseInfo responseInfo, String adFormat) {
        logAdPaidEvent(context, adValue, adUnitId, responseInfo, adFormat);
    }

    public static AdSize getAdaptiveBannerSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Converts the full screen width from pixels to dp. For example, 1080 px at density 2.75
        // gives 392 dp, because the cast to int drops the 0.7. No margins are subtracted.
        int width = (int) (metrics.widthPixels / metrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, width);
    }

    public static AdSize getBannerAdSize(Activity activity) { return getAdaptiveBannerSize(activity); }

    // ---------------------------------------------------------------- SDK levels

    public static boolean isAndroidR(Context context) { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R; }
    public static boolean isAndroidROrAbove() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R; }
    public static boolean isAndroid11OrAbove() { return isAndroidROrAbove(); }
    public static boolean isAtLeastR() { return isAndroidROrAbove(); }
    public static boolean isRAndAbove() { return isAndroidROrAbove(); }
    public static boolean isAndroid13OrAbove() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU; }
    public static boolean isAtLeastTiramisu() { return isAndroid13OrAbove(); }
    public static boolean isNewPermissionModel() { return isAndroid13OrAbove(); }
    public static boolean isAndroidQOrLater() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; }
    /**
     * Notification channels exist from Android 8.0 (API 26).
     */
    public static boolean isNotificationChannelSupported() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O; }
    public static boolean isMediaStyleSupported() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP; }
    /** Some makers draw MediaStyle notifications badly on old releases. */
    public static boolean isMediaStyleExcluded() {
        // True only below Android 7.0 (API 24), and only when the manufacturer string matches the
        // one literal, ignoring case.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.N && "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
    /**
     * Android 13 (API 33) and later use the receiver-export flags when registering receivers at
     * run time.
     */
    public static boolean shouldUseReceiverFlags() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU; }
    public static boolean requiresReceiverExportFlag() { return shouldUseReceiverFlags(); }
    /**
     * True only below Android 5.0 (API 21).
     */
    public static boolean shouldShowCancelButton() { return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP; }

    // ---------------------------------------------------------------- scoped storage

    /** From Android R on, files are reached through MediaStore / SAF instead of raw paths. */
    public static boolean isScopedStorage() { return isAndroidROrAbove(); }
    /**
     * Every alias in this block ignores any context and depends only on the SDK level, through
     * isScopedStorage or, for the two content-URI helpers, isAndroidQOrLater.
     */
    public static boolean isScopedStorage(Context context) { return isScopedStorage(); }
    public static boolean useScopedStorage(Context context) { return isScopedStorage(); }
    public static boolean useScopedStorageHider(Context context) { return isScopedStorage(); }
    public static boolean isScopedStorageEnabled() { return isScopedStorage(); }
    public static boolean isScopedStorageEnabled(Context context) { return isScopedStorage(); }
    public static boolean isScopedStorageMode() { return isScopedStorage(); }
    public static boolean isScopedStorageRequired() { return isScopedStorage(); }
    public static boolean hasScopedStorage() { return isScopedStorage(); }
    public static boolean usesScopedStorage() { return isScopedStorage(); }
    public static boolean isStorageRestricted(Context context) { return isScopedStorage(); }
    public static boolean usePrivateStorageR(Context context) { return isScopedStorage(); }
    public static boolean shouldUsePrivateDirR(Context context) { return isScopedStorage(); }
    public static boolean isPrivateFolderReady(Context context) { return isScopedStorage(); }
    public static boolean useDocumentApi(Context context) { return isScopedStorage(); }
    public static boolean isDocumentModeEnabled(Context context) { return isScopedStorage(); }
    public static boolean canUseDocumentUri(Context context) { return isScopedStorage(); }
    public static boolean isDocumentUriSupported() { return isScopedStorage(); }
    public static boolean isDocumentTreeSupported() { return isScopedStorage(); }
    public static boolean canOpenDocumentTree() { return isScopedStorage(); }
    public static boolean needsDocumentUri() { return isScopedStorage(); }
    public static boolean needsWriteRequest() { return isScopedStorage(); }
    public static boolean isWriteRequestNeeded() { return isScopedStorage(); }
    public static boolean isFolderAccessRequired() { return isScopedStorage(); }
    public static boolean requiresFolderAccess() { return isScopedStorage(); }
    public static boolean needsFolderAccess() { return isScopedStorage(); }
    public static boolean needsFolderAccess(Context context) { return isScopedStorage(); }
    public static boolean useStatusDocumentTree() { return isScopedStorage(); }
    public static boolean useNewStatusFolder(Context context) { return isScopedStorage(); }
    /**
     * These two switch on at Android 10 (API 29), one release before the scoped-storage helpers,
     * which start at Android 11.
     */
    public static boolean shouldUseContentUri() { return isAndroidQOrLater(); }
    public static boolean useImageUri() { return isAndroidQOrLater(); }
    /**
     * The inverse helpers are true only below Android 11, where direct file deletion, moves and
     * raw status paths are used.
     */
    public static boolean canDeleteDirectly() { return !isScopedStorage(); }
    public static boolean useRootStorage(Context context) { return !isScopedStorage(); }
    public static boolean shouldMoveFileOnLock(Context context) { return !isScopedStorage(); }
    public static boolean useWhatsAppStatusPath(Context context) { return !isScopedStorage(); }
    public static boolean isFallbackPlayerEnabled() { return isScopedStorage(); }
    public static boolean shouldUseFileProvider() { return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N; }
    public static boolean useFileProvider() { return shouldUseFileProvider(); }
    public static boolean useFileProviderUri() { return shouldUseFileProvider(); }
    /**
     * A constant true that does not depend on the SDK level or any setting.
     */
    public static boolean canDownload() { return true; }

    // ---------------------------------------------------------------- permissions

    public static String getStoragePermission() {
        // Returns one permission, which is not always in the set from getStoragePermissions. Below
        // Android 11 it is WRITE_EXTERNAL_STORAGE, which that set does include; on Android 11 and
        // 12 that set holds only READ_EXTERNAL_STORAGE.
        return isAndroid13OrAbove() ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    /**
     * Three tiers: Android 13 and later ask for video and images, Android 11 and 12 only for
     * READ_EXTERNAL_STORAGE, and older releases for both read and write.
     */
    public static String[] getStoragePermissions() {
        if (isAndroid13OrAbove()) return new String[]{Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES};
        if (isAndroidROrAbove()) return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    public static String[] getPermissionArray() { return getStoragePermissions(); }

    public static String getAudioPermission() {
        // Android 13 split media reads by type, so audio uses READ_MEDIA_AUDIO there and the
        // shared read permission before.
        return isAndroid13OrAbove() ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE;
    }

    public static String[] getAudioPermissions() { return new String[]{getAudioPermission()}; }

    private static boolean granted(Context context, String permission) {
        // A null context falls back to the application context. If that is also missing, the
        // permission counts as not granted.
        if (context == null) context = app();
        return context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    private static boolean grantedAll(Context context, String[] permissions) {
        // Stops at the first missing permission. An empty array returns true.
        for (String permission : permissions) {
            if (!granted(context, permission)) return false;
        }
        return true;
    }

    /**
     * Needs every permission in the tier, so on Android 13 a grant of video alone, without images,
     * gives false.
     */
    public static boolean hasStoragePermission(Context context) { return grantedAll(context, getStoragePermissions()); }
    public static boolean hasPermissions(Context context) { return hasStoragePermission(context); }
    public static boolean hasPermission(Context context) { return hasStoragePermission(context); }
    public static boolean isPermissionGranted(Context context) { return hasStoragePermission(context); }
    public static boolean isPermissionGranted() { return hasStoragePermission(app()); }
    public static boolean canScanStorage(Context context) { return hasStoragePermission(context); }
    public static boolean isFolderPermissionGranted() { return hasStoragePermission(app()); }
    /**
     * Unlike its neighbors, this checks all-files access from MANAGE_EXTERNAL_STORAGE, not runtime
     * permissions, so a user with media permissions can still get false.
     */
    public static boolean hasStorageAccess() { return hasManageStoragePermission(); }

    public static boolean hasReadVideoPermission(Context context) {
        // Checks only the video permission, or the shared read permission before Android 13, so it
        // can be true while hasStoragePermission is false.
        return granted(context, isAndroid13OrAbove() ? Manifest.permission.READ_MEDIA_VIDEO : Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean hasVideoPermission(Context context) { return hasReadVideoPermission(context); }
    public static boolean isVideoPermissionGranted(Context context) { return hasReadVideoPermission(context); }
    public static boolean canFetchRecentMedia(Context context) { return hasReadVideoPermission(context); }
    public static boolean hasAudioPermission(Context context) { return granted(context, getAudioPermission()); }
    public static boolean canFetchRecentAudio(Context context) { return hasAudioPermission(context); }

    /** Android 14 "selected photos and videos" grant. */
    public static boolean hasPartialMediaAccess(Context context) {
        // True only on Android 14 (API 34) and later, when the user granted selected photos and
        // videos but not full video access.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && granted(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED")
                && !hasReadVideoPermission(context);
    }

    public static boolean hasFullMediaAccess(Context context) { return hasReadVideoPermission(context); }
    /**
     * Either full video access or a partial selection counts, so callers may see only the files
     * the user picked.
     */
    public static boolean hasMediaPermission(Context context) { return hasReadVideoPermission(context) || hasPartialMediaAccess(context); }

    public static boolean hasManageStoragePermission() {
        // The SDK check short-circuits first, so the File overload of isExternalStorageManager,
        // which exists from Android 11, is never called below it.
        return isAndroidROrAbove() && Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
    }

    /** Below Android 6 permissions are granted at install. */
    public static boolean isPermissionNotRequired() { return Build.VERSION.SDK_INT < Build.VERSION_CODES.M; }
    /**
     * Skips the check on install-time-permission releases or when the storage set is already
     * granted.
     */
    public static boolean shouldSkipPermissionCheck(Context context) { return isPermissionNotRequired() || hasStoragePermission(context); }

    public static boolean isPermissionRequested(Context context) {
        // Only records that the app asked at least once, not whether the user allowed it.
        return AppThemePrefrences.getBooleanPref(context, "STORAGE_PERMISSION_REQUESTED");
    }

    public static void requestStoragePermission(Activity activity) {
        if (!isActivityAlive(activity)) return;
        // The flag is saved before the request, so it stays true even when the user dismisses the
        // dialog.
        AppThemePrefrences.putBoolean(activity, "STORAGE_PERMISSION_REQUESTED", true);
        androidx.core.app.ActivityCompat.requestPermissions(activity, getStoragePermissions(), STORAGE_PERMISSION_REQUEST_CODE);
    }

    public static void requestPermission(Activity activity) { requestStoragePermission(activity); }

    /** Asks for the given permissions with request code 120 (AllowFolderFragment's @AfterPermissionGranted). */
    public static void requestPermissions(Activity activity, String[] permissions) {
        if (!isActivityAlive(activity) || permissions == null) return;
        // Like requestStoragePermission, this records the ask first. A null permissions array
        // returns before anything is saved.
        AppThemePrefrences.putBoolean(activity, "STORAGE_PERMISSION_REQUESTED", true);
        // The literal code 120 differs from STORAGE_PERMISSION_REQUEST_CODE, so the result must be
        // matched under 120.
        androidx.core.app.ActivityCompat.requestPermissions(activity, permissions, 120);
    }

    public static boolean canAskNotificationPermission(Context context) {
        // True only on Android 13 and later when POST_NOTIFICATIONS is not yet granted. Earlier
        // releases have no runtime prompt, so it returns false there.
        return isAndroid13OrAbove() && !granted(context, Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Before Android 13 notifications need no runtime grant, which is when this returns true.
     */
    public static boolean isNotificationPromptDefault() { return !isAndroid13OrAbove(); }
    public static boolean isNotificationPromptEnabled(Context context) { return canAskNotificationPermission(context); }

    public static void requestNotificationPermission(Activity activity) {
        // Does nothing below Android 13 or for a dead activity. The result arrives under
        // NOTIFICATION_PERMISSION_REQUEST_CODE.
        if (isActivityAlive(activity) && isAndroid13OrAbove()) {
            androidx.core.app.ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.POST_NOTIFICATIONS}, NOTIFICATION_PERMISSION_REQUEST_CODE);
        }
    }

    public static boolean isBackgroundPlayEnabled(Context context) {
        if (context == null) return false;
        android.os.PowerManager pm = (android.os.PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // Background play counts as enabled only when the app is exempt from battery optimization.
        // A missing PowerManager gives false.
        return pm != null && pm.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static void openBackgroundPlaySettings(Activity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            // Opens the system prompt for this app's package. The user's choice arrives under
            // BACKGROUND_PLAY_REQUEST_CODE, and callers can recheck it with
            // isBackgroundPlayEnabled.
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName()));
            activity.startActivityForResult(intent, BACKGROUND_PLAY_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Devices with no handler for the prompt get a toast instead.
            showToast(activity, activity.getString(R.string.play_background_not_supported));
        }
    }

    // ---------------------------------------------------------------- private folder (hider)

    public static String getPrivatePin(Context context) { return AppThemePrefrences.getStringPref(context, "PIN_VALUE"); }
    /**
     * A PIN counts as set when the stored "PIN_VALUE" string is non-null and non-empty. All the
     * lock aliases below share this check.
     */
    public static boolean isPrivatePinSet(Context context) { return !TextUtils.isEmpty(getPrivatePin(context)); }
    public static boolean isPrivateLockSet(Context context) { return isPrivatePinSet(context); }
    public static boolean isPrivateLockEnabled(Context context) { return isPrivatePinSet(context); }
    public static boolean hasPrivatePassword(Context context) { return isPrivatePinSet(context); }
    public static boolean hasPrivateFolderLock(Context context) { return isPrivatePinSet(context); }

    /** The hider folder tree URI ("HIDER_URI") is needed from Android R on. */
    public static boolean hasPrivateFolderAccess(Context context) {
        // Before Android 11 access is assumed, so this is true. From then on a non-empty stored
        // "HIDER_URI" is required.
        return !isScopedStorage() || !TextUtils.isEmpty(AppThemePrefrences.getStringPref(context, "HIDER_URI"));
    }

    public static boolean isPrivateFolderConfigured(Context context) { return hasPrivateFolderAccess(context); }
    public static boolean isHiderEnabled(Context context) { return hasPrivateFolderAccess(context); }

    private static String treeDocPath(Uri uri) {
        // Returns an empty string for null, so the equals and endsWith checks below just fail
        // instead of throwing.
        if (uri == null) return "";
        try {
            // Takes the tree's document ID and percent-decodes it, for example
            // "primary:Documents".
            return Uri.decode(DocumentsContract.getTreeDocumentId(uri));
        } catch (Exception e) {
            // A URI that is not a document tree makes getTreeDocumentId throw. The whole URI
            // string is then decoded and matched instead.
            return Uri.decode(uri.toString());
        }
    }

    /** The hider lives in the public Documents folder (primary:Documents). */
    public static boolean isValidHiderUri(Uri uri, Context context) {
        // Needs an exact match, ignoring case, so a subfolder such as "primary:Documents/x" or a
        // folder on another volume is rejected. The context is not read.
        return treeDocPath(uri).equalsIgnoreCase("primary:" + Environment.DIRECTORY_DOCUMENTS);
    }

    public static boolean isValidHiderFolderUri(Uri uri, Context context) { return isValidHiderUri(uri, context); }
    public static boolean isValidHiderFolder(Uri uri, Context context) { return isValidHiderUri(uri, context); }
    public static boolean isHiderFolderUri(Uri uri, Context context) { return isValidHiderUri(uri, context); }
    public static boolean isCorrectHiderFolder(Uri uri, Context context) { return isValidHiderUri(uri, context); }
    public static boolean isValidFolderUri(Uri uri, Context context) { return isValidHiderUri(uri, context); }

    public static boolean isNewStatusFolderUri(Uri uri) {
        String path = treeDocPath(uri);
        // Matches only the newer status layout under Android/media, for either of the two package
        // names.
        return path.endsWith("Android/media/com.whatsapp/WhatsApp/Media/.Statuses")
                || path.endsWith("Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
    }

    public static boolean isStatusFolderUri(Uri uri) {
        String path = treeDocPath(uri);
        // The shorter suffixes also match the newer layout, since those paths end the same way, so
        // this accepts status folders in both the old and new locations.
        return path.endsWith("WhatsApp/Media/.Statuses") || path.endsWith("WhatsApp Business/Media/.Statuses");
    }

    public static boolean isWhatsAppStatusUri(Uri uri) { return isStatusFolderUri(uri); }
    public static boolean isValidStatusFolderUri(Uri uri) { return isStatusFolderUri(uri); }

    public static Uri getFolderUri(Context context, String folder) {
        // Builds a document URI, not a tree URI, on the primary volume. For example, folder
        // "Documents" gives document ID "primary:Documents". The context is not read.
        return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:" + folder);
    }

    private static void openDocumentTree(Activity activity, String initialDocId, int requestCode) {
        if (!isActivityAlive(activity)) return;
        try {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
            // From Android 10 the intent comes from the primary StorageVolume, replacing the plain
            // ACTION_OPEN_DOCUMENT_TREE intent built above.
            if (isAndroidQOrLater()) {
                android.os.storage.StorageManager sm = (android.os.storage.StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                intent = sm.getPrimaryStorageVolume().createOpenDocumentTreeIntent();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // From Android 8.0 the picker is asked to open at the given folder. This is only a
                // starting point, and the user can still pick any folder, which is why callers
                // check the result with isValidHiderUri or isStatusFolderUri.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI,
                        DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", initialDocId));
            }
            // To keep access after a restart, the result handler must call
            // takePersistableUriPermission on the returned tree URI. These flags alone do not
            // persist it.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "no document tree picker", e);
        }
    }

    public static void requestHiderFolderAccess(Activity activity) {
        // Creates the public Documents folder if needed so the picker can open there. The result
        // of mkdirs is not checked.
        File docs = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
        if (!docs.exists()) docs.mkdirs();
        openDocumentTree(activity, "primary:" + Environment.DIRECTORY_DOCUMENTS, HIDER_FOLDER_REQUEST_CODE);
    }

    /**
     * Both values of forHider open the same Documents picker.
     */
    public static void showHiderFolderPicker(Activity activity, boolean forHider) { requestHiderFolderAccess(activity); }

    public static boolean isStatusFolderAvailable(Context context) {
        // Either status location existing on disk counts. The paths come from StorageUtils.
        return new File(StorageUtils.NEW_STATUS_PATH).exists() || new File(StorageUtils.STATUS_PATH).exists();
    }

    public static void requestStatusFolderAccess(Activity activity) {
        // The picker starts at the newer Android/media location when that folder exists, otherwise
        // at the older one.
        String docId = new File(StorageUtils.NEW_STATUS_PATH).exists()
                ? "primary:Android/media/com.whatsapp/WhatsApp/Media/.Statuses" : "primary:WhatsApp/Media/.Statuses";
        openDocumentTree(activity, docId, STATUS_FOLDER_REQUEST_CODE);
    }

    public static void requestStatusAppFolderAccess(Activity activity) {
        // Opens the picker at Android/media, so the user can navigate to the status folder from
        // there.
        openDocumentTree(activity, "primary:Android/media", STATUS_FOLDER_REQUEST_CODE);
    }

    /** Tells the user the picked folder was not the one asked for, then asks again. */
    public static void onFolderAccessDenied(Activity activity, boolean forHider) {
        // Both forHider values show the same toast. No picker is opened here, so the caller must
        // start a new request to ask again.
        if (!isActivityAlive(activity)) return;
        Toast.makeText(activity, activity.getString(R.string.permission_required), Toast.LENGTH_SHORT).show();
    }

    public static void showFolderAccessError(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }
    public static void showFolderPermissionError(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }
    public static void showFolderSelectionError(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }
    public static void showHiderUriError(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }
    public static void showInvalidFolderDialog(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }
    public static void showWrongFolderDialog(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }
    public static void showWrongFolderMessage(Activity activity, boolean forHider) { onFolderAccessDenied(activity, forHider); }

    /**
     * A constant false, so shouldHideHiddenFilesOption is also false.
     */
    public static boolean isShowHiddenFilesDisabled() { return false; }
    public static boolean shouldHideHiddenFilesOption() { return isShowHiddenFilesDisabled(); }

    // ---------------------------------------------------------------- media uris and write requests

    public static Uri getContentUri(Context context, File file) {
        if (context == null || file == null) return null;
        Uri collection = MediaStore.Files.getContentUri("external");
        // Looks up the file's row in the MediaStore Files collection by its absolute path in the
        // DATA column.
        try (Cursor cursor = context.getContentResolver().query(collection, new String[]{MediaStore.MediaColumns._ID},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null)) {
            // Uses the first matching row. With no match, a null cursor or any failure, the method
            // returns null. try-with-resources closes the cursor.
            if (cursor != null && cursor.moveToFirst()) {
                return ContentUris.withAppendedId(collection, cursor.getLong(0));
            }
        } catch (Exception e) {
            Log.d(TAG, "getContentUri", e);
        }
        return null;
    }

    public static Uri getMediaUri(Context context, File file) { return getContentUri(context, file); }
    public static Uri getContentUriForFile(Context context, File file) { return getContentUri(context, file); }

    public static boolean needsContentUri(String path) {
        // True on Android 11 and later for non-null local paths, for example
        // "/storage/emulated/0/a.mp4". Paths that are already content: URIs or network streams are
        // excluded.
        return isScopedStorage() && path != null && !path.startsWith("content:") && !isNetworkPath(path);
    }

    /** On Android R and later an activity asks the system to delete (the result comes back as 20103); otherwise deletes at once. */
    public static void deleteMediaById(Context context, long id) {
        if (context == null) return;
        // Builds the URI in the Files collection, so the ID must be a MediaStore Files row ID.
        Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id);
        // On Android 11 and later an activity hands off to the system delete dialog and returns
        // without deleting anything itself.
        if (context instanceof Activity && isScopedStorage()) {
            requestDeleteFile((Activity) context, uri);
            return;
        }
        try {
            // A non-activity context, or any context before Android 11, deletes directly. Failures
            // such as a security exception are only logged.
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            Log.d(TAG, "deleteMediaById", e);
        }
    }

    private static ArrayList<Uri> toUris(Context context, List<?> items) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (items == null) return uris;
        for (Object item : items) {
            // Accepts a Uri as is, or resolves a File or path string through getContentUri. Other
            // item types and paths with no MediaStore row are skipped, so the list can be shorter
            // than the input while keeping its order.
            Uri uri = null;
            if (item instanceof Uri) uri = (Uri) item;
            else if (item instanceof File) uri = getContentUri(context, (File) item);
            else if (item instanceof String) uri = getContentUri(context, new File((String) item));
            if (uri != null) uris.add(uri);
        }
        return uris;
    }

    private static void sendMediaRequest(Activity activity, PendingIntent pendingIntent, int requestCode) {
        try {
            // Passes no fill-in intent and zero flags. The user's answer arrives in the activity's
            // onActivityResult under the given request code.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, null, 0, 0, 0);
        } catch (Exception e) {
            Log.d(TAG, "media request", e);
        }
    }

    /** Asks the system (Android R and later) to delete the files; the result comes back as 20108. */
    public static void requestDeleteFiles(Activity activity, List<?> items) {
        // Does nothing below Android 11 or for a dead activity. If no item resolves to a URI, no
        // dialog is shown.
        if (!isActivityAlive(activity) || !isAndroidROrAbove()) return;
        ArrayList<Uri> uris = toUris(activity, items);
        if (uris.isEmpty()) return;
        sendMediaRequest(activity, MediaStore.createDeleteRequest(activity.getContentResolver(), uris), DELETE_MULTIPLE_REQUEST_CODE);
    }

    public static void deleteFiles(Activity activity, List<?> items) { requestDeleteFiles(activity, items); }

    /** Asks the system (Android R and later) to delete one file, given as a File, path or Uri; the result comes back as 20103. */
    public static void requestDeleteFile(Activity activity, Object file) {
        if (!isActivityAlive(activity) || !isAndroidROrAbove()) return;
        // Wraps the single item in a list so it resolves the same way as the batch form.
        ArrayList<Uri> uris = toUris(activity, java.util.Collections.singletonList(file));
        if (uris.isEmpty()) return;
        sendMediaRequest(activity, MediaStore.createDeleteRequest(activity.getContentResolver(), uris), DELETE_SINGLE_REQUEST_CODE);
    }

    /** Asks for write access (Android R and later) before files move; the result comes back as 20118. */
    public static void requestWriteAccess(Activity activity, List<?> items) {
        if (!isActivityAlive(activity) || !isAndroidROrAbove()) return;
        ArrayList<Uri> uris = toUris(activity, items);
        if (uris.isEmpty()) return;
        // The user grants or denies write access to all the resolved files in one system dialog.
        sendMediaRequest(activity, MediaStore.createWriteRequest(activity.getContentResolver(), uris), WRITE_MULTIPLE_REQUEST_CODE);
    }

    public static void requestWritePermission(Activity activity, List<?> items) { requestWriteAccess(activity, items); }
    public static void requestMoveToPrivate(Activity activity, List<?> items) { requestWriteAccess(activity, items); }
    public static void requestFilesAccess(Activity activity, List<?> items) { requestWriteAccess(activity, items); }

    /** After a file moved on Android R and later, the old MediaStore row is removed. */
    public static void handleMovedUri(Context context, Uri uri) {
        if (context == null || uri == null) return;
        try {
            // Removes the row at this URI. Failures are only logged.
            context.getContentResolver().delete(uri, null, null);
        } catch (Exception e) {
            Log.d(TAG, "handleMovedUri", e);
        }
    }

    public static void handleScopePermissionGranted(Activity activity) {
        // Recreates the activity so its screens reload with the newly granted access.
        if (isActivityAlive(activity)) activity.recreate();
    }

    public static void shareUris(Activity activity, ArrayList<Uri> uris, String type) {
        if (!isActivityAlive(activity) || uris == null || uris.isEmpty()) return;
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        intent.setType(type);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The chooser has no title, and the read grant flag lets the receiving app open the
        // content URIs.
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static boolean isNetworkPath(String path) {
        return path != null && (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("rtsp://")
                || path.startsWith("rtmp://") || path.startsWith("udp://"));
    }

    public static boolean isNetworkStream(String path) { return isNetworkPath(path); }

    /**
     * Both checks trim whitespace before matching, and null gives false.
     */
    public static boolean isValidUrl(String url) { return url != null && Patterns.WEB_URL.matcher(url.trim()).matches(); }
    public static boolean isValidEmail(String email) { return email != null && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches(); }

    // ---------------------------------------------------------------- saved values

    public static void putStringPreference(Context context, String key, String value) { AppThemePrefrences.putString(context, key, value); }
    public static void saveString(Context context, String key, String value) { putStringPreference(context, key, value); }
    public static void saveStringValue(Context context, String key, String value) { putStringPreference(context, key, value); }
    public static void saveStringPreference(Context context, String key, String value) { putStringPreference(context, key, value); }
    public static void recordValue(Context context, String key, String value) { putStringPreference(context, key, value); }
    public static String getStringPreference(Context context, String key) { return AppThemePrefrences.getStringPref(context, key); }
    public static String getSavedString(Context context, String key) { return getStringPreference(context, key); }

    /** The audio track chosen for a file, or 1001 when none was saved. */
    public static int getSavedAudioTrack(Context context, String path) {
        if (path == null) return AUDIO_TRACK_DEFAULT;
        // Keys the setting by the full path, so "/x.mp4" is stored as "AUDIO_TRACK_/x.mp4". A
        // renamed or moved file loses its saved track.
        return AppThemePrefrences.getIntPrefOrDefault(context, "AUDIO_TRACK_" + path, AUDIO_TRACK_DEFAULT);
    }

    public static void saveAudioTrack(Context context, int track, String path) {
        // A null path is ignored, so nothing is saved.
        if (path != null) AppThemePrefrences.putInt(context, "AUDIO_TRACK_" + path, track);
    }

    public static boolean isFreshInstall() {
        Context context = app();
        // A missing value defaults to 0, so a SESSION_TIME of 0 or 1 counts as a fresh install.
        // With no application context this returns false.
        return context != null && AppThemePrefrences.getIntPrefOrDefault(context, "SESSION_TIME", 0) <= 1;
    }

    public static boolean isShowNewUserScreen(Context context) { return isFreshInstall(); }
    /**
     * Asks about notifications only after the first session, and only when the prompt is possible.
     */
    public static boolean isShowFcmDialog(Context context) { return !isFreshInstall() && canAskNotificationPermission(context); }

    // ---------------------------------------------------------------- feedback

    public static void sendFeedback(Activity activity, String subject, String email, String text) {
        if (!isActivityAlive(activity)) return;
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps. The recipient is
        // passed as a one-item array, as EXTRA_EMAIL requires.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            // The result comes back under FEEDBACK_REQUEST_CODE, and callers handle an OK result
            // with onFeedbackSent.
            activity.startActivityForResult(intent, FEEDBACK_REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // With no email app installed, the generic error toast is shown instead.
            showToast(activity, activity.getString(R.string.error_message));
        }
    }

    /** Called when the feedback mail (request 5454) comes back OK. */
    public static void onFeedbackSent(Context context) {
        showToast(context, context == null ? null : context.getString(R.string.feedback_submit_success));
    }

    public static void handleRequestResult(Context context) { onFeedbackSent(context); }
    public static void onRequestResultOk(Context context) { onFeedbackSent(context); }

    public static String getDeviceInfo() {
        // Produces two lines, for example "Device: <maker> <model>" then "Android: 14 (API 34)".
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")";
    }

    public static String getDeviceDetails() { return getDeviceInfo(); }

    // ---------------------------------------------------------------- apps and links

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || packageName == null) return false;
        try {
            // The package lookup throws NameNotFoundException when the package is missing, and
            // that becomes false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isWhatsAppInstalled(Context context) {
        // Either of the two package names counts as installed.
        return isAppInstalled(context, "com.whatsapp") || isAppInstalled(context, "com.whatsapp.w4b");
    }

    /** 0: no WhatsApp, 1: installed, 2: installed and the status folder is there. */
    public static int getWhatsAppState(Context context) {
        if (!isWhatsAppInstalled(context)) return 0;
        // For example, the app installed but neither status folder on disk gives 1. With one
        // folder present it gives 2.
        return isStatusFolderAvailable(context) ? 2 : 1;
    }

    public static int getWhatsAppStatus(Context context) { return getWhatsAppState(context); }
    public static boolean isWhatsAppSelected(Context context) { return AppThemePrefrences.getBooleanPref(context, "WHATSAPP_SELECTED"); }

    public static String getAppPlayStoreUrl(Context context) {
        // With a null context the package ID is left empty.
        return "https://play.google.com/store/apps/details?id=" + (context == null ? "" : context.getPackageName());
    }

    public static void openPlayStore(Activity activity, String packageName) {
        if (!isActivityAlive(activity)) return;
        try {
            // Tries the Play Store app's market: scheme first, and falls back to the web URL when
            // nothing handles it.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static int getVideoEditorVersionCode(PackageManager pm) {
        try {
            // Reads the long version code and narrows it to int. A missing package, or any other
            // failure, gives -1.
            return (int) androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(pm.getPackageInfo(VIDEO_EDITOR_PACKAGE, 0));
        } catch (Exception e) {
            return -1;
        }
    }

    /** Offers the converter app ("Free Download" or "Update") from the Play Store. */
    public static void showConverterDialog(Activity activity, String action) { showInstallDialog(activity, CONVERTER_PACKAGE, action); }
    public static void showConverterInstallDialog(Activity activity, String action) { showConverterDialog(activity, action); }
    public static void openConverterApp(Activity activity, String action) { showConverterDialog(activity, action); }
    public static void showVideoEditorInstallDialog(Activity activity, String action) { showInstallDialog(activity, VIDEO_EDITOR_PACKAGE, action); }

    private static void showInstallDialog(Activity activity, String packageName, String action) {
        if (!isActivityAlive(activity)) return;
        // The action text is used as both the dialog message and the positive button label. The
        // button opens the package's Play Store page.
        new AlertDialog.Builder(activity).setMessage(action)
                .setPositiveButton(action, (d, w) -> openPlayStore(activity, packageName))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    private static void openUrl(Activity activity, String url) {
        // Does nothing for a dead activity or an empty URL. A URL no app can open shows the
        // generic error toast.
        if (!isActivityAlive(activity) || TextUtils.isEmpty(url)) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            showToast(activity, activity.getString(R.string.error_message));
        }
    }

    public static void playYoutubeVideo(Activity activity, String videoId) {
        if (videoId == null) return;
        openUrl(activity, videoId.startsWith("http") ? videoId : "https://www.youtube.com/watch?v=" + videoId);
    }

    public static void openYoutubeVideo(Activity activity, String videoId) { playYoutubeVideo(activity, videoId); }
    public static void openVideo(Activity activity, String videoId) { playYoutubeVideo(activity, videoId); }
    public static void openTrendingVideo(Activity activity, String videoId) { playYoutubeVideo(activity, videoId); }

    public static void openHomeScreen(Activity activity) {
        if (!isActivityAlive(activity)) return;
        try {
            // The home activity is loaded by class name, so this library does not link to the app
            // module's class. A missing class is only logged.
            Intent intent = new Intent(activity, Class.forName("com.ixrovel.music.hamburger.BaseActivity"));
            // CLEAR_TOP brings an existing instance forward and removes the activities above it,
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            Log.d(TAG, "openHomeScreen", e);
        }
        // The calling activity finishes even when the home activity could not be started.
        activity.finish();
    }

    // ---------------------------------------------------------------- features that are available here

    public static boolean isFeatureAvailable() { return true; }
    public static boolean isReelsEnabled() { return isFeatureAvailable(); }
    public static boolean isPlaybackAllowed() { return isFeatureAvailable(); }
    public static boolean isPlaybackEnabled() { return isFeatureAvailable(); }
    public static boolean isOnlineContentAllowed() { return isFeatureAvailable(); }
    public static boolean canSearchOnline() { return isFeatureAvailable(); }
    public static boolean canOpenLanding() { return isFeatureAvailable(); }
    public static boolean shouldShowWebHelp() { return isFeatureAvailable(); }
    public static boolean showPageTitleInSearch() { return isFeatureAvailable(); }
    public static boolean isSplashLogoEnabled() { return isFeatureAvailable(); }
    public static boolean isStartupTaskEnabled() { return isFeatureAvailable(); }
    public static boolean shouldFetchRemoteConfig() { return isFeatureAvailable(); }
    public static boolean shouldUseBottomSheet(Context context) { return isFeatureAvailable(); }
    public static boolean isOptionRestricted() { return !isFeatureAvailable(); }

    /**
     * Uses the generic error string, with the same null handling as the other toast helpers.
     */
    public static void showFeatureUnavailable(Context context) { showToast(context, context == null ? null : context.getString(R.string.error_message)); }
    public static void showFeatureUnavailableMessage(Context context) { showFeatureUnavailable(context); }
    public static void showUnsupportedMessage(Context context) { showFeatureUnavailable(context); }
    public static void showLandingUnavailable(Context context) { showFeatureUnavailable(context); }
    public static void showPlaybackNotAllowed(Context context) { showFeatureUnavailable(context); }
    public static void showPlaybackDisabledNotice(Context context) { showFeatureUnavailable(context); }
    public static void showOnlineSearchUnavailable(Context context) { showFeatureUnavailable(context); }
    public static void showCannotDownloadMessage(Context context) { showFeatureUnavailable(context); }

    /** Tells the user the file can't be played, then runs onDismiss (e.g. play the next one). */
    public static void showUnsupportedFormatDialog(Context context, Runnable onDismiss) {
        // When no dialog can be shown, the callback runs at once so the caller's next step, such
        // as playing the next file, still happens.
        if (!(context instanceof Activity) || !isActivityAlive(context)) {
            if (onDismiss != null) onDismiss.run();
            return;
        }
        new AlertDialog.Builder(context).setMessage(R.string.play_error_message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(d -> { if (onDismiss != null) onDismiss.run(); })
                .show();
    }

    public static void showLyricsDialog(Activity activity, long trackId, String lyrics, String title, View.OnClickListener onEdit) {
        if (!isActivityAlive(activity)) return;
        // Shows the lyrics as a plain message with only an OK button.
        new AlertDialog.Builder(activity).setTitle(title).setMessage(lyrics)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    /** Picks a minimum file size from Constants.presetSizes (MB) and passes it on in bytes. */
    public static void showFileSizeSelectorDialog(Activity activity, FileSizeSelectorListener listener) {
        if (!isActivityAlive(activity)) return;
        Integer[] sizes = Constants.presetSizes;
        String[] labels = new String[sizes.length];
        // Labels are built in the same order as the sizes, so the chosen row index maps straight
        // to its size.
        for (int i = 0; i < sizes.length; i++) labels[i] = sizes[i] + " MB";
        new AlertDialog.Builder(activity).setItems(labels, (d, which) -> {
            // The 1024L factors make the arithmetic long, so large sizes do not overflow int. For
            // example, 50 MB becomes 52,428,800 bytes.
            if (listener != null) listener.onSizeSelected(sizes[which] * 1024L * 1024L);
        }).show();
    }

    // ---------------------------------------------------------------- services and fragments

    public static void startServiceCompat(Intent intent, Context context) {
        if (context == null || intent == null) return;
        try {
            // From Android 8.0 this starts the service as a foreground service, and that service
            // must call startForeground within a few seconds. Exceptions such as background start
            // restrictions are logged and dropped.
            ContextCompat.startForegroundService(context, intent);
        } catch (Exception e) {
            Log.d(TAG, "startService", e);
        }
    }

    public static void startBackgroundService(Intent intent, Context context) { startServiceCompat(intent, context); }
    public static void startService(Intent intent, Context context) { startServiceCompat(intent, context); }

    public static Fragment getCurrentFragment(FragmentActivity activity) {
        if (activity == null) return null;
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Scans from the most recently added fragment back to the first and returns the top
        // visible one. Only the activity's top-level fragments are checked, not child fragments.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment != null && fragment.isVisible()) return fragment;
        }
        return null;
    }

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when some view has focus. Without a focused view there is no
        // window token to use.
        if (view != null && imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    // ---------------------------------------------------------------- formatting and data

    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        // Splits whole seconds into hours, minutes and seconds. Any remainder under one second is
        // dropped.
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        // Hours appear only when non-zero. For example, 3,725,000 ms gives "1:02:05", and 65,000
        // ms gives "01:05".
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static String formatViewCount(long views) {
        if (views < 1000) return String.valueOf(views);
        // Keeps at most one decimal digit and uses the default locale, so the decimal separator
        // can be a comma. For example, 1,530 gives "1.5K" and 2,000,000 gives "2M".
        DecimalFormat format = new DecimalFormat("0.#");
        if (views < 1_000_000) return format.format(views / 1000.0) + "K";
        if (views < 1_000_000_000) return format.format(views / 1_000_000.0) + "M";
        return format.format(views / 1_000_000_000.0) + "B";
    }

    public static String formatViewCount(String views) {
        try {
            // A non-numeric string is returned unchanged. A null string makes parseLong throw, so
            // null is returned.
            return formatViewCount(Long.parseLong(views));
        } catch (Exception e) {
            return views;
        }
    }

    /** The built-in profile pictures, by name. */
    public static HashMap<String, Integer> getProfileImageMap() {
        // Declared as a HashMap, but the LinkedHashMap keeps the order in which getFields returned
        // the fields. That order is not specified by the reflection API.
        HashMap<String, Integer> map = new LinkedHashMap<>();
        for (java.lang.reflect.Field field : R.drawable.class.getFields()) {
            if (field.getName().startsWith("profile_")) {
                try {
                    // Maps each drawable field name starting with "profile_" to its resource ID. A
                    // field that cannot be read is skipped.
                    map.put(field.getName(), field.getInt(null));
                } catch (IllegalAccessException ignored) {
                }
            }
        }
        return map;
    }

    /** The "how to use" slides served by remote config ("how_to_use"), Facebook then Instagram. */
    public static ArrayList getHowToUseSlides() {
        ArrayList list = new ArrayList();
        try {
            // Reads the "how_to_use" remote config string. An empty value leaves the list empty.
            String json = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("how_to_use");
            if (!TextUtils.isEmpty(json)) {
                com.ixrovel.themelibrary.model.HowToUseResponse response =
                        new com.google.gson.Gson().fromJson(json, com.ixrovel.themelibrary.model.HowToUseResponse.class);
                if (response != null) {
                    if (response.getFbData() != null) list.addAll(response.getFbData());
                    // Adds the getFbData items first, then the getInstaData items, skipping either
                    // list when it is null. Any parse or config failure is logged and an empty
                    // list is returned.
                    if (response.getInstaData() != null) list.addAll(response.getInstaData());
                }
            }
        } catch (Exception e) {
            Log.d(TAG, "getHowToUseSlides", e);
        }
        return list;
    }

    public static ArrayList getHowToUseSliderItems() { return getHowToUseSlides(); }
}
