/*
 * Hosts a VideoListFragment in search mode and tells its caller whether any videos changed.
 * hasChanges is set by the fragment's onVideosChanged callback or by a RESULT_OK for request 2001,
 * and finish turns it into RESULT_OK or RESULT_CANCELED. Playback hands the list to
 * ExoPlayerDataHolder and starts the player for result with request 1293. onCreate also fetches a
 * banner ad id off the main thread and, for non-premium users, shows an entry interstitial.
 */
package com.ixrovel.music.videoplayer

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.example.common_player.playvideo.playVideoForResult
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.music.fragments.VideoListFragment
import com.ixrovel.themelibrary.BannerAdListener
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearcVideoScreen : BaseActivityParent(), VideoListFragment.OnListFragmentInteractionListener, BannerAdListener {
    var hasChanges:Boolean=false
    /**
     * If newInstance returns null, no fragment is added. commitAllowingStateLoss lets the replace
     * go through even after the state has been saved.
     */
    private fun addVideoListFragment() {
        val fragment = VideoListFragment.newInstance(
            1,
            Environment.getExternalStorageDirectory().getPath(),
            null,
            true,
            false,
            "COMING_FROM_SEARCH",
            "SearchVideos",false,false
        ) ?: return

        supportFragmentManager.beginTransaction().let {
            it.replace(R.id.container, fragment)
            it.commitAllowingStateLoss()
        }
    }

    override fun onVideosChanged() {
        hasChanges=true
    }

    /**
     * The list is passed through ExoPlayerDataHolder rather than the intent; position must be a
     * valid index, and playback starts from that video's lastPlayedDuration.
     */
    override fun onPlayVideos(videoList: MutableList<VideoFileInfo>?, position: Int) {
        if (videoList.isNullOrEmpty()) {
            Toast.makeText(this,"Sorry! Seems That Video(s) list is empty", Toast.LENGTH_SHORT).show()
            return
        }

        ExoPlayerDataHolder.setVideoList(videoList)

        playVideoForResult(
            this,
            videoList[position].lastPlayedDuration,
            position,
            1293
        )

    }



    override fun onBannerVisibilityChanged(isHide: Boolean) {
        if (isHide)
            hideAd()
        else
            resumeAndShowAd()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on to the fragment returned by ThemeUtils.getCurrentFragment, so
        // it can react too; only request 2001 with RESULT_OK marks changes here.
        ThemeUtils.getCurrentFragment(this)?.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2001) {
            if (resultCode == RESULT_OK) {
                hasChanges=true
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun finish() {
        // The result is set before super.finish, so the caller receives RESULT_OK only when
        // hasChanges was set at some point.
        setResult(if (hasChanges) Activity.RESULT_OK else Activity.RESULT_CANCELED, Intent())
        super.finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video)
        addVideoListFragment()
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setToolbarFont()
        title = getString(com.ixrovel.themelibrary.R.string.search_video)
        // Load the banner ad
        lifecycleScope.launch(Dispatchers.IO) {
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@SearcVideoScreen)
            withContext(Dispatchers.Main) {
                loadAds(32)
            }
        }
        if (!ThemeUtils.isPremiumUser(this)) {
            showLoadedEntryInterstitial(null, this, "tool_search", true)
        }
    }

    override fun onDestroy() {
        val intent=Intent()
        if(hasChanges){
            setResult(Activity.RESULT_OK,intent)
        }else{
            setResult(Activity.RESULT_CANCELED,intent)
        }
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Toolbar Up goes through onBackPressed, so leaving this way takes the same path as
            // the back button.
            onBackPressed()
            return false
        }
        return super.onOptionsItemSelected(item)
    }
}
