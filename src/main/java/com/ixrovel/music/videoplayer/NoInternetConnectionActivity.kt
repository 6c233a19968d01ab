/*
 * Opens the target of a notification tap. When the activity is started with FROM_NOTIFICATION
 * true, onCreate copies LANDING_TYPE, LANDING_VALUE and TITLE into fields. On a fast connection it
 * opens the landing at once; otherwise it shows a retry view whose button calls onRetryClicked.
 * openLanding picks the path by type: trending types look up the title through LoadDetailsTask and
 * open the video via ThemeUtils, while an online video URL goes to the player as a one-item list.
 * If the extra is missing or false, nothing runs and the layout simply stays on screen.
 */
package com.ixrovel.music.videoplayer

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.View
import com.example.common_player.playvideo.startPlayerWithFlags
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.music.notification.NotificationUtils
import com.ixrovel.music.notification.database.NotificationDB
import com.ixrovel.music.videoplayer.databinding.LayoutNoInternetConnectionBinding
import com.ixrovel.music.ytube.LoadDetailsTask
import com.ixrovel.music.ytube.homepage.topplaylist.Connectivity
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import org.json.JSONObject

class NoInternetConnectionActivity : BaseActivityParent() {

    lateinit var binding: LayoutNoInternetConnectionBinding

    var fromNotification: Boolean = false
    var landingType: String? = null
    @JvmField
    var landingValue: String? = null
    @JvmField
    var videoTitle: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = LayoutNoInternetConnectionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (intent.hasExtra("FROM_NOTIFICATION")) {
            fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false)
            if (fromNotification) {
                landingType = intent.getStringExtra("LANDING_TYPE")
                landingValue = intent.getStringExtra("LANDING_VALUE")
                videoTitle = intent.getStringExtra("TITLE")

                // Exact, case-sensitive comparison; for either trending type the notification
                // DAO's updateShow(true, ...) is called with this landing value before any network
                // check.
                if (landingType == NotificationUtils.LANDING_TYPE_TRENDING_VIDEO || landingType == NotificationUtils.LANDING_TYPE_C_TRENDING_VIDEO) {
                    Log.w("#VIB","videoid   "+landingValue)
                    NotificationDB.getDatabase(this).notificationDaoInterface().updateShow(true, landingValue)

                }


                // While the connection is slow, the retry view stays visible and each tap only
                // logs until a check succeeds.
                if (Connectivity.isConnectedFast(this)) {
                    openLanding()
                } else {
                    binding.layoutRetry.myview.visibility = View.VISIBLE
                    binding.layoutRetry.btnRetry.setOnClickListener {
                        onRetryClicked(this, it)
                    }
                }
            }

        }
    }

    fun openLanding() {
        // Types are compared ignoring case; a type matching none of the three listed constants
        // falls through, and nothing opens.
        if (NotificationUtils.LANDING_TYPE_TRENDING_VIDEO.equals(landingType, ignoreCase = true) || NotificationUtils.LANDING_TYPE_C_TRENDING_VIDEO.equals(landingType, ignoreCase = true)) {
            if (RemotConfigUtils.isLoadVideoDetailsEnabled(this)) {
                fetchVideoTitle()
            } else {
                onLandingUnavailable()
            }
        }

        else if (NotificationUtils.LANDING_TYPE_ONLINE_VIDEO_URL.equals(landingType, ignoreCase = true)) {
            playOnlineVideo()
        }
    }


    /**
     * Wraps the URL in a single VideoFileInfo with an empty name and zero created time, stores it
     * in ExoPlayerDataHolder and starts the player at index 0 from 0 ms with
     * FLAG_ACTIVITY_CLEAR_TOP before closing this screen.
     */
    fun playOnlineVideo()
    {
        val allVideoFilesTemp: MutableList<VideoFileInfo> = ArrayList()

        val videoFileInfo = VideoFileInfo()
        videoFileInfo.file_name = ""
        videoFileInfo.uri = Uri.parse(landingValue)
        videoFileInfo.file_path = landingValue
        videoFileInfo.createdTime = 0
        videoFileInfo.isDirectory = false
        videoFileInfo.setFindDuplicate(false)
        allVideoFilesTemp.add(videoFileInfo)


        ExoPlayerDataHolder.setVideoList(allVideoFilesTemp)
        startPlayerWithFlags(this, 0L, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, false)
        finish()
    }


    fun fetchVideoTitle() {
        // Builds an oEmbed request for the id in landingValue and runs it on the shared AsyncTask
        // thread pool; onPostExecute then runs on the main thread with the response body.
        object : LoadDetailsTask("https://www.youtube.com/oembed?url=http://www.youtu.be/watch?v=$landingValue&format=json") {
            override fun onPostExecute(content: String) {
                super.onPostExecute(content)
                // On success the title is stored, the video opens and the activity finishes; if
                // parsing or the "title" lookup throws, the video still opens, but this activity
                // is not finished.
                try {
                    val jsonObject = JSONObject(content)
                    this@NoInternetConnectionActivity.setVideoTitle(jsonObject.getString("title"))
                    ThemeUtils.openYoutubeVideo(
                        this@NoInternetConnectionActivity,
                        this@NoInternetConnectionActivity.getLandingValue()
                    )
                    this@NoInternetConnectionActivity.finish()
                } catch (e: java.lang.Exception) {
                    ThemeUtils.openYoutubeVideo(
                        this@NoInternetConnectionActivity,
                        this@NoInternetConnectionActivity.getLandingValue()
                    )
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR)
    }

    fun getLandingValue() : String? {
        return landingValue

    }
    fun setVideoTitle(newTitle: String?) {
        this.videoTitle = newTitle
    }

    fun onLandingUnavailable() {
        // Nothing to open when loading video details is disabled
    }




    companion object {
        /**
         * Retry handler: rechecks connectivity and, if the connection is fast, reruns openLanding
         * with the fields read in onCreate; otherwise it only logs the click.
         */
        fun onRetryClicked(activity: NoInternetConnectionActivity, view: View) {
            Log.d("NO_INTERNET", "CLICKED_RETRY")
            if (Connectivity.isConnectedFast(activity)) {
                Log.d(
                    "NO_INTERNET",
                    "Strong Connection ${activity.landingType} ${activity.landingValue}"
                )
                activity.openLanding()
            }

        }
    }
}
