/*
 * Gson model holding two lists of Data entries, read from the JSON arrays under fb and insta.
 */
package com.ixrovel.themelibrary.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HowToUseResponse(

    @SerializedName("fb")
    @Expose
    var fbData: ArrayList<Data>,
    @SerializedName("insta")
    @Expose
    var instaData: ArrayList<Data>
):Serializable
