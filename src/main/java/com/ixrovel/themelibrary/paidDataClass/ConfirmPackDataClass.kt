/*
 * Holds a pack confirmation that Gson maps to and from JSON through the SerializedName keys.
 */
package com.ixrovel.themelibrary.paidDataClass

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String, so a missing key leaves null.
 */
data class ConfirmPackDataClass(

    @Expose
        @SerializedName("ProductID_Price")
        var packSku: String?,

    @Expose
    @SerializedName("Pack_type")
    var packType: String?,

    @Expose
    @SerializedName("Active")
    var mActive: String?

)
