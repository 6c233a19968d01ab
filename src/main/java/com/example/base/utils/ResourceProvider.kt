/*
 * A lazily created singleton that reads resources, system services and colors through the context
 * stored in AppContextImpl, and shows Toasty toasts. Every accessor reads that context again on
 * each call, so results are 0 or null until it is set. All the toast methods share one toast
 * field. Each cancels the previous toast before showing a new one, so this class has at most one
 * toast on screen. Every exception is swallowed.
 */
package com.example.base.utils

import android.content.Context
import android.content.res.Resources
import android.media.AudioManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.example.base.AppContextImpl
import es.dmoral.toasty.Toasty

class ResourceProvider private constructor() {
    /**
     * Last toast shown by any show method. It is replaced on each show and cancelled before the
     * next one.
     */
    private var toast: Toast? = null
    val audioManager: AudioManager?
        get() {
            val audioService = AppContextImpl.getAppContext()?.getSystemService(Context.AUDIO_SERVICE)

            // The as? cast turns a missing service or a result of another type into null.
            return audioService as? AudioManager

        }
    fun getColor(color: Int): Int {
        return try {
            // An unknown color id throws and is caught below. A missing context also gives 0,
            // which as an ARGB color is fully transparent.
            AppContextImpl.getAppContext()?.let { ContextCompat.getColor(it, color) } ?: 0
        } catch (e: Exception) {
            0
        }
    }

    val screenHeight: Int
        get() {
            // Height in pixels from the current display metrics, read on each call, so it changes
            // after rotation. It is 0 without a context.
            var height = 0
            resources?.let { height = it.displayMetrics.heightPixels }
            return height
        }
    val screenWidth: Int
        get() {
            var width = 0
            resources?.let { width = it.displayMetrics.widthPixels }
            return width
        }
    val resources: Resources?
         get() =  AppContextImpl.getAppContext()?.resources


    /**
     * Null when no context is stored; an unknown id throws to the caller.
     */
    fun getStringArray(stringArrayRes: Int): Array<String>? {
        return resources?.getStringArray(stringArrayRes)
    }
    fun showErrorToast(msg: String) {
        try {
            // Cancelling first stops toasts from queueing up when errors come in quickly.
            if (toast != null) {
                toast?.cancel()
            }
            // With no context, nothing is shown, but the old toast has already been cancelled and
            // stays in the field.
            AppContextImpl.getAppContext()?.let {
                Toasty.error(it, msg).apply {
                    toast = this
                    this.show()
                }

            }

        } catch (e: Exception) {
        }
    }

    /**
     * The resource id is resolved to text inside Toasty.
     */
    fun showNormalToast(msgRes: Int) {

        try {
            if (toast != null) {
                toast?.cancel()
            }
            AppContextImpl.getAppContext()?.let {
                Toasty.normal(it, msgRes).apply {
                    toast = this
                     this.show()
                }


            }

        } catch (e: Exception) {
        }
    }
    fun showNormalToast(msg: String) {

        try {
            if (toast != null) {
                toast?.cancel()
            }
            AppContextImpl.getAppContext()?.let {context ->
                Toasty.normal(context, msg).apply {
                    toast = this
                    this.show()
                }
            }

        } catch (e: Exception) {
        }
    }
    fun showSuccessToast(msgRes: Int) {
        try {
            if (toast != null) {
                toast?.cancel()
            }
            AppContextImpl.getAppContext()?.let {
                Toasty.success(it, msgRes).apply {
                    toast = this
                     this.show()
                }

            }

        } catch (e: Exception) {
        }
    }

    /**
     * Same flow as the other show methods, so a success toast replaces any error or warning toast
     * still on screen.
     */
    fun showSuccessToast(msg: String) {
        try {
            if (toast != null) {
                toast!!.cancel()
            }
            AppContextImpl.getAppContext()?.let { context ->
                Toasty.success(context, msg).apply {
                    toast = this
                     this.show()

                }
            }

        } catch (e: Exception) {
        }
    }

    fun showWarningToast(msgRes: Int) {

        try {
            if (toast != null) {
                toast?.cancel()
            }
            AppContextImpl.getAppContext()?.let {
                Toasty.warning(it, msgRes).apply {
                    toast = this
                     this.show()
                }

            }

        } catch (e: Exception) {
        }
    }



    companion object {
        @Volatile
        private var instance: ResourceProvider? = null
        fun getInstance(): ResourceProvider {
            // Double-checked locking: @Volatile makes a published instance visible to other
            // threads, and the check inside synchronized stops two racing threads from each
            // creating one.
            if (instance == null) { //if there is no instance available... create new one
                synchronized(ResourceProvider::class.java) {
                    if (instance == null) instance = ResourceProvider()
                }
            }
            return instance!!
        }
    }
}
