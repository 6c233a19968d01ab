/*
 * Gson model of a cross-promotion response: a message, a status code and a list of apps. Each app
 * has a name, package, store, icon and banner URLs, a detail text and web view settings. Every
 * JSON field is nullable, and both classes are Serializable so they can travel in an Intent or
 * Bundle.
 */
package com.ixrovel.themelibrary.crosspromotion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HotAppDataResponse(
    @Expose
    @SerializedName("message")
    var response: String?,
    @Expose
    @SerializedName("status")
    var status: Int?,
    @Expose
    @SerializedName("data")
    var appInfoList: List<AppInfoData>?): Serializable {
    data class AppInfoData(
        @Expose
        @SerializedName("app_name")
        var appName: String?,
        @Expose
        @SerializedName("package_name")
        var packageName: String?,
        @Expose
        @SerializedName("app_url")
        var appUrl: String?,
        @Expose
        @SerializedName("icon_url")
        var iconUrl: String?,
        @Expose
        @SerializedName("app_banner_url")
        var appBannerUrl: String?,
        @Expose
        @SerializedName("app_detail")
        var appDetail: String?,
        @Expose
        @SerializedName("open_webview")
        var playInWebView: Boolean?,
        @Expose
        @SerializedName("webview_url")
        var gameUrl: String?,
        var isShown: Boolean = false) : Serializable
}
