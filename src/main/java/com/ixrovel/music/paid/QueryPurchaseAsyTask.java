/*
 * Connects a BillingClient as soon as it is built and queries owned in-app purchases. Each path
 * ends in finish: setup failure, disconnection, a thrown exception, or the query result. restore
 * writes the premium flags into AppThemePrefrences for each purchased entry whose signature passes
 * Security.verifyPurchase. finish closes the connection, then hands the outcome to the listener.
 */
package com.ixrovel.music.paid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.ixrovel.themelibrary.AppThemePrefrences;

import java.util.List;

/**
 * Restores purchases: asks Play Billing for the owned in-app purchases and, for a purchased one
 * whose signature verifies, marks the user premium. The listener hears the result on the main
 * thread (false when billing is unavailable or nothing is owned).
 */
public class QueryPurchaseAsyTask {

    private final Context context;
    private final OnPurchasedNotifyListener listener;
    private final boolean showMessage;
    private BillingClient client;

    public QueryPurchaseAsyTask(Context context, OnPurchasedNotifyListener listener, boolean showMessage) {
        // The application context is kept because the client and its callbacks can outlive the
        // calling screen.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.showMessage = showMessage;
        start();
    }

    private void start() {
        try {
            client = BillingClient.newBuilder(context)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .setListener((result, purchases) -> {
                    })
                    .build();
            client.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult result) {
                    if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        finish(false);
                        return;
                    }
                    // Only ProductType.INAPP is queried, so subscription purchases are not
                    // restored here.
                    client.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                    .setProductType(BillingClient.ProductType.INAPP).build(),
                            (r, purchases) -> finish(r.getResponseCode() == BillingClient.BillingResponseCode.OK && restore(purchases)));
                }

                @Override
                public void onBillingServiceDisconnected() {
                    finish(false);
                }
            });
        } catch (Exception e) {
            finish(false);
        }
    }

    private boolean restore(List<Purchase> purchases) {
        boolean owned = false;
        for (Purchase p : purchases) {
            // Pending or unspecified purchases are skipped; a purchase counts only when its state
            // is PURCHASED and its signature checks out.
            if (p.getPurchaseState() == Purchase.PurchaseState.PURCHASED
                    && Security.verifyPurchase(Security.getBase64Key(), p.getOriginalJson(), p.getSignature())) {
                owned = true;
                // The flags are written for each qualifying purchase, so with several the stored
                // state comes from the last one; owned is true if any qualified.
                AppThemePrefrences.isPremiumUser = true;
                AppThemePrefrences.setBooleanSharedPreference(context, "YOYO_DONE", true);
                AppThemePrefrences.setIntSharedPreference(context, "PYO_STATE", p.getPurchaseState());
            }
        }
        return owned;
    }

    private void finish(boolean purchased) {
        // client is null when the builder threw, and endConnection is skipped when the client
        // never became ready.
        if (client != null && client.isReady()) client.endConnection();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPurchased(purchased, showMessage);
        });
    }
}
