/*
 * Keeps a single NativeAd in one static field that any code can set and read back.
 */
package ralsalix.loremar.lmvideodownloader;

import com.google.android.gms.ads.nativead.NativeAd;

public class VDNativeAdSingleton {
    public static NativeAd nativeAd;

    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    public static void setNativeAd(NativeAd nativeAd) {
        VDNativeAdSingleton.nativeAd = nativeAd;
    }

    /**
     * Stores the reference as given, just as setNativeAd does.
     */
    public static void setNativeAdCopy(NativeAd nativeAd) {
        VDNativeAdSingleton.nativeAd = nativeAd;
    }
}
