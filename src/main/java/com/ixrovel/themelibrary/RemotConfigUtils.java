package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixrovel.themelibrary.adfree.RewardedAdData;
import com.ixrovel.themelibrary.crosspromotion.HotAppDataResponse;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.model.FestivalDialogData;
import com.ixrovel.themelibrary.model.PremiumThresholdModal;
import com.ixrovel.themelibrary.nativeadutils.NativeAdJsonData;
import com.ixrovel.themelibrary.paidDataClass.ConfirmPackDataClass;
import com.ixrovel.themelibrary.paidDataClass.PremiumConfirmingDataHolder;
import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RemotConfigUtils
{
    /**
     * -1 means not read yet. getBannerPluginRefreshSec fills it on first use and keeps any value
     * of 0 or more, so a config value of 0 is cached like any other and is never re-read.
     */
    public static long bannerPluginRefreshCache = -1;
    /**
     * Same -1 sentinel scheme, used by getVideosForAds. Once a value of 0 or more is stored,
     * config is not consulted again for this number.
     */
    public static long videosForAdsCache = -1;
    /**
     * Tri-state for isBannerPluginEnabled: -1 unread, 0 off, 1 on. Kept as a long rather than a
     * Boolean so the unread state needs no null.
     */
    public static long bannerPluginStateCache = -1;
    /**
     * Empty means not cached yet. getDefaultTabUrl fills it with the config URL or the string
     * resource fallback and from then on returns it without reading config.
     */
    public static String fbWatchUrlCache = "";
    public static String defaultTabUrlKey = "default_tab_url";

    /**
     * 1024 × 1024 bytes, the unit the size limit below is built from.
     */
    public static long megabyteBytes = 1048576L;
    /**
     * 25 × 1,048,576 = 26,214,400 bytes. largeFileSizeThreshold further down copies this value,
     * which works because static fields are initialised in textual order and this one comes first.
     */
    public static long maxFileSizeBytes = 25 * megabyteBytes; // 25 MB

    /**
     * Raw map shared by most memoising getters, keyed by the config key name. Values are Boolean,
     * Long, String or a parsed model object, and each reader casts to the type its writer stored,
     * so one key must keep one value type across every method that touches it. Nothing in this
     * class removes entries, so a cached value outlives later fetches.
     */
    public static HashMap valueCache = new HashMap();
    /**
     * Key whose value getNativeAdPos parses from text as an int.
     */
    public static String nativeAdPosKey = "native_ad_pos";
    /**
     * Key whose value isFirstImpBannerThresholdReached reads as whole hours since first launch;
     * the same name is also used as the valueCache key for that method's Boolean result.
     */
    public static String firstImpBannerThresholdKey = "first_imp_for_banner_threshold";
    /**
     * Key whose value is read as whole minutes through getFirstImpAppOpenThresholdValue, which
     * caches it under this name as the raw String.
     */
    public static String firstImpAppOpenThresholdKey = "first_imp_for_app_open_threshold";
    /**
     * Config holds seconds. getPlayerInterstitialTimeMillis caches the seconds and multiplies by
     * 1000 on every return, so the cache never holds milliseconds.
     */
    public static String playerInterstitialTimeKey = "player_interstitial_time_in_sec";

    /**
     * Refilled from config whenever it is below 1, so a stored 0 or a negative value is read again
     * on every call rather than cached.
     */
    public static long statusNotificationJobTimeCache = -1;
    /**
     * Same below-1 refill rule, used by getAppUpdateTime.
     */
    public static long appUpdateTimeCache = -1;
    /**
     * -1 sentinel for getHomeAdDisplayTime; any value of 0 or more sticks for the process.
     */
    public static long homeAdDisplayTimeCache = -1;
    /**
     * Stays empty until getBannerDownloaderAdUnitId finds a non-empty config value; the built-in
     * id fallback is never stored here, so config keeps being tried.
     */
    public static String bannerDownloaderAdUnitCache = "";

    /**
     * -1 unread, 0 off, 1 on. Written by setHiCastState from the fetch callback and lazily by
     * isNewHiCastEnabled on its first call.
     */
    public static int hiCastStateCache = -1;
    /**
     * Null until the fetch callback stores the activated instance. Readers that check it fall back
     * to FirebaseRemoteConfig.getInstance() while it is null.
     */
    public static FirebaseRemoteConfig remoteConfigInstance;
    /**
     * Filled by getRewardedAdData on its first successful parse and returned as is afterwards, so
     * a later fetch does not replace it.
     */
    public static RewardedAdData rewardedAdDataCache;

    /**
     * Starts an asynchronous fetch-and-activate and returns at once. All follow-up work happens in
     * the completion listener, so callers cannot rely on the ThemeUtils values or
     * remoteConfigInstance being set when this returns.
     */
    public static void fetchRemoteConfig(final Context context) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        // 86,400 seconds = 24 hours: within that window a fetch may be served from values already
        // fetched instead of the network.
        FirebaseRemoteConfigSettings node = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(86400L).build();
        // Applied asynchronously; the task it returns is not awaited before the fetch below
        // starts.
        config.setConfigSettingsAsync(node);
        try {
            // The listener fires on success and on failure alike, so the steps below also run when
            // the fetch fails. They then read whatever values are already active, or the XML
            // defaults.
            config.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                @Override
                public void onComplete(Task<Boolean> task) {
                    // The reads below are placed in doInBackground of a CoroutineThread;
                    // onPostExecute is left empty, so nothing is handed back to the caller.
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {

                            // Overwrites hiCastStateCache unconditionally, so a state cached
                            // earlier by isNewHiCastEnabled is replaced by the freshly activated
                            // value.
                            if (config.getBoolean("new_hi_cast_enable_value_598")) {
                                setHiCastState(1);
                            } else {
                                setHiCastState(0);
                            }
                            // From here on, the getters that check remoteConfigInstance read this
                            // instance instead of calling getInstance() themselves.
                            setRemoteConfig(config);
                            // Parses the premium mapping packs again after each fetch, so
                            // PremiumConfirmingDataHolder holds either the remote list or the
                            // defaults.
                            RemotConfigUtils.loadPremiumMappingPacks(context);
                            // Copied straight into ThemeUtils without touching valueCache;
                            // getAppOpenFrequencyCapSeconds may therefore still return an older
                            // cached value.
                            ThemeUtils.appOpenFrequencyCapSeconds = config.getLong("app_open_frequency_cap_seconds_new");
                            long validHours = config.getLong("app_open_valid_hours");
                            // A missing or non-positive value keeps whatever
                            // ThemeUtils.appOpenValidHours already holds, instead of writing 0
                            // over it.
                            if (validHours > 0) {
                                ThemeUtils.appOpenValidHours = validHours;
                            }
                            // Written without a range check: an unset key writes 0 here and false
                            // on the next line.
                            ThemeUtils.adBreakTimeInSec = config.getLong("ad_break_time_in_sec");
                            ThemeUtils.appOpenBackFill = config.getBoolean("app_open_back_fill");

                        }

                        @Override
                        public void onPostExecute() {

                        }
                    }.execute();
                }
            });
        } catch (Exception | Error e) {
        }
    }

    /**
     * The remote label if it is non-empty, otherwise the R.string.like resource. A read failure
     * gives the resource as well, so the result is never empty as long as that resource is not.
     */
    public static String getRateUsButtonText(Activity context) {
        try {
            String rateusButton = FirebaseRemoteConfig.getInstance().getString("rateus_button");
            return TextUtils.isEmpty(rateusButton) ? context.getResources().getString(R.string.like) : rateusButton;
        } catch (Exception e) {
            return context.getResources().getString(R.string.like);
        }
    }

    /**
     * Returns the config value even when it is empty. The fixed "100" string is returned only when
     * the read throws.
     */
    public static String getAppLink(Activity context) {
        try {
            String appLink = null;
            appLink = FirebaseRemoteConfig.getInstance().getString("app_link");
            return appLink;
        } catch (Exception e) {
        }
        return "100";
    }

    /**
     * Returns the raw value, which is empty for an unset key; the empty return after the catch
     * covers a read that throws.
     */
    public static String getFaqLink(Activity context) {
        try {
            String faqLink = null;
            faqLink = FirebaseRemoteConfig.getInstance().getString("faq_link");
            return faqLink;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * A null context makes this a no-op, with neither defaults nor a fetch. Otherwise the XML
     * defaults are installed and a fetch starts only when ThemeUtils.shouldFetchRemoteConfig()
     * allows it.
     */
    public static void activateRemoteConfigDefaults(Context context) {
        if (context != null) {
            // setDefaultsAsync is not awaited, so a getter called before it completes may see the
            // library's empty, zero or false values instead of the XML defaults.
            FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.remote_config_default);
            if (ThemeUtils.shouldFetchRemoteConfig()) {
                fetchRemoteConfig(context);
            }
        }
    }

    /**
     * Empty values are returned but not cached, so a later call reads config again. A non-empty
     * value is cached and kept for the process; a failure returns empty.
     */
    public static String getManageSubFaq(Context context) {
        try {
            if (valueCache != null && valueCache.get("manage_sub_faq") != null) {
                return (String) valueCache.get("manage_sub_faq");
            } else {
                String manageSubFaq = FirebaseRemoteConfig.getInstance().getString("manage_sub_faq");
                if (TextUtils.isEmpty(manageSubFaq)) {
                    return "";
                }
                valueCache.put("manage_sub_faq", manageSubFaq);
                return manageSubFaq;
            }

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same caching rule as getManageSubFaq, under its own key.
     */
    public static String getSubFaq(Context context) {
        try {
            if (valueCache != null && valueCache.get("sub_faq") != null) {
                return (String) valueCache.get("sub_faq");
            } else {
                String manageSubFaq = FirebaseRemoteConfig.getInstance().getString("sub_faq");
                if (TextUtils.isEmpty(manageSubFaq)) {
                    return "";
                }
                valueCache.put("sub_faq", manageSubFaq);
                return manageSubFaq;
            }

        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only a value equal to "false", in any letter case, turns this off. Empty text, any other
     * text and a read failure all give true.
     */
    public static boolean isShowBitlyUrl() {
        try {
            String showBitly = FirebaseRemoteConfig.getInstance().getString("show_bitly_url");
            if (showBitly != null && showBitly.equalsIgnoreCase("false")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * The flag is read on the calling thread, and the link is appended to any EXTRA_TEXT already
     * there before this returns.
     */
    public static void appendBitlyToShare(final Intent intent, Context context) {
        // Example: with existing text "Hello" the extra becomes "Hello", a newline, then the share
        // line; with no existing text it becomes the share line alone.
        if (isShowBitlyUrl()) {
            String existingText = intent.getStringExtra(Intent.EXTRA_TEXT);
            String bitlyText = "Shared by http://link.example/share";
            intent.putExtra(Intent.EXTRA_TEXT,
                    TextUtils.isEmpty(existingText) ? bitlyText : existingText + "\n" + bitlyText);
        }
    }

    /**
     * Returns the config URL when it is non-empty. An empty value or a read failure falls through
     * to the fixed store URL below.
     */
    public static String getGamePlayStoreUrl(Context context) {
        try {
            String url = FirebaseRemoteConfig.getInstance().getString("game_play_store_url");
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        } catch (Exception e) {

        }
        return "https://play.google.com/store/apps/dev?id=0000000000000000000";
    }

    /**
     * An unset key reads as an empty string, which passes the null check and is returned. The
     * built-in "||"-separated list below is used only when the read throws.
     */
    public static String getTrendingSearch(Context context) {
        try {
            String search = FirebaseRemoteConfig.getInstance().getString("trending_search");
            if (search != null) {
                return search;
            }

        } catch (Exception e) {
        }
        return "pewdiepie||bts||billie eilish||baby shark||music||game of thrones||funny videos||movies||viral videos||Kids fun||videos||song";
    }

    /**
     * Memoises the first Boolean read, false included, under its key. A read failure returns false
     * without caching, so the next call tries again.
     */
    public static boolean isExitNativeAdEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("exit_native_ad_enable_value") != null) {
                return (boolean) valueCache.get("exit_native_ad_enable_value");
            } else {
                boolean remoteSearchData = FirebaseRemoteConfig.getInstance().getBoolean("exit_native_ad_enable_value");
                valueCache.put("exit_native_ad_enable_value", remoteSearchData);
                return remoteSearchData;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same memoising as isExitNativeAdEnabled, but reads through remoteConfigInstance once the
     * fetch callback has set it.
     */
    public static boolean isExitNewFlowEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("exit_new_flow_enable_value") != null) {

                return (boolean) valueCache.get("exit_new_flow_enable_value");

            } else {
                boolean remoteSearchData = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("exit_new_flow_enable_value");
                valueCache.put("exit_new_flow_enable_value", remoteSearchData);
                return remoteSearchData;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Expects an object whose "data" member is an array of ConfirmPackDataClass. An empty value, a
     * missing "data" member or any parse error installs ThemeUtils.getDefaultConfirmPacks()
     * instead, so the holder is set on every path.
     */
    public static void loadPremiumMappingPacks(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("premium_mapping_packs");
            if (data == null || TextUtils.isEmpty(data)) {
                PremiumConfirmingDataHolder.INSTANCE.setConfirmPackList(ThemeUtils.getDefaultConfirmPacks());
                return;
            }
            // JSONObject is used only to locate the "data" member; that member's toString() text
            // is what Gson parses.
            JSONObject json = new JSONObject(data);
            Object message = json.get("data");
            Gson gson = new Gson();
            Type type = new TypeToken<List<ConfirmPackDataClass>>() {
            }.getType();
            List<ConfirmPackDataClass> specialPackData = gson.fromJson(message.toString(), type);
            // The cast relies on Gson building an ArrayList for a List target type. A "data" value
            // of JSON null makes Gson return null, which is stored as is.
            PremiumConfirmingDataHolder.INSTANCE.setConfirmPackList((ArrayList<ConfirmPackDataClass>) specialPackData);
        } catch (Exception e) {
            PremiumConfirmingDataHolder.INSTANCE.setConfirmPackList(ThemeUtils.getDefaultConfirmPacks());
            return;
        }

    }

    /**
     * Parses the whole value as one NativeAdJsonData object. An empty value or a parse error gives
     * null, so callers must handle null.
     */
    public static NativeAdJsonData getNativeAdManagerConfig(Context context) {
        try {
            String data = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("native_ad_manager_config_json");
            if (data == null || TextUtils.isEmpty(data)) {
                return null;
            }
            if (!TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                Type type = new TypeToken<NativeAdJsonData>() {
                }.getType();
                NativeAdJsonData homeList = gson.fromJson(data, type);
                return homeList;
            }
        } catch (Exception e) {

        }
        return null;

    }

    public static boolean isNativeManagerOnHome(Context context) {
        try {

            // Always off in this build
            if (1 != 0) return false;
            if (valueCache.get("native_manager_on_home") != null) {

                return (boolean) valueCache.get("native_manager_on_home");

            } else {
                boolean remoteSearchData = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("native_manager_on_home");
                valueCache.put("native_manager_on_home", remoteSearchData);
                return remoteSearchData;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Memoises the first Boolean read, false included; a read failure returns false and is not
     * cached.
     */
    public static boolean isDownloaderBottomNavigationEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("downloader_bottom_navigation_enabled") != null) {
                return (boolean) valueCache.get("downloader_bottom_navigation_enabled");
            } else {
                boolean remoteSearchData = FirebaseRemoteConfig.getInstance().getBoolean("downloader_bottom_navigation_enabled");
                valueCache.put("downloader_bottom_navigation_enabled", remoteSearchData);
                return remoteSearchData;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Read fresh on every call, not cached.
     */
    public static boolean isDefaultBrowserEnabled(Context context) {
        try {
            boolean remoteSearchData = FirebaseRemoteConfig.getInstance().getBoolean("default_browser_enabled");
            return remoteSearchData;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns true for every context, null included; no config is read.
     */
    public static boolean isDefaultEnabled(Context context) {
        return true;
    }

    /**
     * Returns true for every context, null included; no config is read.
     */
    public static boolean isPermanentlyEnabled(Context context) {
        return true;
    }

    /**
     * True only for the text "true" in any letter case. Empty or any other text gives false.
     */
    public static boolean isNewRecentNotificationEnabled(Context context) {
        try {
            String newRecentNotification = FirebaseRemoteConfig.getInstance().getString("new_recent_notification_enable");
            if (newRecentNotification != null && newRecentNotification.equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;

    }

    /**
     * Same text rule as isNewRecentNotificationEnabled, for the status notification key.
     */
    public static boolean isStatusNotificationEnabled(Context context) {
        try {
            String statusNotification = FirebaseRemoteConfig.getInstance().getString("status_notification_enable");
            if (statusNotification != null && statusNotification.equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;

    }

    /**
     * A stored 0, which is also what an unset key reads as, becomes 250. Negative values pass
     * through, and the long is narrowed to int.
     */
    public static int getMusicNativeAdsFrequency(Context context) {
        try {
            long homeAndFolderFrequency = FirebaseRemoteConfig.getInstance().getLong("music_native_ads_freq_new");
            if (homeAndFolderFrequency == 0) homeAndFolderFrequency = 250;

            return (int) homeAndFolderFrequency;
        } catch (Exception e) {

        }
        return 250;
    }

    /**
     * Returns false only for the text "false" in any letter case. Anything else, and a failed
     * read, gives true.
     */
    public static boolean isBackOnRateUsEnabled(Context context) {
        try {
            String isBackOnRateUsEnabled = FirebaseRemoteConfig.getInstance().getString("disable_back_on_rateus");
            if (isBackOnRateUsEnabled != null && isBackOnRateUsEnabled.equalsIgnoreCase("false")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }


    }

    /**
     * Caches the first read, 0 included, as a Long; later calls return that cached value. A failed
     * read gives 0 without caching.
     */
    public static long getVpNativeAdDesignType(Context context) {
        try {
            if (valueCache != null && valueCache.get("vp_native_ad_design_type_new") != null) {
                return ((Long) valueCache.get("vp_native_ad_design_type_new")).intValue();
            } else {
                long templateType = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("vp_native_ad_design_type_new");
                valueCache.put("vp_native_ad_design_type_new", templateType);
                return templateType;
            }

        } catch (Exception e) {

        }
        return 0;

    }

    /**
     * Memoises the first Boolean read, false included; a failure returns false uncached.
     */
    public static boolean isCpNativeAdEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("cp_native_ad_enable_value") != null) {
                return (boolean) valueCache.get("cp_native_ad_enable_value");
            } else {
                boolean isEnable = FirebaseRemoteConfig.getInstance().getBoolean("cp_native_ad_enable_value");
                valueCache.put("cp_native_ad_enable_value", isEnable);
                return isEnable;
            }

        } catch (Exception e) {

        }
        return false;

    }

    /**
     * Read fresh on every call; true only when the config Boolean is true.
     */
    public static boolean isClearCookiesEnabled(Context context) {
        try {
            boolean clearCookiesEnable = FirebaseRemoteConfig.getInstance().getBoolean("clear_cookies");
            if (clearCookiesEnable) {
                return true;
            }

        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * The value is stored as text and parsed as a whole number. Example: "24" is cached and
     * returned as 24. Empty text, a non-positive number or text that does not parse all give 48
     * and leave the cache empty, so config is read again next time.
     */
    public static long getRecentNotificationInterval(Context context) {
        try {
            if (valueCache != null && valueCache.get("check_recent_notification_interval") != null) {
                return (long) valueCache.get("check_recent_notification_interval");
            } else {
                String remoteKey = FirebaseRemoteConfig.getInstance().getString("check_recent_notification_interval");
                if (TextUtils.isEmpty(remoteKey)) return 48;
                long time = Long.parseLong(remoteKey);
                if (time > 0) {
                    valueCache.put("check_recent_notification_interval", time);
                    return time;
                }
            }
        } catch (Exception e) {

        }
        return 48;
    }

    /**
     * Parses the text value as an int. Empty or non-numeric text gives 0, and nothing is cached.
     */
    public static int getNativeAdPos(Context context) {
        try {
            String adPos = FirebaseRemoteConfig.getInstance().getString(nativeAdPosKey);
            if (!TextUtils.isEmpty(adPos))
                return Integer.parseInt(adPos);
        } catch (Exception e) {

        }
        return 0;
    }

    public static boolean isNativeAdsConfigEnabled(Context context) {

        try {
            // Always off in this build
            if (1 != 0) return false;
            String enableAds = FirebaseRemoteConfig.getInstance().getString("enable_native_ads_config");
            if (enableAds != null && enableAds.equalsIgnoreCase("false")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }

    }

    public static boolean isAdsConfigEnabled(Context context) {

        try {
            // Always off in this build
            if (1 != 0) return false;
            String enableAds = FirebaseRemoteConfig.getInstance().getString("enable_ads_config");
            if (enableAds != null && enableAds.equalsIgnoreCase("false")) {
                return false;
            }
            return isFirstImpBannerThresholdReached(context);
        } catch (Exception e) {
            return true;
        }

    }

    /**
     * Non-positive values, including an unset key's 0, give 30; read fresh on every call.
     */
    public static int getImageStatusAdFrequency(Context context) {
        try {
            long frequency = FirebaseRemoteConfig.getInstance().getLong("image_status_ad_frequency");
            if (frequency > 0) {
                return (int) frequency;
            }
        } catch (Exception e) {

        }
        return 30;
    }

    /**
     * Same rule as getImageStatusAdFrequency, with a fallback of 10.
     */
    public static int getVideoScreenAdFrequency(Context context) {
        try {
            long frequency = FirebaseRemoteConfig.getInstance().getLong("video_screen_ad_frequency_new");
            if (frequency > 0) {
                return (int) frequency;
            }
        } catch (Exception e) {

        }
        return 10;
    }

    /**
     * Read fresh; true only when the config Boolean is true.
     */
    public static boolean isOnlineTupleNativeIconAdEnabled(Context context) {
        try {
            boolean tupleIconAd = FirebaseRemoteConfig.getInstance().getBoolean("online_tuple_native_icon_ad");
            if (tupleIconAd) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isStatusNotificationTabEnabled(Context context) {
        return false;
    }


    /**
     * Example: a config value of 12 is stored and returned on every later call. A value of 0 is
     * returned but read again next time because of the below-1 refill rule; 48 only on a failed
     * read.
     */
    public static long getStatusNotificationJobTime(Context context) {
        try {
            if (statusNotificationJobTimeCache < 1) {
                statusNotificationJobTimeCache = FirebaseRemoteConfig.getInstance().getLong("status_notification_job_time");
            }

            return statusNotificationJobTimeCache;
        } catch (Exception e) {

        }
        return 48;
    }

    /**
     * Accepts any int. isNewHiCastEnabled treats a negative value as unread, 1 as on and
     * everything else as off.
     */
    public static void setHiCastState(int state) {
        hiCastStateCache = state;
    }

    /**
     * Fills the tri-state cache on first use and returns the value it read; afterwards only a
     * cached 1 gives true. The fetch callback overwrites the cache, so the result can change once
     * a fetch completes.
     */
    public static boolean isNewHiCastEnabled(Context context) {
        try {
            if (hiCastStateCache < 0) {
                boolean remoteHiCast = FirebaseRemoteConfig.getInstance().getBoolean("new_hi_cast_enable_value_598");
                if (remoteHiCast) {
                    hiCastStateCache = 1;
                    return remoteHiCast;
                } else {
                    hiCastStateCache = 0;
                    return remoteHiCast;
                }
            } else if (hiCastStateCache == 1) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public static boolean isRecentNotificationWidgetEnabled(Context context) {

        return false;
    }

    /**
     * Called from the fetch callback. Passing null makes the getters fall back to getInstance()
     * again.
     */
    public static void setRemoteConfig(FirebaseRemoteConfig config) {
        remoteConfigInstance = config;
    }

    /**
     * An unset key gives false; the true fallback applies only when the read throws.
     */
    public static boolean isYtCachingEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("enable_yt_caching");
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * Config holds hours. Example: 24 → 24 × 3,600,000 = 86,400,000 ms. An unset key gives 0 ms;
     * the 72-hour fallback of 259,200,000 ms applies only when the read throws.
     */
    public static long getYtCachingUpdateMillis(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("yt_caching_update_time") * 60 * 60 * 1000;
        } catch (Exception e) {

        }
        return 72 * 60 * 60 * 1000;
    }


    /**
     * Read fresh; false for an unset key or a failure.
     */
    public static boolean isOfferDialogOnPremium(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("offer_dialog_on_premium");
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Only a true result is cached; false is read again on every call. A true activated later
     * therefore takes effect, while a cached true stays true for the process.
     */
    public static boolean isShortcutsOnHomePageEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("enable_shortcuts_on_home_page") != null) {
                return (boolean) valueCache.get("enable_shortcuts_on_home_page");
            } else {
                String shortcutsValue = FirebaseRemoteConfig.getInstance().getString("enable_shortcuts_on_home_page");
                if (shortcutsValue != null && shortcutsValue.equalsIgnoreCase("true")) {
                    valueCache.put("enable_shortcuts_on_home_page", true);
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    public static boolean isYtNotificationDisabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("yt_notification_disabled");
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * An unset key gives false, and so does a failed read.
     */
    public static boolean isDisableAviFile(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("disable_avi_file");
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * An unset key gives false here too; the true fallback applies only when the read throws.
     */
    public static boolean isDisableDivxFile(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("disable_divx_file");
        } catch (Exception e) {

        }
        return true;
    }

    /**
     * True only for the text "true" in any letter case.
     */
    public static boolean isPinApiDisabled(Context context) {
        try {
            String hideUnlistedAppPin = FirebaseRemoteConfig.getInstance().getString("disable_pin_api");
            if (hideUnlistedAppPin != null && hideUnlistedAppPin.equalsIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Empty when the key is unset or the read fails.
     */
    public static String getApiKey(Context context) {
        try {
            String key = FirebaseRemoteConfig.getInstance().getString("api_key");
            if (!TextUtils.isEmpty(key)) {
                return key;
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Off only for the text "false"; unset, empty, other text or a failed read all give true.
     */
    public static boolean isLanguageFlagEnabled(Context context) {
        try {
            String languageFlag = FirebaseRemoteConfig.getInstance().getString("disable_language_flag");
            if (languageFlag != null && languageFlag.equalsIgnoreCase("false")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Same "false"-only rule as isLanguageFlagEnabled, for the folder query key.
     */
    public static boolean isFolderQueryEnabled() {
        try {
            String languageFlag = FirebaseRemoteConfig.getInstance().getString("enable_folder_query");
            if (languageFlag != null && languageFlag.equalsIgnoreCase("false")) {
                return false;
            }
            return true;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * On only for the text "true"; also catches OutOfMemoryError and returns false for it.
     */
    public static boolean isLegacyNotificationDisabled() {
        try {
            String languageFlag = FirebaseRemoteConfig.getInstance().getString("disable_legacy_notification");
            if (languageFlag != null && languageFlag.equalsIgnoreCase("true")) {
                return true;
            }
            return false;
        } catch (Exception | OutOfMemoryError e) {
            return false;
        }
    }

    /**
     * Read fresh; true only when the config Boolean is true.
     */
    public static boolean isCustomTrendingNotificationEnabled(Context context) {
        try {
            boolean isEnabled = FirebaseRemoteConfig.getInstance().getBoolean("custom_trending_notification_enable_21_sept");
            if (isEnabled) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns false for every input; no config is read.
     */
    public static boolean isLegacyAdFlowOff(Context context) {
        return false;
    }

    /**
     * Uses the config id when it is non-empty, otherwise the R.string.fsn_native resource.
     */
    public static String getFsnNativeId(Context context) {
        try {
            String nativeId = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("fsn_native_id");
            if (!TextUtils.isEmpty(nativeId)) return nativeId;
            else
                return context.getString(R.string.fsn_native);
        } catch (Exception e) {

        }
        return context.getString(R.string.fsn_native);

    }

    /**
     * Returns false for every input; no config is read.
     */
    public static boolean isNewFlowOff(Context context) {
        return false;
    }

    /**
     * Memoises the first Boolean read, false included; a failure returns false uncached.
     */
    public static boolean isForceUpdateEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("force_update_enable") != null) {
                return (boolean) valueCache.get("force_update_enable");
            } else {
                boolean remoteResult = FirebaseRemoteConfig.getInstance().getBoolean("force_update_enable");
                valueCache.put("force_update_enable", remoteResult);
                return remoteResult;
            }

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Same memoising rule as isForceUpdateEnabled, for the dark mode key.
     */
    public static boolean isDarkModeEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("dark_mode_enable") != null) {
                return (boolean) valueCache.get("dark_mode_enable");
            } else {
                boolean remoteResult = FirebaseRemoteConfig.getInstance().getBoolean("dark_mode_enable");
                valueCache.put("dark_mode_enable", remoteResult);
                return remoteResult;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Same memoising rule, for the folder animation key.
     */
    public static boolean isOnFolderAnimationEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("on_folder_animation_enable") != null) {
                return (boolean) valueCache.get("on_folder_animation_enable");
            } else {
                boolean remoteResult = FirebaseRemoteConfig.getInstance().getBoolean("on_folder_animation_enable");
                valueCache.put("on_folder_animation_enable", remoteResult);
                return remoteResult;
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * An unset key gives false; true only when the read throws.
     */
    public static boolean isInstaReelsEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("insta_reels_enable_value");
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Memoises the first Boolean read through remoteConfigInstance when it is set.
     */
    public static boolean isFilterEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("filter_enable") != null) {
                return (boolean) valueCache.get("filter_enable");
            } else {
                boolean remoteSearchData = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("filter_enable");
                valueCache.put("filter_enable", remoteSearchData);
                return remoteSearchData;
            }

        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Caches the first read, 0 included; 10 only on a failed read. The fetch callback writes
     * ThemeUtils.appOpenFrequencyCapSeconds but not this cache entry, so a value cached before the
     * fetch keeps being returned here.
     */
    public static long getAppOpenFrequencyCapSeconds(Context context) {
        try {
            if (valueCache.get("app_open_frequency_cap_seconds_new") != null) {
                return (long) valueCache.get("app_open_frequency_cap_seconds_new");
            } else {
                long frequency = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("app_open_frequency_cap_seconds_new");
                valueCache.put("app_open_frequency_cap_seconds_new", frequency);
                return frequency;
            }

        } catch (Exception e) {

        }
        return 10;
    }

    /**
     * Only positive values are cached. An unset key, 0 or a negative value gives 2 and is read
     * again on the next call.
     */
    public static long getAppOpenValidHours(Context context) {
        try {
            if (valueCache.get("app_open_valid_hours") != null) {
                long hours = (long) valueCache.get("app_open_valid_hours");
                if (hours > 0) return hours;
                return 2;
            } else {
                long frequency = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("app_open_valid_hours");
                if (frequency > 0) {
                    valueCache.put("app_open_valid_hours", frequency);
                    return frequency;
                }
            }

        } catch (Exception e) {

        }
        return 2;
    }

    /**
     * True only for the text "true" in any letter case.
     */
    public static boolean isShowRecentWidget(Context context) {
        try {
            String showeWidget = FirebaseRemoteConfig.getInstance().getString("show_recent_widget");
            if (showeWidget != null && showeWidget.equalsIgnoreCase("true")) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {

        }
        return false;

    }

    /**
     * Catches any Throwable, and an empty value also gives defaultVaue. Example: an unset key with
     * default "x" returns "x".
     */
    public static String getConfigStringOrDefault(String key, String defaultVaue) {
        try {
            String showeWidget = FirebaseRemoteConfig.getInstance().getString(key);
            return !showeWidget.isEmpty() ? showeWidget : defaultVaue;
        } catch (Throwable e) {

        }
        return defaultVaue;
    }

    /**
     * Read fresh; true only when the config Boolean is true.
     */
    public static boolean isDeeplinkInterstitialLoadingEnabled(Context context) {
        try {
            boolean remoteSearchData = FirebaseRemoteConfig.getInstance().getBoolean("deeplink_interstitial_loading_value");
            if (remoteSearchData) {
                return true;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * An unset key gives false; true only when the read throws.
     */
    public static boolean isThemeInterstitialEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("theme_inters_enabled");
        } catch (Exception ignored) {

        }
        return true;
    }

    /**
     * Caches the result in fbWatchUrlCache, including the R.string.fbwatch_url fallback when
     * config is empty, so later fetches do not change it. The catch path returns the resource
     * without caching.
     */
    public static String getDefaultTabUrl(Context context) {
        try {
            if (!TextUtils.isEmpty(fbWatchUrlCache)) return fbWatchUrlCache;
            String url = FirebaseRemoteConfig.getInstance().getString(defaultTabUrlKey);
            if (TextUtils.isEmpty(url)) {
                url = context.getString(R.string.fbwatch_url);
            }
            fbWatchUrlCache = url;
            return fbWatchUrlCache;
        } catch (Exception e) {
            return context.getString(R.string.fbwatch_url);
        }
    }

    /**
     * Logs the raw value and checks that it parses as a JSON object, then hands that object's text
     * to Gson. Empty, non-object or malformed values give null.
     */
    public static LanguageResponse getLanguageResponse(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("language_data");
            if (data == null || TextUtils.isEmpty(data)) {
                return null;
            }
            if (!TextUtils.isEmpty(data)) {
                Log.d("@DevTag", data);
                // A top-level array or malformed text throws here, and the method returns null.
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<LanguageResponse>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);
            } else
                return null;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same log-check-parse path as getLanguageResponse, for the downloader home ad value.
     */
    public static AppDataResponse getDownloaderHomeAdData(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("downloader_home_ad_data");
            if (data == null || TextUtils.isEmpty(data)) {
                return null;
            }
            if (!TextUtils.isEmpty(data)) {
                Log.d("@DevTag", data);
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<AppDataResponse>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);

            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Parses cp_data as a HotAppDataResponse. getCpAppData reads the same key into
     * AppDataResponse, so one value feeds both shapes; Gson leaves fields absent from the JSON at
     * their Java defaults.
     */
    public static HotAppDataResponse getCpDataHotApp(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("cp_data");
            if (data == null || TextUtils.isEmpty(data)) {
                return null;
            }
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<HotAppDataResponse>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);

            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The same cp_data value parsed as AppDataResponse; every failure ends in null.
     */
    public static AppDataResponse getCpAppData(Context context) {

        try {
            String data = FirebaseRemoteConfig.getInstance().getString("cp_data");
            if (data == null || TextUtils.isEmpty(data)) {
                return null;
            }
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<AppDataResponse>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);

            } else {
                return null;
            }
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Same parse as getCpDataHotApp, for the game key; empty or malformed gives null.
     */
    public static HotAppDataResponse getCpGameData(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("cp_game_data");
            if (data == null || TextUtils.isEmpty(data)) {
                return null;
            }
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<HotAppDataResponse>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);

            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Read fresh; true only when the config Boolean is true.
     */
    public static boolean isAskForCloseBrowserWindow(Context context) {
        try {
            boolean isAskForCloseBrowserWindowEnabled = FirebaseRemoteConfig.getInstance().getBoolean("ask_for_close_broser_window");
            if (isAskForCloseBrowserWindowEnabled) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * Read fresh, for the deeplink variant of the close-window key.
     */
    public static boolean isAskForCloseBrowserWindowDeeplink(Context context) {
        try {
            boolean isAskForCloseBrowserWindowEnabled = FirebaseRemoteConfig.getInstance().getBoolean("ask_for_close_broser_window_deeplink");
            if (isAskForCloseBrowserWindowEnabled) {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /**
     * -1 sentinel: the first read of 0 or more is kept for the process. A failed read returns -1
     * and leaves the sentinel in place, so the next call reads again.
     */
    public static long getVideosForAds(Context context) {
        try {
            if (videosForAdsCache < 0) {
                videosForAdsCache = FirebaseRemoteConfig.getInstance().getLong("no_of_videos_for_ads");

            }
            return videosForAdsCache;
        } catch (Exception e) {

            return -1;
        }
    }

    /**
     * A null context gives false before anything is read.
     */
    public static boolean isDeeplinkVdInterstitialAdsEnabled(Context context) {
        if (context == null) return false;
        try {
            // Always off in this build
            if (1 != 0) return false;
            FirebaseRemoteConfig params = FirebaseRemoteConfig.getInstance();
            return params != null && params.getBoolean("deeplink_vd_interstitial_ads_27mrch");
        } catch (Exception e) {
            return true;
        }
    }

    public static boolean isInterstitialAdsEnabled(Context context) {
        if (context == null) return false;
        try {
            // Always off in this build
            if (1 != 0) return false;
            FirebaseRemoteConfig params = FirebaseRemoteConfig.getInstance();
            if (params != null) {
                String adsEnabled = params.getString("interstitial_ads");
                if (adsEnabled != null && adsEnabled.equalsIgnoreCase("true")) {
                    return true;
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Returns false for every input, null context included.
     */
    public static boolean isAdsOff(Context context) {
        if (context == null) return false;
        boolean value = false;

        return value;
    }

    /**
     * Read fresh; false for an unset key or a failure.
     */
    public static boolean isNotificationAdsEnabled(Context context) {
        try {
            FirebaseRemoteConfig params = FirebaseRemoteConfig.getInstance();
            return params.getBoolean("enable_notification_ads");
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Config holds whole hours since first launch. Example: "24" → 24 × 60 × 60 × 1000 =
     * 86,400,000 ms; if more time than that has passed since SPLASH_OPENED_TIME_AT_FIRST_LAUNCH,
     * the result is true. The Boolean is cached either way, so the answer is fixed for the process
     * once computed.
     */
    public static boolean isFirstImpBannerThresholdReached(Context context) {
        try {
            if (valueCache != null && valueCache.get(firstImpBannerThresholdKey) != null) {

                return (boolean) valueCache.get(firstImpBannerThresholdKey);

            } else {
                String adsEnabled = FirebaseRemoteConfig.getInstance().getString(firstImpBannerThresholdKey);
                if (!TextUtils.isEmpty(adsEnabled)) {
                    long appOpenTime = Integer.parseInt(adsEnabled) * 60 * 60 * 1000;
                    // A missing stored time defaults to 0, so the elapsed time counts from the
                    // epoch and the threshold is passed.
                    long appFirstLaunchTime = AppThemePrefrences.getCachedLong("SPLASH_OPENED_TIME_AT_FIRST_LAUNCH", 0);
                    if (System.currentTimeMillis() - appFirstLaunchTime > appOpenTime) {
                        valueCache.put(firstImpBannerThresholdKey, true);
                        return true;
                    }
                    valueCache.put(firstImpBannerThresholdKey, false);
                    return false;
                } else {
                    // An empty value caches true; control then falls through to the final return
                    // true.
                    valueCache.put(firstImpBannerThresholdKey, true);
                }
            }

        } catch (Exception ignored) {

        }
        // Reached for an empty value and for a parse error or other failure. The failure path
        // returns true without caching, so the next call tries again.
        return true;
    }

    /**
     * Same idea as the banner check, but the value is minutes and the comparison is inclusive.
     * Example: "5" → 300,000 ms, so at exactly 300,000 ms after first launch this already returns
     * true. An empty value or a failure gives false.
     */
    public static boolean isSplashTimeElapsed(Context context) {
        try {
            String firstImpCheckApplovinTime = getFirstImpAppOpenThresholdValue();
            if (!TextUtils.isEmpty(firstImpCheckApplovinTime)) {
                long appOpenTime = Integer.parseInt(firstImpCheckApplovinTime) * 60 * 1000;
                long appFirstLaunchTime = AppThemePrefrences.getCachedLong("SPLASH_OPENED_TIME_AT_FIRST_LAUNCH", 0);
                if (System.currentTimeMillis() - appFirstLaunchTime >= appOpenTime) {
                    return true;
                }
                return false;
            }
        } catch (Exception ignored) {

        }
        return false;
    }

    public static boolean isAppOpenBackFill(Context context) {
        try {
            // Always off in this build
            if (1 != 0) return false;
            if (valueCache.get("app_open_back_fill") != null) {

                return (boolean) valueCache.get("app_open_back_fill");

            } else {
                boolean remoteResult = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("app_open_back_fill");
                valueCache.put("app_open_back_fill", remoteResult);
                return remoteResult;
            }

        } catch (Exception e) {
            return false;
        }
    }
    /**
     * Has no try block, so a read failure reaches the caller; isSplashTimeElapsed catches it. The
     * first value is cached as a String even when empty, so an empty first read stays empty for
     * the process.
     */
    public static String getFirstImpAppOpenThresholdValue() {
        if (valueCache != null && valueCache.get(firstImpAppOpenThresholdKey) != null) {
            return (String) valueCache.get(firstImpAppOpenThresholdKey);
        } else {
            String adsEnabled = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString(firstImpAppOpenThresholdKey);
            valueCache.put(firstImpAppOpenThresholdKey, adsEnabled);
            return adsEnabled;
        }

    }
    /**
     * Tri-state long cache: -1 unread, then 0 or 1 from the first read. A read failure leaves -1
     * and returns false.
     */
    public static boolean isBannerPluginEnabled(Context context) {
        try {
            if (bannerPluginStateCache < 0) {
                boolean remoteEnabled = FirebaseRemoteConfig.getInstance().getBoolean("banner_plugin_enabled");
                if (remoteEnabled) {
                    bannerPluginStateCache = 1;
                } else bannerPluginStateCache = 0;
            }
            if (bannerPluginStateCache == 1) return true;

        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Same -1 sentinel as getVideosForAds; 45 only when the read throws, and that fallback is not
     * cached.
     */
    public static long getBannerPluginRefreshSec(Context context) {
        try {
            if (bannerPluginRefreshCache < 0) {
                bannerPluginRefreshCache = FirebaseRemoteConfig.getInstance().getLong("banner_plugin_refresh_sec");

            }
            return bannerPluginRefreshCache;
        } catch (Exception e) {

            return 45;
        }
    }

    /**
     * Caches the first Boolean read, false included, reading through remoteConfigInstance when it
     * is set.
     */
    public static boolean isPreferNativeOverBanner() {
        try {
            if (valueCache.get("prefer_native_over_banner") != null) {

                return (boolean) valueCache.get("prefer_native_over_banner");

            } else {
                boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("prefer_native_over_banner");
                valueCache.put("prefer_native_over_banner", isEnable);
                return isEnable;
            }

        } catch (Exception e) {
            return false;
        }
    }

    public static boolean isDeeplinkVdInterstitialOnBack(Context context) {
        if (context == null) return false;
        try {
            // Always off in this build
            if (1 != 0) return false;
            FirebaseRemoteConfig params = FirebaseRemoteConfig.getInstance();
            if (params != null && params.getBoolean("deeplink_vd_interstitial_ads_onback"))
                return true;
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * An empty config value or a failure gives the built-in id.
     */
    public static String getLargeAdaptiveBannerAdId() {
        try {
            String remoteBannerAdId = FirebaseRemoteConfig.getInstance().getString("large_adaptive_banner_ad_id");
            if (TextUtils.isEmpty(remoteBannerAdId)) {
                return "ca-app-pub-0000000000000000/0000000002";
            }
            return remoteBannerAdId;
        } catch (Exception e) {
            return "ca-app-pub-0000000000000000/0000000002";
        }
    }

    /**
     * Only a null read falls back; an empty string from config is returned as is.
     */
    public static String getInterstitialAdUnitForWeb(Context context) {
        try {
            String remoteInterstitialForWebeId = FirebaseRemoteConfig.getInstance().getString("interstitial_ad_unit_id_for_web");
            if (remoteInterstitialForWebeId != null) {
                return remoteInterstitialForWebeId;
            }
        } catch (Exception ignored) {

        }
        return "ca-app-pub-0000000000000000/0000000008";
    }

    /**
     * An empty value or a failure gives the R.string.interstitial_backfill resource.
     */
    public static String getBackfillInterstitialId(Context context) {
        try {
            String backfillInterstitialId = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("backfill_interstitial_id");
            if (TextUtils.isEmpty(backfillInterstitialId)) {
                return context.getString(R.string.interstitial_backfill);
            }
            return backfillInterstitialId;
        } catch (Exception e) {
            return context.getString(R.string.interstitial_backfill);
        }
    }

    /**
     * An empty value or a failure gives the R.string.banner_list_ad_id resource.
     */
    public static String getBannerListAdId(Context context) {
        try {
            String backfillInterstitialId = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("banner_list_ad_id");
            if (TextUtils.isEmpty(backfillInterstitialId)) {
                return context.getString(R.string.banner_list_ad_id);
            }
            return backfillInterstitialId;
        } catch (Exception e) {
            return context.getString(R.string.banner_list_ad_id);
        }
    }

    /**
     * An empty value or a failure gives the R.string.preload_int_id resource.
     */
    public static String getPreloadInterstitialId(Context context) {
        try {
            String backfillInterstitialId = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("preload_interstitial_id");
            if (TextUtils.isEmpty(backfillInterstitialId)) {
                return context.getString(R.string.preload_int_id);
            }
            return backfillInterstitialId;
        } catch (Exception e) {
            return context.getString(R.string.preload_int_id);
        }
    }

    /**
     * An unset key gives 0; 4 only on a failed read.
     */
    public static long getVdInterstitialsThreshold(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("vd_inters_threshold");
        } catch (Exception ignored) {

        }
        return 4;
    }

    /**
     * Takes the cached id if there is one, otherwise reads config. A non-empty result is written
     * back to the cache and returned; an empty one gives the built-in id uncached, so config is
     * tried again on the next call.
     */
    public static String getMusicBackInterstitialAdId(Context context) {
        try {
            String musicBackInts = valueCache.get("music_back_interstitial_ads_id") != null ? (String) valueCache.get("music_back_interstitial_ads_id") : ((remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("music_back_interstitial_ads_id"));

            if (!TextUtils.isEmpty(musicBackInts)) {
                valueCache.put("music_back_interstitial_ads_id", musicBackInts);
                return musicBackInts;
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000003";
    }

    /**
     * Only a non-empty id is cached; an empty value or a failure gives the built-in id.
     */
    public static String getPlayerInterstitialAdId(Context context) {
        try {
            if (valueCache != null && valueCache.get("player_interstitial_ad_id") != null) {
                return (String) valueCache.get("player_interstitial_ad_id");
            } else {
                String adID = FirebaseRemoteConfig.getInstance().getString("player_interstitial_ad_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("player_interstitial_ad_id", adID);
                    return adID;
                }
            }

        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000005";
    }

    /**
     * Shares the fsn_backfill_config cache entry with isFsnBackfillType23 and stores the raw
     * number either way. Values 1 and 3 give true here, 2 and 3 give true there, so 3 turns both
     * on. Example: 2 → false here, true there.
     */
    public static boolean isFsnBackfillType13(Context context) {
        try {
            if (valueCache != null && valueCache.get("fsn_backfill_config") != null) {
                long backfill13Type = (long) valueCache.get("fsn_backfill_config");
                return backfill13Type == 1 || backfill13Type == 3;
            } else {
                long backfill13Type = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("fsn_backfill_config");
                if (backfill13Type == 1 || backfill13Type == 3) {
                    valueCache.put("fsn_backfill_config", backfill13Type);
                    return true;
                } else {
                    valueCache.put("fsn_backfill_config", backfill13Type);
                    return false;
                }
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Second half of the shared fsn_backfill_config check: true for 2 or 3. Whichever of the two
     * methods runs first caches the number for both.
     */
    public static boolean isFsnBackfillType23(Context context) {
        try {
            if (valueCache != null && valueCache.get("fsn_backfill_config") != null) {
                long backfill23Type = (long) valueCache.get("fsn_backfill_config");
                return backfill23Type == 2 || backfill23Type == 3;
            } else {
                long backfill23Type = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("fsn_backfill_config");
                if (backfill23Type == 2 || backfill23Type == 3) {
                    valueCache.put("fsn_backfill_config", backfill23Type);
                    return true;
                } else {
                    valueCache.put("fsn_backfill_config", backfill23Type);
                    return false;
                }
            }

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Read fresh; false for an unset key or a failure.
     */
    public static boolean isVideoEditorEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("enable_video_editor");

        } catch (Exception e) {

        }
        return false;

    }


    /**
     * Hours to milliseconds. Example: 6 → 21,600,000 ms. An unset key gives 0 ms; the two-day
     * fallback of 172,800,000 ms applies only when the read throws.
     */
    public static long getWidgetNotificationUpdateMillis(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("widget_notification_update_time") * 60 * 60 * 1000;
        } catch (Exception e) {

        }
        return 2 * 24 * 60 * 60 * 1000;
    }

    /**
     * Same hour-to-millisecond conversion; the 72-hour fallback applies only on a failed read.
     */
    public static long getOnlineVideoPlaylistUpdateMillis(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("online_video_playlist_update_in_hours") * 60 * 60 * 1000;
        } catch (Exception e) {

        }
        return 72 * 60 * 60 * 1000;
    }

    /**
     * Same hour-to-millisecond conversion, for the premium popup interval key; 0 ms when unset.
     */
    public static long getPremiumPopupIntervalMillis(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("premium_popup_interval") * 60 * 60 * 1000;
        } catch (Exception e) {

        }
        return 72 * 60 * 60 * 1000;
    }

    /**
     * Parses the "data" array of the remote value into PremiumDataClass objects. When the value is
     * empty, the built-in JSON literal below is parsed the same way. Any failure is logged and
     * gives null.
     */
    public static List getPremiumPopupData(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("premium_pupup_data");
            if (data != null && !TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                Object message = json.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<PremiumDataClass>>() {
                }.getType();
                List<PremiumDataClass> specialPackData = gson.fromJson(message.toString(), type);
                return specialPackData;
            } else if (!TextUtils.isEmpty("{\n  \"data\": [\n    {\n      \"Active\": true,\n      \"Pack Name\": \"Life time\",\n      \"ProductID_Price\": \"premium_rocks_upgrade_ap\",\n      \"ProductID_Purchase\": \"premium_rocks_upgrade\",\n      \"SUB_TYPE\": \"false\",\n      \"Offer\": \"50%\",\n      \"Offer_Name\": \"Summer Sale\",\n      \"Pack_type\": \"UNLOCK_ALL\",\n      \"offer_days\": \"\",\n      \"offer_start_time\": \"1655889853000\"\n    }\n  ]\n}")) {
                JSONObject json = new JSONObject("{\n  \"data\": [\n    {\n      \"Active\": true,\n      \"Pack Name\": \"Life time\",\n      \"ProductID_Price\": \"premium_rocks_upgrade_ap\",\n      \"ProductID_Purchase\": \"premium_rocks_upgrade\",\n      \"SUB_TYPE\": \"false\",\n      \"Offer\": \"50%\",\n      \"Offer_Name\": \"Summer Sale\",\n      \"Pack_type\": \"UNLOCK_ALL\",\n      \"offer_days\": \"\",\n      \"offer_start_time\": \"1655889853000\"\n    }\n  ]\n}");
                Object message = json.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<PremiumDataClass>>() {
                }.getType();
                List<PremiumDataClass> specialPackData = gson.fromJson(message.toString(), type);
                return specialPackData;
            }
        } catch (Exception e) {
            Log.d("exception", e.getMessage());
        }
        return null;
    }

    /**
     * Parses the "data" object into one PremiumDataClass. When a positive new-user duration is
     * configured, it then rewrites the offer start time from the stored per-user time. An empty
     * remote value parses the built-in literal instead, without any time adjustment; failures give
     * null.
     */
    public static PremiumDataClass getLtoPremiumData(Context context) {
        try {
            String data = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("lto_data_2026");
            if (data != null && !TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                Object message = json.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<PremiumDataClass>() {
                }.getType();
                PremiumDataClass specialPackData = gson.fromJson(message.toString(), type);
                if (specialPackData != null) {
                    // Hours. Zero or a negative value skips the per-user time handling, and the
                    // parsed data is returned as is.
                    long durationHours = getLtoDurationForNewUser(context);
                    if (durationHours > 0) {
                        long firstUserTime = AppThemePrefrences.getLtoTimeForFirstTimeUser(context);
                        long savedTime = AppThemePrefrences.getLtoSavedTime(context);
                        // First call for a user with neither stored time: the time is now plus the
                        // duration, stored in both the preference cache and preferences so later
                        // calls reuse it. Example: 48 hours → now + 172,800,000 ms.
                        if (firstUserTime <= 0 && savedTime <= 0) {
                            // New user: the offer time is counted from now
                            long offerTime = System.currentTimeMillis() + durationHours * 3600000L;
                            AppThemePrefrences.getPrefCache().put("lto_time_for_first_time_user", offerTime);
                            AppThemePrefrences.putLong(context, "lto_time_for_first_time_user", offerTime);
                            specialPackData.setOfferStartTime(DateAndTimeUtilsKt.formatDate(offerTime, "yyyy-MM-dd HH:mm:ss"));
                            return specialPackData;
                        }
                        // A stored time still in the future replaces the offer start time; once it
                        // has passed, the remote value is left unchanged.
                        if (firstUserTime > System.currentTimeMillis()) {
                            specialPackData.setOfferStartTime(DateAndTimeUtilsKt.formatDate(firstUserTime, "yyyy-MM-dd HH:mm:ss"));
                        }
                    }
                }
                return specialPackData;
            } else if (!TextUtils.isEmpty("{\n  \"data\":     {\n      \"Active\": true,\n      \"Pack Name\": \"Life time\",\n      \"ProductID_Price\": \"pack_allfree_50_ap\",\n      \"ProductID_Purchase\": \"lto_march25\",\n      \"SUB_TYPE\": \"false\",\n      \"Offer\": \"50%\",\n      \"Offer_Name\": \"Holi Offer\",\n      \"Pack_type\": \"UNLOCK_ALL\",\n      \"offer_days\": \"\",\n      \"offer_start_time\": \"2025-09-04 14:56:00\"\n    }\n}")) {
                JSONObject json = new JSONObject("{\n  \"data\":     {\n      \"Active\": true,\n      \"Pack Name\": \"Life time\",\n      \"ProductID_Price\": \"pack_allfree_50_ap\",\n      \"ProductID_Purchase\": \"lto_march25\",\n      \"SUB_TYPE\": \"false\",\n      \"Offer\": \"50%\",\n      \"Offer_Name\": \"Holi Offer\",\n      \"Pack_type\": \"UNLOCK_ALL\",\n      \"offer_days\": \"\",\n      \"offer_start_time\": \"2025-09-04 14:56:00\"\n    }\n}");
                Object message = json.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<PremiumDataClass>() {
                }.getType();
                PremiumDataClass specialPackData = gson.fromJson(message.toString(), type);
                return specialPackData;
            }
        } catch (Exception e) {
            Log.d("exception", e.getMessage());
        }
        return null;
    }

    /**
     * Hours. The first read, 0 included, is cached. 0 on a failure, which getLtoPremiumData treats
     * as no new-user timing.
     */
    public static long getLtoDurationForNewUser(Context context) {
        try {
            if (valueCache != null && valueCache.get("lto_duration_for_new_user") != null) {
                return (long) valueCache.get("lto_duration_for_new_user");
            } else {
                long time = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("lto_duration_for_new_user");
                valueCache.put("lto_duration_for_new_user", time);
                return time;
            }

        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * An unset key gives 0; 2 only on a failed read.
     */
    public static long getPremiumBg(Context context) {
        try {
            long premiumBg = FirebaseRemoteConfig.getInstance().getLong("premium_bg");

            return premiumBg;
        } catch (Exception e) {
            return 2;
        }
    }

    public static boolean isPremiumBottomSheetEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("is_premium_bottom_sheet_enabled");
        } catch (Exception ignored) {

        }
        return false;
    }

    /**
     * Hours to milliseconds; the 24-hour fallback of 86,400,000 ms applies only on a failed read.
     */
    public static long getPremiumBottomSheetUpdateMillis(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("premium_bottom_sheet_update_time") * 60 * 60 * 1000;
        } catch (Exception e) {

        }
        return 24 * 60 * 60 * 1000;
    }

    public static boolean isMusicLockWidgetEnabled(Context context) {
        try {
            boolean customMusicWidget = FirebaseRemoteConfig.getInstance().getBoolean("music_lock_widget_enable");
            if (customMusicWidget) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Caches the first read as a Long, 0 included, and returns it narrowed to int. A failure logs
     * and returns 0 without caching.
     */
    public static int getNativeAdStartPos(Context context) {
        long homeAndFolderStartingP = 0;

        try {
            if (valueCache != null && valueCache.get("native_ad_start_pos") != null) {
                return ((Long) valueCache.get("native_ad_start_pos")).intValue();
            } else {
                homeAndFolderStartingP = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("native_ad_start_pos");
                Log.d("bugfix", "homeAndFolderStartingP:2 " + homeAndFolderStartingP);
                valueCache.put("native_ad_start_pos", homeAndFolderStartingP);
            }

        } catch (Exception e) {
            Log.d("bugfix", "homeAndFolderStartingP:exp " + e.getMessage());
            return 0;
        }
        return (int) homeAndFolderStartingP;
    }

    /**
     * Same caching and narrowing as getNativeAdStartPos, for the music key.
     */
    public static int getNativeAdStartMusicPos(Context context) {
        long homeAndFolderStartingP = 0;
        try {
            if (valueCache != null && valueCache.get("native_ad_start_music_pos") != null) {
                return ((Long) valueCache.get("native_ad_start_music_pos")).intValue();
            } else {
                homeAndFolderStartingP = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("native_ad_start_music_pos");
                Log.d("bugfix", "homeAndFolderStartingP:2 " + homeAndFolderStartingP);
                valueCache.put("native_ad_start_music_pos", homeAndFolderStartingP);
            }

        } catch (Exception e) {
            Log.d("bugfix", "homeAndFolderStartingP:exp " + e.getMessage());
            return 0;
        }
        return (int) homeAndFolderStartingP;
    }

    /**
     * Uses the remote "data" array when the value is non-empty; otherwise parses the JSON from
     * ThemeUtils.getPremiumPackJson(mActivity) the same way. Null when both are empty or parsing
     * fails.
     */
    public static List getPremiumPackData(Context context, Activity mActivity) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("premium_pack_data");
            Log.d("premiumdata", "getPremiumPackJsonData: " + data);
            if (data != null && !TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                Object message = json.get("data");
                Gson gson = new Gson();
                Type type = new TypeToken<List<PremiumDataClass>>() {
                }.getType();
                List<PremiumDataClass> specialPackData = gson.fromJson(message.toString(), type);
                Log.d("premiumdata", "getPremiumPackJsonData:1 " + specialPackData);
                return specialPackData;

            } else {
                String jsonData = ThemeUtils.getPremiumPackJson(mActivity);
                if (jsonData != null && !TextUtils.isEmpty(jsonData)) {
                    JSONObject json = new JSONObject(jsonData);
                    Object message = json.get("data");
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<PremiumDataClass>>() {
                    }.getType();
                    List<PremiumDataClass> specialPackData = gson.fromJson(message.toString(), type);
                    return specialPackData;
                }
            }
        } catch (Exception e) {
            Log.d("premiumdata", "getPremiumPackJsonData: exp " + e.getMessage());
        }
        return null;
    }

    /**
     * Expects a top-level "premium_threshold" object. An empty value or any parse error gives
     * null.
     */
    public static PremiumThresholdModal getPremiumThresholdData(Context context) {
        try {
            String data = FirebaseRemoteConfig.getInstance().getString("premium_feature_threshold_data");
            if (!TextUtils.isEmpty(data)) {
                JSONObject json = new JSONObject(data);
                Object message = json.get("premium_threshold");
                Gson gson = new Gson();
                Type type = new TypeToken<PremiumThresholdModal>() {
                }.getType();
                PremiumThresholdModal specialPackData = gson.fromJson(message.toString(), type);
                return specialPackData;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * The lyrics threshold is stored as text and parsed. Example: "5" → 5. No threshold data, no
     * lyrics section or unparseable text all give 3.
     */
    public static long getPremiumLyricsThreshold(Context context) {
        try {
            PremiumThresholdModal data = getPremiumThresholdData(context);
            return data != null ? Long.parseLong(data.getLyrics().getThreshold()) : 3;
        } catch (Exception e) {

        }
        return 3;
    }

    /**
     * Null threshold data throws inside the try and ends at 0, as do a missing opt option and
     * unparseable text.
     */
    public static long getPremiumOptOption(Context context) {
        try {
            PremiumThresholdModal data = getPremiumThresholdData(context);
            return data.getLyrics() != null ? Long.parseLong(data.getLyrics().getOpt_option()) : 0;
        } catch (Exception e) {

        }
        return 0;
    }

    /**
     * Empty when unset; null only when the read throws.
     */
    public static String getBannerIdOnGameScreen() {
        try {
            return FirebaseRemoteConfig.getInstance().getString("bannerid_on_game_screen");
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Returns false for every input; no config is read.
     */
    public static boolean isExitParentFolderAd(Context context) {
        return false;
    }

    /**
     * An empty value or a failure gives the built-in id.
     */
    public static String getInterstitialEntryAdUnitId(Context context) {
        try {
            String adUnitId = FirebaseRemoteConfig.getInstance().getString("interstitial_entry_ad_unit_id_new");
            if (!TextUtils.isEmpty(adUnitId)) {
                return adUnitId;
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000001";
    }

    /**
     * Returns a boxed Boolean that is never null here; true only for the text "true" in any letter
     * case.
     */
    public static Boolean isYoutubeSearchWithApi(Context context) {
        try {
            String searchWithApi = FirebaseRemoteConfig.getInstance().getString("youtube_search_with_api");
            return !TextUtils.isEmpty(searchWithApi) && searchWithApi.equalsIgnoreCase("true");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * True only for the text "true" in any letter case.
     */
    public static boolean isBannerOnExoPauseEnabled(Context context) {
        try {
            String bannerOnPause = FirebaseRemoteConfig.getInstance().getString("enable_banner_on_exo_pause");
            if (bannerOnPause != null && bannerOnPause.equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Splits on commas without trimming. Example: "a,b" → [a, b], while "a, b" keeps the leading
     * space on the second id. An empty value or a failure gives null.
     */
    public static ArrayList<String> getPlaylistIds(Context context) {
        try {
            String playlistIds = FirebaseRemoteConfig.getInstance().getString("playlist_ids");
            if (TextUtils.isEmpty(playlistIds)) {
                return null;
            }
            String[] ids = playlistIds.split(",");
            return new ArrayList<>(Arrays.asList(ids));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses a cached String if present, but this method never writes that entry itself. Example:
     * "1,3" → [1, 3]. An empty value splits into one empty piece that fails to parse, so the
     * result is null, as it is for any non-numeric piece.
     */
    public static Integer[] getLargeAdaptiveBannerScreens() {
        try {
            String screens;
            if (valueCache != null && valueCache.get("large_adaptive_banner_screens") != null) {
                screens = (String) valueCache.get("large_adaptive_banner_screens");
            } else {
                screens = FirebaseRemoteConfig.getInstance().getString("large_adaptive_banner_screens");
            }
            if (screens != null) {
                List<String> screenList = Arrays.asList(screens.split(","));
                Integer[] screenIndexes = new Integer[screenList.size()];
                for (int index = 0; index < screenList.size(); index++) {
                    screenIndexes[index] = Integer.parseInt(screenList.get(index));
                }
                return screenIndexes;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Caches the parsed object, not the text, so later calls return the same instance. An empty
     * value or a failure gives null, and nothing is cached.
     */
    public static FestivalDialogData getFestivalDialogData(FragmentActivity activity) {
        try {
            if (valueCache != null && valueCache.get("festival_dialog_data") != null) {
                return (FestivalDialogData) valueCache.get("festival_dialog_data");
            }
            String data = FirebaseRemoteConfig.getInstance().getString("festival_dialog_data");
            if (data != null && !TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<FestivalDialogData>() {
                }.getType();
                FestivalDialogData dialogData = gson.fromJson(jsonObject.toString(), type);
                if (dialogData != null) {
                    valueCache.put("festival_dialog_data", dialogData);
                }
                return dialogData;
            }
        } catch (Exception e) {

        }
        return null;
    }

    public static String getLtoTopic(Context context) {
        try {
            String topic = FirebaseRemoteConfig.getInstance().getString("lto_topic");
            if (TextUtils.isEmpty(topic)) {
                return "";
            }
            return topic;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Off only for the text "false"; anything else, and a failure, gives true.
     */
    public static boolean isCursorModeEnabled() {
        try {
            String cursorMode = FirebaseRemoteConfig.getInstance().getString("enable_cursor_mode_new");
            if (cursorMode != null && cursorMode.equalsIgnoreCase("false")) {
                return false;
            }
        } catch (Exception e) {

        }
        return true;
    }

    public static boolean isMusicNativeAdsEnabled(Context context) {
        try {
            // Always off in this build
            if (1 != 0) return false;
            String musicNativeAds = FirebaseRemoteConfig.getInstance().getString("enable_music_native_ads");
            if (musicNativeAds != null && musicNativeAds.equalsIgnoreCase("true")) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * An unset key gives 0; 3 only on a failed read.
     */
    public static long getMpNativeAdDesignTypeValue(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("mp_native_ad_design_type_new");
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * Same key as getMpNativeAdDesignTypeValue, narrowed to int; 3 only on a failed read.
     */
    public static int getMpNativeAdDesignType(Context context) {
        try {
            return (int) FirebaseRemoteConfig.getInstance().getLong("mp_native_ad_design_type_new");
        } catch (Exception e) {
            return 3;
        }
    }

    /**
     * Memoises the first Boolean read, false included; a failure returns false uncached.
     */
    public static boolean isNativeAdForBannerFill(Context context) {
        try {
            if (valueCache != null && valueCache.get("native_ad_for_banner_fill") != null) {
                return (boolean) valueCache.get("native_ad_for_banner_fill");
            } else {
                boolean isEnable = FirebaseRemoteConfig.getInstance().getBoolean("native_ad_for_banner_fill");
                valueCache.put("native_ad_for_banner_fill", isEnable);
                return isEnable;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * A null context returns false before any read; otherwise the first Boolean read is cached.
     */
    public static boolean isNavigateToPremiumScreen(Context context) {
        if (context == null) return false;
        try {
            if (valueCache != null && valueCache.get("st_navigate_to_premium_screen_27_mar_26") != null) {
                return (boolean) valueCache.get("st_navigate_to_premium_screen_27_mar_26");
            } else {
                boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("st_navigate_to_premium_screen_27_mar_26");
                valueCache.put("st_navigate_to_premium_screen_27_mar_26", isEnable);
                return isEnable;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Example: "2,4" → [2, 4]. An empty value or any non-numeric piece throws while parsing, and
     * the method returns Constants.DEFAULT_RATING_INDEX.
     */
    public static Integer[] getRatingIndex(Activity activity) {
        try {
            String ratingIndex = FirebaseRemoteConfig.getInstance().getString("rating_index_07_2022");
            if (ratingIndex != null) {
                List<String> indexList = Arrays.asList(ratingIndex.split(","));
                if (indexList != null) {
                    Integer[] indexes = new Integer[indexList.size()];
                    for (int index = 0; index < indexList.size(); index++) {
                        indexes[index] = Integer.parseInt(indexList.get(index));
                    }
                    return indexes;
                }
            }
        } catch (Exception e) {

        }
        return Constants.DEFAULT_RATING_INDEX;
    }

    /**
     * Read fresh; true only when the config Boolean is true.
     */
    public static boolean isDownloaderRewardedEnabled(Context context) {
        try {
            boolean isEnabled = FirebaseRemoteConfig.getInstance().getBoolean("downloader_rewarded_enable_value");
            if (isEnabled) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * Caches only non-empty ids. An empty value or a failure returns null, so callers must handle
     * null.
     */
    public static String getOnBoardingNativeAdId(Context context) {
        try {
            if (valueCache != null && valueCache.get("on_boarding_native_ad_id") != null) {
                return (String) valueCache.get("on_boarding_native_ad_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("on_boarding_native_ad_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("on_boarding_native_ad_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Static-field cache: only a non-empty config id is stored, never the built-in fallback.
     */
    public static String getBannerDownloaderAdUnitId(Context context) {
        try {
            if (!TextUtils.isEmpty(bannerDownloaderAdUnitCache)) return bannerDownloaderAdUnitCache;
            String adUnitId = FirebaseRemoteConfig.getInstance().getString("banner_downloader_ad_unitid");
            if (!TextUtils.isEmpty(adUnitId)) {
                bannerDownloaderAdUnitCache = adUnitId;
                return adUnitId;
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000004";
    }

    /**
     * Example: 30 seconds is cached and returned as 30,000 ms. A non-positive value gives 1200 ms
     * without caching; a failed read gives 0.
     */
    public static long getPlayerInterstitialTimeMillis(Context context) {
        long timeMillis = 0;
        try {
            if (valueCache != null && valueCache.get(playerInterstitialTimeKey) != null) {
                return (Long) valueCache.get(playerInterstitialTimeKey) * 1000L;
            }
            long seconds = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong(playerInterstitialTimeKey);
            if (seconds > 0) {
                valueCache.put(playerInterstitialTimeKey, seconds);
                return seconds * 1000L;
            }
            timeMillis = 1200L;
        } catch (Exception e) {

        }
        return timeMillis;
    }

    /**
     * Read fresh; false for an unset key or a failure.
     */
    public static boolean isPremiumScreenFromPermission(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("premium_scr_from_permission");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Caches the first read, 0 included. With no stored instance it initialises the default
     * FirebaseApp before calling getInstance(), which needs an initialised default app. A failure
     * gives 0.
     */
    public static long getPipScreenConfig(Context context) {
        try {
            if (valueCache != null && valueCache.get("pip_screen_config") != null) {
                return (long) valueCache.get("pip_screen_config");
            }
            FirebaseRemoteConfig config = remoteConfigInstance;
            if (config == null) {
                FirebaseApp.initializeApp(context);
                config = FirebaseRemoteConfig.getInstance();
            }
            long pipConfig = config.getLong("pip_screen_config");
            valueCache.put("pip_screen_config", pipConfig);
            return pipConfig;
        } catch (Exception e) {
            return 0;
        }
    }

    public static long getPreloadBufferSize(Context context) {
        if (context == null) return 2;
        try {
            // Always off in this build
            if (1 != 0) return 2;
            if (valueCache != null && valueCache.get("preload_buffer_size") != null) {
                return (long) valueCache.get("preload_buffer_size");
            }
            FirebaseRemoteConfig config = remoteConfigInstance;
            if (config == null) {
                config = FirebaseRemoteConfig.getInstance();
            }
            if (config != null) {
                long bufferSize = config.getLong("preload_buffer_size");
                if (bufferSize > 0) {
                    valueCache.put("preload_buffer_size", bufferSize);
                    return bufferSize;
                }
            }
        } catch (Exception e) {

        }
        return 2;
    }

    public static long getScreenCountForAds(Context context) {
        if (context == null) return 2;
        try {
            // Always off in this build
            if (1 != 0) return 2;
            if (valueCache != null && valueCache.get("screen_count_for_ads") != null) {
                return (long) valueCache.get("screen_count_for_ads");
            }
            long screenCount = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("screen_count_for_ads");
            valueCache.put("screen_count_for_ads", screenCount);
            return screenCount;
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Memoises the first Boolean read, false included, through remoteConfigInstance when set.
     */
    public static boolean isAppOpenEnabled() {
        try {
            if (valueCache != null && valueCache.get("enable_app_open") != null) {
                return (boolean) valueCache.get("enable_app_open");
            } else {
                boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("enable_app_open");
                valueCache.put("enable_app_open", isEnable);
                return isEnable;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Read fresh; false for an unset key or a failure.
     */
    public static boolean isReelsBottomSheetEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("reels_bottomsheet_enable_value");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Memoises the first Boolean read, false included.
     */
    public static boolean isNewMediaNotificationEnabled() {
        try {
            if (valueCache != null && valueCache.get("enable_new_media_notification") != null) {
                return (boolean) valueCache.get("enable_new_media_notification");
            } else {
                boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("enable_new_media_notification");
                valueCache.put("enable_new_media_notification", isEnable);
                return isEnable;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Catches any Throwable and gives false for it.
     */
    public static boolean isFirstPreferenceExoPlayer(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("first_preference_exo_player_key");
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Caches the first read, 0 included; 2 only on a failed read, and that is not cached.
     */
    public static long getMediaDeeplinkInterstitialFlow(Context context) {
        try {
            if (valueCache != null && valueCache.get("media_deeplink_interstitial_flow") != null) {
                return (long) valueCache.get("media_deeplink_interstitial_flow");
            }
            long flow = FirebaseRemoteConfig.getInstance().getLong("media_deeplink_interstitial_flow");
            valueCache.put("media_deeplink_interstitial_flow", flow);
            return flow;
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Memoises the first Boolean read, false included.
     */
    public static boolean isShowEntryAdOnPermission() {
        try {
            if (valueCache != null && valueCache.get("show_entry_ad_on_permission") != null) {
                return (boolean) valueCache.get("show_entry_ad_on_permission");
            } else {
                boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("show_entry_ad_on_permission");
                valueCache.put("show_entry_ad_on_permission", isEnable);
                return isEnable;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Parses the JSON object once and keeps it in rewardedAdDataCache. An empty value or a failure
     * gives null and leaves the field unset, so the next call tries again.
     */
    public static RewardedAdData getRewardedAdData(Context context) {
        try {
            if (rewardedAdDataCache != null) {
                return rewardedAdDataCache;
            }
            String data = FirebaseRemoteConfig.getInstance().getString("reward_ad_data");
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<RewardedAdData>() {
                }.getType();
                rewardedAdDataCache = gson.fromJson(jsonObject.toString(), type);
                return rewardedAdDataCache;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Caches the first read even when it is empty, so an empty first value stays empty for the
     * process; a failure gives empty.
     */
    public static String getSettingPremiumCardUrl(Context context) {
        try {
            if (valueCache != null && valueCache.get("setting_premium_card_url") != null) {
                return (String) valueCache.get("setting_premium_card_url");
            }
            String url = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("setting_premium_card_url");
            if (valueCache != null) {
                valueCache.put("setting_premium_card_url", url);
            }
            return url;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isInAppReviewEnabled(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getBoolean("enable_in_app_review");
        } catch (Exception e) {
            return false;
        }
    }

    public static HDRFilterConfigData getHDRFilterConfigData() {
        new HDRFilterConFigSampleData().getSampleData();
        try {
            // The value must be a JSON object; empty gives null, and a malformed value is logged
            // and gives null.
            String data = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("free_hdr_filter_config");
            if (!TextUtils.isEmpty(data)) {
                JSONObject jsonObject = new JSONObject(data);
                Gson gson = new Gson();
                Type type = new TypeToken<HDRFilterConfigData>() {
                }.getType();
                return gson.fromJson(jsonObject.toString(), type);
            }
            return null;
        } catch (Exception e) {
            Log.d("hdr_tag", "getHDRFilterConfigData: " + e);
            return null;
        }
    }

    /**
     * Null when unset or on a failure.
     */
    public static String getSplashCoverImage(Context context) {
        try {
            String coverImage = FirebaseRemoteConfig.getInstance().getString("splash_cover_img_12_25");
            if (!TextUtils.isEmpty(coverImage)) {
                return coverImage;
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Caches the first read, empty included; a failure gives empty without caching.
     */
    public static String getSubtitleTranslateConfig(Context context) {
        try {
            if (valueCache != null && valueCache.get("subtitle_translate_config_27_mar_26") != null) {
                return (String) valueCache.get("subtitle_translate_config_27_mar_26");
            }
            String config = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("subtitle_translate_config_27_mar_26");
            valueCache.put("subtitle_translate_config_27_mar_26", config);
            return config;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Memoises the first Boolean read, false included.
     */
    public static boolean isPreloadInterstitialEnabled(Context context) {
        try {
            if (valueCache != null && valueCache.get("preload_int_enable") != null) {
                return (boolean) valueCache.get("preload_int_enable");
            } else {
                boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean("preload_int_enable");
                valueCache.put("preload_int_enable", isEnable);
                return isEnable;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * -1 sentinel: the first read of 0 or more sticks. A failure gives 1, uncached.
     */
    public static long getHomeAdDisplayTime(Context context) {
        try {
            if (homeAdDisplayTimeCache < 0) {
                homeAdDisplayTimeCache = FirebaseRemoteConfig.getInstance().getLong("home_ad_display_time");
            }
            return homeAdDisplayTimeCache;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * An unset key gives 0; 5700 only on a failed read.
     */
    public static long getSplashLoadingTime(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("splash_loading_time_new");
        } catch (Exception e) {
            return 5700;
        }
    }

    /**
     * Parses the value directly as a JSON array of AppUpdateData. An empty or malformed value
     * gives null.
     */
    public static List<AppUpdateData> getAppUpdateData(Activity activity) {
        try {
            String data = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("update_sheet_json");
            if (data != null && !TextUtils.isEmpty(data)) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<AppUpdateData>>() {
                }.getType();
                return gson.fromJson(data, type);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Only a non-empty id is cached; otherwise the built-in id is returned and config is read
     * again next time.
     */
    public static String getHomeBannerAdId(Context context) {
        try {
            if (valueCache != null && valueCache.get("home_banner_ad_id") != null) {
                return (String) valueCache.get("home_banner_ad_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("home_banner_ad_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("home_banner_ad_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000004";
    }

    public static String getSplashBottomTag(Context context) {
        try {
            String bottomTag = FirebaseRemoteConfig.getInstance().getString("splash_bottom_tag");
            if (!TextUtils.isEmpty(bottomTag)) {
                return bottomTag;
            }
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Same non-empty-only caching as getHomeBannerAdId, with its own built-in id.
     */
    public static String getHomeListNativeId(Context context) {
        try {
            if (valueCache != null && valueCache.get("home_list_native_id") != null) {
                return (String) valueCache.get("home_list_native_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("home_list_native_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("home_list_native_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000009";
    }

    /**
     * Falls back to the resource read from the app-wide context held by ThemeAppContextImpl, not
     * from the context passed in.
     */
    public static String getSubtitleRewardAdId(Context context) {
        try {
            String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("subtitle_reward_ad_id_key");
            if (!TextUtils.isEmpty(adID)) {
                return adID;
            }
            return ThemeAppContextImpl.Companion.getAppContext().getString(R.string.vp_premium_feature_Rewarded);
        } catch (Exception e) {
            return ThemeAppContextImpl.Companion.getAppContext().getString(R.string.vp_premium_feature_Rewarded);
        }
    }

    /**
     * An unset key gives 0; 1 on a failed read.
     */
    public static long getThemeRewardedAdValue(Context context) {
        try {
            return FirebaseRemoteConfig.getInstance().getLong("theme_rewarded_ad_value");
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * Below-1 refill rule: a stored 0 is read again on each call; 24 on a failed read.
     */
    public static long getAppUpdateTime(Context context) {
        try {
            if (appUpdateTimeCache < 1) {
                appUpdateTimeCache = FirebaseRemoteConfig.getInstance().getLong("app_update_time");
            }
            return appUpdateTimeCache;
        } catch (Exception e) {
            return 24;
        }
    }

    /**
     * Only a non-empty id is cached; otherwise the built-in id.
     */
    public static String getInSessionBannerAdId(Context context) {
        try {
            if (valueCache != null && valueCache.get("in_session_banner_ad_id") != null) {
                return (String) valueCache.get("in_session_banner_ad_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("in_session_banner_ad_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("in_session_banner_ad_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000004";
    }

    public static String getTopic(Context context) {
        try {
            String topic = FirebaseRemoteConfig.getInstance().getString("topic");
            if (TextUtils.isEmpty(topic)) {
                return "";
            }
            return topic;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Only a non-empty id is cached; otherwise the built-in id.
     */
    public static String getInSessionInterstitialAdId() {
        try {
            if (valueCache != null && valueCache.get("in_session_interstitial_ads_id") != null) {
                return (String) valueCache.get("in_session_interstitial_ads_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("in_session_interstitial_ads_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("in_session_interstitial_ads_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000008";
    }

    /**
     * Read fresh on every call, unlike the copy the fetch callback writes into
     * ThemeUtils.adBreakTimeInSec.
     */
    public static long getAdBreakTimeInSec(Context context) {
        try {
            return (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getLong("ad_break_time_in_sec");
        } catch (Exception e) {
            return 2;
        }
    }

    /**
     * Only a non-empty id is cached; otherwise the built-in id.
     */
    public static String getInSessionNativeAdId(Context context) {
        try {
            if (valueCache != null && valueCache.get("in_session_native_ad_id") != null) {
                return (String) valueCache.get("in_session_native_ad_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("in_session_native_ad_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("in_session_native_ad_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000009";
    }

    /**
     * Only a non-empty id is cached; otherwise the built-in id.
     */
    public static String getInSessionRewardedAdId(Context context) {
        try {
            if (valueCache != null && valueCache.get("in_session_rewarded_ads_id") != null) {
                return (String) valueCache.get("in_session_rewarded_ads_id");
            } else {
                String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("in_session_rewarded_ads_id");
                if (!TextUtils.isEmpty(adID)) {
                    valueCache.put("in_session_rewarded_ads_id", adID);
                    return adID;
                }
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000010";
    }

    /**
     * An empty value or a failure gives the built-in id.
     */
    public static String getAppOpenAdUnitId(Context context) {
        try {
            String adUnitId = FirebaseRemoteConfig.getInstance().getString("app_open_adunit_id");
            if (TextUtils.isEmpty(adUnitId)) {
                return "ca-app-pub-0000000000000000/0000000006";
            }
            return adUnitId;
        } catch (Exception e) {
            return "ca-app-pub-0000000000000000/0000000006";
        }
    }

    /**
     * Only a null read falls back; an empty config value is returned as is.
     */
    public static String getVideoDownloaderInterstitialAdUnitId() {
        try {
            String adUnitId = FirebaseRemoteConfig.getInstance().getString("videodownloader_interstitial_ad_unit_id_new");
            if (adUnitId != null) {
                return adUnitId;
            }
        } catch (Exception e) {

        }
        return "ca-app-pub-0000000000000000/0000000007";
    }

    /**
     * An empty value or a failure gives the R.string.vp_premium_feature_Rewarded resource from the
     * passed context.
     */
    public static String getVpPremiumFeatureRewardedId(Context context) {
        try {
            String adID = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getString("vp_premium_feature_rewarded_key");
            if (!TextUtils.isEmpty(adID)) {
                return adID;
            }
            return context.getString(R.string.vp_premium_feature_Rewarded);
        } catch (Exception e) {
            return context.getString(R.string.vp_premium_feature_Rewarded);
        }
    }


    /**
     * Flags read from remote config; a missing value or a failed read gives false.
     */
    public static boolean isBackFillInterstitialEnabled(Context context) {
        return getRemoteFlag("back_fill_interstitial_enable");
    }

    public static boolean isFullScreenNativeEnabled(Context context) {
        return getRemoteFlag("full_screen_native_enable");
    }

    public static boolean isEntryInterstitialEnabled(Context context) {
        return getRemoteFlag("entry_interstitial_enable");
    }

    public static boolean isLoadVideoDetailsEnabled(Context context) {
        return getRemoteFlag("load_video_details_enable");
    }

    /**
     * Caches the first Boolean read per key in valueCache, false included. These keys share the
     * map with every other memoising getter, so they must not be reused there with another value
     * type.
     */
    private static boolean getRemoteFlag(String key) {
        try {
            if (valueCache != null && valueCache.get(key) != null) {
                return (boolean) valueCache.get(key);
            }
            boolean isEnable = (remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance()).getBoolean(key);
            valueCache.put(key, isEnable);
            return isEnable;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- getters read by the screens; each serves its default while remote config has no value ----
    private static FirebaseRemoteConfig config() {
        // Prefers the instance stored by the fetch callback.
        return remoteConfigInstance != null ? remoteConfigInstance : FirebaseRemoteConfig.getInstance();
    }

    /**
     * Returns defaultValue for an empty value or any read failure; nothing is cached.
     */
    private static String rcString(String key, String defaultValue) {
        try {
            String value = config().getString(key);
            return TextUtils.isEmpty(value) ? defaultValue : value;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Reads the value as text through rcString with a null default, so null means empty or failed.
     * Example: "TRUE" or "1" → true, "yes" or "0" → false, empty → defaultValue.
     */
    private static boolean rcBoolean(String key, boolean defaultValue) {
        String value = rcString(key, null);
        return value == null ? defaultValue : (value.equalsIgnoreCase("true") || value.equals("1"));
    }

    /**
     * Trims before parsing. Example: " 12 " → 12; unparseable text gives defaultValue.
     */
    private static long rcLong(String key, long defaultValue) {
        try {
            String value = rcString(key, null);
            return value == null ? defaultValue : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static boolean isHomeAdEnabled(Context context) {
        return rcBoolean("home_ad_enabled", true);
    }

    public static boolean isShowClipboardBottomSheet(Context context) {
        return rcBoolean("show_clipboard_bottom_sheet", true);
    }

    public static boolean isQueueAdEnabled(Context context) {
        return rcBoolean("queue_ad_enabled", true);
    }

    public static boolean isHomeRefreshEnabled(Context context) {
        return rcBoolean("home_refresh_enabled", true);
    }

    /**
     * Reads a different key from isClearCookiesEnabled, and reads it as text through rcBoolean.
     */
    public static boolean shouldClearCookies(Context context) {
        return rcBoolean("clear_cookies_enabled", false);
    }

    public static boolean isYtubePlayerEnabled(Context context) {
        return rcBoolean("ytube_player_enabled", true);
    }

    public static boolean isYoutubePlaybackEnabled(Context context) {
        return rcBoolean("youtube_playback_enabled", true);
    }

    public static boolean isVideoPlayEnabled(Context context) {
        return rcBoolean("video_play_enabled", true);
    }

    public static boolean isVideoClickEnabled(Context context) {
        return rcBoolean("video_click_enabled", true);
    }

    public static boolean isTitleVisible(Context context) {
        return rcBoolean("title_visible", true);
    }

    public static boolean isSplashAdOff(Context context) {
        return rcBoolean("splash_ad_off", false);
    }

    public static boolean isRewardedAdEnabled(Context context) {
        return rcBoolean("rewarded_ad_enabled", true);
    }

    public static boolean isReelsShow(Context context) {
        return rcBoolean("reels_show", true);
    }

    public static boolean isProtoGalleryEnabled(Context context) {
        return rcBoolean("proto_gallery_enabled", false);
    }

    public static boolean isPremiumOnStartEnabled(Context context) {
        return rcBoolean("premium_on_start_enabled", true);
    }

    public static boolean isPrefetchAdEnabled(Context context) {
        return rcBoolean("prefetch_ad_enabled", true);
    }

    public static boolean isPlaybackItemPositionEnabled(Context context) {
        return rcBoolean("playback_item_position_enabled", true);
    }

    public static boolean isNotificationInterstitialEnabled(Context context) {
        return rcBoolean("notification_interstitial_enabled", true);
    }

    public static boolean isNightModeDefault(Context context) {
        return rcBoolean("night_mode_default", false);
    }

    /**
     * Unlike isMusicNativeAdsEnabled, this reads its own key through rcBoolean and defaults to
     * true.
     */
    public static boolean isMusicNativeAdEnabled(Context context) {
        return rcBoolean("music_native_ad_enabled", true);
    }

    public static boolean isLockWidgetEnabled(Context context) {
        return rcBoolean("lock_widget_enabled", true);
    }

    public static boolean isLayoutAnimationEnabled(Context context) {
        return rcBoolean("layout_animation_enabled", true);
    }

    public static boolean isLaunchAdEnabled(Context context) {
        return rcBoolean("launch_ad_enabled", true);
    }

    public static boolean isLanguageSettingEnabled(Context context) {
        return rcBoolean("language_setting_enabled", true);
    }

    public static boolean isInterstitialOff(Context context) {
        return rcBoolean("interstitial_off", false);
    }

    public static boolean isInterstitialLoaderEnabled(Context context) {
        return rcBoolean("interstitial_loader_enabled", true);
    }

    public static boolean isInterstitialEnabled(Context context) {
        return rcBoolean("interstitial_enabled", true);
    }

    public static boolean isInactiveUserNotificationEnabled(Context context) {
        return rcBoolean("inactive_user_notification_enabled", true);
    }

    public static boolean isHomeShortcutEnabled(Context context) {
        return rcBoolean("home_shortcut_enabled", true);
    }

    public static boolean isHomeButtonEnabled(Context context) {
        return rcBoolean("home_button_enabled", true);
    }

    public static boolean isGoogleNativeAdEnabled(Context context) {
        return rcBoolean("google_native_ad_enabled", true);
    }

    public static boolean isFolderNativeAdEnabled(Context context) {
        return rcBoolean("folder_native_ad_enabled", true);
    }

    public static boolean isExitAdEnabled(Context context) {
        return rcBoolean("exit_ad_enabled", true);
    }

    public static boolean isDownloaderAdEnabled(Context context) {
        return rcBoolean("downloader_ad_enabled", true);
    }

    public static boolean isDeeplinkLoaderEnabled(Context context) {
        return rcBoolean("deeplink_loader_enabled", true);
    }

    public static boolean isDeeplinkAdEnabled(Context context) {
        return rcBoolean("deeplink_ad_enabled", true);
    }

    public static boolean isAdEnabled(Context context) {
        return rcBoolean("ad_enabled", true);
    }

    public static boolean getHomeRemoteFlag(Context context) {
        return rcBoolean("home_remote_flag", false);
    }

    public static boolean getEarlyRemoteFlag(Context context) {
        return rcBoolean("early_remote_flag", false);
    }

    public static boolean askBeforeCloseDeeplinkBrowser(Context context) {
        return rcBoolean("ask_before_close_deeplink_browser", true);
    }

    public static boolean askBeforeCloseBrowser(Context context) {
        return rcBoolean("ask_before_close_browser", true);
    }

    public static boolean isPremiumFeatureEnabled(Context context) {
        return rcBoolean("premium_feature_enabled", true);
    }

    public static boolean isGesturesEnabled(Context context) {
        return rcBoolean("gestures_enabled", true);
    }

    public static boolean isSubtitleEnabled(Context context) {
        return rcBoolean("subtitle_enabled", true);
    }

    public static boolean isAutoHideControls(Context context) {
        return rcBoolean("auto_hide_controls", true);
    }

    public static boolean isDoubleTapSeekEnabled(Context context) {
        return rcBoolean("double_tap_seek_enabled", true);
    }

    /** Picks the second design of the permission screen. */
    public static boolean isNewPermissionScreenEnabled(Context context) {
        return rcBoolean("new_permission_screen_enabled", false);
    }

    /**
     * Reads the same key, with the same default, as isPermissionInterstitialEnabled.
     */
    public static boolean isPermissionInterstitialOn(Context context) {
        return rcBoolean("permission_interstitial_enabled", true);
    }

    public static boolean isPlaylistZrpNativeAdEnabled() {
        return rcBoolean("playlist_zrp_native_ad_enabled", true);
    }

    /**
     * Reads the same key, with the same default, as isPermissionInterstitialOn.
     */
    public static boolean isPermissionInterstitialEnabled() {
        return rcBoolean("permission_interstitial_enabled", true);
    }

    public static boolean isAppOpenAdEnabled() {
        return rcBoolean("app_open_ad_enabled", true);
    }

    public static long getLyricsFreeLimit(Context context) {
        return rcLong("lyrics_free_limit", 3L);
    }

    public static long getInterstitialBackFillThreshold(Context context) {
        return rcLong("interstitial_back_fill_threshold", 2L);
    }

    public static long getQueueAdType(Context context) {
        return rcLong("queue_ad_type", 0L);
    }

    public static long getLyricsClickLimit(Context context) {
        return rcLong("lyrics_click_limit", 3L);
    }

    public static long getLyricsAdMode(Context context) {
        return rcLong("lyrics_ad_mode", 1L);
    }

    public static long getDelayMillis(Context context) {
        return rcLong("delay_millis", 1000L);
    }

    public static long getWidgetNotificationInterval(Context context) {
        return rcLong("widget_notification_interval", 24L);
    }

    public static long getVdInterstitialAdFrequency(Context context) {
        return rcLong("vd_interstitial_ad_frequency", 3L);
    }

    public static long getTrackListAdVariant(Context context) {
        return rcLong("track_list_ad_variant", 0L);
    }

    public static long getStatusNotificationHours(Context context) {
        return rcLong("status_notification_hours", 24L);
    }

    /**
     * Same key as getPremiumPopupIntervalMillis but parsed as text by rcLong, so an unset key
     * gives 24 instead of 0, and the result stays in hours.
     */
    public static long getPremiumPopupInterval(Context context) {
        return rcLong("premium_popup_interval", 24L);
    }

    public static long getPremiumBottomSheetInterval(Context context) {
        return rcLong("premium_bottom_sheet_interval", 24L);
    }

    public static long getLastNetworkSetTime(Context context) {
        return rcLong("last_network_set_time", 0L);
    }

    public static long getInterstitialBreakDelay(Context context) {
        return rcLong("interstitial_break_delay", 3L);
    }

    public static long getInactiveUserNotificationHours(Context context) {
        return rcLong("inactive_user_notification_hours", 72L);
    }

    public static long getBannerAdType(Context context) {
        return rcLong("banner_ad_type", 0L);
    }

    public static long getAppUpdateIntervalHours(Context context) {
        return rcLong("app_update_interval_hours", 24L);
    }

    public static long getMaxResumeAge(Context context) {
        return rcLong("max_resume_age", 30L);
    }

    public static long getBufferDuration(Context context) {
        return rcLong("buffer_duration", 0L);
    }

    public static long getRemoteDurationMs(Context context) {
        return rcLong("remote_duration_ms", 0L);
    }

    /**
     * Reads a different key from getMpNativeAdDesignType; the long is narrowed to int.
     */
    public static int getMpNativeAdDesignTypeInt(Context context) {
        return (int) rcLong("mp_native_ad_design_type", 0L);
    }

    /**
     * The long read by rcLong is narrowed to int; unset gives 8.
     */
    public static int getAdInterval(Context context) {
        return (int) rcLong("ad_interval", 8L);
    }

    public static int getQueueAdPosition(Context context) {
        return (int) rcLong("queue_ad_position", 2L);
    }

    public static int getNativeAdFrequency(Context context) {
        return (int) rcLong("native_ad_frequency", 8L);
    }

    public static int getAlbumPlaylistLimit(Context context) {
        return (int) rcLong("album_playlist_limit", 10L);
    }

    public static String getBannerAdUnitId(Context context) {
        return rcString("banner_ad_unit_id", "ca-app-pub-0000000000000000/0000000004");
    }

    public static String getNativeAdUnitId(Context context) {
        return rcString("native_ad_unit_id", "ca-app-pub-0000000000000000/0000000002");
    }

    public static String getHomeListNativeAdId(Context context) {
        return rcString("home_list_native_ad_id", "ca-app-pub-0000000000000000/0000000002");
    }

    public static String getQueueAdUnitId(Context context) {
        return rcString("queue_ad_unit_id", "ca-app-pub-0000000000000000/0000000002");
    }

    public static String getVideoListConfig(Context context) {
        return rcString("video_list_config", "");
    }

    public static String getSplashRemoteValue(Context context) {
        return rcString("splash_remote_value", "");
    }

    public static String getRewardedAdUnitId(Context context) {
        return rcString("rewarded_ad_unit_id", "ca-app-pub-0000000000000000/0000000006");
    }

    public static String getPromoGameFilter(Context context) {
        return rcString("promo_game_filter", "");
    }

    public static String getPromoAppFilter(Context context) {
        return rcString("promo_app_filter", "");
    }

    public static String getMusicInterstitialAdUnitId(Context context) {
        return rcString("music_interstitial_ad_unit_id", "ca-app-pub-0000000000000000/0000000001");
    }

    /**
     * Unset or empty gives the fixed search page URL.
     */
    public static String getHomePageUrl(Context context) {
        return rcString("home_page_url", "https://www.google.com");
    }

    public static String getHelpPageUrl(Context context) {
        return rcString("help_page_url", "");
    }

    public static String getFolderNativeAdId(Context context) {
        return rcString("folder_native_ad_id", "ca-app-pub-0000000000000000/0000000002");
    }

    public static String getExitNativeAdUnitId(Context context) {
        return rcString("exit_native_ad_unit_id", "ca-app-pub-0000000000000000/0000000002");
    }

    public static String getDownloaderBannerId(Context context) {
        return rcString("downloader_banner_id", "ca-app-pub-0000000000000000/0000000004");
    }

    public static String getDefaultHomeUrl(Context context) {
        return rcString("default_home_url", "https://www.google.com");
    }

    public static String getBannerAdmobUnitId(Context context) {
        return rcString("banner_admob_unit_id", "ca-app-pub-0000000000000000/0000000004");
    }

    public static String getBackInterstitialAdUnitId(Context context) {
        return rcString("back_interstitial_ad_unit_id", "ca-app-pub-0000000000000000/0000000001");
    }

    public static String getAlbumsTracksCollectionPlacement(Context context) {
        return rcString("albums_tracks_collection_placement", "");
    }

    public static String getInterstitialAdUnitId() {
        return rcString("interstitial_ad_unit_id", "ca-app-pub-0000000000000000/0000000001");
    }

    public static String getDownloaderInterstitialId() {
        return rcString("downloader_interstitial_id", "ca-app-pub-0000000000000000/0000000001");
    }

    public static String getNotificationInterstitialAdUnitId() {
        return rcString("notification_interstitial_ad_unit_id", "ca-app-pub-0000000000000000/0000000001");
    }

    public static String getLaunchInterstitialId() {
        return rcString("launch_interstitial_id", "ca-app-pub-0000000000000000/0000000001");
    }

    /** Files above this size (bytes) count as large in the cleaner: the size its list and its text use. */
    public static long largeFileSizeThreshold = maxFileSizeBytes;

    /**
     * Delegates to isDisableDivxFile, so an unset key gives false and only a failed read gives
     * true.
     */
    public static boolean isDivxBlocked(Context context) {
        return isDisableDivxFile(context);
    }

    /**
     * Delegates to isDisableAviFile; false for an unset key or a failure.
     */
    public static boolean isAviBlocked(Context context) {
        return isDisableAviFile(context);
    }

    /**
     * Delegates to isClearCookiesEnabled and its "clear_cookies" key, not the key
     * shouldClearCookies reads.
     */
    public static boolean isClearCookieEnabled(Context context) {
        return isClearCookiesEnabled(context);
    }

    /**
     * Delegates to getRatingIndex, including its fallback to Constants.DEFAULT_RATING_INDEX.
     */
    public static Integer[] getRatingIndexes(Activity activity) {
        return getRatingIndex(activity);
    }

    /**
     * Shares rewardedAdDataCache through getRewardedAdData.
     */
    public static RewardedAdData getRewardAdData(Context context) {
        return getRewardedAdData(context);
    }

    public static String getVpPremiumFeatureRewardedKey(Context context) {
        return getVpPremiumFeatureRewardedId(context);
    }

    /**
     * Delegates to getPremiumThresholdData, so null is possible.
     */
    public static PremiumThresholdModal getPremiumThresholds(Context context) {
        return getPremiumThresholdData(context);
    }

    /**
     * Delegates to getPremiumThresholdData, so null is possible.
     */
    public static PremiumThresholdModal getPremiumThresholdModal(Context context) {
        return getPremiumThresholdData(context);
    }

    public static HDRFilterConfigData getHdrFilterConfigData() {
        return getHDRFilterConfigData();
    }

    /**
     * Same as activateRemoteConfigDefaults: a null context does nothing.
     */
    public static void initRemoteConfig(Context context) {
        activateRemoteConfigDefaults(context);
    }

    /** The cross-promotion data kept from the last fetch. */
    public static com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse getAppData(Context context) {
        // Delegates to the cross-promotion preference helper; no remote config is read here.
        return com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper.Companion.getCrossPromotionData(context);
    }

    public static void applyShareIntentConfig(Intent intent, Context context) {
        // Delegates to appendBitlyToShare. Calling this and prepareShareIntent on one intent
        // appends the share line twice, because each call appends to the text already there.
        appendBitlyToShare(intent, context);
    }

    public static void prepareShareIntent(Intent intent, Context context) {
        // Same delegation as applyShareIntentConfig, so one intent should pass through only one of
        // them.
        appendBitlyToShare(intent, context);
    }

    // player settings read by CommonPlayerConfig
    public static boolean e0(Context context) { return isPremiumFeatureEnabled(context); }
}
