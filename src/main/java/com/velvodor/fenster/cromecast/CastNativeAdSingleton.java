/*
 * Static slot holding one native ad for the app; it is null until set, and each set replaces the
 * previous reference.
 */
package com.velvodor.fenster.cromecast;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;

public class CastNativeAdSingleton {
    public static NativeAd nativeAd;

    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    public static void setNativeAd(NativeAd nativeAd1) {
        nativeAd = nativeAd1;
    }
}
