package com.ixrovel.themelibrary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The top-countries list served by remote config; each entry has the same keys as
 * FestivalCardData's list.
 */
data class TopCountryResponse(
    @SerializedName("list") @Expose var list: ArrayList<TopCountryData>?
) : Serializable {
    data class TopCountryData(
        @SerializedName("itemTitle") @Expose var itemTitle: String?,
        @SerializedName("itemImage") @Expose var itemImage: String?,
        @SerializedName("url") @Expose var url: String?,
        @SerializedName("itemDescription") @Expose var itemDescription: String?
    ) : Serializable
}
