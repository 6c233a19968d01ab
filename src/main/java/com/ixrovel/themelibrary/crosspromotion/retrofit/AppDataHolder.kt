package com.ixrovel.themelibrary.crosspromotion.retrofit

/** The promoted apps that are not installed, shared by GetAppData and RetrofitUtils. */
object AppDataHolder {
    var appDataList: ArrayList<AppDataResponse.AppInfoData>? = null

    fun get(): AppDataHolder = this

    fun set(list: ArrayList<AppDataResponse.AppInfoData>?) {
        appDataList = list
    }
}
