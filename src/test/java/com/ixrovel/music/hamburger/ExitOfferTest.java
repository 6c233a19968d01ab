/*
 * Robolectric tests for the hub's back-press handling. openHub makes both playback services
 * bindable, forces offer mode 1 and gives the active network the internet capability. It then
 * starts the hub and waits until the first page is shown and exit ads are enabled. The tests check
 * that an online back shows the offer and a second back finishes the hub, and that a loaded exit
 * native ad with mode 0 shows a sheet whose stay row closes it without finishing. They also check
 * that an offline back shows nothing. ltoMode is a static field, so @After resets it after each
 * test.
 */
package com.ixrovel.music.hamburger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.mock;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.start.StartScreensTest;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

/** The hub's exit offer (LTO mode 1): back shows it with exit ads on (config defaults) and online. */
@RunWith(RobolectricTestRunner.class)
public class ExitOfferTest {

    /**
     * ltoMode is static and outlives the test, so it goes back to 0 to keep later tests in the
     * same JVM out of offer mode.
     */
    @After
    public void ltoModeOff() {
        ThemeUtils.ltoMode = 0;
    }

    /** As StartScreensTest: the hub binds both playback services before its first page. */
    private static BaseActivity openHub() throws Exception {
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        StartAppTest.bindable(MediaPlaybackService.class);
        // Nothing in the code sets the mode, so the test picks the offer mode itself.
        ThemeUtils.ltoMode = 1;
        // Robolectric's default network lacks the internet capability that the online check reads.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        BaseActivity hub = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // Waits for the container to hold a page and for exitAdEnabled, which comes from the
        // config defaults.
        StartScreensTest.waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) != null && hub.exitAdEnabled);
        return hub;
    }

    @Test
    public void onlineBackShowsTheOfferAndTheNextBackLeaves() throws Exception {
        BaseActivity hub = openHub();
        Dialog before = ShadowDialog.getLatestDialog();
        // The first back shows the offer instead of leaving.
        hub.onBackPressed();
        StartScreensTest.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog offer = ShadowDialog.getLatestDialog();
        assertNotNull(offer.findViewById(com.ixrovel.themelibrary.R.id.btnGetPremium));
        assertFalse(hub.isFinishing());

        // A second back while the offer is up finishes the hub.
        hub.onBackPressed();
        assertTrue(hub.isFinishing());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void withItsAdLoadedBackShowsTheExitSheetWhereStayKeepsTheHub() throws Exception {
        BaseActivity hub = openHub();
        // With the mode back at 0, back takes the exit native ad path instead of the offer.
        ThemeUtils.ltoMode = 0;
        // Reports an exit native ad as loaded, so the next back shows the exit sheet.
        hub.onExitNativeAdLoaded(mock(NativeAd.class));
        Dialog before = ShadowDialog.getLatestDialog();
        hub.onBackPressed();
        StartScreensTest.waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView stay = sheet.findViewById(com.ixrovel.themelibrary.R.id.tv_stay);
        View stayRow = sheet.findViewById(com.ixrovel.themelibrary.R.id.view_stay);

        // Idling before the tap lets the sheet lay out, so the stay row has the size that the tap
        // and the assertion need.
        shadowOf(Looper.getMainLooper()).idle();
        StartAppTest.tap(stayRow);
        // Size and text are checked after the tap, confirming that the tapped row was laid out and
        // labelled.
        assertTrue(stayRow.getWidth() > 0 && stayRow.getHeight() > 0 && stay.getText().length() > 0);
        assertFalse(sheet.isShowing());
        assertFalse(hub.isFinishing());
    }

    @Test
    public void offlineBackShowsNoOffer() throws Exception {
        BaseActivity hub = openHub();
        ConnectivityManager cm = (ConnectivityManager) hub.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the default-network flag and the active network info are cleared, so the app sees
        // no connection.
        shadowOf(cm).setDefaultNetworkActive(false);
        shadowOf(cm).setActiveNetworkInfo(null);
        Dialog before = ShadowDialog.getLatestDialog();
        hub.onBackPressed();
        // The main looper runs 2 s of posted work, 600 ms of real time then passes, and the looper
        // idles again. Any delayed or background dialog gets its chance to appear before the test
        // asserts that none did.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(600);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(before, ShadowDialog.getLatestDialog());
        assertFalse(hub.isFinishing());
    }
}
