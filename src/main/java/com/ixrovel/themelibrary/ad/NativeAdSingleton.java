/*
 * Stores one native ad in a static field; setNativeAd and replaceNativeAd both overwrite it, and
 * getNativeAd returns null until one is set.
 */
package com.ixrovel.themelibrary.ad;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public class NativeAdSingleton {
    public static NativeAd nativeAd;

    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    public static void setNativeAd(NativeAd ad) {
        nativeAd = ad;
    }

    public static void replaceNativeAd(NativeAd ad){
        nativeAd = ad;
    }
}
