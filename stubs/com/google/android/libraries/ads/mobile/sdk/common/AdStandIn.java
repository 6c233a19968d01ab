// Stand-in for the Google Mobile Ads Next-Gen SDK (not served by Maven Central): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.libraries.ads.mobile.sdk.common;

import android.os.Handler;
import android.os.Looper;

/** Shared part of the stand-in: callbacks arrive later on the main thread, as the SDK posts them. */
public final class AdStandIn {
    private AdStandIn() {
    }

    public static LoadAdError noFill(String adUnitId) {
        return new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill for " + adUnitId, null);
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static <T> void failLoad(String adUnitId, AdLoadCallback<T> callback) {
        if (callback != null) post(() -> callback.onAdFailedToLoad(noFill(adUnitId)));
    }
}
