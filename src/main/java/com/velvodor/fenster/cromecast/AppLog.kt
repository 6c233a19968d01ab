/*
 * logError writes through Log.e only when DEBUG is true and the message is non-null.
 */
package com.velvodor.fenster.cromecast

import android.util.Log

object AppLog {

    val DEBUG = false

    fun logError(tag: String?, message: String?, e: Throwable?) {
        if (DEBUG) {
            if (message != null) {
                Log.e(tag, message, e)
            }
        }
    }
}
