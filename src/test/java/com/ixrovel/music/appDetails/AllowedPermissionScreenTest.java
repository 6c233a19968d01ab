/*
 * Robolectric tests for the storage permission screen, which call onRequestPermissionsResult
 * directly instead of going through a real system dialog. One test grants the media permissions
 * and then polls until the screen starts the hub activity. The other presets the
 * "first_time_denied" preference and checks three things after a second refusal: the screen is in
 * settings mode, the button reads "Open Settings", and "do_not_ask" is stored.
 */
package com.ixrovel.music.appDetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The storage permission screen: a grant goes on to the hub, a second refusal offers the settings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AllowedPermissionScreenTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // With no active network info, every test here runs the screen as if the device were
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void grantedPermissionGoesOnToTheHub() throws Exception {
        AllowedPermissionScreen screen = Robolectric.buildActivity(AllowedPermissionScreen.class).setup().get();
        // The permissions are granted in the shadow application before the result callback runs,
        // so any later check of the granted state also sees them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_VIDEO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        Intent next = null;
        // The hub is started asynchronously. The loop idles the main looper and polls up to 200
        // times, 25 ms apart (about 5 s), until a started intent shows up.
        for (int i = 0; i < 200 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(screen).getNextStartedActivity();
            if (next == null) Thread.sleep(25);
        }
        assertNotNull(next);
        assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusedAgainOffersTheAppSettings() {
        // With this flag already set, the refusal below counts as the second one.
        AppThemePrefrences.setBoolean(app, "first_time_denied", true);
        AllowedPermissionScreen screen = Robolectric.buildActivity(AllowedPermissionScreen.class).setup().get();
        screen.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_VIDEO},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(screen.openSettingsMode);
        assertEquals("Open Settings", screen.allowButton.getText().toString());
        assertTrue(AppThemePrefrences.getBoolean(app, "do_not_ask", false));
    }
}
