/*
 * Background task that fetches cross-promotion data and saves it, then rebuilds the
 * uninstalled-app list and stores the fetch time. The lateinit context must be set before
 * execute(), or doInBackground throws.
 */
package com.ixrovel.themelibrary.crosspromotion.retrofit

import android.content.Context
import android.os.AsyncTask
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.crosspromotion.SharedPreferenceHelper

class FetchAppDataResponse : AsyncTask<Void, Void, Boolean?>() {

    var appList: ArrayList<AppDataResponse.AppInfoData>? = null
    lateinit var context: Context

    override fun onPostExecute(result: Boolean?) {

        }

    override fun doInBackground(vararg params: Void?): Boolean? {
            val response = RemotConfigUtils.getCpAppData(context)
            if (response != null) {
                appList = response.appDataList as ArrayList<AppDataResponse.AppInfoData>
                SharedPreferenceHelper.saveCrossPromotionData(context, response)


                // save filtered values
                GetAppData(context).filterUninstalledApps()
                // The timestamp is stored only when a response arrived.
                SharedPreferenceHelper.setLongSharedPreference(
                    context,
                    "LAST_TIME_SERVER_HIT",
                    System.currentTimeMillis()
                )
            } else SharedPreferenceHelper.saveCrossPromotionData(context, null)

            // Always returns false, and onPostExecute does nothing with it.
            return false
        }

}
