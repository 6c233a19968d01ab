package com.ixrovel.themelibrary;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixrovel.themelibrary.bannerPluginLib.BannerPlugin;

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
}
