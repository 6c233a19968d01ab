/*
 * Runs a single process-wide sleep timer held in the companion. init stores a context and creates
 * the Handler once, and the bind and set methods attach the controller and visibility callbacks.
 * startSleepTimer posts one Runnable after the given milliseconds. When it fires, playback is
 * paused, the view is hidden, a toast is shown and the background service is stopped. If init has
 * not run, reading the lateinit context throws inside stopVideoPlayback, and the catch skips the
 * toast and service stop.
 */
package com.example.common_player.handler

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.View
import com.example.base.utils.putIntToAppContext
import com.example.common_player.backgroundservice.CommonServiceUtils
import com.example.common_player.listener.VideoTupleVisibilityListener
import com.velvodor.fenster.commonplayerlistener.IVideoControllerStateListener
import com.ixrovel.themelibrary.R
import es.dmoral.toasty.Toasty

class SleepTimerVideoForCommon {
    companion object {
        /** The timer as Java callers reach it (SleepTimerVideoForCommon.INSTANCE). */
        @JvmField
        val INSTANCE: Companion = this

        /**
         * Lateinit: getContext throws until setContext or init has run.
         */
        private lateinit var mContext: Context
        private var controllerStateListener: IVideoControllerStateListener? = null
        private var visibilityListener: VideoTupleVisibilityListener? = null


        /**
         * Created by init with the no-argument Handler constructor, which binds to the calling
         * thread's Looper, so init must run on a thread that has one.
         */
        @SuppressLint("StaticFieldLeak")
        private var handler: android.os.Handler? = null
        // Runs when the sleep timer expires.
        private val stopRunnable = Runnable {
            stopVideoPlayback()
        }

        private fun stopVideoPlayback() {
            try {
                controllerStateListener?.pause()
                visibilityListener?.onVisibilityChange(View.GONE)
                Toasty.success(getContext(), getContext().getString(R.string.sleep_timer_stopped_video)).show()

                CommonServiceUtils.stopBackgroundService(getContext())
            } catch (e: java.lang.Exception) {
            }
        }

        fun getContext(): Context {
            return mContext
        }


        fun getHandler(): android.os.Handler? {
            return handler
        }


        fun getStopRunnable(): Runnable {
            return stopRunnable
        }


        /**
         * Repeated calls replace the context but keep the first Handler, so an already posted stop
         * stays valid.
         */
        fun init(context: Context) {
            setContext(context)
            if (getHandler() == null) {
                setHandler(android.os.Handler())
            }
        }

        fun startSleepTimer(timeToWait: Int) {
            try {
                if (getStopRunnable() == null) return
                // Clearing first keeps at most one pending stop: calling again replaces the
                // earlier deadline instead of adding a second one.
                getHandler()?.removeCallbacks(getStopRunnable())

                // Example: 1,800,000 ms stores 30 and posts the stop in 30 minutes; 90,000 ms
                // stores 1, since integer division truncates. A value of 1000 or less cancels
                // instead.
                if (timeToWait > 1000) {
                    // Stored in minutes
                    putIntToAppContext("SLEEP_TIME", timeToWait / 60000)
                    if (getHandler() != null) {
                        getHandler()?.postDelayed(getStopRunnable(), timeToWait.toLong())
                    }
                } else {
                    // Cancelling leaves the stored SLEEP_TIME value unchanged.
                    cancelSleepTimer()
                }
            } catch (e: Exception) {
                Log.e("Error", e.toString())
            }
        }

        fun setContext(c: Context) {
            mContext = c
        }

        fun setControllerStateListener(listener: IVideoControllerStateListener?) {
            controllerStateListener = listener
        }

        fun setVisibilityListener(listener: VideoTupleVisibilityListener?) {
            visibilityListener = listener
        }

        /**
         * Alias for setVisibilityListener.
         */
        fun setListener(listener: VideoTupleVisibilityListener?) = setVisibilityListener(listener)

        fun setHandler(handlerS: android.os.Handler?) {
            handler = handlerS
        }

        /**
         * Same as setControllerStateListener; a null argument detaches the callback, so pause is
         * skipped when the timer fires.
         */
        fun bindControllerStateListener(controllerStateListener: IVideoControllerStateListener?) {
            setControllerStateListener(controllerStateListener)
        }

        fun bindVisibilityListener(visibilityListener: VideoTupleVisibilityListener?) {
            setVisibilityListener(visibilityListener)
        }

        /**
         * Harmless when nothing is pending or the Handler is still null.
         */
        fun cancelSleepTimer() {
            getHandler()?.removeCallbacks(getStopRunnable())
        }
    }
}
