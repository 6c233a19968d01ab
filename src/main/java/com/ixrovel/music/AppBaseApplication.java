/*
 * Sets up the process when the app starts: a crash handler, background service setup and delayed
 * app-open ads. onCreate runs the steps in order: lifecycle callbacks, app context and crash
 * handler, then Firebase, remote config, Mobile Ads and FCM off the main thread, then the delayed
 * app-open manager, and last the translation gateway. The crash handler wraps the default handler
 * that existed before it. For each exception it decides whether to pass the exception on, swallow
 * it, or restart the app.
 */
package com.ixrovel.music;

import android.content.Intent;

import com.example.base.AppContextImpl;
import com.example.common_player.subtitle_translation.TranslateFeatureProvider;
import com.google.android.libraries.ads.mobile.sdk.MobileAds;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationConfig;
import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ixrovel.music.ad.AppOpenManager;
import com.ixrovel.music.notification.FcmAsyncTask;
import com.ixrovel.music.videoplayer.Splash;
import com.ixrovel.themelibrary.DelayUtils;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeAppContextImpl;
import com.ixrovel.themelibrary.ThemeUtils;

import java.util.concurrent.TimeoutException;

import kotlin.Unit;

import ralsalix.loremar.lmvideodownloader.LMvdApp;

public class AppBaseApplication extends LMvdApp {

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new AppAdLLifecycle());
        AppContextImpl.Companion.setAppContext(this);
        installCrashHandler();
        // initServices runs on an IO dispatcher, so Firebase and ad setup do not hold up onCreate.
        com.ixrovel.themelibrary.UtilsKt.runOnIODispatcher(this::initServices);
        initAppOpenAds();

        TranslateFeatureProvider.INSTANCE.setGateway(new TranslateFeatureGatewayImpl());
    }



    public void installCrashHandler() {
        // The earlier default handler is captured once so the new handler can delegate to it; if
        // there was none, it is null and delegation is skipped.
        final Thread.UncaughtExceptionHandler systemHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handleUncaughtException(systemHandler, thread, e));
    }

    /**
     * The checks run in order: the watchdog timeout case first, then any ClassCastException, then
     * the general fallback. Any exception thrown while handling is swallowed by the outer catch.
     */
    public final void handleUncaughtException(Thread.UncaughtExceptionHandler systemHandler, Thread thread, Throwable e) {
        try {
            // ---------------------------
            // Case 1: FinalizerWatchdogDaemon crash
            // ---------------------------
            if (
                    thread.getName().equals("FinalizerWatchdogDaemon") &&
                            e instanceof java.util.concurrent.TimeoutException
            ) {

                ExtensionKt.logException(
                        new Throwable("@JORDAN CRITICAL ERROR FinalizerWatchdogDaemon", e)
                );
                // Returning here logs this crash without passing it to the earlier handler.
                return;
            }

            // ---------------------------
            // Case 2: ArrayMap ClassCastException crash
            // ---------------------------
            if (e instanceof ClassCastException) {

                // A ClassCastException counts as the ArrayMap case when any stack frame's class
                // name contains "ArrayMap".
                boolean isArrayMap = false;
                for (StackTraceElement element : e.getStackTrace()) {
                    if (element.getClassName().contains("ArrayMap")) {
                        isArrayMap = true;
                        break;
                    }
                }

                if (isArrayMap) {
                    ExtensionKt.logException(
                            new Throwable("@JORDAN CRITICAL ERROR ArrayMap", e)
                    );

                    // Restart from the splash screen and kill the current process
                    Intent intent = new Intent(AppBaseApplication.this, Splash.class);
                    // NEW_TASK is required to start an activity from the application context, and
                    // CLEAR_TASK drops the old back stack so the splash screen opens in a fresh
                    // task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    // The process is killed right after the splash start is requested, so the app
                    // comes back up in a new process.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);

                    return; // Prevent system crash UI
                }

                // If not ArrayMap crash → call original system handler
                if (systemHandler != null) {
                    // A ClassCastException with no ArrayMap frame goes to the earlier handler
                    // unchanged.
                    systemHandler.uncaughtException(thread, e);
                }

                return;
            }

            // ---------------------------
            // Case 3: All other exceptions → Let system handle normally
            // ---------------------------
            if (systemHandler != null) {
                systemHandler.uncaughtException(thread, e);
            }

        } catch (Exception ignored) {
        }
    }
    /**
     * Returns null typed as Unit so the method reference can be passed to the Kotlin
     * runOnIODispatcher helper.
     */
    public final Unit initServices() {
        // Firebase is initialized first, because the Crashlytics and Analytics calls below use the
        // default FirebaseApp.
        FirebaseApp.initializeApp(this);
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);

        try {
            // A remote config failure is logged with its message and does not stop the ad and FCM
            // setup below.
            RemotConfigUtils.initRemoteConfig(this);
        } catch (Throwable t) {
            ExtensionKt.logException(new Exception("CUSTOM ERROR RemoteConfig error " + t.getMessage()));
        }

        try {
            MobileAds.initialize(
                    ThemeAppContextImpl.Companion.getAppContext(),
                    new InitializationConfig.Builder(
                            getString(com.ixrovel.themelibrary.R.string.admob_app_id)
                    ).build(),
                    (InitializationStatus status) -> ThemeUtils.adsInitialized = true
            );
            // adsInitCalled records that initialize returned; adsInitialized is set later by the
            // completion callback. A Throwable from initialize leaves both flags unset.
            ThemeUtils.adsInitCalled = true;
        } catch (Throwable ignored) {}

        new FcmAsyncTask().registerFCM();  // Register FCM
        return null;
    }

    /**
     * The app-open manager is created on the main thread (it observes the process lifecycle) after a
     * 3000 ms delay, and any failure while creating it is ignored.
     */
    public final void initAppOpenAds() {
        new DelayUtils() {
            @Override
            public void onDelayElapsed() {
                try {
                    new AppOpenManager(AppBaseApplication.this);
                } catch (Throwable ignored) {}
            }
        }.runAfterDelay(3000L);
    }
}
