package com.ixrovel.themelibrary.adsutils

import androidx.fragment.app.FragmentActivity
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback
import com.ixrovel.themelibrary.ThemeUtils

// Forwards the dismissal to the caller's callback while the activity is still valid.
fun dismissedFromPollCallback(
    mActivity: FragmentActivity,
    adEventCallback: InterstitialAdEventCallback?
) {
    // An invalid activity means the caller never hears of the dismissal from here.
    if (ThemeUtils.isActivityValid(mActivity)){
        adEventCallback?.onAdDismissedFullScreenContent()
    }
}
