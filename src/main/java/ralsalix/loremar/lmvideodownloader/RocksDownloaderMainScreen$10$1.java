/*
 * Hides the loader of the screen reached through parent when an app-open ad is dismissed or fails
 * to show. Both paths post the work through UtilsKt.runOnUIThread, so hideLoader runs as a
 * UI-thread task rather than inside the ad callback.
 */
package ralsalix.loremar.lmvideodownloader;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.ixrovel.themelibrary.UtilsKt;

import kotlin.Unit;

class RocksDownloaderMainScreen$10$1 implements AppOpenAdEventCallback {
    /**
     * Nothing here assigns parent, so it must be set before any ad event arrives, or reaching
     * this$0 throws NullPointerException.
     */
    public RocksDownloaderMainScreen$10 parent;

    private Unit hideLoaderOnFailure() {
        parent.this$0.hideLoader();
        return null;
    }

    public final Unit hideLoaderOnDismiss() {
        parent.this$0.hideLoader();
        return null;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        UtilsKt.runOnUIThread(() -> hideLoaderOnDismiss());
    }

    @Override
    public void onAdFailedToShowFullScreenContent(FullScreenContentError adError) {
        // The interface's default failure handling runs first; only then is the loader hidden.
        AppOpenAdEventCallback.super.onAdFailedToShowFullScreenContent(adError);
        UtilsKt.runOnUIThread(() -> hideLoaderOnFailure());
    }
}
