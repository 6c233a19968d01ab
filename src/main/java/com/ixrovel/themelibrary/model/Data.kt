/*
 * Gson model pairing a message with an image URL; an absent JSON key leaves that field null.
 */
package com.ixrovel.themelibrary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Data(
        @SerializedName("message")
        @Expose
        var message: String?,
        @SerializedName("image_url")
        @Expose
        var imageUrl: String?)
