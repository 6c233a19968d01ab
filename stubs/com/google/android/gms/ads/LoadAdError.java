// Stand-in for the legacy Google Mobile Ads SDK (play-services-ads, not served here): no ad network is
// reached; every load reports a "no fill" error, so no ad is ever shown.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    /** The stand-in's one answer: no fill, delivered later on the main thread. */
    public static void postNoFill(java.util.function.Consumer<LoadAdError> target) {
        new Handler(Looper.getMainLooper()).post(() -> target.accept(new LoadAdError(ERROR_CODE_NO_FILL, "No fill")));
    }
}
