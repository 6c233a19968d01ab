/*
 * Loads a full-screen app-open ad and shows it when the app process returns to the foreground.
 * Activity lifecycle callbacks keep currentActivity pointing at the foreground screen. On the
 * process ON_START event, onStart skips the listed screens and premium users, then
 * loadRemoteConfig reads remote settings in the background and calls tryShowAd. tryShowAd checks
 * the showing flags, ad freshness and a frequency cap, then either shows the app-open ad or, when
 * back-fill is on and an interstitial is ready, starts InterstitialBreak. The loaded ad is kept in
 * AppOpenAdSingleton; isShowingAd and lastAdShownTime are static.
 */
package com.ixrovel.music.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.example.common_player.activity.CommonPlayerMainActivity;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.ixrovel.MusicDeeplinkingActivity;
import com.ixrovel.lockscreenwidget.LockScreenActivity;
import com.ixrovel.music.AppBaseApplication;
import com.ixrovel.music.InterstitialBreak;
import com.ixrovel.music.onboarding.OnBoardingActivity;
import com.ixrovel.music.videoplayer.DeeplinkActivity;
import com.ixrovel.music.videoplayer.InstaDeepLink;
import com.ixrovel.music.videoplayer.Splash;
import com.ixrovel.music.ytubesearch.WebViewActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.EntryInterstitialSingletone;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.ad.AppOpenAdSingleton;
import com.ixrovel.themelibrary.adsutils.InterstitialAdAsBackFillContainer;
import com.ixrovel.themelibrary.adsutils.InterstitialAdPreloadedSnippets;

import java.util.Date;

import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;

