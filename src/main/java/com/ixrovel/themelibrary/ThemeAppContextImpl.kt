/*
 * Keeps one process-wide Context in a companion field. setAppContext and storeAppContext both
 * overwrite it, and getAppContext returns null until one of them has run.
 */
package com.ixrovel.themelibrary

import android.content.Context

class ThemeAppContextImpl {
    companion object {
        private var appContext: Context? = null

        fun getAppContext(): Context? {
            return appContext
        }

        fun setAppContext(context: Context) {
            storeAppContext(context)
        }

        fun storeAppContext(context: Context) {
                appContext = context

        }
    }
}
