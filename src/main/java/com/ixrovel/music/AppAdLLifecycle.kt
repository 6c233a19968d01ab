/*
 * Lifecycle callbacks that start native ad loading once and refresh ads as later activities are
 * created. The first created activity sets NativeAdManager.adsReady and loads ads using the remote
 * config settings. It then refreshes through the callback. Every later creation only refreshes.
 * Opening the splash screen clears cached ads first. All other lifecycle callbacks do nothing.
 */
package com.ixrovel.music

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.common.AdActivity
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.nativeadutils.NativeAdJsonData
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppAdLLifecycle : Application.ActivityLifecycleCallbacks
{
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Clearing happens before the load-or-refresh step below, so the splash screen starts with
        // no cached ads.
        if(activity is com.ixrovel.music.videoplayer.Splash)
        {
            NativeAdManager.clearAds()
        }
        fetchRcDataAndLoadNativeAds(activity)
    }

    private fun fetchRcDataAndLoadNativeAds(activity: Activity) {
        // The flag is set synchronously on the calling thread before the coroutine starts. Only
        // the first creation reaches the load path, and every later one goes to the refresh
        // branch.
        if(!NativeAdManager.adsReady)
        {
            NativeAdManager.adsReady = true
            CoroutineScope(Dispatchers.Main).launch {
                loadNativeAds(activity){
                    resumeNativeAds(activity)
                }
            }
        }
        else{
            CoroutineScope(Dispatchers.Main).launch {
                resumeNativeAds(activity)
            }
        }
    }

    fun loadNativeAds(activity: Activity,callBack: () -> Unit) {
        // For ad-free users this returns without calling callBack, so that first activity gets no
        // refresh either.
        if(ThemeUtils.isAdFree(activity)) return
        val nativeAdConfig: NativeAdJsonData? = RemotConfigUtils.getNativeAdManagerConfig(activity)
        val isHomeNativeAdsAvailable = RemotConfigUtils.isNativeManagerOnHome(activity)
        // With no remote config, no manager settings are copied and callBack is never run.
        if(nativeAdConfig != null) {
            val adId = nativeAdConfig.nativeAdId
            val isAdEnabled = nativeAdConfig.nativeAdEnable
            val isAdHandlerEnabled = nativeAdConfig.nativeAdHandlerEnable
            val adCount = nativeAdConfig.nativeAdCount
            val adRefreshTime = nativeAdConfig.nativeAdRefreshTime
            val adClearTime = nativeAdConfig.nativeAdClearTime
            NativeAdManager.adsEnabled = isAdEnabled
            NativeAdManager.refreshInterval = adRefreshTime
            NativeAdManager.adUnitId = adId
            NativeAdManager.maxAdCount = adCount
            NativeAdManager.adExpiryMinutes = adClearTime
            NativeAdManager.slotLoadingEnabled = isAdHandlerEnabled
            // Loading also runs when only the home flag is true, even if adsEnabled was just set
            // to false; refreshing still depends on adsEnabled alone.
            if(isAdEnabled || isHomeNativeAdsAvailable) {
                NativeAdManager.loadNativeAdsMultiple(
                    activity,
                    adId,
                    numberOfAds = adCount
                )
                NativeAdManager.loadNativeForSlots(
                    activity
                )
            }
            // Runs whenever config exists, whether or not a load was requested; resumeNativeAds
            // then decides whether to refresh.
            callBack()
        }
    }

    private fun resumeNativeAds(activity : Activity)
    {
        // The splash screen and the ad SDK's own activity never trigger a refresh.
        if(activity is com.ixrovel.music.videoplayer.Splash || activity is AdActivity)
            return
        if(NativeAdManager.adsEnabled)
        {
            NativeAdManager.refreshAds(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
