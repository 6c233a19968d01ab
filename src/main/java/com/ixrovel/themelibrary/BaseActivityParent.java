package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.libraries.ads.mobile.sdk.banner.AdView;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

import com.ixrovel.themelibrary.bannerPluginLib.BannerPlugin;
import com.ixrovel.themelibrary.listener.InterstitialLoadListerner;

/**
 * Base of the app's screens: keeps the premium state and whether the screen is in the
 * foreground, and shows the banner (mBannerAdmobUnitId) in the layout's adViewContainer.
 */
public class BaseActivityParent extends AppCompatActivity {

    public static final String FROM_VD_DEEPLINK = "FROM_VD_DEEPLINK";

    /** Set by the screen before loadAds. */
    public String mBannerAdmobUnitId;
    public boolean isPremium = false;
    /** True between onResume and onPause. */
    public boolean isActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isPremium = ThemeUtils.isPremiumUser(this);
        readCastState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
        isPremium = ThemeUtils.isPremiumUser(this);
    }

    @Override
    protected void onPause() {
        isActive = false;
        super.onPause();
    }

    /**
     * Loads the banner into adViewContainer. Premium users, a missing unit id or a missing
     * container get none. screenId names the calling screen in the log.
     */
    public void loadAds(int screenId) {
        View container = findViewById(R.id.adViewContainer);
        if (!(container instanceof ViewGroup)) return;
        if (isPremium || ThemeUtils.isAdFree(this) || !ThemeUtils.adsEnabled || TextUtils.isEmpty(mBannerAdmobUnitId)
                || !ThemeUtils.isActivityAlive(this)) {
            container.setVisibility(View.GONE);
            return;
        }
        BannerPlugin.log("loadAds screen " + screenId);
        container.setVisibility(View.VISIBLE);
        new BannerPlugin(this, (ViewGroup) container, mBannerAdmobUnitId);
    }

    public void openPremiumScreen() {
        ThemeUtils.openPremiumScreen(this);
    }

    public void setToolbarFont() {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar instanceof Toolbar) {
            ExtensionKt.applyFontToToolbarTitle((Toolbar) toolbar);
        }
    }

    /** Starts the app again from its launcher screen. */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        finishAffinity();
    }

    // Members the screens share for the banner, the in-session and entry interstitials and Cast.

    /** Banner view of a screen that adds one itself; screens destroy it in onDestroy. */
    public AdView mAdView;
    public CastContext mCastContext;
    public CastSession mCastSession;
    /** The entry/exit interstitial a subclass holds until it shows it (see hub BaseActivity). */
    public InterstitialAd mInterstitialAd;
    /** Set by subclasses when a collapsing banner is (not) to be shown on this screen. */
    public boolean is_show_collapsing_banner = true;
    /** Whether the toolbar may show the Cast button; false on a transparent toolbar. */
    public boolean showChromeCastIfAval = true;
    /** In-session interstitial that a screen loaded with inSessionListener; showInSessionInterstitialAd uses it. */
    protected InterstitialAd inSessionInterstitial;
    /** Load listener for the in-session interstitial, held here because AdLoadUtils keeps it only weakly. */
    protected final InterstitialLoadListerner inSessionListener = new InterstitialLoadListerner() {
        @Override
        public void onAdLoaded(InterstitialAd interstitialAd, String tag) {
            inSessionInterstitial = interstitialAd;
        }

        @Override
        public void onAdVisibilityChanged(boolean visible) {
        }
    };

    /** Reads the shared Cast context and current session; without Cast both stay null. */
    private void readCastState() {
        try {
            mCastContext = CastContext.getSharedInstance(this);
            mCastSession = mCastContext.getSessionManager().getCurrentCastSession();
        } catch (Throwable e) {
            mCastContext = null;
            mCastSession = null;
        }
    }

    /** Loads the in-session interstitial that showInSessionInterstitialAd shows; premium users get none. */
    public void loadInterstitialAd() {
        if (isPremium) return;
        com.ixrovel.themelibrary.ad.AdLoadUtils.loadInterstitialAd(this, inSessionListener, RemotConfigUtils.getInSessionInterstitialAdId());
    }

    public Fragment getCurrentFragment() {
        return ThemeUtils.getCurrentFragment(this);
    }

    /** A transparent (gradient, premium or custom) toolbar hides the Cast button. */
    public boolean checkTransparentToolbarForChromecast() {
        return ThemeUtils.isTransparentTheme(this);
    }

    /** Hides the banner container, e.g. while a bottom banner of a list is shown. */
    public void hideAd() {
        View container = findViewById(R.id.adViewContainer);
        if (container != null) container.setVisibility(View.GONE);
    }

    /** Shows the banner container again when it holds a loaded banner and the user is not premium. */
    public void visibleAdOnScreen() {
        View container = findViewById(R.id.adViewContainer);
        if (container instanceof ViewGroup && !isPremium && ((ViewGroup) container).getChildCount() > 0) {
            container.setVisibility(View.VISIBLE);
        }
    }

    public void resumeAndShowAd() {
        visibleAdOnScreen();
    }

    /**
     * Shows the loaded in-session interstitial and calls callback when it is dismissed or fails;
     * without an ad the callback runs at once.
     */
    public void showInSessionInterstitialAd(Handler.Callback callback) {
        InterstitialAd ad = inSessionInterstitial;
        inSessionInterstitial = null;
        if (ad == null || isPremium || !ThemeUtils.isActivityAlive(this)) {
            if (callback != null) callback.handleMessage(Message.obtain());
            return;
        }
        ad.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.isAdShowing = false;
                if (callback != null) callback.handleMessage(Message.obtain());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                ThemeUtils.isAdShowing = false;
                if (callback != null) callback.handleMessage(Message.obtain());
            }
        });
        ThemeUtils.isAdShowing = true;
        ad.show(this);
    }

    /** The interstitial held for a deep-link session of the downloader. */
    public InterstitialAd mDeepInterstitialAd;
    /** False while the screen keeps its banner hidden (e.g. a full-screen browser). */
    public boolean showAd = true;

    /** Hides the banner for premium users and while the screen keeps it hidden. */
    public void hideAdIfDisabled() {
        if (isPremium || !showAd) hideAd();
    }

    /** Pads the banner container by the system navigation bar, for screens drawn behind the bars. */
    public void enableBannerSpacingAboveBottomNav() {
        View container = findViewById(R.id.adViewContainer);
        if (container == null) return;
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(container, (v, insets) -> {
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(),
                    insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.navigationBars()).bottom);
            return insets;
        });
    }

    /** Shows mInterstitialAd once (if loaded), then runs callback; without an ad it runs at once. */
    public void showInterstitialAdOnBackFromScreen(Handler.Callback callback, boolean fromIntent, boolean fromSection) {
        InterstitialAd ad = mInterstitialAd;
        mInterstitialAd = null;
        showInterstitialAdOnBackFromScreen(callback, ad, fromIntent, fromSection);
    }

    public void showInterstitialAdOnBackFromScreen(Handler.Callback callback, InterstitialAd ad, boolean fromIntent, boolean fromSection) {
        if (ad == null || isPremium || !ThemeUtils.isActivityAlive(this)) {
            if (callback != null) callback.handleMessage(Message.obtain());
            return;
        }
        ad.setAdEventCallback(new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                ThemeUtils.isAdShowing = false;
                if (callback != null) callback.handleMessage(Message.obtain());
            }

            @Override
            public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
                ThemeUtils.isAdShowing = false;
                if (callback != null) callback.handleMessage(Message.obtain());
            }
        });
        ThemeUtils.isAdShowing = true;
        ad.show(this);
    }

    /** The same for the deep-link session's ad (mDeepInterstitialAd), used when the user changes tab. */
    public void showDeeplinkDownloaderInterstitialAdOnTabChange(Handler.Callback callback, boolean fromIntent) {
        InterstitialAd ad = mDeepInterstitialAd;
        mDeepInterstitialAd = null;
        showInterstitialAdOnBackFromScreen(callback, ad, fromIntent, true);
    }

    /** Loads the downloader's launch interstitial into mInterstitialAd (premium users get none). */
    public void loadLaunchDownloaderInterstitialAd(String adUnitId) {
        if (isPremium || TextUtils.isEmpty(adUnitId)) return;
        com.ixrovel.themelibrary.adsutils.InterstitialAdUtils.INSTANCE.loadAd(adUnitId, this,
                new com.ixrovel.themelibrary.adsutils.InterstitialAdUtils.CustomInterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        mInterstitialAd = ad;
                    }
                }, true);
    }

    /** After the deep-link session's exit ad: opens the app's main screen and leaves this one. */
    public void cacheDeeplinkDownloaderIntersAdOpenBaseScreen() {
        ThemeUtils.openHomeScreen(this);
        finish();
    }

    /**
     * Shows the entry interstitial that the splash left in EntryInterstitialSingletone, once.
     * Returns whether an ad was shown; premium users and an empty holder get none, and their
     * callback runs as after a dismissal.
     */
    public boolean showLoadedEntryInterstitial(InterstitialAdEventCallback callback, Activity activity, String placement, boolean fromSection) {
        InterstitialAd ad = isPremium || activity == null || !ThemeUtils.isActivityAlive(activity) ? null : EntryInterstitialSingletone.getInstance().getAd();
        if (ad == null) {
            // Callers open their next screen from the dismissal callback, so no ad goes on as a dismissed one.
            if (callback != null) callback.onAdDismissedFullScreenContent();
            return false;
        }
        EntryInterstitialSingletone.getInstance().setAd(null, null);
        if (callback != null) ad.setAdEventCallback(callback);
        ad.show(activity);
        return true;
    }
}
