/*
 * Gson model where message is read from the JSON key tag and imageUrl must be a number.
 */
package com.ixrovel.themelibrary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ImgData(
        @SerializedName("tag")
        @Expose
        var message: String?,
        @SerializedName("image_url")
        @Expose
        var imageUrl: Int?)
