/*
 * Reads and writes strings and ints in the private "app_preferences" SharedPreferences file;
 * getters return "" or 0 when a key is missing.
 */
package com.ixrovel.themelibrary

import android.content.Context
import android.content.SharedPreferences

object AppPreferencesUtils {

    private val cache by lazy { createCache() }

    private fun createCache(): HashMap<Any, Any> {
        return HashMap()
    }

    fun getString2(key: String, context: Context): String {
        return getPreferences(context).getString(key, "") ?: ""
    }

    /**
     * commit() writes synchronously on the calling thread and returns false when the write fails.
     */
    fun putString2(key: String, value: String, context: Context): Boolean {
        return getPreferences(context).edit().putString(key, value).commit()
    }

    fun getInt2(key: String, context: Context): Int {
        return getPreferences(context).getInt(key, 0)
    }

    fun putInt2(key: String, value: Int, context: Context): Boolean {
        return getPreferences(context).edit().putInt(key, value).commit()
    }

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    }
}
