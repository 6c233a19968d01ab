/*
 * Checks ThemeUtils.isPremiumUser and isAdFree against the preference values that
 * QueryPurchaseAsyTask writes. With nothing written, both checks are false. With YOYO_DONE and
 * PYO_TOKN set, PYO_STATE decides: state 2 keeps the user non-premium and state 1 unlocks both
 * checks.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The premium check reads the purchase that the billing code records, and nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PremiumCheckTest {

    @Test
    public void withoutPurchaseTheUserIsNotPremiumAndKeepsAds() {
        Context context = RuntimeEnvironment.getApplication();
        // The test starts with no preferences written, so neither check is true.
        assertFalse(ThemeUtils.isPremiumUser(context));
        assertFalse(ThemeUtils.isAdFree(context));
    }

    @Test
    public void onlyAPurchasedStateUnlocksPremium() {
        Context context = RuntimeEnvironment.getApplication();
        // Written as QueryPurchaseAsyTask records a purchase; state 2 is a pending payment.
        AppThemePrefrences.setBooleanSharedPreference(context, "YOYO_DONE", true);
        // The flag and a token alone are not enough; the state that follows decides.
        AppThemePrefrences.setStringSharedPreference(context, "PYO_TOKN", "purchase-token");
        AppThemePrefrences.setIntSharedPreference(context, "PYO_STATE", 2);
        assertFalse(ThemeUtils.isPremiumUser(context));

        // State 1 is the purchased state, and only then is the user premium.
        AppThemePrefrences.setIntSharedPreference(context, "PYO_STATE", 1);
        assertTrue(ThemeUtils.isPremiumUser(context));
        // Being ad-free follows from the same purchase.
        assertTrue(ThemeUtils.isAdFree(context));
    }
}
