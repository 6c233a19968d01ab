/*
 * Shows stored notifications in a list, falling back to two built-in entries when the database
 * query returns nothing, and lets the user multi-select and delete them through
 * NotificationAdapter. onCreate reads the caller's extras and then calls fetchNotifications, which
 * queries the database on the IO dispatcher and builds the adapter on the main thread. The adapter
 * calls back through the listener methods to reload the list, update the selection count, toggle
 * the bottom delete bar, lower the unread count and show the interstitial. On back, the current
 * unread count goes back to the caller as the activity result.
 */
package com.ixrovel.music.notification

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd
import com.ixrovel.music.notification.database.NotificationDB
import com.ixrovel.music.notification.database.NotificationDbModel
import com.ixrovel.music.videoplayer.databinding.NotificationActivityBinding
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class NotificationActivity : BaseActivityParent(), NotificationAdapter.OnFragmentInteractionListener {

    lateinit var binding : NotificationActivityBinding
    private var mNotificationInterstitialAd: InterstitialAd? = null
    var mNotificationAdapter: NotificationAdapter? = null
    var mComingFrom: String? = ""

    companion object {
        val NOTIFICATION_ACTIVITY_REQUEST_CODE = 420420
        val COMING_FROM = "COMING_FROM"
        val IS_AD_SHOWN = "IS_AD_SHOWN"
        val UNREAD_EXTRA= "UNREAD_EXTRA"
    }

    var delete: MenuItem? = null
    /**
     * Set to true only when the fallback entries are used; no shown code resets it, so the delete
     * menu item stays hidden for the rest of this activity.
     */
    var hideDelete = false
    /**
     * Starts from UNREAD_EXTRA and is returned on back. For example, 5 passed in followed by two
     * decreaseUnreadCount calls returns 3.
     */
    private var unReadNotification = 0
    private var isADShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyActivityTheme(this)
        super.onCreate(savedInstanceState)
        binding = NotificationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The banner id is read on the IO dispatcher, and loadAds then runs on the main thread
        // because it works with views.
        lifecycleScope.launch(Dispatchers.IO) {
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@NotificationActivity)
            withContext(Dispatchers.Main){
                loadAds(26)
            }
        }
        binding.toolbar.title = "Notifications"
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(true)
        setToolbarFont()

        applyBoldFont(binding.textEmpty)
        mComingFrom = intent.getStringExtra(COMING_FROM)
        isADShown = intent.getBooleanExtra(IS_AD_SHOWN, false)
        unReadNotification = intent.getIntExtra(UNREAD_EXTRA, 0)
        fetchNotifications()

        binding.actionDelete.setOnClickListener {
            mNotificationAdapter?.deleteSelectedItems()
        }
        applyBoldFont(binding.selectedCount)

        // The interstitial is loaded only when the caller has not reported an ad as already shown.
        if(!isADShown){
            loadNotificationInterstitialAd()
        }

        // If setting the image fails, the exception is ignored and the layout's own image stays in
        // place.
        try{
            binding.imageEmpty.setImageResource(com.ixrovel.themelibrary.R.drawable.empty_song_zrp)
        }catch (e:Exception){}

        try {
            binding.deleteView.background = ResourcesCompat.getDrawable(resources,com.ixrovel.themelibrary.R.drawable.bottom_round_corner,null)
        } catch (e:Exception){}

    }

    /**
     * Passes four landing-type constants to getNotification. Every call builds a new adapter, so
     * any refresh replaces the whole list and the old adapter's selection state.
     */
    private fun fetchNotifications() {
        CoroutineScope(Dispatchers.IO).launch {
            var mList =
                NotificationDB.getDatabase(this@NotificationActivity).notificationDaoInterface()
                    .getNotification(
                        NotificationUtils.LANDING_TYPE_TRENDING_PLAYLIST,
                        NotificationUtils.LANDING_TYPE_TRENDING_VIDEO,
                        NotificationUtils.LANDING_TYPE_C_TRENDING_PLAYLIST,
                        NotificationUtils.LANDING_TYPE_C_TRENDING_VIDEO
                    )

            // No stored notifications: show two default entries instead
            if (mList.isNullOrEmpty()) {

                // This is written on the IO thread. If the menu was already prepared, the
                // main-thread block below hides the stored item. Otherwise onPrepareOptionsMenu
                // hides it when it runs later.
                hideDelete = true
                val cTrendingPlaylist = NotificationDbModel().apply {
                    // An id of -1 and a timestamp of 0 set these in-memory entries apart from the
                    // rows fetched from the database.
                    id = -1
                    title = "Explore more exciting features\nof Orbit Media"
                    landingType = NotificationUtils.LANDING_TYPE_C_TRENDING_PLAYLIST
                    landingValue = "PLCvNvqPcDxXT-gZ-XzZfK5ayg-h6lIOO8"
                    isShow = true
                    timeStamp = 0L
                }


                val cTrendingVideo = NotificationDbModel().apply {
                    id = -1
                    title = "Level Up your video experience\nwith Orbit Media"
                    landingType = NotificationUtils.LANDING_TYPE_C_TRENDING_VIDEO
                    landingValue = "84OmePEI1S0"
                    isShow = true
                    timeStamp = 0L
                }

                // arrayListOf returns an ArrayList, so the cast when the adapter is built succeeds
                // for the fallback list.
                mList = arrayListOf(
                    cTrendingPlaylist, cTrendingVideo
                )

            }

            // View and adapter changes must happen on the main thread, so this work is moved there
            // after the query.
            CoroutineScope(Dispatchers.Main).launch {
                if (hideDelete) delete?.isVisible = false
                binding.zrp.visibility = View.GONE
                resumeAndShowAd()
                binding.recyclerView.visibility = View.VISIBLE
                mNotificationAdapter = NotificationAdapter(
                    this@NotificationActivity, mList as ArrayList<NotificationDbModel>, this@NotificationActivity, mComingFrom
                )
                binding.recyclerView.adapter = mNotificationAdapter
            }

        }
    }

    override fun refreshNotifications() {
        fetchNotifications()
    }

    override fun setSelectedCount(size: Int) {
        // For example, a size of 3 shows "3 Selected".
        binding.selectedCount.text = "$size Selected"

    }

    /**
     * Despite the method's name, passing true shows the bar and passing false hides it.
     */
    override fun hideBottomDeleteView(isShow:Boolean) {
        if(isShow) binding.deleteView.visibility = View.VISIBLE
        else binding.deleteView.visibility = View.GONE

    }

    override fun onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // would not receive the unread count.
        setResult(RESULT_OK, Intent().putExtra(UNREAD_EXTRA, unReadNotification))
        showNotificationInterstitialAd()
        super.onBackPressed()

    }

    private fun loadNotificationInterstitialAd() {
    }

    private fun showNotificationInterstitialAd() {
        // The reference is cleared after show, so each loaded ad is shown at most once.
        mNotificationInterstitialAd?.let {
            it.show(this)
            mNotificationInterstitialAd = null
        }
    }

    override fun decreaseUnreadCount() {
        unReadNotification-=1
    }

    override fun showInterstial(){
        showNotificationInterstitialAd()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater?.inflate(com.ixrovel.music.videoplayer.R.menu.notification_activity_menu,menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Up navigation goes through onBackPressed, so it also returns the unread count and
            // may show the interstitial.
            android.R.id.home -> {
                onBackPressed()
                return false
            }
            // Ends any running action mode and shows the delete bar. It then turns on
            // multi-select, starts a new action mode with the adapter's callbacks, resets the
            // count to 0 and redraws the rows. It does nothing until fetchNotifications has built
            // the adapter.
            com.ixrovel.music.videoplayer.R.id.action_delete -> {
                mNotificationAdapter?.let {
                    it.actionMode?.finish()
                    hideBottomDeleteView(true)
                    mNotificationAdapter?.multiSelect = true
                    startSupportActionMode(mNotificationAdapter!!.actionModeCallbacks)
                    setSelectedCount(0)
                    mNotificationAdapter?.notifyDataSetChanged()
                }
                return  false
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        super.onPrepareOptionsMenu(menu)
        if(hideDelete){
            // The item is stored so that fetchNotifications can also hide it if the fallback list
            // is chosen after this runs.
            delete = menu!!.findItem(com.ixrovel.music.R.id.action_delete)
            delete?.isVisible = false
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returning result reloads the list, whatever the request or result code.
        refreshNotifications()
    }
}
