/*
 * Contract for supplying a native ad, or null when none is available.
 */
package com.ixrovel.music

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd

interface AdLoadListener {
    fun getNativeAd(): NativeAd?
}
