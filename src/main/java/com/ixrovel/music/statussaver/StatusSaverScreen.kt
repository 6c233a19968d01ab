/*
 * Hosts the status saver screen: a toolbar, a single video fragment in the page container, and
 * banner and interstitial ads from the base activity. onCreate sets the theme, toolbar and
 * fragment. It then fetches the banner unit id off the main thread before loading ads on it.
 * Whether the screen was opened from a notification decides both back navigation and whether the
 * entry interstitial is shown.
 */
package com.ixrovel.music.statussaver

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.Splash
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatusSaverScreen : BaseActivityParent(), StatusSaverVideoFragement.OnStatusSaverVideoFragmentInteractionListener {

    private var videoFragment: StatusSaverVideoFragement? = null
    /**
     * Read from the FROM_NOTIFICATION_STATUS extra in onCreate, and false when that extra is
     * absent.
     */
    private var fromNotification: Boolean = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            // The result goes to the fragment first. An exception there is swallowed, so super
            // still receives the result.
            videoFragment?.onActivityResult(requestCode, resultCode, data)
        } catch (e: Exception) {
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // When opened from a notification, back restarts Splash in a new task that clears the
        // current one, instead of popping this screen.
        if(fromNotification)
        {
           val intent = Intent(this, Splash::class.java)
            intent.putExtra("FROM_NOTIFICATION", true)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
       else
        {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is applied before super.onCreate and setContentView so the inflated views pick
        // it up.
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.status_tab_container)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = "Whatsapp Status"
        fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION_STATUS", false)
        setToolbarFont()
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addVideoFragment()
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
        // The banner id lookup runs on the IO dispatcher, and loadAds is switched back to Main.
        // The coroutine is tied to lifecycleScope, so it stops if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@StatusSaverScreen)
            withContext(Dispatchers.Main)
            {
                loadAds(30)
            }
        }

        if(!fromNotification && !ThemeUtils.isPremiumUser(this))
            showLoadedEntryInterstitial(null, this, "", false)
    }

    private fun addVideoFragment() {
        // After recreation the fragment manager already holds the fragment, so it is reused rather
        // than a second one being added to the same container.
        val restored = supportFragmentManager?.findFragmentById(R.id.status_page_container) as? StatusSaverVideoFragement
        if (restored != null) {
            videoFragment = restored
            return
        }
        videoFragment = StatusSaverVideoFragement.newInstance()
        supportFragmentManager?.beginTransaction()
            ?.add(R.id.status_page_container, videoFragment!!)
            ?.commit()
    }

}