/**
 * Prefetches App Open Ads, and displays them at the appropriate time.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    /**
     * Replaced by the remote value in loadRemoteConfig; a load that runs before that uses this
     * initial value.
     */
    private String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";


    private final AppBaseApplication application;
    /**
     * The activity the app-open ad is shown on; set on start and resume, and set to null when any
     * activity is destroyed, even one that was not current.
     */
    private Activity currentActivity;
    /**
     * Load time in milliseconds that isAdFresh measures against; written on each successful load
     * and read back from preferences in loadRemoteConfig.
     */
    private long lastLoadedTime = 0;
    private Activity pendingActivity;

    /**
     * Elapsed time since the last app open ad was shown
     */
    private long elapsedSinceAd;
    /**
     * Zero until an ad is dismissed, so the first frequency check passes because the elapsed time
     * equals the current time.
     */
    public static long lastAdShownTime = 0L;

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        pendingActivity = activity;

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {

        // While an ad is showing, a newly started activity does not replace the screen the ad was
        // opened over.
        if (!isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {

        // Resume overrides the start rule and updates the activity even while an ad is showing.
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {

        pendingActivity = null;
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {

        currentActivity = null;
    }


    /**
     * AppOpenManager constructor, registers for activity and process lifecycle events.
     *
     * @param application AppBaseApplication class
     */
    public AppOpenManager(AppBaseApplication application) {

        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // The process-level observer gets ON_START when the app as a whole moves to the
        // foreground, which drives onStart below.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Static, so every instance shares one showing state; it becomes true only once the ad reports
     * it is on screen.
     */
    private static boolean isShowingAd = false;

    /**
     * Request an ad
     */
    public void loadAd() {



        // Loading stops early in this order: a fresh ad is already held, the user is premium
        // (checked only while currentActivity is alive), or ads are switched off.
        if (isAppOpenAdAvailable()) {
            return;
        }
        else if(ThemeUtils.isActivityAlive(currentActivity) && ThemeUtils.isPremiumUser(currentActivity))
        {
            return;
        }
        else if (!ThemeUtils.adsEnabled)
        {
            return;
        }

        try {

            // Loading is asynchronous: the ad lands in AppOpenAdSingleton later, not before this
            // method returns.
            AppOpenAd.load(new AdRequest.Builder(adUnitId).build(), new AdLoadCallback<AppOpenAd>()
            {
                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    Log.d("AppOpenManager", "app open ad load");
                    AppOpenAdSingleton.INSTANCE.setAppOpenAd(ad);
                    // This time drives isAdFresh, so an ad counts as fresh for appOpenValidHours
                    // after it loads.
                    lastLoadedTime = System.currentTimeMillis();

                    // Stored on an IO thread under the key loadRemoteConfig reads back, so
                    // freshness continues across process restarts.
                    UtilsKt.runOnIODispatcher(() -> {
                        AppThemePrefrences.putLong(application.getApplicationContext(), "LAST_LOADED_OPEN_AD", lastLoadedTime);
                        return null;
                    });
                    ad.setAdEventCallback(new AppOpenAdEventCallback() {
                        @Override
                        public void onAdPaid(@NonNull AdValue value) {
                            AppOpenAdEventCallback.super.onAdPaid(value);
                            ThemeUtils.logAdPaidEvent(application.getApplicationContext(), value, adUnitId, ad.getResponseInfo(), "AppOpenAd");
                        }
                    });
                }

                // A failed load leaves the singleton empty; a later tryShowAd or dismissal asks
                // for another load.
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {

                }
            });
        } catch (OutOfMemoryError | Exception e) {

        }
    }

    private void loadRemoteConfig() {

        new CoroutineThread() {
            boolean appOpenEnabled = false;
            boolean splashTimeElapsed = false;

            @Override
            public void doInBackground() {
                splashTimeElapsed = RemotConfigUtils.isSplashTimeElapsed(application.getApplicationContext());
                if (splashTimeElapsed) {
                    appOpenEnabled = RemotConfigUtils.isAppOpenAdEnabled();
                    if (appOpenEnabled) {
                        // With no stored value the default is now, so a held ad is treated as just
                        // loaded.
                        lastLoadedTime = AppThemePrefrences.getCachedLong("LAST_LOADED_OPEN_AD", System.currentTimeMillis());
                        adUnitId = RemotConfigUtils.getAppOpenAdUnitId(application.getApplicationContext());
                        // Frequency cap, valid hours and back-fill are stored on ThemeUtils, where
                        // tryShowAd, isAppOpenAdAvailable and showAdForActivity read them.
                        ThemeUtils.appOpenFrequencyCapSeconds = RemotConfigUtils.getAppOpenFrequencyCapSeconds(application.getApplicationContext());
                        ThemeUtils.appOpenValidHours = RemotConfigUtils.getAppOpenValidHours(application.getApplicationContext());
                        ThemeUtils.appOpenBackFill = RemotConfigUtils.isAppOpenBackFill(application.getApplicationContext());
                    }
                }
            }

            @Override
            public void onPostExecute() {
                // tryShowAd runs only when both remote checks passed; otherwise nothing is shown
                // on this foreground event.
                if (splashTimeElapsed && appOpenEnabled) {
                    tryShowAd();
                }
            }
        }.execute();
    }


    /**
     * Checks three sources in order and stops at the first ready one; finding a back-fill ad also
     * marks it ready as a side effect.
     */
    private boolean hasInterstitialReady() {
        if (EntryInterstitialSingletone.getInstance().getAd() != null) return true;
        InterstitialAdPreloadedSnippets preloadedAd = InterstitialAdPreloadedSnippets.INSTANCE;
        if (preloadedAd.getCanShowAd() && preloadedAd.isPreloadedAdAvailable()) {
            return true;
        }
        InterstitialAdAsBackFillContainer backFillAd = InterstitialAdAsBackFillContainer.INSTANCE;
        if (backFillAd.getAd() != null) {
            backFillAd.setAdReady(true);
            return true;
        }
        return false;
    }

    public boolean canShowAd() {
        // With back-fill on, a ready interstitial is enough to show something even if no app-open
        // ad is held.
        if (ThemeUtils.appOpenBackFill) {
            if (hasInterstitialReady()) return true;
            return isAppOpenAdAvailable();
        }
        return isAppOpenAdAvailable();
    }

    /**
     * Check freshness and availability
     */
    private boolean isAppOpenAdAvailable() {
        // An ad counts only if one is held and it is within its valid hours; with 4 hours, an ad
        // loaded 5 hours ago is not available.
        return AppOpenAdSingleton.INSTANCE.getAppOpenAd() != null
                && isAdFresh(ThemeUtils.appOpenValidHours);
    }
    public void tryShowAd() {
        try {
            if (ThemeUtils.fullScreenAdShowing) {
                return;
            }
            if (isShowingAd) {
                return;
            }

            // The load is asynchronous, so an ad requested here is not yet ready for the checks
            // below; this call then shows something only if an ad was already usable.
            if (!isAppOpenAdAvailable()) {
                loadAd();
            }
            if (!canShowAd()) {
                return;
            }

            // The cap is strict: with a 30-second cap and the last ad dismissed 20 seconds ago,
            // 20000 is not greater than 30000, so nothing is shown.
            elapsedSinceAd = System.currentTimeMillis() - lastAdShownTime;
            if (elapsedSinceAd > ThemeUtils.appOpenFrequencyCapSeconds * 1000L) {
                // Capture the destination activity before showing either ad type
                Activity targetActivity = currentActivity;

                // Turns off that screen's own resume ad so two ads are not shown together.
                if (targetActivity instanceof RocksDownloaderMainScreen)
                    ((RocksDownloaderMainScreen) targetActivity).showAdOnResume = false;

                // Pass the captured activity into showAdForActivity()
                showAdForActivity(targetActivity);
            }
        } catch (OutOfMemoryError | Exception e) {

        }

    }
    /**
     * Re-runs the interstitial check, so if the interstitial is gone since canShowAd, the app-open
     * ad is shown instead.
     */
    private void showAdForActivity(Activity targetActivity) {
        Log.d("AppOpenManager", "showAd: " + ThemeUtils.appOpenBackFill);
        if (ThemeUtils.appOpenBackFill) {
            if (hasInterstitialReady()) {
                showInterstitialBreak(targetActivity);
                return;
            }
            showAppOpenAd();
            return;
        }
        showAppOpenAd();
    }

    private final AppOpenAdEventCallback adEventCallback = new AppOpenAdEventCallback() {

        @Override
        public void onAdDismissedFullScreenContent() {
            // Clears the used ad, starts the frequency-cap clock from dismissal time and asks for
            // the next ad.
            AppOpenAdSingleton.INSTANCE.setAppOpenAd(null);
            isShowingAd = false;
            lastAdShownTime = System.currentTimeMillis();
            ThemeUtils.fullScreenAdShowing = false;
            loadAd();
        }

        @Override
        public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
            AppOpenAdEventCallback.super.onAdFailedToShowFullScreenContent(error);

            // The reset and reload run on the UI thread; lastAdShownTime is not updated, so a
            // failed show does not start the cap.
            UtilsKt.runOnUiThread(()->{
                AppOpenAdSingleton.INSTANCE.setAppOpenAd(null);
                isShowingAd = false;
                loadAd();

                return null;
            });

        }

        // isShowingAd becomes true only when the ad is actually on screen, which blocks tryShowAd
        // and stops onActivityStarted from changing currentActivity.
        @Override
        public void onAdShowedFullScreenContent() {
            // Called when fullscreen content is shown.
            isShowingAd = true;
        }

    };


    private boolean isAdFresh(long hours) {
        // Zero or negative hours turns expiry off. For 4 hours the limit is 14,400,000 ms; an ad
        // loaded 3 hours ago (10,800,000 ms) is fresh.
        if (hours <= 0L) return true;
        Date dateDifference = new Date();
        long diffInMillis = dateDifference.getTime() - lastLoadedTime;
        return diffInMillis < 3600000L * hours;
    }

    //launches interstitial activity
    private void showInterstitialBreak(Activity act) {
        // Opened from the captured activity; onStart skips InterstitialBreak, so this screen
        // starting does not set off another ad check.
        Intent i = new Intent(act, InterstitialBreak.class);
        act.startActivity(i);
    }

    private void showAppOpenAd() {
        Log.d("AppOpenManager", "showAd:app open showing ad");

        // The callback is attached before show so that the dismiss and failure handlers run for
        // this ad.
        AppOpenAdSingleton.INSTANCE.getAppOpenAd().setAdEventCallback(adEventCallback);
        // Shown on currentActivity at this moment, not on the activity captured in tryShowAd.
        AppOpenAdSingleton.INSTANCE.getAppOpenAd().show(currentActivity);
        // Cleared straight after show, so isAppOpenAdAvailable is false from here on and the next
        // loadAd is not skipped.
        AppOpenAdSingleton.INSTANCE.setAppOpenAd(null);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Nothing is checked or shown when the foreground screen is the splash.
        if (currentActivity instanceof Splash) {
            return;
        }
        else if (currentActivity instanceof AdActivity || currentActivity instanceof DeeplinkActivity
                || currentActivity instanceof MusicDeeplinkingActivity || currentActivity instanceof LockScreenActivity
                || currentActivity instanceof CommonPlayerMainActivity || currentActivity instanceof OnBoardingActivity
                || currentActivity instanceof WebViewActivity || currentActivity instanceof InstaDeepLink
                || currentActivity instanceof InterstitialBreak) {
                    // These screens never trigger an app-open ad on returning to the foreground,
                    // including ad screens and InterstitialBreak itself.
                    return;
        } else if (ThemeUtils.isPremiumUser(currentActivity)) {
            // Premium users skip both the remote settings fetch and the ad.
            return;
        }
        // Ads are shown only through this path: remote settings first, then tryShowAd from
        // onPostExecute.
        loadRemoteConfig();
    }

}
