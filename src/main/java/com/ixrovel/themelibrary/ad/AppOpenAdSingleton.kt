package com.ixrovel.themelibrary.ad

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd

/**
 * Process-wide holder. It stays null until some caller assigns an ad.
 */
object AppOpenAdSingleton {
    var appOpenAd: AppOpenAd? = null

    /** Drops the held ad, e.g. once it was shown or another ad replaced it. */
    fun clearAd() {
        appOpenAd = null
    }
}
