/*
 * Launcher splash activity that gathers consent, starts the mobile ads SDK and reads remote
 * config, then either shows one full-screen ad or opens the next screen. onCreate asks for
 * consent, and the consent callbacks start the SDK through initializeMobileAdsSdk. When the SDK is
 * ready, or when the user refuses ad requests, setupSplash runs loadRemoteConfig and the
 * bookkeeping tasks. loadRemoteConfig picks among a preloaded interstitial, a directly loaded
 * entry interstitial, a back-fill interstitial and a full-screen native ad, with timers in
 * scheduleNavigation and loadAds as fallbacks. The ad callbacks share adHandled,
 * backFillRequested, navigationStarted and navigated, and check them before acting;
 * proceedToNextScreen defers the move while paused and inactive until onPostResume.
 */
package com.ixrovel.music.videoplayer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDelegate;

import com.bumptech.glide.Glide;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdPreloader;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.ixrovel.music.LtoActivity;
import com.ixrovel.music.UtilsKt;
import com.ixrovel.music.appDetails.AllowedPermissionScreen;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.onboarding.OnBoardingActivity;
import com.ixrovel.systemcompat.SystemBarsCompat;
import com.ixrovel.themelibrary.AppOpenEvent;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.DelayUtils;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.RateUs;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.AdLoadUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.adsutils.BackFillInterstitialLoadListerner;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;
import com.ixrovel.themelibrary.adsutils.PreloadAdListener;
import com.ixrovel.themelibrary.dbstorage.HiderDatabase;
import com.ixrovel.themelibrary.dbstorage.VideoHistoryDb;
import com.ixrovel.themelibrary.listener.InterstitialLoadListerner;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public
class Splash
        extends BaseActivityParent
        implements SystemBarsCompat.SelfManaged, InterstitialLoadListerner, BackFillInterstitialLoadListerner, PreloadAdListener {
    /**
     * Set by the first of onAdVisibilityChanged, onAdLoaded() or onAdFailedToLoad; later calls of
     * those return early.
     */
    public boolean adHandled;
    /**
     * True from ad.show in showInterstitialAd until that ad is dismissed; onBackPressed skips
     * ahead only while it is false.
     */
    public boolean adShowing;
    /**
     * Entry interstitial unit that loadAds loads directly when preloading is off;
     * showInterstitialAd reports it as the ad unit and uses it to log paid events for the entry
     * placement.
     */
    public String adUnitId;
    /**
     * Loaded from preferences in the background; openNextScreen uses it to choose between the
     * permission-aware launch and onboarding.
     */
    public boolean appDetailShown = false;
    public ConsentInformation consentInformation;
    /**
     * Read from the launching intent in setupSplash; together with fromNotification it keeps the
     * entry ad from loading and makes the splash wait splashDelayMs before moving on.
     */
    public boolean fromDeeplink;
    /**
     * Both launch-source flags are forwarded as extras when openNextScreen falls back to
     * BaseActivity.
     */
    public boolean fromNotification;
    /**
     * Set only by onLoadFailure, that is when the back-fill interstitial fails; while back-fill is
     * enabled and this is false, the primary-failure paths wait instead of moving on.
     */
    public boolean preloadDone;
    /**
     * Read from remote config in initializeMobileAdsSdk's background step; it stays false when the
     * SDK is never started, so the preload branch of loadRemoteConfig is skipped.
     */
    public boolean preloadEnabled;

    /**
     * Set when the primary ad fails or is missing; onLoadSuccess and onLoadFailure act only once
     * this is true, so a back-fill that finishes earlier is found later through hasAdToShow.
     */
    public boolean backFillRequested;
    /**
     * Keeps onAdLoaded() from showing a second ad over a back-fill.
     */
    public boolean backFillShown;
    /**
     * Set when proceedToNextScreen runs while paused and inactive; onPostResume then opens the
     * next screen.
     */
    public boolean navigationPending;

    /**
     * Delay that scheduleNavigation waits: 300 ms by default, splashDelayMs for notification or
     * deeplink launches, and 0 once an ad has ended or none is available.
     */
    public long adTimeoutMs = 300;

    /**
     * Replaced from remote config; loadAds leaves the splash after this many milliseconds unless
     * an ad or a navigation already started.
     */
    public long splashDelayMs = 2000;


    /**
     * Last interstitial passed to onAdLoaded(ad, placement); when it cannot be shown here it is
     * handed to EntryInterstitialSingletone.
     */
    public InterstitialAd pendingInterstitial = null;


    /**
     * Guards initializeMobileAdsSdk, which the consent paths may call more than once. It stays
     * false when the user refused ad requests, and loadRemoteConfig then loads no ads.
     */
    public final AtomicBoolean sdkInitStarted = new AtomicBoolean(false);
    /**
     * Written as the last load time of both ad containers in onCreate.
     */
    public static final int DEFAULT_VALUE = 0;

    static {
        // Lets AppCompat use vector drawables referenced from other resources; set once when the
        // class loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Called for a missing or failed preloaded ad, including from loadRemoteConfig. It tries in
     * order: a ready back-fill, waiting for a back-fill still loading, the full-screen native ad,
     * then the next screen.
     */
    @Override
    public void onAdVisibilityChanged(boolean isFailure) {
        com.ixrovel.themelibrary.UtilsKt.uiThread(() -> {
            if (adHandled) return null;
            adHandled = true;

            // Lets a back-fill that finishes loading later show itself in onLoadSuccess.
            backFillRequested = true;

            // A back-fill that loaded before the primary failed is shown right away.
            if (InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow()) {
                showBackFillAd();
            } else {
                // Wait for the back-fill result before falling back
                if (RemotConfigUtils.isBackFillInterstitialEnabled(getApplicationContext()) && !preloadDone) {
                    // adHandled stays set, so only onLoadSuccess or onLoadFailure can
                    // move on from here.
                    return null;
                }
                // The full-screen native ad is skipped on first open; then, or when none is
                // loaded, the splash moves on.
                if (!navigated) {
                    if (FullScreenNativeAdUtils.INSTANCE.getLoadedAd() != null && !ThemeUtils.isFirstOpen) {
                        showFullScreenNativeAd();
                    } else {
                        navigationStarted = true;
                        proceedToNextScreen();
                    }
                }
            }
            return null;
        });
    }

    /**
     * Back-fill load failure. It marks the back-fill as settled and, when a primary failure is
     * already waiting on it, takes the same native-ad-or-navigate fallback as
     * onAdVisibilityChanged.
     */
    @Override
    public void onLoadFailure() {
        preloadDone = true;
        if (backFillRequested) {
            // Flags the native ad helper that a show is pending.
            FullScreenNativeAdUtils.INSTANCE.setShowPending(true);
            if (!navigated && !navigationStarted && isActive) {
                if (FullScreenNativeAdUtils.INSTANCE.getLoadedAd() != null && !ThemeUtils.isFirstOpen) {
                    showFullScreenNativeAd();
                } else {
                    navigationStarted = true;
                    proceedToNextScreen();
                }
            }
        }
    }

    /**
     * Preload success callback; the first result wins through adHandled, and a back-fill already
     * on screen keeps the preloaded ad from showing.
     */
    @Override
    public void onAdLoaded() {
        if (adHandled) return;
        adHandled = true;
        if (!backFillShown) {
            showPreloadedAd();
        }
    }

    /**
     * Back-fill load success.
     */
    @Override
    public void onLoadSuccess() {
        Log.d("hdxads", "onBackFillAdLoaded: " + backFillRequested);
        // A back-fill loaded before the primary failed is not shown here; the failure path finds
        // it through hasAdToShow.
        if (backFillRequested) {
            showBackFillAd();
        }
    }

    /**
     * Set when an ad or a navigation takes over the splash; the loadAds timer and the failure
     * fallbacks check it and back off.
     */
    public boolean navigationStarted = false;

    /**
     * Set once the next screen is opened, and in onDestroy; several show paths return or hand the
     * ad away when it is true.
     */
    public boolean navigated = false;
    /**
     * Set in onPause and onBackPressed and not cleared in this class; proceedToNextScreen takes
     * its deferred branch while it is set.
     */
    public boolean paused = false;

    /**
     * Holds the splash start timestamp until a latency is recorded; the recording line then
     * overwrites it with the elapsed time, e.g. a start of 10000 recorded at 10400 leaves 400.
     */
    public long startTimeMs = 0;

    /**
     * Runs proceedToNextScreen after adTimeoutMs through a lifecycle-aware delay, recording the
     * wait as the ad load latency and marking the ad as delayed.
     */
    private void scheduleNavigation() {
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                // Errors during the delayed navigation are swallowed so the delay callback cannot
                // crash the activity.
                try {
                    startTimeMs = System.currentTimeMillis() - startTimeMs;
                    AppOpenEvent.INSTANCE.setAdLoadLatency(startTimeMs);
                    AppOpenEvent.INSTANCE.setAdDelayed(true);
                    proceedToNextScreen();
                    Log.d("hdxads", "onCompleted: 281");
                } catch (Throwable ignore) {
                }
            }
        }.runAfterLifecycleDelay(this, adTimeoutMs);
    }

    /**
     * Starts both clocks and clears AppOpenEvent and the two containers' last load times for this
     * launch before the consent flow begins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ThemeUtils.splashStartTime = System.currentTimeMillis();
        startTimeMs = System.currentTimeMillis();

        AppOpenEvent.INSTANCE.reset();
        AppOpenEvent.INSTANCE.setSource("splash");
        InterstitialAdAsBackFillContainer.INSTANCE.setLastLoadTime(DEFAULT_VALUE);

        InterstitialAdPreloadedSnippets.INSTANCE.setLastLoadTime(DEFAULT_VALUE);

        try {
            // A layout failure is ignored; the consent and ad flow still runs.
            setContentView(R.layout.new_splash_layout);
        } catch (Exception e) {
        }
        // Everything else waits for consent and the ads SDK; setupSplash runs after initialization,
        // or without it when the user refuses ad requests.
        requestConsent();
    }

    /**
     * Requests a consent update. If earlier consent already allows ads, the SDK starts now;
     * otherwise the form or failure callback starts it, or the splash goes on without it.
     */
    public final void requestConsent() {
        // The consent information is kept in a field so onConsentFormDismissed can ask
        // canRequestAds later.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);

        // Success leads through onConsentInfoUpdated to a possible form; failure starts the SDK
        // anyway through onConsentInfoUpdateFailed.
        consentInformation.requestConsentInfoUpdate(this, params, this::onConsentInfoUpdated, this::onConsentInfoUpdateFailed);

        // Consent from a previous session may already allow ad requests
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    /**
     * Runs after ads SDK initialization, so preloadEnabled is already set for loadRemoteConfig,
     * or without the SDK (preloadEnabled stays false) when the user refused ad requests.
     */
    public final void setupSplash() {

        try {
            // System-bar styling is best effort; any failure leaves the default bars.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            SystemBarsCompat.setStatusBarColor(window, Color.TRANSPARENT);
            SystemBarsCompat.setNavigationBarColor(window, Color.TRANSPARENT);
        } catch (Throwable ignore) {
        }

        try {
            // Extras are read only when present, so absent extras leave both launch-source flags
            // false.
            if (getIntent() != null && getIntent().hasExtra("FROM_NOTIFICATION")) {
                fromNotification = getIntent().getBooleanExtra("FROM_NOTIFICATION", false);
            }

            if (getIntent() != null && getIntent().hasExtra("FROM_DEEPLINK")) {
                fromDeeplink = getIntent().getBooleanExtra("FROM_DEEPLINK", false);
            }

        } catch (Exception e) {

        }

        try {
            // Clears the shared native ad before new ad loads begin.
            NativeAdSingleton.setNativeAd(null);
        } catch (Exception ignored) {
        }


        // Needs the SDK step to be done, since it reads preloadEnabled and sdkInitStarted.
        loadRemoteConfig();

        saveFirstLaunchTimeInBackground();

        // Sets ThemeUtils.isFirstOpen in the background, which several ad show paths read to skip
        // ads on the first open.
        updateSessionInfo();

        RateUs.skipCallCount = false;
    }

    /**
     * Starts the SDK only when the user's answer allows ad requests; otherwise the splash goes on
     * without the SDK and without ads.
     */
    public final void onConsentFormDismissed(FormError formError) {
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        } else if (!sdkInitStarted.get()) {
            setupSplash();
        }
    }

    /**
     * Consent update succeeded: the platform shows the form only when required, then calls
     * onConsentFormDismissed.
     */
    public final void onConsentInfoUpdated() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, this::onConsentFormDismissed);
    }

    /**
     * Even when the consent update fails, the SDK is started; sdkInitStarted stops a second start
     * if another path already began one.
     */
    public final void onConsentInfoUpdateFailed(FormError formError) {
        initializeMobileAdsSdk();
    }

    /**
     * Replaced from remote config in loadRemoteConfig; passed to loadAds as the entry unit and
     * stored with any ad handed to EntryInterstitialSingletone.
     */
    public String entryAdUnitId = "ca-app-pub-0000000000000000/0000000000";

    /**
     * Reads ad and splash settings off the UI thread, then on completion picks the ad path and
     * starts the remaining startup tasks. Premium users get only the short scheduleNavigation wait
     * and no ad loads.
     */
    public void loadRemoteConfig() {
        new CoroutineThread() {

            // Task-local copies filled in doInBackground and read in onPostExecute; if the config
            // read throws part way, the rest keep these defaults, with the entry ad left enabled.
            boolean premiumUser = false, fullScreenNativeEnabled = false;
            boolean backFillEnabled = false;

            boolean entryAdEnabled = true;
            private String fullScreenNativeAdUnit;
            String preloadAdUnit = "", backFillAdUnit;

            @Override
            public void doInBackground() {
                try {

                    backFillEnabled = RemotConfigUtils.isBackFillInterstitialEnabled(getApplicationContext());

                    fullScreenNativeEnabled = RemotConfigUtils.isFullScreenNativeEnabled(getApplicationContext());
                    if (fullScreenNativeEnabled) {
                        fullScreenNativeAdUnit = RemotConfigUtils.getFsnNativeId(getApplicationContext());
                        // An empty id leaves the helper's unit unchanged.
                        if (!TextUtils.isEmpty(fullScreenNativeAdUnit)) {

                            FullScreenNativeAdUtils.INSTANCE.setAdUnitId(fullScreenNativeAdUnit);
                        }
                    }

                    if (backFillEnabled) {

                        backFillAdUnit = RemotConfigUtils.getBackfillInterstitialId(getApplicationContext());
                        if (!TextUtils.isEmpty(backFillAdUnit)) {
                            InterstitialAdAsBackFillContainer.INSTANCE.setAdUnitId(backFillAdUnit);
                        }
                    }

                    // preloadEnabled was set by initializeMobileAdsSdk before this task started.
                    if (preloadEnabled) {
                        preloadAdUnit = RemotConfigUtils.getPreloadInterstitialId(getApplicationContext());
                        InterstitialAdPreloadedSnippets.INSTANCE.setAdUnitId(preloadAdUnit);
                        // The preload buffer size also comes from remote config.
                        InterstitialAdPreloadedSnippets.INSTANCE.setPreloadCount(RemotConfigUtils.getPreloadBufferSize(getApplicationContext()));

                    }

                    premiumUser = ThemeUtils.isPremiumUser(getApplicationContext());


                    // Written to the field so loadAds and the notification path use the remote
                    // value.
                    splashDelayMs = RemotConfigUtils.getSplashLoadingTime(Splash.this.getApplicationContext());

                    entryAdEnabled = RemotConfigUtils.isEntryInterstitialEnabled(getApplicationContext());

                    if (!entryAdEnabled) {
                        AppOpenEvent.INSTANCE.setEntryAdDisabled(true);
                    }

                    entryAdUnitId = RemotConfigUtils.getInterstitialEntryAdUnitId(getApplicationContext());

                    appDetailShown = AppPrefrences.getBooleanOrDefault(getApplicationContext(), "APP_DETAIL_SHOWN", false);

                    Log.d("hdxads", "doInBackground: " + fullScreenNativeEnabled + backFillEnabled + entryAdEnabled + preloadEnabled + splashDelayMs + entryAdUnitId);
                } catch (Exception e) {
                }
            }

            @Override
            public void onPostExecute() {


                // Premium: no ad is loaded and the splash leaves after adTimeoutMs, 300 ms unless
                // changed.
                if (premiumUser) {
                    AppOpenEvent.INSTANCE.setPremium(true);
                    scheduleNavigation();
                } else {


                    if (preloadEnabled) {
                        // Starts a preload unless one is already running; passing null instead of
                        // this activity registers no splash callbacks for entry-disabled,
                        // notification or deeplink launches.
                        if (!InterstitialAdPreloadedSnippets.INSTANCE.getPreloadInProgress()) {
                            if (!entryAdEnabled || fromNotification || fromDeeplink) {
                                AppOpenEvent.INSTANCE.setEntryAdDisabled(true);

                                InterstitialAdPreloadedSnippets.INSTANCE.startPreloadWithCallback(Splash.this, null);
                            } else {
                                InterstitialAdPreloadedSnippets.INSTANCE.startPreloadWithCallback(Splash.this, Splash.this);
                            }
                        } else {
                            // Preload already running: for launches without an entry ad only the
                            // notification case records the disabled flag.
                            if (!entryAdEnabled || fromNotification || fromDeeplink) {

                                if (fromNotification) {
                                    AppOpenEvent.INSTANCE.setEntryAdDisabled(true);
                                }
                            } else {

                                // A ready preloaded ad is polled and passed to onAdLoaded after
                                // 500 ms; an empty poll or no ready ad goes through
                                // onAdVisibilityChanged to back-fill, native or navigation.
                                if (InterstitialAdPreloadedSnippets.INSTANCE.isPreloadedAdAvailable()) {
                                    InterstitialAd ad = InterstitialAdPreloader.pollAd(InterstitialAdPreloadedSnippets.INSTANCE.getAdUnitId());
                                    if (ad != null) {
                                        new DelayUtils() {
                                            @Override
                                            public void onDelayElapsed() {
                                                onAdLoaded(ad, "preload");
                                            }
                                        }.runAfterDelay(500);
                                    } else {
                                        onAdVisibilityChanged(false);
                                    }
                                } else {

                                    // Only the first failure of the launch sets the failure type.
                                    if (!AppOpenEvent.INSTANCE.getAdFailed()) {
                                        AppOpenEvent.INSTANCE.setAdFailed(true);
                                        AppOpenEvent.INSTANCE.setAdType("preload");

                                    }

                                    onAdVisibilityChanged(false);
                                }
                            }
                        }
                    }


                    // No ad loading without a context, when ThemeUtils says not to load ads, when
                    // the SDK never started, or for notification and deeplink launches; these wait
                    // through scheduleNavigation instead.
                    if (getApplicationContext() == null || !ThemeUtils.shouldLoadAds() || !sdkInitStarted.get() || fromNotification || fromDeeplink) {

                        if (fromNotification || fromDeeplink) {
                            // Notification and deeplink launches wait splashDelayMs instead of the
                            // 300 ms default.
                            adTimeoutMs = splashDelayMs;
                            scheduleNavigation();
                        } else {
                            AppOpenEvent.INSTANCE.setEntryAdDisabled(true);
                            scheduleNavigation();
                        }
                    } else {
                        // Runs even with preloading on; loadAds then skips the direct entry load
                        // and only starts back-fill, native and the fallback timer.
                        loadAds(entryAdEnabled, entryAdUnitId, backFillEnabled, fullScreenNativeEnabled, backFillAdUnit);
                    }
                }

                // These run on every path, premium included.
                runFirstTimeCheck();

                validateSavedUris();

                loadSplashLogo();

            }
        }.executeForActivityLifeCycle(this);

    }

    /**
     * Starts the ad loads that loadRemoteConfig selected and arms the final fallback timer. The
     * direct entry interstitial loads only when preloading is off, so the preloader and the direct
     * load are not both the entry source; this activity is passed as listener for the entry and
     * back-fill loads.
     */
    public void loadAds(boolean prefetchAd, String adUnitId, boolean backFillAdInter, boolean backFillAdNative, String backFillAdUnit) {
        if (prefetchAd && !preloadEnabled) {
            this.adUnitId = adUnitId;
            AdLoadUtils.loadInterstitialAd(this, this, adUnitId);
        }

        if (backFillAdInter) {
            String id = backFillAdUnit;

            if (!TextUtils.isEmpty(id)) {
                // The threshold is read from remote config only while it still holds -1.
                if (InterstitialAdPreloadedSnippets.INSTANCE.getBackFillThreshold() == -1L) {
                    InterstitialAdPreloadedSnippets.INSTANCE.setBackFillThreshold(RemotConfigUtils.getInterstitialBackFillThreshold(Splash.this));
                }
                InterstitialAdAsBackFillContainer.INSTANCE.setAdUnitId(id);
            }
            // Back-fill results arrive in onLoadSuccess or onLoadFailure, since this activity is
            // the listener.
            InterstitialAdAsBackFillContainer.INSTANCE.loadBackFillInterstitialAd(this, this);
        }

        if (backFillAdNative) {
            // The fallback paths later find this ad through getLoadedAd.
            FullScreenNativeAdUtils.INSTANCE.loadFullScreenNativeAd(this, false);
        }

        // Leave the splash once the delay passes and no ad took over
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                try {

                    if (navigationStarted || navigated) return;

                    // navigated is set before proceedToNextScreen, so other paths see the splash
                    // as left even if the move is deferred.
                    navigated = true;
                    proceedToNextScreen();

                } catch (Throwable ignore) {
                }
            }
        }.runAfterLifecycleDelay(this, splashDelayMs);
    }

    /**
     * Runs checkOldUser from a background task; checkOldUser starts its own task, so this outer
     * one only schedules it.
     */
    public void runFirstTimeCheck() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                checkOldUser();
            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Clears stored folder URIs whose path does not end with the expected folder; a missing URI or
     * an empty path keeps the stored value.
     */
    public void validateSavedUris() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                String uri = AppThemePrefrences.getStringPrefOrDefault(Splash.this, "HIDER_URI", null);
                if (uri != null) {
                    String path = Uri.parse(uri).getPath();
                    if (!TextUtils.isEmpty(path) && !path.endsWith("Documents")) {
                        AppThemePrefrences.putString(Splash.this, "HIDER_URI", null);
                    }
                }

                String whatsAppUri = AppThemePrefrences.getStringPrefOrDefault(Splash.this, "WHATS_APP_URI", null);
                if (whatsAppUri != null) {
                    String path = Uri.parse(whatsAppUri).getPath();

                    // The expected media folder differs for the two app variants, chosen by
                    // isWhatsAppSelected.
                    if (ThemeUtils.isWhatsAppSelected(Splash.this)) {

                        if (!TextUtils.isEmpty(path) && !path.endsWith("Android/media/com.whatsapp/WhatsApp/Media")) {
                            AppThemePrefrences.putString(Splash.this, "WHATS_APP_URI", null);
                        }

                    } else {

                        if (!TextUtils.isEmpty(path) && !path.endsWith("Android/media/com.whatsapp.w4b/WhatsApp Business/Media")) {
                            AppThemePrefrences.putString(Splash.this, "WHATS_APP_URI", null);
                        }
                    }
                }

            }

            @Override
            public void onPostExecute() {

            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Called for the directly loaded interstitial and for a polled preloaded ad after the 500 ms
     * delay. On the UI thread it shows the ad when the splash is still active and not navigated;
     * otherwise the ad is parked in EntryInterstitialSingletone with entryAdUnitId.
     */
    @Override
    public void onAdLoaded(InterstitialAd ad, String placement) {
        com.ixrovel.themelibrary.UtilsKt.uiThread(() -> {
            pendingInterstitial = ad;
            if (!navigated && isActive) {
                navigationStarted = true;
                showInterstitialAd(ad, placement);
            } else {

                EntryInterstitialSingletone.getInstance().setAd(pendingInterstitial, entryAdUnitId);
            }
            return null;
        });
    }

    /**
     * Marks the splash as navigated, so timers and ad callbacks that check the flag do nothing
     * after destroy.
     */
    @Override
    public void onDestroy() {
        navigated = true;
        super.onDestroy();
    }

    /**
     * Runs on the calling thread, unlike onAdVisibilityChanged.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {

        // Recorded before the adHandled check, so a failure is logged even when another result
        // already took over.
        if (!AppOpenEvent.INSTANCE.getAdFailed()) {
            AppOpenEvent.INSTANCE.setAdFailed(true);
            AppOpenEvent.INSTANCE.setAdType("pre_load");

        }

        if (adHandled) return;
        adHandled = true;

        backFillRequested = true;

        if (InterstitialAdAsBackFillContainer.INSTANCE.hasAdToShow()) {
            showBackFillAd();
        } else {

            if (RemotConfigUtils.isBackFillInterstitialEnabled(getApplicationContext()) && !preloadDone) {
                return;
            }
            // Unlike onAdVisibilityChanged, first open returns here without navigating, leaving
            // the move to the splash-delay timer that loadAds starts.
            if (!navigated && !navigationStarted && !ThemeUtils.isFirstOpen) {
                if (FullScreenNativeAdUtils.INSTANCE.getLoadedAd() != null) {
                    showFullScreenNativeAd();
                } else {
                    navigationStarted = true;
                    proceedToNextScreen();
                }
            }
        }
    }

    /**
     * Shows the ad taken from the preloader. When the splash has moved on, is inactive or another
     * path started, it polls nothing, so the ad stays in the preloader, and it sets the
     * singleton's isLoading flag.
     */
    public void showPreloadedAd() {

        if (navigated || !isActive || navigationStarted) {

            EntryInterstitialSingletone.getInstance().isLoading = true;
            return;
        }

        navigationStarted = true;

        // A null poll goes straight to openNextScreen, bypassing the pause handling of
        // proceedToNextScreen.
        InterstitialAd ad = InterstitialAdPreloader.pollAd(InterstitialAdPreloadedSnippets.INSTANCE.getAdUnitId());
        if (ad != null) {
            ad.setAdEventCallback(new InterstitialAdEventCallback() {
                @Override
                public void onAdPaid(AdValue adValue) {
                    InterstitialAdEventCallback.super.onAdPaid(adValue);
                    ThemeUtils.logAdPaidEvent(getApplicationContext(), adValue, InterstitialAdPreloadedSnippets.INSTANCE.getAdUnitId(), ad.getResponseInfo(), ThemeUtils.adPaidEventSource);
                }
            });

            showInterstitialAd(ad, "pre_load");
        } else {

            if (!navigated) {
                navigationStarted = true;
                navigated = true;
                openNextScreen();
            }

        }
    }

    /**
     * Shows an interstitial and wires its callbacks so that dismissal or a show failure leaves the
     * splash with adTimeoutMs reset to 0. Premium users skip the ad, and a null ad navigates
     * through scheduleNavigation with no wait.
     */
    public void showInterstitialAd(InterstitialAd ad, String placement) {
        if (isPremium) {
            if (navigated) {
                return;
            }

            // Premium users drop any parked entry ad.
            EntryInterstitialSingletone.getInstance().setAd(null, null);

            proceedToNextScreen();
            return;
        }


        if (ad == null) {
            adTimeoutMs = 0;
            scheduleNavigation();
            return;
        }

        AppOpenEvent.INSTANCE.setAdShown(true);


        // Latency is the time from onCreate to this show, per startTimeMs.
        startTimeMs = System.currentTimeMillis() - startTimeMs;

        AppOpenEvent.INSTANCE.setAdLoadLatency(startTimeMs);
        AppOpenEvent.INSTANCE.setAdType(placement);
        // Preloaded ads are attributed to the preloader's unit, direct ones to adUnitId.
        AppOpenEvent.INSTANCE.setAdUnitId(preloadEnabled ? InterstitialAdPreloadedSnippets.INSTANCE.getAdUnitId() : adUnitId);


        ad.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                navigationStarted = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {

                adShowing = false;

                adTimeoutMs = 0;

                com.ixrovel.themelibrary.UtilsKt.uiThread(() -> {
                    proceedToNextScreen();
                    return null;
                });

                // The parked entry ad is cleared once this ad is gone, so it is not shown again
                // later.
                EntryInterstitialSingletone.getInstance().setAd(null, null);

                ThemeUtils.isAdShowing = false;

            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError fullScreenContentError) {
                InterstitialAdEventCallback.super.onAdFailedToShowFullScreenContent(fullScreenContentError);
                com.ixrovel.themelibrary.UtilsKt.uiThread(() -> {
                    adTimeoutMs = 0;
                    EntryInterstitialSingletone.getInstance().setAd(null, null);
                    proceedToNextScreen();
                    return null;
                });
            }

            @Override
            public void onAdPaid(AdValue adValue) {
                InterstitialAdEventCallback.super.onAdPaid(adValue);
                // Paid events are logged here only for the entry placement and only when a unit id
                // is known.
                if (placement.equals("entry") && !TextUtils.isEmpty(adUnitId)) {
                    ThemeUtils.logAdPaidEvent(ThemeAppContextImpl.Companion.getAppContext(), adValue, adUnitId, ad.getResponseInfo(), ThemeUtils.adPaidEventSource);
                }
            }
        });

        try {
            // On first open, or when the activity is gone or inactive, the ad is not shown and the
            // splash moves on unless already navigated.
            if (ThemeUtils.isActivityAlive(Splash.this) && isActive && !ThemeUtils.isFirstOpen) {
                ThemeUtils.isAdShowing = true;
                adShowing = true;
                ad.show(Splash.this);
            } else {
                if (!navigated) {
                    proceedToNextScreen();
                }
            }
        } catch (Exception e) {
            // A show that throws still leaves the splash.
            proceedToNextScreen();
        }


    }

    /**
     * Shows the loaded full-screen native ad, recording the event on impression and leaving on
     * dismissal; premium users go straight to the next screen.
     */
    public void showFullScreenNativeAd() {

        if (isPremium) {
            if (navigated) {
                return;
            }

            proceedToNextScreen();
            return;
        }

        try {
            if (ThemeUtils.isActivityAlive(Splash.this) && isActive) {

                // Callbacks come from the helper's show; only impression and dismissal are handled
                // here.
                FullScreenNativeAdUtils.INSTANCE.showAd(this, new InterstitialAdEventCallback() {
                    @Override
                    public void onAdImpression() {
                        AppOpenEvent.INSTANCE.setAdShown(true);
                        startTimeMs = System.currentTimeMillis() - startTimeMs;
                        AppOpenEvent.INSTANCE.setAdLoadLatency(startTimeMs);
                        AppOpenEvent.INSTANCE.setAdType("fsn");
                        AppOpenEvent.INSTANCE.setAdUnitId(FullScreenNativeAdUtils.INSTANCE.getAdUnitId());
                    }


                    @Override
                    public void onAdDismissedFullScreenContent() {
                        ThemeUtils.isAdShowing = false;

                        com.ixrovel.themelibrary.UtilsKt.uiThread(() -> {
                            adTimeoutMs = 0;
                            proceedToNextScreen();
                            return null;
                        });

                    }
                });
            } else {
                if (!navigated) {
                    proceedToNextScreen();
                }
            }
        } catch (Exception e) {
            proceedToNextScreen();
        }
    }

    /**
     * Does nothing once navigated, when inactive, or on first open. Flags are set before showAd so
     * onAdLoaded() will not show a second ad.
     */
    public final void showBackFillAd() {
        Log.d("hdxads", isActive + " showBackFillAd: " + navigated);
        if (navigated || !isActive || ThemeUtils.isFirstOpen) {
            return;
        }

        // Both flags are set before showAd, so the loadAds timer and onAdLoaded() back off while
        // the back-fill is up.
        navigationStarted = true;
        backFillShown = true;


        ThemeUtils.isAdShowing = true;

        AppOpenEvent.INSTANCE.setAdShown(true);

        startTimeMs = System.currentTimeMillis() - startTimeMs;

        AppOpenEvent.INSTANCE.setAdLoadLatency(startTimeMs);
        AppOpenEvent.INSTANCE.setAdType("back_fill");

        AppOpenEvent.INSTANCE.setAdUnitId(InterstitialAdAsBackFillContainer.INSTANCE.getAdUnitId());

        InterstitialAdAsBackFillContainer.INSTANCE.showBackFillInterstitialAd(this, new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.isAdShowing = false;

                com.ixrovel.themelibrary.UtilsKt.uiThread(() -> {
                    adTimeoutMs = 0;
                    proceedToNextScreen();
                    return null;
                });
            }
        });
    }

    /**
     * Central navigation entry. While paused it opens at once if still active, or defers to
     * onPostResume through navigationPending; when not paused it opens only if the activity is
     * alive.
     */
    public final void proceedToNextScreen() {
        if (paused) {
            if (isActive) {
                openNextScreen();
                return;
            }
            // Resume will finish the navigation
            navigationPending = true;
            return;
        }
        if (!ThemeUtils.isActivityAlive(this)) {
            return;
        }
        openNextScreen();
    }

    /**
     * Chooses the next screen: with app detail shown, a storage or media permission opens
     * LtoActivity with splash params, else the permission screen; without it, storage permission
     * opens LtoActivity, else onboarding. An inactive activity makes it a no-op.
     */
    private void openNextScreen() {
        try {
            if (!isActive) {
                return;
            }
            if (appDetailShown) {

                if (ThemeUtils.hasStoragePermission(Splash.this) || ThemeUtils.hasMediaPermission(Splash.this)) {
                    LtoActivity.Companion.launchForSplashParams(Splash.this, fromDeeplink);
                } else {
                    startActivity(new Intent(Splash.this, AllowedPermissionScreen.class));
                }
            } else {
                if (ThemeUtils.hasStoragePermission(Splash.this)) {
                    LtoActivity.Companion.launch(Splash.this);
                } else {
                    startActivity(new Intent(Splash.this, OnBoardingActivity.class));
                }
            }
            navigated = true;
            finish();
        } catch (Throwable e) {
            Intent i = new Intent(Splash.this, BaseActivity.class);
            i.putExtra("FROM_NOTIFICATION", fromNotification);
            i.putExtra("FROM_DEEPLINK", fromDeeplink);
            startActivity(i);
            finish();
        }
    }

    /**
     * Only sets the paused flag, which routes later navigation through the deferred branch of
     * proceedToNextScreen.
     */
    @Override
    public void onPause() {
        super.onPause();
        paused = true;

    }

    /**
     * Completes a navigation that proceedToNextScreen deferred while the activity was inactive.
     */
    @Override
    public void onPostResume() {
        super.onPostResume();
        if (navigationPending) {

            navigated = true;
            openNextScreen();
        }
    }

    /**
     * Does not call super, so back never closes the splash directly: it records the press and the
     * latency since splashStartTime, then opens the next screen at once unless an ad is showing or
     * navigation already began.
     */
    @Override
    public void onBackPressed() {
        AppOpenEvent.INSTANCE.setBackPressed(true);

        AppOpenEvent.INSTANCE.setAdLoadLatency(System.currentTimeMillis() - ThemeUtils.splashStartTime);

        paused = true;

        if (!adShowing && !navigated && !navigationStarted) {

            navigated = true;
            navigationStarted = true;
            openNextScreen();

        }
    }

    /**
     * Starts the ads SDK at most once. Its background step reads whether preloading is on; with
     * preloading, setupSplash waits for the SDK's completion callback, otherwise it runs as soon
     * as initialize has been called.
     */
    public final void initializeMobileAdsSdk() {
        // getAndSet lets only the first caller through when several consent callbacks call this.
        if (sdkInitStarted.getAndSet(true)) {
            return;
        }
        Log.d("mobile_tag", "initializeMobileAdsSdk: ");
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                preloadEnabled = RemotConfigUtils.isPreloadInterstitialEnabled(Splash.this);
                ThemeUtils.isPreloadEnabled = preloadEnabled;
            }

            @Override
            public void onPostExecute() {
                Log.d("mobile_tag", "onPostExecute: " + preloadEnabled);
                if (preloadEnabled) {
                    initMobileAds(Splash.this, this::onInitialized);
                } else {
                    initMobileAdsInBackground(Splash.this);
                }
            }

            private void onInitialized(InitializationStatus status) {
                setupSplash();
            }
        }.executeForActivityLifeCycle(this);

    }

    /**
     * Migrates stored data, then on the first run records whether the user counts as old: on a
     * fresh install only if the hider database already has users, otherwise always. Cache and
     * preferences get the same value.
     */
    public final void checkOldUser() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                try {
                    migrateToRoom();
                    // FIRST_TIME is written before the old-user check, so the check runs on a
                    // single launch only.
                    if (!AppThemePrefrences.getBooleanPrefOrDefault(Splash.this, "FIRST_TIME", false)) {
                        AppThemePrefrences.putBoolean(Splash.this, "FIRST_TIME", true);

                        if (ThemeUtils.isFreshInstall()) {
                            boolean oldUsers = HiderDatabase.Companion.getDatabase(Splash.this).getDaoInterface().getUserCount() > 0;
                            AppThemePrefrences.getCache().put("IS_OLD_USER", oldUsers);
                            AppThemePrefrences.putBoolean(Splash.this, "IS_OLD_USER", oldUsers);
                        } else {
                            AppThemePrefrences.getCache().put("IS_OLD_USER", true);
                            AppThemePrefrences.putBoolean(Splash.this, "IS_OLD_USER", true);
                        }
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * The flag is written before copying, so a copy that throws is not attempted again on later
     * launches.
     */
    public final void migrateToRoom() {
        try {
            if (!AppThemePrefrences.getBooleanPrefOrDefault(this, "MIGRATED_GREEN_TO_ROOM", false)) {
                AppThemePrefrences.putBoolean(this, "MIGRATED_GREEN_TO_ROOM", true);

                migrateHiderData();
                migrateVideoHistory();
            }
        } catch (Throwable ex) {

        }
    }

    /**
     * Copies hider entries into the Room database when the list is non-empty and the database and
     * DAO exist; errors are swallowed.
     */
    public final void migrateHiderData() {
        try {
            HiderDatabase database = HiderDatabase.Companion.getDatabase(this);
            List list = UtilsKt.getHiderEntities(this);
            if (!list.isEmpty() && database != null && database.getDaoInterface() != null) {
                database.getDaoInterface().insertHider(list);
            }
        } catch (Throwable ex) {

        }
    }

    /**
     * Copies video history entries into its database when the list is non-empty; errors are
     * swallowed.
     */
    public final void migrateVideoHistory() {
        try {
            VideoHistoryDb database = VideoHistoryDb.Companion.getDatabase(this);
            List list = UtilsKt.getVideoHistoryEntities(this);
            if (!list.isEmpty()) {
                database.getDaoInterface().insertOrReplace(list);
            }
        } catch (Throwable ex) {

        }
    }

    /**
     * Counts sessions and detects the first open in the background. The stored count stops growing
     * at 3 (0 becomes 1, 2 becomes 3, 3 stays 3), while ThemeUtils.sessionCount gets the value
     * before the increment.
     */
    public final void updateSessionInfo() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                try {
                    long firstOpenTime = AppThemePrefrences.getFirstOpenTime();
                    int sessionCount = AppThemePrefrences.getIntPrefOrDefault(Splash.this.getApplicationContext(), "SESSION_TIME", 0);
                    ThemeUtils.sessionCount = sessionCount;
                    if (sessionCount < 3) {
                        AppThemePrefrences.putInt(Splash.this.getApplicationContext(), "SESSION_TIME", sessionCount + 1);
                    }
                    // A missing first open time marks this launch as the first and stores the
                    // current time in cache and preferences.
                    if (firstOpenTime <= 0L) {
                        ThemeUtils.isFirstOpen = true;
                        AppThemePrefrences.getCache().put("FIRST_OPEN_TIME", System.currentTimeMillis());
                        AppThemePrefrences.putLong(Splash.this.getApplicationContext(), "FIRST_OPEN_TIME", System.currentTimeMillis());
                        return;
                    }
                    ThemeUtils.isFirstOpen = false;
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Runs saveFirstLaunchTime off the UI thread.
     */
    public final void saveFirstLaunchTimeInBackground() {
        new CoroutineThread() {
            @Override
            public void doInBackground() {
                saveFirstLaunchTime();
            }

            @Override
            public void onPostExecute() {
            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Stores the first splash time once: only while the cached value is below 1, and it writes
     * preferences and cache so later calls see it.
     */
    public final void saveFirstLaunchTime() {
        if (AppThemePrefrences.getCachedLong("SPLASH_OPENED_TIME_AT_FIRST_LAUNCH", 0) < 1) {
            long timeInMs = System.currentTimeMillis();
            AppThemePrefrences.putLong(getApplicationContext(), "SPLASH_OPENED_TIME_AT_FIRST_LAUNCH", timeInMs);
            AppThemePrefrences.getCache().put("SPLASH_OPENED_TIME_AT_FIRST_LAUNCH", timeInMs);
        }
    }

    /**
     * Fetches the cover image URL from remote config in the background, then loads it with Glide
     * into imagelogo only when the logo is enabled, the URL is non-empty, the window exists and
     * the activity is alive.
     */
    public final void loadSplashLogo() {
        new CoroutineThread() {
            private String remoteValue = "";

            @Override
            public void doInBackground() {
                remoteValue = RemotConfigUtils.getSplashCoverImage(getApplicationContext());
            }

            @Override
            public void onPostExecute() {

                try {
                    boolean enabled = ThemeUtils.isSplashLogoEnabled() && !TextUtils.isEmpty(remoteValue) && getWindow() != null && ThemeUtils.isActivityAlive(Splash.this);
                    if (enabled) {
                        ImageView imageView = Splash.this.findViewById(R.id.imagelogo);
                        if (imageView != null) {

                            Glide.with(Splash.this).load(remoteValue).into(imageView);

                        }
                    }
                } catch (Exception ex) {
                    Log.d("splash_img", "onPostExecute: exp " + ex.getMessage());
                }

            }
        }.executeForActivityLifeCycle(this);
    }

    /**
     * Used when preloading is off: calls initialize off the UI thread, then runs setupSplash
     * without waiting for the completion callback, which only sets mobileAdsInitialized.
     */
    public final void initMobileAdsInBackground(Context context) {
        try {
            new CoroutineThread() {
                @Override
                public void doInBackground() {

                    try {
                        MobileAds.initialize(ThemeAppContextImpl.Companion.getAppContext(), new InitializationConfig.Builder(context.getString(com.ixrovel.themelibrary.R.string.admob_app_id)).build(), initializationStatus -> {
                            ThemeUtils.mobileAdsInitialized = true;
                        });
                        ThemeUtils.mobileAdsInitCalled = true;
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onPostExecute() {
                    setupSplash();
                }
            }.executeForActivityLifeCycle(this);
        } catch (Exception | Error ignore) {

        }
    }

    /**
     * Used when preloading is on: calls initialize on the IO dispatcher and, on completion, sets
     * mobileAdsInitialized and hands the status to listener on the UI dispatcher. If initialize
     * throws, the error is swallowed and listener is not called.
     */
    public final void initMobileAds(Context context, final OnAdapterInitializationCompleteListener listener) {
        try {
            com.ixrovel.themelibrary.UtilsKt.runOnIODispatcher(this, () -> {
                try {

                    MobileAds.initialize(ThemeAppContextImpl.Companion.getAppContext(), new InitializationConfig.Builder(context.getString(com.ixrovel.themelibrary.R.string.admob_app_id)).build(), initializationStatus -> {
                        ThemeUtils.mobileAdsInitialized = true;

                        com.ixrovel.themelibrary.UtilsKt.runOnUIDispatcher(this, () -> {
                            listener.onAdapterInitializationComplete(initializationStatus);
                            return null;
                        });
                    });
                    ThemeUtils.mobileAdsInitCalled = true;
                } catch (Throwable e) {
                }
                return null;
            });
        } catch (Exception | Error ignore) {

        }
    }
}
