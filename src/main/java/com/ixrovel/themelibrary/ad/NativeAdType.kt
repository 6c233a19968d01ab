package com.ixrovel.themelibrary.ad

/** Which native ad layout showNativeAdInContainer inflates. */
enum class NativeAdType { NATIVE_AD_SMALL, NATIVE_AD_BIG }
