/*
 * Hosts the onboarding pager, moves it forward one page at a time on fragment callbacks, and
 * leaves for the main screen or the permission screen after the last page or on back. For
 * non-premium users it reads ad unit ids from remote config on a background dispatcher, then loads
 * a banner and an onboarding native ad on the main thread. The native ad is kept here and handed
 * out through getNativeAd. Once the ad loads, the adapter switches to include the ad page, and the
 * ad is destroyed with the activity.
 */
package com.ixrovel.music.onboarding

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.ixrovel.music.AdLoadListener
import com.ixrovel.music.appDetails.AllowedPermissionScreen
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.utils.FirebaseAnalyticsUtils
import com.ixrovel.music.videoplayer.AppPrefrences
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.NativeAdLoadUtils
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OnBoardingActivity : BaseActivityParent(), OnBoardingFragment.OnBoardingListener, AdLoadListener {

    var viewPager: ViewPager? = null

    private var nativeAd: NativeAd? = null

    private fun setupViewPager() {
        viewPager = findViewById(R.id.viewpager)
        // The pager starts without the ad page, which is added only after a native ad has loaded.
        val isRemoveAdsPurchased = false

        val fragmentStatePagerAdapter = OnBoardingPagerAdapter(supportFragmentManager, showAdFragment = isRemoveAdsPurchased )
        viewPager?.adapter = fragmentStatePagerAdapter
    }

    private fun openNextScreen() {
        // Both branches finish this activity, so onboarding does not stay on the back stack under
        // the next screen.
        if (ThemeUtils.isPermissionGranted(applicationContext)) {
            startActivity(Intent(
                this@OnBoardingActivity,
                BaseActivity::class.java
            ))
            finish()
        }else{
            val intent = Intent(this@OnBoardingActivity, AllowedPermissionScreen::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onNextClicked() {
        // Moves forward unless the pager is on its last page. With four pages, count minus one is
        // 3, so a click on page 3 leaves onboarding. A missing pager or adapter also leaves.
        if (viewPager != null && viewPager?.adapter != null && viewPager?.currentItem != viewPager?.adapter?.count?.minus(1)) {
            viewPager?.currentItem = viewPager?.currentItem!! + 1
        } else {
            openNextScreen()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        openNextScreen()
        finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.onboarding_activity)
        FirebaseAnalyticsUtils.logScreenView(this@OnBoardingActivity, "on_boarding")

        setupViewPager()
        if(!ThemeUtils.isPremiumUser(this)){
            // The remote config ids are read off the main thread, and ad loading then switches
            // back to Main.
            lifecycleScope.launch(Dispatchers.Default) {
                mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@OnBoardingActivity)
                val onboardingNativeAdId = RemotConfigUtils.getOnBoardingNativeAdId(this@OnBoardingActivity)

                withContext(Dispatchers.Main) {
                    loadAds(27)
                    loadNativeAd(onboardingNativeAdId)
                }
            }
        }
        // This flag is set on every creation, whether or not the user is premium.
        AppPrefrences.putBoolean(this@OnBoardingActivity, "APP_DETAIL_SHOWN", true)
    }

    override fun getNativeAd(): NativeAd? {
        return nativeAd
    }

    private fun loadNativeAd(onboardingNativeAdId: String?) {
        // A null or empty id loads nothing, so the pager keeps its three pages.
        if (!TextUtils.isEmpty(onboardingNativeAdId)) {
            val nativeAdLoadUtils = NativeAdLoadUtils()
            nativeAdLoadUtils.loadNativeAd(onboardingNativeAdId!!, object : NativeAdLoaderCallback {
                override fun onNativeAdLoaded(nativeAd: NativeAd) {
                    // The ad is stored before the page is added, because the ad fragment reads
                    // getNativeAd only when its view is created.
                    setNativeAd(nativeAd)
                    this@OnBoardingActivity.viewPager?.let {
                        val adapter = it.adapter as? OnBoardingPagerAdapter
                        adapter?.setShowAd(true)
                    }
                }
            })
        }
    }

    private fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }

    override fun onDestroy() {
        // The ad is destroyed before the parent teardown and then cleared, so getNativeAd returns
        // null afterwards.
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }
}
