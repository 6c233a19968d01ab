package com.ixrovel.themelibrary.adsutils

import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.themelibrary.ThemeUtils

// Forwards the dismissal to the caller's callback while the activity is still valid.
fun dismissedFromPreloadCallback(
    mActivity: FragmentActivity,
    adEventCallback: InterstitialAdEventCallback?
) {
    // If the activity is no longer valid, the dismissal is dropped and the caller is not notified.
    if (ThemeUtils.isActivityValid(mActivity)){
        adEventCallback?.onAdDismissedFullScreenContent()
    }
}
