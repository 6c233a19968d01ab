package com.ixrovel.themelibrary.ad

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd

/**
 * Process-wide holder. It stays null until some caller assigns an ad.
 */
object AppOpenAdSingleton {
    var appOpenAd: AppOpenAd? = null
}
