/*
 * Gson model for a festival card: a header image, a first card and a URL, plus a list of nested
 * country items. Both classes implement Serializable, so the whole object tree can go through Java
 * serialization.
 */
package com.ixrovel.themelibrary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FestivalCardData(
        @SerializedName("header_img") @Expose var headerImg:String?,
        @SerializedName("first_card") @Expose var firstCard:String?,
        @SerializedName("url") @Expose var url:String?,
        @SerializedName("list") @Expose var list:ArrayList<TopCountryData>
    ):Serializable{
    /**
     * Each list entry; it must stay Serializable because the outer class holds an ArrayList of it.
     */
    data class TopCountryData(
        @SerializedName("itemTitle") @Expose var itemTitle:String?,
        @SerializedName("itemImage") @Expose var itemImage:String?,
        @SerializedName("url") @Expose var url:String?,
        @SerializedName("itemDescription") @Expose var itemDescription:String?,
        @SerializedName("itemImage2") @Expose var itemImage2:String?,
        @SerializedName("itemImage3") @Expose var itemImage3:String?
    ):Serializable
}
