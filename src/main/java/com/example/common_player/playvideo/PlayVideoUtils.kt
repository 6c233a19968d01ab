/*
 * Starts the common player activity for several callers. Each launcher loads CommonPlayerConfig on
 * a background CoroutineThread and builds an explicit intent with POS and DURATION extras in
 * onPostExecute. Most of them also log an analytics event in the background. playVideo,
 * playVideoForResult and playPrivateVideo first look for a current Cast session, and when one
 * exists they pass the position to ChromeCastUtils instead of starting the activity. The launchers
 * differ in the extras they add, whether they apply caller flags, whether they check the activity
 * is alive, and whether they request a result.
 */
package com.example.common_player.playvideo

import android.app.Activity
import android.content.Intent
import android.util.Log
import androidx.fragment.app.FragmentActivity
import com.example.common_player.CommonPlayerConfig
import com.example.common_player.activity.CommonPlayerMainActivity
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.velvodor.fenster.ChromeCastUtils
import com.velvodor.fenster.activity.MyApplication
import com.ixrovel.themelibrary.CoroutineThread
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.ThemeUtils

/**
 * Online variant: the analytics event records the position as a string value. The task runs
 * through executeForActivityLifeCycle rather than execute.
 */
fun playOnlineVideo(
    activity: FragmentActivity,
    duration: Long,
    pos: Int,
    flags: Int,
    fromDeeplink: Boolean,
) {

    object : CoroutineThread() {
        /**
         * Written in doInBackground and read in onPostExecute, so the intent is built only after
         * the config lookup finishes.
         */
        private var config: CommonPlayerConfig? = null

        override fun doInBackground() {
            config = CommonPlayerConfig.getInstance(activity.applicationContext)
            FirebaseAnalyticsUtils.logEventWithValue(
                activity.applicationContext,
                "No_Of_Videos_Played_Online",
                "position",
                pos.toString()
            )
        }

        override fun onPostExecute() {
            try {
                val i = Intent(activity, CommonPlayerMainActivity::class.java)
                // Assignment replaces any flags on the new intent with the caller's value.
                i.flags = flags
                i.putExtra("POS", pos)
                i.putExtra("FROM_DEEPLINK", fromDeeplink)
                i.putExtra("DURATION", duration)
                i.putExtra("config_extra", config)
                activity.startActivity(i)
            }
            catch (e:Exception){}
        }
    }.executeForActivityLifeCycle(activity)
}

/**
 * Same flow as playOnlineVideo, but it logs the local-play event and uses execute. fromDeeplink
 * defaults to false.
 */
fun startPlayerWithFlags(
    activity: Activity,
    duration: Long,
    pos: Int,
    flags: Int,
    fromDeeplink: Boolean = false,
) {

    object : CoroutineThread() {
        private var config: CommonPlayerConfig? = null

        override fun doInBackground() {
            config = CommonPlayerConfig.getInstance(activity.applicationContext)
            FirebaseAnalyticsUtils.logEventWithParam(
                activity?.applicationContext,
                "No_Of_Videos_Played_Local",
                "No_Of_Videos_Played_Local",
                "No_Of_Videos_Played_Local"
            )
        }

        override fun onPostExecute() {
            try {
                val i = Intent(activity, CommonPlayerMainActivity::class.java)
                i.flags = flags
                i.putExtra("POS", pos)
                Log.d("player_inters", "onPostExecute: $fromDeeplink")
                i.putExtra("FROM_DEEPLINK", fromDeeplink)
                i.putExtra("DURATION", duration)
                i.putExtra("config_extra", config)
                activity.startActivity(i)
            }
            catch (e:Exception){}
        }
    }.execute()
}



/**
 * A null activity returns immediately without logging or launching.
 */
