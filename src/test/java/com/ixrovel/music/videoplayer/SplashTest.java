package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ixrovel.music.appDetails.AllowedPermissionScreen;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.onboarding.OnBoardingActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/** The launcher routes by itself: consent, ads that fail to load, its timer, then the next screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SplashTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Offline, so the limited-time offer is not shown and the route ends on the hub.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    private void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Starts Splash and waits for the screen it opens. */
    private Intent nextScreen() throws InterruptedException {
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(splash).getNextStartedActivity();
            if (next != null) return next;
            Thread.sleep(25);
        }
        return null;
    }

    @Test
    public void firstRunWithoutPermissionOpensOnboarding() throws Exception {
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void firstRunWithStoragePermissionGoesToHub() throws Exception {
        grantStorage();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserGoesToHub() throws Exception {
        AppPrefrences.putBoolean(app, "APP_DETAIL_SHOWN", true);
        grantStorage();
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void returningUserWhoRefusedStorageGetsThePermissionScreen() throws Exception {
        AppPrefrences.putBoolean(app, "APP_DETAIL_SHOWN", true);
        Intent next = nextScreen();
        assertNotNull(next);
        assertEquals(AllowedPermissionScreen.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void hiderUriOutsideDocumentsIsCleared() throws Exception {
        AppThemePrefrences.putString(app, "HIDER_URI", "content://com.android.externalstorage.documents/tree/primary%3ADownload/document/x/Download");
        nextScreen();
        for (int i = 0; i < 100 && AppThemePrefrences.getStringPrefOrDefault(app, "HIDER_URI", null) != null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertNull(AppThemePrefrences.getStringPrefOrDefault(app, "HIDER_URI", null));
    }

    @Test
    public void refusedConsentStillOpensTheNextScreenWithoutTheAdsSdk() throws Exception {
        // The user dismisses the consent form without allowing ad requests.
        Field info = UserMessagingPlatform.class.getDeclaredField("info");
        info.setAccessible(true);
        info.set(null, new ConsentInformation() {
            @Override
            public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                                 OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
                onSuccess.onConsentInfoUpdateSuccess();
            }

            @Override
            public boolean canRequestAds() {
                return false;
            }

            @Override
            public int getConsentStatus() {
                return CONSENT_STATUS_REQUIRED;
            }

            @Override
            public boolean isConsentFormAvailable() {
                return true;
            }
        });
        try {
            ThemeUtils.mobileAdsInitCalled = false;
            Intent next = nextScreen();
            assertNotNull(next);
            assertEquals(OnBoardingActivity.class.getName(), next.getComponent().getClassName());
            assertFalse(ThemeUtils.mobileAdsInitCalled);
        } finally {
            info.set(null, null);
        }
    }
}
