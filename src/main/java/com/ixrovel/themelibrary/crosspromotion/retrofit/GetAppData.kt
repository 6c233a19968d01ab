/*
 * Builds the list of promoted apps not installed on the device from the stored response and
 * publishes it to AppDataHolder. An empty or absent stored response publishes an empty list.
 */
package com.ixrovel.themelibrary.crosspromotion.retrofit

import android.content.Context
import android.content.pm.ApplicationInfo
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper

class GetAppData(var context: Context) {

        /**
         * Never cleared, so each call on the same instance appends to what earlier calls added.
         */
        var appList = ArrayList<AppDataResponse.AppInfoData>()

        // Keeps only the promoted apps that are not installed on the device
        fun filterUninstalledApps(): ArrayList<AppDataResponse.AppInfoData>? {

            // An entry with a null package name gives installed = null rather than false, so it is
            // skipped.
            SharedPreferenceHelper.getCrossPromotionData(context)?.appDataList?.forEach { e ->
                val installed = e.packageName?.let { isPackageInstalled(context, it) }

                if (installed == false) appList.add(e)
            }
            AppDataHolder.get().set(appList)

            return appList
        }

        /**
         * Scans every installed application for an exact package match. Any exception returns
         * false, which the caller treats as not installed.
         */
        fun isPackageInstalled(context: Context, target: String): Boolean {
            try {
                val pm = context.packageManager
                val packageName = pm.getInstalledApplications(0)
                var name : ApplicationInfo? = null
                packageName.forEach {
                    if (it.packageName == target)
                        name = it
                }
                return name != null
            } catch (ignore: Exception) {}
            return false
        }
    }
