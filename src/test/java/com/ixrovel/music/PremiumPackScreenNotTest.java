package com.ixrovel.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.paid.billingstorage.LocalBillingDbjv;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

/** The premium screen lists the packs and sends its purchase button to Play Billing, which has sold nothing here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumPackScreenNotTest {

    @Test
    public void purchaseButtonGoesToBillingAndThePremiumCheckStaysOff() throws Exception {
        LocalBillingDbjv.instance = null;
        // The purchase button pulses without end; frames run only when the test advances the clock.
        ShadowChoreographer.setPaused(true);
        ActivityController<PremiumPackScreenNot> controller = Robolectric.buildActivity(PremiumPackScreenNot.class).setup();
        PremiumPackScreenNot activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Billing"));
        // The packs come from the remote config defaults once the billing store has answered.
        RecyclerView packs = activity.findViewById(R.id.pack_recyclerview);
        for (int i = 0; i < 100 && packs.getAdapter().getItemCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(packs.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.purchase_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ThemeUtils.isPremiumUser(activity));
        assertFalse(activity.isFinishing());
        controller.pause().stop().destroy(); // takes its window's waiting layout pass with it
    }
}
