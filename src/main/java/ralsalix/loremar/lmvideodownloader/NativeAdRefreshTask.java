/*
 * Loads a fresh native ad using the ad unit id from remote config. A loaded ad is stored in
 * NativeAdSingleton, shown in the given view and given a paid-event callback that logs its
 * revenue. The work continues in the loader callback, so the end of doInBackground does not mean
 * an ad has arrived. onPostExecute is empty.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;

class NativeAdRefreshTask extends CoroutineThread {
        final View view;
        final Activity activity;

        NativeAdRefreshTask(Activity activity, View view) {
            this.activity = activity;
            this.view = view;
        }

        @Override
        public void doInBackground() {
            String adUnitId = RemotConfigUtils.getNativeAdUnitId(activity);
            new NativeAdLoadUtils().loadNativeAd(adUnitId, new NativeAdLoaderCallback() {
                @Override
                public void onNativeAdLoaded(NativeAd ad) {
                    // A null ad is ignored, and the singleton keeps the previous ad.
                    if (ad != null)
                    {
                        // The ad is stored before it is shown, so sheets that later read
                        // NativeAdSingleton, as BottomSheetUtility$16 does, get this ad.
                        NativeAdSingleton.replaceNativeAd(ad);
                        BottomSheetUtility.loadNativeAdInView(view, activity, ad);
                        ad.setAdEventCallback(new NativeAdEventCallback() {

                            @Override
                            public void onAdPaid(@NonNull AdValue adValue) {
                                // The interface's default handling runs first; then the event is
                                // logged with the captured ad unit id and the ad's response info.
                                NativeAdEventCallback.super.onAdPaid(adValue);
                                ThemeUtils.logAdPaidEvent(activity, adValue, adUnitId, ad.getResponseInfo(), "NativeAd");
                            }
                        });
                    }
                }
            });
        }

        @Override
        public void onPostExecute() {

        }
    }
