/*
 * Maps the native ad JSON configuration onto typed fields, one per key, through Gson serialized
 * names. @Keep stops code shrinking from removing or renaming the class, so Gson can still build
 * it at runtime.
 */
package com.ixrovel.themelibrary.nativeadutils

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NativeAdJsonData(
    @SerializedName("native_ad_enable")
    val nativeAdEnable: Boolean,
    @SerializedName("native_ad_id")
    val nativeAdId: String,
    @SerializedName("native_ad_count")
    val nativeAdCount: Long,
    @SerializedName("native_ad_refresh_time")
    val nativeAdRefreshTime: Long,
    @SerializedName("native_handler_enable")
    val nativeAdHandlerEnable: Boolean,
    @SerializedName("native_ad_clear_time")
    val nativeAdClearTime: Long
)
