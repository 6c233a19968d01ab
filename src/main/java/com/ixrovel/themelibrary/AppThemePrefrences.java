/*
 * Reads and writes app settings in one fixed SharedPreferences file, with an int pair of helpers
 * using a second file named after the package. Often-read values go through a lazily created
 * static HashMap: a cached getter returns the map entry if present, otherwise reads preferences
 * once and stores the boxed result. The put methods write only to preferences and leave the map
 * alone, so a cached getter keeps its old value until the map itself is changed, as
 * markTutorialShown does. Most public methods at the end are aliases that forward unchanged to
 * these helpers.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Set;
import java.util.UUID;

public class AppThemePrefrences {

    public static String bbValueKey="music_bb_value";
    public static String lastValueKey="music_vr_last_value";
    /**
     * Shared by every cached getter and by the getAppConfig, getPrefMap and getPrefCache aliases;
     * stays null until getCache first runs.
     */
    public static HashMap cache = null;
    public static boolean enabled = true;
    public static boolean initialized = false;


    /**
     * On a miss with a context, an absent key makes getStringPref return null; storing null leaves
     * the entry unusable, so the next call reads preferences again. A null context returns "" and
     * caches nothing.
     */
    public static String getAppLanguage(Context context) {
        var cached = getCache().get("APP_LANGAUGE");
        if (cached != null) return (String) cached;

        if (context != null) {
            String value = getStringPref(context, "APP_LANGAUGE");
            getCache().put("APP_LANGAUGE", value);
            return value;
        }
        return "";
    }

   /**
    * The contains check means an absent key and a null context both give false.
    */
   public static boolean getBooleanPref(Context context,String key)
    {
        if(context!=null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if(prefs.contains(key)) {
                return prefs.getBoolean(key, false);
            }
        }
        return false;
    }

    /**
     * An absent key returns value, but a null context returns false whatever value is, e.g. (null,
     * key, true) gives false.
     */
    public static boolean getBooleanPrefOrDefault(Context context,String key,boolean value)
    {
        if(context!=null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if(prefs.contains(key)) {
                return prefs.getBoolean(key, value);
            }
            return value;
        }
        return false;
    }

    /**
     * Any exception is swallowed, e.g. a key stored as a String makes getInt throw
     * ClassCastException and the result is 0.
     */
    public static int getIntPref(Context context,String key)
    {
        try {
            if(context!=null && key!=null)
            {
                SharedPreferences prefs = context.getSharedPreferences(
                        "com.music.rockes", context.MODE_PRIVATE);
                if(prefs.contains(key))
                {
                    return prefs.getInt(key, 0);
                }
            }
        }catch (Exception ignored){}
        return 0;
    }


    /**
     * Unlike the boolean and long variants, a null context or null key also returns the caller's
     * default.
     */
    public static int getIntPrefOrDefault(Context context,String key,int value)
    {
        if(context!=null && key!=null)
        {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if(prefs.contains(key))
            {
                return prefs.getInt(key, value);
            }
        }
        return value;
    }

    public static long getLongPref(Context context,String key)
    {
        if(context!=null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if(prefs.contains(key)) {
                return prefs.getLong(key, 0);
            }
        }
        return 0;
    }

    /**
     * A null context returns 0, not value; getFirstOpenTime passes -1, so with no app context it
     * gets 0 and caches that 0.
     */
    public static long getLongPrefOrDefault(Context context,String key,long value)
    {
        if(context!=null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if (prefs.contains(key)) {
                return prefs.getLong(key, value);
            }
            return value;
        }
        return 0;
    }

    /**
     * Reads the package-named file, so keys here are separate from the main file; pair only with
     * putIntToPackage.
     */
    public static int getIntPrefFromPackage(Context context,String key)
    {
        if(context!=null)
        {
            SharedPreferences prefs = context.getSharedPreferences(
                    context.getPackageName(), context.MODE_PRIVATE);
            if(prefs.contains(key))
            {
                return prefs.getInt(key, 0);
            }
        }
        return 0;
    }

    /**
     * Three outcomes: the stored string, null when the key is absent, or "" when context is null,
     * so absence checks must handle both null and empty.
     */
    public static String getStringPref(Context context,String key)
    {
        if(context!=null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if(prefs.contains(key)) {
                return prefs.getString(key, "");
            }
            return null;
        }
        return "";
    }

    /**
     * The default covers both an absent key and a null context.
     */
    public static String getStringPrefOrDefault(Context context,String key,String defaultValue)
    {
        if(context!=null) {
            SharedPreferences prefs = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE);
            if(prefs.contains(key)) {
                return prefs.getString(key, defaultValue);
            }
        }
        return defaultValue;
    }

    public static Set<String> getStringSetPref(Context context, String key, Set<String> defaultValue) {
        if (context != null) {
            SharedPreferences prefs = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE);
            if (prefs.contains(key)) {
                return prefs.getStringSet(key, defaultValue);
            }
        }
        return defaultValue;
    }

    /**
     * Both true and false are cached as Boolean, so after one read with a context, later
     * putBoolean calls on this key are not seen here; markTutorialShown updates both places.
     */
    public static boolean isTutorialShown(Context context) {
        var cached = getCache().get("TUTORIAL_SHOWN");
        if (cached != null) return (Boolean) cached;

        if (context != null) {
            boolean value = getBooleanPref(context, "TUTORIAL_SHOWN");
            getCache().put("TUTORIAL_SHOWN", value);
            return value;
        }
        return false;
    }

    /**
     * apply writes in the background; a null context drops the write silently. The isFirstTime
     * parameter is just the stored value.
     */
    public static void putBoolean(Context context, String key, boolean isFirstTime) {
        if(context!=null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE).edit();
            editor.putBoolean(key, isFirstTime);
            editor.apply();
        }
    }

    public static void putInt(Context context, String key, int value) {
        if(context!=null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE).edit();
            editor.putInt(key,value);
            editor.apply();
        }
    }

    /**
     * value is unboxed for editor.putLong, so it must be non-null.
     */
    public static void putLong(Context context, String key, Long value) {
        if(context!=null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE).edit();
            editor.putLong(key,value);
            editor.apply();
        }
    }

    /**
     * Writes to the package-named file read by getIntPrefFromPackage, not to the main file.
     */
    public static void putIntToPackage(Context context, String key, int value) {
        if(context!=null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    context.getPackageName(), context.MODE_PRIVATE).edit();
            editor.putInt(key,value);
            editor.apply();
        }
    }

    public static void putString(Context context, String key, String value) {
        if(context!=null) {
            SharedPreferences.Editor editor = context.getSharedPreferences(
                    "com.music.rockes", context.MODE_PRIVATE).edit();
            editor.putString(key,value);
            editor.apply();
        }
    }

    public static void putStringSet(Context context, String key, Set<String> values) {
        if (context != null) {
            SharedPreferences.Editor editor = context.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE).edit();
            editor.putStringSet(key, values);
            editor.apply();
        }
    }

    /**
     * An absent key yields 0, which is cached; a null context returns -1 without caching, so -1
     * means no context was available and a later call with one still reads preferences.
     */
    public static long getLtoLastShown(Context context)
    {
        var cached = getCache().get("lto_last_shown");
        if (cached != null) return (Long) cached;
        if (context != null) {
            long value = getLongPrefOrDefault(context, "lto_last_shown", 0L);
            getCache().put("lto_last_shown", value);
            return value;
        }
        return -1L;
    }

    /**
     * Same cache-then-preferences pattern as getLtoLastShown, under its own key.
     */
    public static long getLtoBadgeCancelTime(Context context)
    {
        var cached = getCache().get("lto_badge_cancel_time");
        if (cached != null) return (Long) cached;
        if (context != null) {
            long value = getLongPrefOrDefault(context, "lto_badge_cancel_time", 0L);
            getCache().put("lto_badge_cancel_time", value);
            return value;
        }
        return -1L;
    }


    /**
     * Same pattern again; getLtoSavedTime returns this value.
     */
    public static long getLtoTimeForFirstTimeUser(Context context)
    {
        var cached = getCache().get("lto_time_for_first_time_user");
        if (cached != null) return (Long) cached;
        if (context != null) {
            long value = getLongPrefOrDefault(context, "lto_time_for_first_time_user", 0L);
            getCache().put("lto_time_for_first_time_user", value);
            return value;
        }
        return -1L;
    }

    /**
     * Uses the app context; if that is null, getLongPrefOrDefault gives 0 and 0 is cached, e.g.
     * getCachedLong("k", 5) then returns 0 until the map entry changes. A cached value of another
     * type throws ClassCastException on the cast.
     */
    public static long getCachedLong(String key, long defaultValue) {
        Object cached = getCache().get(key);
        if (cached != null) return (Long) cached;
        var ctx = ThemeAppContextImpl.Companion.getAppContext();
        long value = getLongPrefOrDefault(ctx, key, defaultValue);
        getCache().put(key, value);
        return value;
    }

    /**
     * Reads only the in-memory map, never preferences, so it is false until something puts a
     * Boolean under "first_shown" in the cache.
     */
    public static boolean isFirstShown(Context context)
    {
        var cached = getCache().get("first_shown");
        if (cached != null) return (Boolean) cached;
        return false;
    }

    /**
     * Like isFirstShown, answers only from the map under "first_click".
     */
    public static boolean isFirstClick(Context context)
    {
        var cached = getCache().get("first_click");
        if (cached != null) return (Boolean) cached;
        return false;
    }

    /**
     * Creates the map on first use; every cached getter and the map aliases go through here.
     */
    public static HashMap getCache() {
        if (cache == null) cache = new HashMap();
        return cache;
    }

    /**
     * Updating the map first makes isTutorialShown return true at once, even if false was cached
     * earlier, while apply persists it for later processes.
     */
    public static void markTutorialShown(Context context) {
        getCache().put("TUTORIAL_SHOWN", true);
        putBoolean(context, "TUTORIAL_SHOWN", true);
    }

    /**
     * Unlike the preference helpers, context is used without a null check, so it must be non-null;
     * a missing package gives 0.
     */
    public static int getVersionCode(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns "" when the package lookup throws NameNotFoundException.
     */
    public static String getVersionName(Context context) {
        try {
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            String versionName = packageInfo.versionName;
            return versionName;
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * An absent key gives null from getStringPref, which TextUtils.isEmpty treats as empty, so a
     * new random UUID is made and persisted; later calls read the same stored value. The result is
     * not cached in the map.
     */
    public static String getOrCreateUserUuid(Context context) {
        if (context != null) {
            String value = getStringPref(context, "USER_UUID");
            if (TextUtils.isEmpty(value)) {
                value = UUID.randomUUID().toString();
                if(TextUtils.isEmpty(value))
                {
                    // Fallback keeps the ID non-empty by using the current millisecond count as
                    // text.
                    value = System.currentTimeMillis() + "";
                }
                putString(context, "USER_UUID", value);
            }
            return value;
        }
        return "";
    }

    /**
     * Wall-clock milliseconds since the epoch, so it moves if the device clock is changed.
     */
    public static long currentTimeMillis() {
        return Calendar.getInstance().getTimeInMillis();
    }

    /**
     * -1 means the key was never stored; whatever is read, including -1, is cached for the rest of
     * the process.
     */
    public static long getFirstOpenTime() {
        var cached = getCache().get("FIRST_OPEN_TIME");
        if (cached != null) return (Long) cached;

        var ctx = ThemeAppContextImpl.Companion.getAppContext();
        long value = getLongPrefOrDefault(ctx, "FIRST_OPEN_TIME", -1L);
        getCache().put("FIRST_OPEN_TIME", value);
        return value;
    }

    /**
     * Same pattern as getFirstOpenTime, with -1 for no stored start time.
     */
    public static long getHdrTrialStartTime() {
        var cached = getCache().get("hdr_trial_start_time");
        if (cached != null) return (Long) cached;

        var ctx = ThemeAppContextImpl.Companion.getAppContext();
        long value = getLongPrefOrDefault(ctx, "hdr_trial_start_time", -1L);
        getCache().put("hdr_trial_start_time", value);
        return value;
    }

    /**
     * The disable check runs before the cache, so while disabled the result is false without
     * reading or caching the stored value.
     */
    public static boolean getShowHiddenFiles() {
        if (ThemeUtils.isShowHiddenFilesDisabled()) return false;
        var cached = getCache().get("show_hidden_files");
        if (cached != null) return (Boolean) cached;

        var ctx = ThemeAppContextImpl.Companion.getAppContext();
        boolean value = getBooleanPrefOrDefault(ctx, "show_hidden_files", false);
        getCache().put("show_hidden_files", value);
        return value;
    }
    /** Set by the billing code once an entitlement is granted in this process. */
    public static boolean isPremiumUser = false;
    public static boolean showAppOpenAd = true;
    public static final String BASS_BOOST_STRENGTH = "BASS_BOOST_STRENGTH";
    public static final String VIRTUALIZER_STRENGTH = "VIRTUALIZER_STRENGTH";
    public static final String PREF_EQUALIZER_VALUE = "PREF_EQUALIZER_VALUE";
    public static final String PREF_EQUALIZER_BASS_VALUE = "PREF_EQUALIZER_BASS_VALUE";

    /**
     * All three return the same map, so puts through them change what the cached getters return,
     * e.g. putting true under "TUTORIAL_SHOWN".
     */
    public static HashMap getAppConfig() { return getCache(); }
    public static HashMap getPrefMap() { return getCache(); }
    public static HashMap getPrefCache() { return getCache(); }

    /**
     * The one-argument string forms return null for an absent key, while the forms with a default
     * return that default.
     */
    public static String getString(Context context, String key) { return getStringPref(context, key); }
    public static String getString(Context context, String key, String defaultValue) { return getStringPrefOrDefault(context, key, defaultValue); }
    public static String getStringPreference(Context context, String key) { return getStringPref(context, key); }
    public static String getStringPreference(Context context, String key, String defaultValue) { return getStringPrefOrDefault(context, key, defaultValue); }
    public static String getStringSharedPreference(Context context, String key) { return getStringPref(context, key); }
    public static String getStringSharedPreference(Context context, String key, String defaultValue) { return getStringPrefOrDefault(context, key, defaultValue); }
    public static String getStringValue(Context context, String key, String defaultValue) { return getStringPrefOrDefault(context, key, defaultValue); }
    /**
     * getInt without a default swallows read errors to 0; the two-argument form does not catch.
     */
    public static int getInt(Context context, String key) { return getIntPref(context, key); }
    public static int getInt(Context context, String key, int defaultValue) { return getIntPrefOrDefault(context, key, defaultValue); }
    public static int getIntSharedPreference(Context context, String key) { return getIntPref(context, key); }
    public static int getIntSharedPreference(Context context, String key, int defaultValue) { return getIntPrefOrDefault(context, key, defaultValue); }
    public static boolean getBoolean(Context context, String key) { return getBooleanPref(context, key); }
    public static boolean getBoolean(Context context, String key, boolean defaultValue) { return getBooleanPrefOrDefault(context, key, defaultValue); }
    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) { return getBooleanPrefOrDefault(context, key, defaultValue); }
    public static boolean getBooleanSharedPreference(Context context, String key, boolean defaultValue) { return getBooleanPrefOrDefault(context, key, defaultValue); }
    public static long getLong(Context context, String key) { return getLongPref(context, key); }
    public static long getLong(Context context, String key, long defaultValue) { return getLongPrefOrDefault(context, key, defaultValue); }
    public static long getLongSharedPreference(Context context, String key, long defaultValue) { return getLongPrefOrDefault(context, key, defaultValue); }
    /**
     * Not cached: reads preferences on every call with the app context, returning 0 if that
     * context is null.
     */
    public static long getLongOrDefault(String key, long defaultValue) {
        return getLongPrefOrDefault(ThemeAppContextImpl.Companion.getAppContext(), key, defaultValue);
    }
    /**
     * Shares the cached entry of getLtoTimeForFirstTimeUser.
     */
    public static long getLtoSavedTime(Context context) { return getLtoTimeForFirstTimeUser(context); }

    /**
     * None of these setters touch the map, so cached getters keep their old value after them.
     */
    public static void setBoolean(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void setBooleanPreference(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void setBooleanSharedPreference(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void setIntSharedPreference(Context context, String key, int value) { putInt(context, key, value); }
    public static void setStringPreference(Context context, String key, String value) { putString(context, key, value); }
    public static void setStringSharedPreference(Context context, String key, String value) { putString(context, key, value); }
    public static void saveStringPrefs(Context context, String key, String value) { putString(context, key, value); }
    /**
     * The long is boxed to match putLong's Long parameter.
     */
    public static void setLongPreference(Context context, String key, long value) { putLong(context, key, value); }
    public static void setLongSharedPreference(Context context, String key, long value) { putLong(context, key, value); }

    /** Stores an Integer, Long, Boolean or String (anything else as its string form). */
    public static void setValue(Context context, String key, Object value) {
        // Short and Byte are widened and stored as int; any other type goes through
        // String.valueOf, e.g. a Float 1.5 is stored as "1.5", so it must be read back with a
        // string getter, as getIntPref would catch the type error and return 0. A null value
        // reaches putString as null.
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) putInt(context, key, ((Number) value).intValue());
        else if (value instanceof Long) putLong(context, key, (Long) value);
        else if (value instanceof Boolean) putBoolean(context, key, (Boolean) value);
        else putString(context, key, value == null ? null : String.valueOf(value));
    }

    /**
     * Plain forwarders, so getUserId also creates and stores a UUID when none exists.
     */
    public static String getLanguageCode(Context context) { return getAppLanguage(context); }
    public static String getUserId(Context context) { return getOrCreateUserUuid(context); }
    public static String getAppVersion(Context context) { return getVersionName(context); }
}
