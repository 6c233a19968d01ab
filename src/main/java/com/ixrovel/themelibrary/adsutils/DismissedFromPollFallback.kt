package com.ixrovel.themelibrary.adsutils

import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.themelibrary.ThemeUtils

// Forwards the dismissal to the caller's callback while the activity is still valid.
fun dismissedFromPollFallback(
    mActivity: FragmentActivity,
    adEventCallback: InterstitialAdEventCallback?
) {
    // The dismissal is forwarded only while the activity is valid. Otherwise it is dropped.
    if (ThemeUtils.isActivityValid(mActivity)){
        adEventCallback?.onAdDismissedFullScreenContent()
    }
}
