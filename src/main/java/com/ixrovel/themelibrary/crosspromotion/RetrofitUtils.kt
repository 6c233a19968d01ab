/*
 * Hands out cross-promotion apps in turn from the shared AppDataHolder.appDataList, using each
 * item's isShown flag as the cursor, so the rotation state lives in that list between calls.
 */
package com.ixrovel.themelibrary.crosspromotion

import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataHolder
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse

class RetrofitUtils {
    companion object {
        // Returns the next app not yet shown; once the last one was shown, all are reset and the first is returned.
        fun getNextAppInfo(): AppDataResponse.AppInfoData? {
            val list = AppDataHolder.appDataList
            list?.let {
                if (it.size > 0) {
                    // Example with three items: flags F,F,F give item 0, then 1, then 2; with all
                    // three set, the next call clears them and returns item 0, leaving T,F,F.
                    if (it[it.size - 1].isShown) {
                        val data = it[0]
                        for (i in 0 until it.size) {
                            AppDataHolder.appDataList!![i].isShown = false
                        }
                        data.isShown = true
                        return data
                    } else {
                        for (i in 0 until it.size) {
                            if (!it[i].isShown) {
                                val data = it[i]
                                AppDataHolder.appDataList!![i].isShown = true
                                return data
                            }
                        }
                    }
                }
            }
            // Reached only for a null or empty list.
            return null
        }
    }
}
