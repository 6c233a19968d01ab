/*
 * Checks two billing rules under Robolectric. A purchase passed to the repository's update
 * listener with a signature that does not verify must leave the premium and ad-free flags off. The
 * SKU details table must create a purchasable row for an unknown SKU, and must keep a row's other
 * columns when only its purchasable flag changes.
 */
package com.ixrovel.music.paid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.ixrovel.music.paid.billingrepo.BillingRepository;
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails;
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetailsDao;
import com.ixrovel.music.paid.billingstorage.LocalBillingDbjv;
import com.ixrovel.music.paid.viewmodel.BillingViewModel;
import com.ixrovel.themelibrary.ThemeUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Purchases reach the app only through Play Billing and the signature check. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BillingRulesTest {

    @Before
    public void freshDatabase() {
        // Clears the static database field before each test, so a test does not reuse the instance
        // an earlier test left there.
        LocalBillingDbjv.instance = null;
    }

    @Test
    public void aPurchaseWithoutAValidSignatureLeavesTheUserUnpaid() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BillingViewModel viewModel = new BillingViewModel(app);
        BillingRepository repository = BillingRepository.Companion.getRepository(app, viewModel);
        String json = new JSONObject().put("orderId", "GPA.0000").put("packageName", app.getPackageName())
                .put("productId", "premium_pack").put("purchaseState", 0).put("purchaseToken", "token-1").toString();

        // The response code is OK, so if the purchase is refused, it is for its signature and not
        // for a failed billing call.
        repository.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                new ArrayList<>(Collections.singletonList(new Purchase(json, "forged-signature"))));
        // Runs the tasks that the listener posted to the main looper before the flags are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(ThemeUtils.isPremiumUser(app));
        assertFalse(ThemeUtils.isAdFree(app));
    }

    @Test
    public void aNewPackIsPurchasableAndKeepsItsDetailsWhenMarkedOwned() throws Exception {
        AugmentedSkuDetailsDao dao = LocalBillingDbjv.getInstance(RuntimeEnvironment.getApplication()).getAugmentedSkuDetailsDao();
        // Room refuses the main thread, as the billing code's IO scope does.
        ExecutorService io = Executors.newSingleThreadExecutor();
        // All DAO calls run on one background thread, and get() waits for them. The first snapshot
        // follows upsertCanPurchase on a SKU with no row; the second follows a full insert and
        // another flag change.
        AugmentedSkuDetails[] seen = io.submit(() -> {
            dao.upsertCanPurchase("ad_free_pack", true);
            AugmentedSkuDetails created = dao.getBySku("ad_free_pack");
            dao.insert(new AugmentedSkuDetails(true, "ad_free_pack", "inapp", "$1.99", "Ad free", null, null, null));
            dao.upsertCanPurchase("ad_free_pack", false);
            return new AugmentedSkuDetails[] {created, dao.getBySku("ad_free_pack")};
        }).get();
        io.shutdown();

        // A created row is purchasable and has no price. Setting the flag to false afterwards
        // keeps the inserted $1.99 price instead of replacing the row.
        assertTrue(seen[0].getCanPurchase());
        assertNull(seen[0].getPrice());
        assertFalse(seen[1].getCanPurchase());
        assertEquals("$1.99", seen[1].getPrice());
    }
}
