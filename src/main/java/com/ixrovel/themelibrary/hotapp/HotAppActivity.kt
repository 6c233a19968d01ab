/*
 * Shows a two-tab pager of promoted apps and games with a back button, and loads a banner ad once
 * its unit id is known. onCreate inflates the binding, attaches a HotAppPagerAdapter to the
 * ViewPager and links the tabs to it. It then starts a coroutine on the IO dispatcher that stores
 * the banner id in mBannerAdmobUnitId before switching to Main to call loadAds, so the id is set
 * before ads load.
 */
package com.ixrovel.themelibrary.hotapp

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.databinding.HotAppActivityBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HotAppActivity : BaseActivityParent() {
    private var binding: HotAppActivityBinding? = null
    private var pagerAdapter: HotAppPagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HotAppActivityBinding.inflate(layoutInflater)
        setContentView(binding?.root)

        pagerAdapter = HotAppPagerAdapter(this, supportFragmentManager)
        binding?.viewPager?.adapter = pagerAdapter
        // setupWithViewPager takes each tab's label from the adapter's getPageTitle, so the tabs
        // read from pageTitles.
        binding?.tabs?.setupWithViewPager(binding?.viewPager)
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        binding?.viewPager?.offscreenPageLimit = 0
        binding?.tabs?.tabGravity = TabLayout.GRAVITY_CENTER
        binding?.back?.setOnClickListener { closeOnBack() }

        // Fetch the banner ad id off the main thread, then load ads on the main thread
        lifecycleScope.launch(Dispatchers.IO) {
            mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(this@HotAppActivity)
            withContext(Dispatchers.Main){
                loadAds(9)
            }
        }
    }

    private fun closeOnBack() {
        finish()
    }
}
