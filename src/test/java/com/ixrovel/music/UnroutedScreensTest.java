/*
 * Starts activities directly from built intents and checks what each does: the no-internet screen
 * retrying once Wi-Fi is set, the country list returning and storing a pick, the web screen
 * loading its URL extra, the thank-you screen closing, and the reinstall screen linking to the
 * Play Store listing. Results are read from Robolectric shadows: started intents, result codes and
 * loaded URLs.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.common_player.activity.CommonPlayerMainActivity;
import com.ixrovel.music.appDetails.DrawablesValidator;
import com.ixrovel.music.notification.NotificationUtils;
import com.ixrovel.music.videoplayer.NoInternetConnectionActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Screens that nothing in the app starts, started by their intents. */
@RunWith(RobolectricTestRunner.class)
public class UnroutedScreensTest {

    /**
     * Robolectric's application for the test, used to build intents and reach the connectivity
     * service.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void noInternetScreenWaitsForAFastNetworkThenPlaysTheNotifiedVideo() throws Exception {
        // The extras mark the start as coming from a notification whose landing is an online video
        // URL, which the screen is expected to hand to the player once online.
        Intent intent = new Intent(app, NoInternetConnectionActivity.class).putExtra("FROM_NOTIFICATION", true)
                .putExtra("LANDING_TYPE", NotificationUtils.LANDING_TYPE_ONLINE_VIDEO_URL).putExtra("LANDING_VALUE", "http://127.0.0.1/a.mp4");
        NoInternetConnectionActivity screen = Robolectric.buildActivity(NoInternetConnectionActivity.class, intent).setup().get();
        // Robolectric's network is a slow mobile one until the test gives it Wi-Fi.
        assertEquals(View.VISIBLE, screen.getBinding().layoutRetry.myview.getVisibility());
        // A connected Wi-Fi network becomes the active one, so the retry that follows sees a fast
        // connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        screen.getBinding().layoutRetry.btnRetry.performClick();
        Intent player = null;
        // The player starts after background work, so the loop idles the main looper and checks
        // for a started activity up to 200 times, sleeping 10 ms after each miss, about 2 s in
        // all.
        for (int i = 0; i < 200 && player == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if ((player = shadowOf(screen).getNextStartedActivity()) == null) Thread.sleep(10);
        }
        assertEquals(CommonPlayerMainActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("http://127.0.0.1/a.mp4", ExoPlayerDataHolder.getVideoList().get(0).file_path);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPickedCountryIsReturnedAndKept() {
        CountryListActivity screen = Robolectric.buildActivity(CountryListActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.countrylistView3);
        // Clicks row 1 through the view its adapter builds, so index 1 of the screen's code and
        // name arrays is the expected pick.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(screen.countryCodes[1], shadowOf(screen).getResultIntent().getStringExtra(CountryListActivity.COUNTRY_CODE_KEY));
        // The picked country's name is also stored under the "L" preference.
        assertEquals(screen.countryNames[1], AppThemePrefrences.getStringPref(screen, "L"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void webScreenLoadsItsUrlAndThankYouClosesTheApp() {
        GenericWebViewActivity web = Robolectric.buildActivity(GenericWebViewActivity.class,
                new Intent(app, GenericWebViewActivity.class).putExtra("URL", "file:///android_asset/x.html")).setup().get();
        assertEquals("file:///android_asset/x.html", shadowOf((WebView) web.findViewById(R.id.webViewN)).getLastLoadedUrl());

        ThankYouScreen thanks = Robolectric.buildActivity(ThankYouScreen.class).setup().get();
        thanks.findViewById(R.id.back).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void reinstallScreenOpensTheStoreListing() {
        DrawablesValidator screen = Robolectric.buildActivity(DrawablesValidator.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The fourth child, index 3, of the screen's root layout is taken as the store button;
        // this depends on the layout's child order.
        layout.getChildAt(3).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
    }
}
