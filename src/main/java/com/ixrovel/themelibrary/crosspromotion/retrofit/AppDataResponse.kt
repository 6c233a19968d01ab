/*
 * Gson model of the cross-promotion response: a message, a status and a list of AppInfoData
 * entries. Each entry carries name, package, URL, icon, banner and detail. The helpers here use a
 * plain Gson(), which ignores @Expose, so isShown is saved and restored too. Equality, hashing and
 * toString are value-based over every field.
 */
package com.ixrovel.themelibrary.crosspromotion.retrofit

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppDataResponse(

    @Expose
    @SerializedName("message")
    private var response: String?,

    @Expose
    @SerializedName("status")
    private var status: Int?,

    @Expose
    @SerializedName("data")
    var appDataList: List<AppInfoData>
) : Serializable {

    /**
     * Fields default to null and are filled by Gson using the JSON names.
     */
    class AppInfoData {
        @Expose
        @SerializedName("app_name")
        var appName: String? = null

        @Expose
        @SerializedName("package_name")
        var packageName: String? = null

        @Expose
        @SerializedName("app_url")
        var appUrl: String? = null

        @Expose
        @SerializedName("icon_url")
        var iconUrl: String? = null

        @Expose
        @SerializedName("app_banner_url")
        var appBannerUrl: String? = null

        @Expose
        @SerializedName("app_detail")
        var appDetail: String? = null

        var isShown = false

        override fun toString(): String {
            return "AppInfoData(appName=$appName, packageName=$packageName, appUrl=$appUrl, iconUrl=$iconUrl, appBannerUrl=$appBannerUrl, appDetail=$appDetail, isShown=$isShown)"
        }
        /**
         * Two entries are equal only if all seven fields match, isShown included.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppInfoData) return false

            if (appName != other.appName) return false
            if (packageName != other.packageName) return false
            if (appUrl != other.appUrl) return false
            if (iconUrl != other.iconUrl) return false
            if (appBannerUrl != other.appBannerUrl) return false
            if (appDetail != other.appDetail) return false
            if (isShown != other.isShown) return false

            return true
        }

        /**
         * Combines the fields in the same order as equals, multiplying by 31 each step, and a null
         * field adds 0.
         */
        override fun hashCode(): Int {
            var result = appName?.hashCode() ?: 0
            result = 31 * result + (packageName?.hashCode() ?: 0)
            result = 31 * result + (appUrl?.hashCode() ?: 0)
            result = 31 * result + (iconUrl?.hashCode() ?: 0)
            result = 31 * result + (appBannerUrl?.hashCode() ?: 0)
            result = 31 * result + (appDetail?.hashCode() ?: 0)
            result = 31 * result + isShown.hashCode()
            return result
        }
    }

        /**
         * The list is compared by content, so the result depends on AppInfoData.equals for each
         * pair of entries.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AppDataResponse) return false

            if (response != other.response) return false
            if (status != other.status) return false
            if (appDataList != other.appDataList) return false

            return true
        }

        override fun hashCode(): Int {
            var result = response?.hashCode() ?: 0
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + appDataList.hashCode()
            return result
        }

        /**
         * Prints each list entry through AppInfoData.toString.
         */
        override fun toString(): String {
            return "AppDataResponse(response=$response, status=$status, appDataList=$appDataList)"
        }
    }
