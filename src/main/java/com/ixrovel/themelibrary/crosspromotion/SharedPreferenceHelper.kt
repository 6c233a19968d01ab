/*
 * Stores the cross-promotion response as Gson JSON in the private preferences file
 * "com.music.rockes" and reads it back, and writes long values into the same file. Both writers
 * return at once: they launch on the IO dispatcher and call commit() there. Each writer swallows
 * any Throwable, so a failed write leaves no trace. Readers parse whatever JSON the last completed
 * save left.
 */
package com.ixrovel.themelibrary.crosspromotion

import android.content.Context
import com.google.gson.Gson
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SharedPreferenceHelper {
        companion object {

            /**
             * Returns null when the key was never written. Saving null stores Gson's "null" text,
             * and parsing that text also gives null.
             */
            fun getCrossPromotionData(context: Context): AppDataResponse? {
                val pref = context.getSharedPreferences(
                    "com.music.rockes",
                    Context.MODE_PRIVATE
                )
                var valueModel: AppDataResponse? = null
                if (pref.contains("CROSS_PROMOTION_API_KEY")) {
                    val gson = Gson()
                    val json =
                        pref.getString("CROSS_PROMOTION_API_KEY", "null")
                    valueModel = gson.fromJson(
                        json,
                        AppDataResponse::class.java
                    )
                }

                return valueModel
            }

            fun saveCrossPromotionData(context: Context, valueModel: AppDataResponse?) {
                // The caller's thread returns before the write. commit() blocks only the IO
                // worker.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val pref = context.getSharedPreferences(
                            "com.music.rockes",
                            Context.MODE_PRIVATE
                        )
                        val prefsEditor = pref.edit()
                        val gson = Gson()
                        val json = gson.toJson(valueModel)
                        prefsEditor.putString("CROSS_PROMOTION_API_KEY", json)
                        prefsEditor.commit()
                    }catch (ignore : Throwable){}
                }
            }



            fun setLongSharedPreference(context: Context, key: String?, value: Long?) {
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        // A null value makes value!! throw, and the catch swallows it, so nothing
                        // is stored.
                        context?.getSharedPreferences("com.music.rockes", Context.MODE_PRIVATE)
                            ?.edit()?.putLong(key, value!!)?.commit()
                    } catch (ignore: Throwable) {
                    }
                }
            }


        }
    }
