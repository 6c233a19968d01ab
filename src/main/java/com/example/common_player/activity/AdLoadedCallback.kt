/*
 * Reports each paid banner impression to ThemeUtils.logPaidEvent, passing the activity's
 * application context, the paid value, the ad unit id, the banner's response info and the banner
 * ad type.
 */
package com.example.common_player.activity

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd
import com.google.android.libraries.ads.mobile.sdk.common.AdValue
import com.ixrovel.themelibrary.ThemeUtils

    class AdLoadedCallback(private val activity: CommonPlayerMainActivity, private val adUnitId:String,private val ad : BannerAd   ) : com.google.android.libraries.ads.mobile.sdk.banner.BannerAdEventCallback {
        override fun onAdPaid(value: AdValue)  {
            // The base handler runs first, then the value is logged.
            super.onAdPaid(value)
            ThemeUtils.logPaidEvent(
                this@AdLoadedCallback.activity.applicationContext,
                value, adUnitId,
                ad.responseInfo, ThemeUtils.BANNER_AD_TYPE
            )
        }
    }