fun playVideo(activity: Activity?, duration: Long, pos: Int) {
    if (activity == null)
        return
    var currentCastSession: CastSession? = null
    // Any failure getting the shared CastContext leaves the session null, so playback falls back
    // to the local player.
    try {
        currentCastSession =
            CastContext.getSharedInstance(activity).sessionManager.currentCastSession
    } catch (e: Exception) {
    }

    // With an active Cast session the item at pos is cast, and the duration argument is not used.
    if (currentCastSession != null) {
        ChromeCastUtils.startCasting(pos, activity, currentCastSession)
    } else {
        object : CoroutineThread() {
            private var config: CommonPlayerConfig? = null

            override fun doInBackground() {
                config = CommonPlayerConfig.getInstance(activity.applicationContext)
                FirebaseAnalyticsUtils.logEventWithParam(
                    activity?.applicationContext,
                    "No_Of_Videos_Played_Local",
                    "No_Of_Videos_Played_Local",
                    "No_Of_Videos_Played_Local"
                )
            }

            override fun onPostExecute() {
                // The activity may have finished while the background work ran, so the start is
                // skipped unless ThemeUtils.isActivityAlive reports it alive.
                if (ThemeUtils.isActivityAlive(activity)) {
                    // This intent carries neither config_extra nor caller flags.
                    val i = Intent(activity, CommonPlayerMainActivity::class.java)
                    i.putExtra("POS", pos)
                    i.putExtra("DURATION", duration)
                    activity.startActivity(i)
                }
            }
        }.execute()
    }
}


/**
 * Starts the player under requestCode so the caller gets a result back. duration may be null.
 */
fun playVideoForResult(activity: Activity?, duration: Long?, pos: Int, requestCode: Int) {
    activity?.let {
        var currentCastSession: CastSession? = null
        try {
            // Looks up the CastContext through the application context rather than the activity.
            currentCastSession =
                CastContext.getSharedInstance(activity.applicationContext).sessionManager.currentCastSession
        } catch (e: Exception) {
        }

        if (currentCastSession != null) {
            ChromeCastUtils.startCasting(pos, activity, currentCastSession)
        } else {
            object : CoroutineThread() {
                private var config: CommonPlayerConfig? = null

                override fun doInBackground() {
                    config = CommonPlayerConfig.getInstance(activity.applicationContext)

                }

                override fun onPostExecute() {
                    try {
                        Log.d("piplog", "onPostExecute:1 ")
                        if (ThemeUtils.isActivityAlive(activity)) {
                            val i = Intent(activity, CommonPlayerMainActivity::class.java)
                            i.putExtra("POS", pos)
                            i.putExtra("DURATION", duration)
                            i.putExtra("config_extra", config)
                            activity.startActivityForResult(i, requestCode)
                        }
                    } catch (ignored: Exception) {
                    }
                }
            }.execute()
            // This event is logged on the calling thread when the task is started, not in
            // doInBackground as in the other launchers.
            FirebaseAnalyticsUtils.logEventWithParam(
                activity,
                "No_Of_Videos_Played_Local",
                "No_Of_Videos_Played_Local",
                "No_Of_Videos_Played_Local"
            )
        }

    }

}

/**
 * Marks the launch with COMMING_FROM_PRIVATE and requests a result under requestCode. The config
 * and analytics use MyApplication.getInstance() instead of the activity's context.
 */
fun playPrivateVideo(activity: Activity?, duration: Long?, pos: Int, requestCode: Int) {
    activity?.let {
        var currentCastSession: CastSession? = null
        try {
            currentCastSession =
                CastContext.getSharedInstance(activity).sessionManager.currentCastSession
        } catch (e: Exception) {
        }

        if (currentCastSession != null) {
            ChromeCastUtils.startCasting(pos, activity, currentCastSession)
        } else {
            object : CoroutineThread() {
                private var config: CommonPlayerConfig? = null

                override fun doInBackground() {
                    config = CommonPlayerConfig.getInstance(MyApplication.getInstance())
                    FirebaseAnalyticsUtils.logEventWithParam(
                        MyApplication.getInstance(),
                        "No_Of_Videos_Played_Local",
                        "No_Of_Videos_Played_Local",
                        "No_Of_Videos_Played_Local"
                    )
                }


                /**
                 * As in playVideo, the start is skipped when the activity is no longer alive, and
                 * no config_extra is attached.
                 */
                override fun onPostExecute() {
                    if (ThemeUtils.isActivityAlive(activity)) {
                        val i = Intent(activity, CommonPlayerMainActivity::class.java)
                        i.putExtra("COMMING_FROM_PRIVATE", true)
                        i.putExtra("POS", pos)
                        i.putExtra("DURATION", duration)
                        activity.startActivityForResult(i, requestCode)
                    }
                }
            }.execute()
        }

    }

}
