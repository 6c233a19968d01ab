/*
 * Top-level helpers that read and write primitive values in one private preferences file, mostly
 * through the context stored in AppContextImpl. Readers check contains(key) first, so an absent
 * key, or a missing context, yields the caller's default, or 0 or null where no default is taken.
 * Writers use apply(), which updates the in-memory copy at once and writes to disk in the
 * background, so a read straight after a write sees the new value. Some helpers that take a
 * Context only test it for null and then use the stored app context. putBoolean does the reverse:
 * it checks the stored context but writes through the one passed in.
 */
package com.example.base.utils

import android.content.Context
import android.content.SharedPreferences
import com.example.base.AppContextImpl
import java.util.Calendar

/**
 * Every reader and writer here shares this file name, except getIntFromPackagePrefs. Changing it
 * hides all values already stored.
 */
private const val PREFERENCE_NAME = "com.music.rockes"

fun getBoolean(context: Context?, key: String?, def: Boolean): Boolean {
    context?.let { item ->
        item.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)?.let { sharedPreferences ->
            if (sharedPreferences.contains(key)) {
                return sharedPreferences.getBoolean(key, def)
            }
        }
    }
    return def
}

fun getBooleanFromAppContext(key: String?, def: Boolean): Boolean {
    // Unlike getBoolean, this catch turns a type mismatch or other failure into def.
    try {
        if (AppContextImpl.getAppContext() != null) {
            val sharedPreferences: SharedPreferences? = AppContextImpl.getAppContext()
                ?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
            if (sharedPreferences?.contains(key) == true) {
                return sharedPreferences.getBoolean(key, def)
            }
        }
    } catch (e: Exception) {
    }

    return def
}

fun currentTimeMillis(): Long {
    // This is the wall-clock time in epoch milliseconds, the same value System.currentTimeMillis
    // gives.
    return Calendar.getInstance().timeInMillis
}

fun getFloat(context: Context?, key: String?, def: Float): Float {
    context?.let { item ->
        item.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)?.let { sharedPreferences ->
            if (sharedPreferences.contains(key)) {
                return sharedPreferences.getFloat(key, def)
            }
        }
    }
    return def
}

fun getFloatFromAppContext(key: String?, def: Float): Float {
    var sharedPreferences: SharedPreferences? = null
    if (AppContextImpl.getAppContext() != null) {
        sharedPreferences =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }
    // No try here, so a key stored with another type throws to the caller.
    if (sharedPreferences != null) {
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getFloat(key, def)
        }
    }
    return def
}

/**
 * Returns 0 both for a stored 0 and for an absent key or null context, so callers cannot tell
 * these apart.
 */
fun getInt(context: Context?, key: String?): Int {
    context?.let { item ->
        item.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)?.let { sharedPreferences ->
            if (sharedPreferences.contains(key)) {
                return sharedPreferences.getInt(key, 0)
            }
        }
    }
    return 0
}

fun getIntWithDefault(context: Context?, key: String?, def: Int): Int {
    // The context is only tested for null. The read goes through AppContextImpl, so a non-null
    // context with no stored app context returns def.
    context?.let {
        val sharedPreferences: SharedPreferences? =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        sharedPreferences?.let {
            if (it.contains(key)) {
                return it.getInt(key, def)
            }
        }
    }
    return def
}

fun getIntFromAppContext(key: String?): Int {
    var sharedPreferences: SharedPreferences? = null
    if (AppContextImpl.getAppContext() != null) {
        sharedPreferences =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }
    if (sharedPreferences != null) {
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getInt(key, 0)
        }
    }
    return 0
}

fun getIntFromAppContextWithDefault(key: String?, def: Int): Int {
    var sharedPreferences: SharedPreferences? = null
    if (AppContextImpl.getAppContext() != null) {
        sharedPreferences =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }
    if (sharedPreferences != null) {
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getInt(key, def)
        }
    }
    return def
}

fun getIntFromPackagePrefs(key: String?): Int {
    try {
        var sharedPreferences: SharedPreferences? = null
        // This reads a file named after the package name, not PREFERENCE_NAME, so values written
        // by this file's put helpers are never found here. Any failure returns 0.
        if (AppContextImpl.getAppContext() != null) sharedPreferences = AppContextImpl.getAppContext()
            ?.getSharedPreferences(
                AppContextImpl.getAppContext()!!.packageName,
                Context.MODE_PRIVATE
            )
        if (sharedPreferences != null) {
            if (sharedPreferences.contains(key)) {
                return sharedPreferences.getInt(key, 0)
            }
        }
    } catch (e: Exception) {
    }
    return 0
}

/**
 * Returns null for an absent key or a missing context. A stored string is returned as is, and ""
 * is only the fallback default.
 */
fun getString(key: String?): String? {
    var sharedPreferences: SharedPreferences? = null
    if (AppContextImpl.getAppContext() != null) sharedPreferences = AppContextImpl.getAppContext()
        ?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    if (sharedPreferences != null) {
        if (sharedPreferences.contains(key)) {
            return sharedPreferences.getString(key, "")
        }
    }
    return null
}

fun putBoolean(context: Context?, key: String?, value: Boolean) {
    // The check is on the stored app context, but the write goes through the passed context, so a
    // null context writes nothing.
    if (AppContextImpl.getAppContext() != null) {
        var editor: SharedPreferences.Editor? = null
        val sharedPreferences = context?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences != null) editor = sharedPreferences.edit()
        if (editor != null) editor.putBoolean(key, value)
        // apply() returns before the disk write, so a process killed right afterwards may lose the
        // value.
        editor?.apply()
    }
}

fun putBooleanToAppContext(key: String?, value: Boolean) {
    if (AppContextImpl.getAppContext() != null) {
        var editor: SharedPreferences.Editor? = null
        val sharedPreferences =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences != null) editor = sharedPreferences.edit()
        if (editor != null) editor.putBoolean(key, value)
        editor?.apply()
    }
}

/**
 * Does nothing at all when no context is stored.
 */
fun putFloat(key: String?, value: Float) {
    var editor: SharedPreferences.Editor? = null
    val sharedPreferences: SharedPreferences? =
        AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    if (sharedPreferences != null) editor = sharedPreferences.edit()
    if (editor != null) editor.putFloat(key, value)
    editor?.apply()
}

fun putInt(context: Context?, key: String?, value: Int) {
    // As in getIntWithDefault, the context is only tested for null, and the value goes to the
    // stored app context's file.
    context?.let {
        var editor: SharedPreferences.Editor? = null
        val sharedPreferences: SharedPreferences? =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences != null) editor = sharedPreferences.edit()
        if (editor != null) editor.putInt(key, value)
        editor?.apply()
    }
}

fun putIntToAppContext(key: String?, value: Int) {
    var editor: SharedPreferences.Editor? = null
    val sharedPreferences =
        AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    if (sharedPreferences != null) editor = sharedPreferences.edit()
    if (editor != null) editor.putInt(key, value)
    editor?.apply()
}

fun putString(key: String?, value: String?) {
    if (AppContextImpl.getAppContext() != null) {
        var editor: SharedPreferences.Editor? = null
        val sharedPreferences =
            AppContextImpl.getAppContext()?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
        if (sharedPreferences != null) editor = sharedPreferences.edit()
        // A null value removes the key, so a later getString(key) returns null rather than "".
        if (editor != null) editor.putString(key, value)
        editor?.apply()
    }
}
