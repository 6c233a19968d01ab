/*
 * Shows the videos of one category in a YTubeDataFragment, taking the category name and id from
 * the "cat_name" and "cat_id" extras and using the name as the action bar title. Non-premium users
 * get an interstitial ad preloaded in onCreate. It is shown at most once, when the user returns
 * from the region screen, and then dropped. The options menu opens the region screen, the search
 * screen or goes back.
 */
package com.ixrovel.music

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.ixrovel.music.utils.FirebaseAnalyticsUtils
import com.ixrovel.music.ytube.YTubeDataFragment
import com.ixrovel.music.ytube.YtubeRegionScreen
import com.ixrovel.music.ytubesearch.apisearch.YouTubeApiSearchActivity
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils
import es.dmoral.toasty.Toasty

class YtCategoryDetailsActivity : BaseActivityParent() {
    /**
     * Stays null until a load succeeds, and is reset to null after the ad is shown.
     */
    var interstitialAd : InterstitialAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(this)
        super.onCreate(savedInstanceState)
        setContentView(com.ixrovel.music.videoplayer.R.layout.activity_yt_category_details)
        val extra = intent.extras
        // If the extras are missing, the title and the id passed to the fragment are both null.
        val catName = extra?.getString("cat_name")

        supportActionBar?.title = catName
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        supportFragmentManager.beginTransaction().apply {
            this.add(com.ixrovel.music.videoplayer.R.id.category_detail_fragment_container, YTubeDataFragment.newInstance(extra?.getString("cat_id"),catName))
            commit()
        }
        loadCategoryInterstitialAd()
    }
    private fun loadCategoryInterstitialAd() {
        // Premium users never load an ad, so interstitialAd stays null for them.
        if(ThemeUtils.isPremiumUser(this@YtCategoryDetailsActivity))
            return
        try {
            InterstitialAd.load(
                this@YtCategoryDetailsActivity,
                this@YtCategoryDetailsActivity.resources.getString(com.ixrovel.themelibrary.R.string.interstitial_ad_unit_id_trending_for_cat_detail_screen),
                AdRequest.Builder().build(),
                object : InterstitialAdLoadCallback() {
                    // A failed load leaves interstitialAd null, so showInterstitialAd later does
                    // nothing.
                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }

                    override fun onAdLoaded(interstitialAd: InterstitialAd) {
                        super.onAdLoaded(interstitialAd)
                        this@YtCategoryDetailsActivity.interstitialAd = interstitialAd
                        // Each paid event is logged with the ad unit id and response info of the
                        // loaded ad.
                        this@YtCategoryDetailsActivity.interstitialAd?.setOnPaidEventListener {
                            ThemeUtils.logAdPaidEvent(applicationContext, it, interstitialAd.adUnitId, interstitialAd.responseInfo,"Interstitial")
                        }
                    }
                })
        }catch (e : Exception) {

        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(com.ixrovel.music.videoplayer.R.menu.menu_ytube_view_type_withoutlist, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The super result is ignored, and the method returns true for every item, handled or not.
        super.onOptionsItemSelected(item)
        when (item.itemId) {
            com.ixrovel.music.videoplayer.R.id.region_settings -> {

                // The region screen opens only when there is a network connection and the internet
                // is reachable; otherwise a centered error toast appears.
                if (ThemeUtils.hasNetworkConnection(this) && ThemeUtils.isInternetReachable(this)) {
                    openRegionScreen("regions")
                    FirebaseAnalyticsUtils.logClickEvent(this, "YTUBE", "YTUBE_REGION")

                }

                else {
                    val toast = Toasty.error(
                        this,
                        resources.getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG
                    )
                    toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                    toast.show()
                }

                return true
            }

            // Consumed with no action.
            com.ixrovel.music.videoplayer.R.id.action_favourite -> {
                return true
            }

            android.R.id.home -> {
                // Tapping the up arrow behaves like the back button.
                super.onBackPressed()
                return true
            }
            com.ixrovel.music.videoplayer.R.id.actionsearch -> {
                startActivity(Intent(this, YouTubeApiSearchActivity::class.java))
                // Execution falls through to the final return true.
                com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEvent(this, "OnlineVideos_Search", "OnlineVideos_Search", "OnlineVideos_Search")
            }

        }
        return true
    }
    private fun openRegionScreen(fragment : String) {
        val intent = Intent(this, YtubeRegionScreen::class.java)
        intent.putExtra(YtubeRegionScreen.FRAGMENT, fragment)
        // The request code 41211 must match the check in onActivityResult.
        startActivityForResult(intent,41211)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result code, including a cancel, triggers the ad.
        if(requestCode == 41211) {
            showInterstitialAd()
        }
    }

    private fun showInterstitialAd() {
        if(ThemeUtils.isPremiumUser(this@YtCategoryDetailsActivity))
            return

        // The ad is shown once and then cleared, and nothing loads another, so later returns from
        // the region screen show no ad.
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd = null
        }
    }
}
