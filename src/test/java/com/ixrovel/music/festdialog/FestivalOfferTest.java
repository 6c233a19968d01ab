/*
 * Robolectric tests for the festival offer dialog. The first test seeds remote-config defaults
 * with an offer and opens the hub with both playback services bindable. It waits for the video
 * folder page, plays one video, and returns a player result saying an ad was shown. It then checks
 * the visit counter and whether a new dialog appeared against the device calendar's answer to
 * whether today is Christmas. The second test shows the offer dialog directly, checks its title
 * and description, and checks that claim both closes it and runs the callback.
 */
package com.ixrovel.music.festdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.fragments.VideoFolderFragmentNew;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.start.StartAppTest;
import com.ixrovel.music.start.StartScreensTest;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.model.FestivalDialogData;
import com.velvodor.fenster.model.VideoFileInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The festival offer: the player's result after its ad reaches the hub's video page, which offers
 * it only on Christmas day (the code reads the phone's calendar, so the test follows the real date).
 */
@RunWith(RobolectricTestRunner.class)
public class FestivalOfferTest {

    @Test
    public void thePlayersResultAfterAnAdOffersTheFestivalOnlyOnChristmasDay() throws Exception {
        // The offer JSON goes in as remote-config defaults, which are the values read when nothing
        // has been fetched.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("festival_dialog_data",
                "{\"title\":\"Merry\",\"description\":\"Half off\",\"festival_name\":\"christmas\",\"action_btn_color\":\"#EC5A28\","
                        + "\"visibility_status\":true,\"type\":false,\"visibility_time\":30}"));
        // Both services are made bindable before the hub starts, because the hub binds them before
        // its first page.
        StartAppTest.bindable(CommonBackgroundPlayService.class);
        StartAppTest.bindable(MediaPlaybackService.class);
        BaseActivity hub = Robolectric.buildActivity(BaseActivity.class).setup().get();
        StartScreensTest.waitFor(() -> hub.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoFolderFragmentNew);
        VideoFileInfo video = new VideoFileInfo();
        video.file_path = "/sdcard/Movies/a.mp4";
        hub.onPlayVideos(new ArrayList<>(Collections.singletonList(video)), 0);
        // A one-element array lets the lambda store the intent it polls for.
        ShadowActivity.IntentForResult[] player = {null};
        StartScreensTest.waitFor(() -> (player[0] = shadowOf(hub).getNextStartedActivityForResult()) != null);
        // The hub launches the player for a result with this request code, and the result below is
        // delivered against that intent.
        assertEquals(1234, player[0].requestCode);

        Dialog before = ShadowDialog.getLatestDialog();
        // AD_SHOWN_EXTRA set to true marks this as a return from the player after an ad.
        shadowOf(hub).receiveResult(player[0].intent, Activity.RESULT_OK, new Intent().putExtra("AD_SHOWN_EXTRA", true));
        // Uses the same calendar check as the app, so the expectations follow the real date.
        boolean christmas = ThemeUtils.isThisDayChristmas(hub);
        // On any other day there is nothing to wait for, and the condition is true at once.
        StartScreensTest.waitFor(() -> !christmas || ShadowDialog.getLatestDialog() != before);
        shadowOf(Looper.getMainLooper()).idle();
        // On Christmas the visit counter goes from its default 0 to 1. On other days it stays 0.
        assertEquals(christmas ? 1 : 0, AppThemePrefrences.getIntPrefOrDefault(hub, "FESTIVE_HOME_VISIT_COUNT", 0));
        assertEquals(christmas, ShadowDialog.getLatestDialog() != before);
    }

    @Test
    public void theOfferShowsItsTextsAndClaimHandsOn() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] claimed = {false};
        // The callback returns kotlin.Unit because Java is implementing a Kotlin function type
        // here. The data matches the remote-config JSON above, field for field.
        ChristmasOfferDialogManager.INSTANCE.showOfferDialog(activity, () -> { claimed[0] = true; return kotlin.Unit.INSTANCE; },
                new FestivalDialogData("Merry", "Half off", "christmas", "#EC5A28", true, false, 30));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("Merry", ((TextView) offer.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Half off", ((TextView) offer.findViewById(R.id.tvDesc)).getText().toString());

        // The claim button must both dismiss the dialog and run the callback.
        offer.findViewById(R.id.cl_claim).performClick();
        assertFalse(offer.isShowing());
        assertTrue(claimed[0]);
    }
}
