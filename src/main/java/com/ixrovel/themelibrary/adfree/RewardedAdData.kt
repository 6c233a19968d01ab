/*
 * Holds the rewarded-ad settings from remote config, with each field mapped by Gson from its
 * snake_case JSON key and read through a getter; AdFreeActivity uses the ad count and both texts.
 */
package com.ixrovel.themelibrary.adfree

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RewardedAdData(
    @SerializedName("enable_rewarded") @Expose private val enable_rewarded : Boolean,
    @SerializedName("free_time") @Expose private val free_time : Long,
    @SerializedName("no_of_ads") @Expose private val no_of_ads : Long,
    @SerializedName("free_time_text") @Expose private val free_time_text : String?,
    @SerializedName("watch_rewarded_text") @Expose private val watch_rewarded_text : String?
    ){
    fun getNoOfAds() = no_of_ads
    fun getRewardTime() = free_time
    fun getFreeTimeText() = free_time_text
    fun getWatchRewardedText() = watch_rewarded_text
}
