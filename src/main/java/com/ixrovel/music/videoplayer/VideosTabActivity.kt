/*
 * Shows a tabbed list of videos. On create it applies the theme, sets up the toolbar and resolves
 * two storage directories off the main thread. Only after that does it build the
 * SectionsPagerAdapter and wire up the ViewPager and tabs, so pagerAdapter stays null until the
 * background step finishes. Fragments call back through the listener methods: a play request
 * stores the list in ExoPlayerDataHolder and launches the player, and a videos change refreshes
 * the visible page. Activity results are forwarded to the adapter's fragments, and a banner ad
 * unit id is fetched on IO before ads load on the main thread.
 */
package com.ixrovel.music.videoplayer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.example.common_player.playvideo.playVideoForResult
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.music.fragments.VideoListFragment
import com.ixrovel.music.videoplayer.databinding.ActivityVideosTabBinding
import com.ixrovel.themelibrary.BannerAdListener
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.CoroutineThread
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.asActivity
import com.ixrovel.themelibrary.dbstorage.StorageUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideosTabActivity : BaseActivityParent(), VideoListFragment.OnListFragmentInteractionListener,BannerAdListener {

    companion object {
        /**
         * Launches with request code 890 only when the context resolves to an activity; a null
         * context or any thrown error leaves nothing started.
         */
        fun start(c: Context?) {
            try {
                val starter = Intent(c, VideosTabActivity::class.java)
                c?.asActivity()?.startActivityForResult(starter, 890)
            } catch (e: Throwable) {

            }
        }
    }

    override fun onBannerVisibilityChanged(isHide: Boolean) {

    }
    lateinit var binding: ActivityVideosTabBinding
    var pagerAdapter: SectionsPagerAdapter?=null
    /**
     * Does nothing while pagerAdapter is still null, before the directory lookup in onCreate
     * completes; otherwise only the currently shown page is refreshed.
     */
    override fun onVideosChanged() {
        val adapter: SectionsPagerAdapter? = pagerAdapter

        if (adapter != null) {
            adapter.refreshFragmentAt(binding.viewPager.currentItem)
        }
    }

    override fun onPlayVideos(videoList: List<VideoFileInfo>?, position: Int) {


        if (videoList != null && videoList.isNotEmpty()) {

            ExoPlayerDataHolder.setVideoList(videoList)
            // position is not range-checked here; a null lastPlayedDuration starts playback at 0.
            val startFrom = videoList[position].lastPlayedDuration
            playVideoForResult(this, startFrom ?: 0L, position, 1293)


        } else {
            Toast.makeText(this, "Sorry! Seems That Video(s) list is empty", Toast.LENGTH_SHORT).show()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // Codes 123 and 16061 go to every instantiated fragment, and any other code goes only
            // to the fragment at the current page index; exceptions, for example before the
            // adapter exists, are swallowed.
            if (requestCode == 123 ||requestCode==16061) {
                // these results go to every instantiated fragment
                (pagerAdapter?.instantiatedFragments?.forEach {
                   it.onActivityResult(requestCode, resultCode, data)
                })
            } else
                pagerAdapter?.instantiatedFragments?.get(binding.viewPager.currentItem)?.onActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
        }catch (e:Exception){}
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        // Applied before super.onCreate so the theme is in place when the views are inflated.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        binding = ActivityVideosTabBinding.inflate(layoutInflater)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        binding.toolbar.setTitle(com.ixrovel.themelibrary.R.string.hdx_player)

        object : CoroutineThread() {
            var statusDirectory: String = ""
            var downloadDirectory: String = ""
            override fun doInBackground() {
                statusDirectory = StorageUtils.getStatusesStorageDir(this@VideosTabActivity).path
                downloadDirectory = StorageUtils.getPublicDownloadedVideoStorageDir()!!.absolutePath
            }
            override fun onPostExecute() {
                // Skips building the pager if the activity died during the background lookup.
                if (ThemeUtils.isActivityAlive(this@VideosTabActivity)) {
                    pagerAdapter = SectionsPagerAdapter(
                        this@VideosTabActivity,
                        supportFragmentManager,
                        statusDirectory,
                        downloadDirectory
                    )
                    binding.viewPager.adapter = pagerAdapter
                    binding.tabs.setupWithViewPager(binding.viewPager)
                    binding.viewPager.offscreenPageLimit = 0
                }
            }

        }.executeForActivityLifeCycle(this)
        setToolbarFont()
        // The ad unit id is read on IO, and loadAds runs on Main only after mBannerAdmobUnitId has
        // been assigned.
        lifecycleScope.launch(Dispatchers.IO) {
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@VideosTabActivity)

            withContext(Dispatchers.Main) {
                loadAds(34)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Up navigation acts like back, and the item still falls through to the superclass
        // handler.
        if (id == android.R.id.home) {
            this.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }



}
