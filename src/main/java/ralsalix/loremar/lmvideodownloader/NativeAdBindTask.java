/*
 * Binds a native ad into a view after a delay read from remote config. The delay is read in
 * doInBackground and applied in onPostExecute. Delays under 100 ms bind at once, e.g. 50 binds
 * immediately and 500 binds after 500 ms. The activity is checked only before binding or posting,
 * not when the delayed runnable runs.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.os.Handler;
import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

class NativeAdBindTask extends CoroutineThread {
        final View view;
        final Activity activity;
        final NativeAd ad;
        long delayMillis;

        NativeAdBindTask(Activity activity, View view, NativeAd ad) {
            this.activity = activity;
            this.view = view;
            this.ad = ad;
        }

        @Override
        public void doInBackground() {
            delayMillis = RemotConfigUtils.getDelayMillis(activity);
        }

        @Override
        public void onPostExecute() {
            if (ThemeUtils.isActivityAlive(activity)) {
            if(delayMillis<100L)
            {
                BottomSheetUtility.bindNativeAd(view,ad);
            }
            else
            {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BottomSheetUtility.bindNativeAd(view, ad);
                    }
                }, delayMillis);
            }
            }
        }
    }
