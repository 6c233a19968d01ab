/*
 * Hosts one VideoListFragment that lists the saved-status storage directory and tells its caller
 * whether a video was deleted. The fragment is found or created after the directory path is
 * resolved off the main thread. listFragment keeps that fragment so that reloads and activity
 * results can be forwarded to it. videoDeleted is raised by onVideosChanged or by a successful
 * delete result, and it picks the result code set on back. Banner ads load once the ad unit id has
 * been fetched on the IO dispatcher.
 */
package com.ixrovel.music.statussaver

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.example.common_player.playvideo.playVideoForResult
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.music.fragments.VideoListFragment
import com.ixrovel.themelibrary.BannerAdListener
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SavedStatusTabActivity : BaseActivityParent(), VideoListFragment.OnListFragmentInteractionListener,
    BannerAdListener {
    private var listFragment: VideoListFragment? = null
    /**
     * Once set true it is never reset while the activity lives, so one deletion is enough to
     * report RESULT_OK.
     */
    private var videoDeleted = false
    /**
     * Request code matched in onActivityResult to spot a confirmed deletion.
     */
    private val deleteRequestCode = 201
    override fun onVideosChanged() {
        videoDeleted = true
        val listFragment = listFragment;
        listFragment?.reloadAfterPermission()
    }
    override fun onPlayVideos(videosList: List<VideoFileInfo?>?, position: Int) {
        // A null or empty list shows a toast instead of playing; otherwise position must index
        // into videosList or the lookup throws.
        if (videosList != null && videosList.size > 0) {
            // The full list goes into the shared holder before playback starts, with the chosen
            // video's lastPlayedDuration and request code 1293.
            ExoPlayerDataHolder.setVideoList(videosList)
            val video = videosList[position]
            playVideoForResult(this, video?.lastPlayedDuration, position, 1293)
        } else {
            Toast.makeText(this, "Sorry! Seems That Video(s) list is empty", Toast.LENGTH_SHORT)
                .show()
        }
    }

    override fun onBannerVisibilityChanged(isHide: Boolean) {
        // not implemented
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Only a successful result for deleteRequestCode marks a deletion, but every result is
            // still passed on to the fragment; any exception is swallowed.
            if (requestCode == deleteRequestCode && resultCode == RESULT_OK) {
                videoDeleted = true;
            }
            listFragment?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        val returnIntent = Intent()
        // The DELETED extra is always true, so callers must read the result code to know whether
        // anything was deleted.
        returnIntent.putExtra("DELETED", true)
        if (videoDeleted) {
            setResult(RESULT_OK, returnIntent);
        } else {
            setResult(RESULT_CANCELED, returnIntent);
        }

        super.onBackPressed()
        // Called after super.onBackPressed so that the custom exit animation replaces the default
        // one.
        this.overridePendingTransition(com.ixrovel.themelibrary.R.anim.scale_to_center, com.ixrovel.themelibrary.R.anim.push_down_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate so that it is in place before the layout is
        // inflated.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(com.ixrovel.music.videoplayer.R.layout.status_tab_container)
        val toolbar =
            findViewById<View>(com.ixrovel.music.videoplayer.R.id.toolbar) as Toolbar?

        lifecycleScope.launch(Dispatchers.IO)
        {
            // The ad id is fetched on the IO dispatcher and loadAds then runs on the main thread;
            // lifecycleScope cancels this work when the activity is destroyed.
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@SavedStatusTabActivity)
            withContext(Dispatchers.Main) {
                loadAds(29)
            }
        }
        // This runs asynchronously, so the fragment may be attached only after onCreate has
        // returned.
        loadVideoListFragment()

        toolbar?.title = "Status Download"
        setToolbarFont()
        setSupportActionBar(toolbar)
        val actionbar = supportActionBar

        actionbar?.setDisplayShowHomeEnabled(true);
        actionbar?.setDisplayHomeAsUpEnabled(true)
        actionbar?.setDisplayShowTitleEnabled(true)


    }

    companion object {
        fun start(contextHolder: Context?) {
            val startIntent = Intent(contextHolder, SavedStatusTabActivity::class.java)
            // Nothing starts if contextHolder is null or does not resolve to an activity; request
            // code 890 tags the result set in onBackPressed.
            contextHolder?.asActivity()?.startActivityForResult(startIntent, 890)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button goes through the same path as back, so the result code is set there as
            // well.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun loadVideoListFragment() {
        val isWhatsAppFolderExists = false
        CoroutineScope(Dispatchers.IO).launch {

            // The directory path is resolved on IO, then the work switches to Main because
            // fragment transactions must run on the main thread.
            val statusPath = StorageUtils.getStatusesStorageDir(this@SavedStatusTabActivity).path
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val restored = this@SavedStatusTabActivity.supportFragmentManager
                        .findFragmentById(com.ixrovel.music.videoplayer.R.id.status_page_container) as? VideoListFragment
                    // After recreation the fragment manager already holds the fragment, so it is
                    // reused rather than added a second time.
                    if (restored != null) {
                        listFragment = restored
                        return@launch
                    }
                    listFragment = VideoListFragment.newInstance(
                        1, statusPath, null, isWhatsAppFolderExists, false, null,
                        "SavedStatus", true, false)
                    // commitAllowingStateLoss lets the add go through even after state has been
                    // saved, though that add is then lost on restore.
                    this@SavedStatusTabActivity.supportFragmentManager
                        .beginTransaction()
                        .add(com.ixrovel.music.videoplayer.R.id.status_page_container, listFragment!!)
                        .commitAllowingStateLoss()
                } catch (e: Throwable) {

                }
            }
        }
    }
}
