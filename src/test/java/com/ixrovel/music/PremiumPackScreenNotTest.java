package com.ixrovel.music;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.ixrovel.music.paid.billingstorage.LocalBillingDbjv;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The premium screen sends its purchase button to Play Billing, which has sold nothing here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumPackScreenNotTest {

    @Test
    public void purchaseButtonGoesToBillingAndThePremiumCheckStaysOff() {
        LocalBillingDbjv.instance = null;
        PremiumPackScreenNot activity = Robolectric.buildActivity(PremiumPackScreenNot.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("Billing"));

        activity.findViewById(R.id.purchase_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ThemeUtils.isPremiumUser(activity));
        assertFalse(activity.isFinishing());
    }
}
