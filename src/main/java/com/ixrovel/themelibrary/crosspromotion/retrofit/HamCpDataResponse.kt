/*
 * Gson model for a response carrying a message, a status and a single AppInfoData. All three
 * properties are private with no accessors, so outside this class they are read only through Gson,
 * equals, hashCode and toString.
 */
package com.ixrovel.themelibrary.crosspromotion.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class HamCpDataResponse(
    /**
     * Response string
     */
    @Expose
    @SerializedName("message")
    private var response: String?,

    @Expose
    @SerializedName("status")
    private var status: Int?,

    @Expose
    @SerializedName("data")
    private var appData: AppDataResponse.AppInfoData
): Serializable {

    /**
     * The app is compared with AppInfoData.equals, so its isShown flag affects the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HamCpDataResponse) return false

        if (response != other.response) return false
        if (status != other.status) return false
        if (appData != other.appData) return false

        return true
    }

    /**
     * Same order as equals, multiplying by 31 each step, and a null message or status adds 0.
     */
    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + appData.hashCode()
        return result
    }

    override fun toString(): String {
        return "HamCpDataResponse(response=$response, status=$status, appData=$appData)"
    }
}
