/*
 * Holds one process-wide nullable Context in a companion field, which reads as null until a setter
 * runs.
 */
package com.example.base

import android.content.Context

class AppContextImpl {
    companion object {
        private var appContext: Context? = null
        fun getAppContext(): Context? {
            return appContext
        }

        fun setAppContext(context: Context?) {
            appContext = context
        }

        fun setAppContextChecked(context: Context) {
            Companion.setAppContext(context)
        }
    }
}
