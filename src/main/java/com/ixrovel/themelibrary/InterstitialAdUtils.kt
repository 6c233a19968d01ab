/*
 * Loads a Google Mobile Ads interstitial for one ad unit and passes the result to a callback
 * supplied by the caller. loadAd builds a request, starts the asynchronous load, and forwards
 * either success or failure through the nested abstract callback. Any exception thrown while
 * starting the load is logged and swallowed, so the callback then receives no call.
 */
package com.ixrovel.themelibrary

import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

object InterstitialAdUtils {


    fun loadAd(adUnitId:String, context: Context, callBack: CustomInterstitialAdLoadCallback){


       try {


            val adRequest = AdRequest.Builder().build()
            Log.d(
                "hdxads",
                "loadDeepInterstitialAd: insdie id if $context $adUnitId $adRequest"
            )

           InterstitialAd.load(
                context,
               adUnitId,
               AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        super.onAdFailedToLoad(adError)
                        callBack.onAdFailed(adError)

                    }

                    // The ad is not kept here, so the callback's receiver must hold the reference
                    // if it will show the ad later.
                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        callBack.onAdLoaded(interstitialAd)
                    }


                })
        } catch (e: Throwable) {
            Log.d("bowserdata", "loadDeepInterstitialAd: insdie exp ${e.message}")

        }

    }

    abstract class CustomInterstitialAdLoadCallback {
        abstract fun onAdLoaded(interstitialAd: InterstitialAd)

        /**
         * Empty by default, so callers that ignore load failures only need to implement
         * onAdLoaded.
         */
        open fun onAdFailed(adError: LoadAdError) {

        }
    }


}
