/*
 * Purchase screen that shows MakePurchaseFragment on a background chosen by remote config, and
 * reacts to purchase results and back presses. onCreate reads the "OPEN_MAIN_ACTIVITY" and "FROM"
 * extras. openMainActivity then decides whether leaving the screen also opens BaseActivity. A
 * confirmed purchase clears the cached ads, opens BaseActivity and finishes. A back press may
 * first pass through an offer bottom sheet before exitScreen runs.
 */
package com.ixrovel.music

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.paid.OnPurchasedNotifyListener
import com.ixrovel.music.paid.uifragment.MakePurchaseFragment
import com.ixrovel.music.utils.PremiumPopUpBottomSheet
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.AdLoadedDataHolder
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton

class PremiumPackScreenNot : AppCompatActivity(), OnPurchasedNotifyListener {

    private var openMainActivity = false
    /**
     * Starts as "Unknown", but onCreate overwrites it with the "FROM" extra, which is null when
     * that extra is absent.
     */
    private var source: String? = "Unknown"
    /**
     * Public flag: false between onPause and onPostResume, true otherwise, and true at start.
     */
    var resumed = true

    companion object {

        /**
         * Adds no extras, so a screen opened this way has openMainActivity false and source null.
         */
        fun start(activityParent: Activity?) {
            if (activityParent != null) {
                val intent = Intent(activityParent, PremiumPackScreenNot::class.java)
                activityParent.startActivity(intent)
            }
        }
    }

    private var handledPurchase: Boolean = false

    override fun onPurchased(notify: Boolean, fromRestore: Boolean) {

        // When notify is true, the ad caches are emptied and the main screen replaces this one.
        // When notify is false, only a restore attempt shows the not_tried_premium_version toast.
        // When both are false, nothing happens.
        if (notify) {
            AdLoadedDataHolder.setLoadedAds(null)
            NativeAdSingleton.replaceNativeAd(null)
            openMainScreen()
            finish()
        } else if (fromRestore) {
            Toast.makeText(this, getString(com.ixrovel.themelibrary.R.string.not_tried_premium_version), Toast.LENGTH_SHORT).show()
        }
    }

    override fun onBackPressed() {
        // When remote config enables the offer, exitScreen is passed to the sheet as its callback,
        // and the screen stays open until the sheet calls it.
        if(!handledPurchase && RemotConfigUtils.isOfferDialogOnPremium(this)){
            PremiumPopUpBottomSheet.show(this) { exitScreen() }
            return
        }
        exitScreen()


    }

    private fun exitScreen() {
        if (openMainActivity) {
            openMainScreen()
        }

        // The main screen is started before the default back handling, so it comes up as this
        // screen leaves.
        super.onBackPressed()
    }

    private fun openMainScreen() {
        val intent = Intent(this, BaseActivity::class.java)
        startActivity(intent)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ThemeUtils.setupThemeMode(this)
        setContentView(R.layout.activity_premium_pack_screen)

        if (intent != null) {
            openMainActivity = intent.getBooleanExtra("OPEN_MAIN_ACTIVITY", false)
            source = intent.getStringExtra("FROM")
        }

        val bgView: LinearLayout? = findViewById(R.id.background)
          // A value of 2 selects premium_screen_bg; any other value selects premium_screen_bg_2.
          if(RemotConfigUtils.getPremiumBg(this) == 2L){
              bgView?.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.premium_screen_bg)
          }else {
              bgView?.setBackgroundResource(com.ixrovel.themelibrary.R.drawable.premium_screen_bg_2)
          }

        showPurchaseFragment()
    }

    private fun showPurchaseFragment() {
        try {
            val ft = supportFragmentManager.beginTransaction()
            val fragment = MakePurchaseFragment.newInstance()
            ft.replace(R.id.container, fragment, "Billing")
            // The commit allows state loss and any exception is swallowed, so a failed transaction
            // leaves the container without the billing fragment.
            ft.commitAllowingStateLoss()
        } catch (_: Exception) { }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onPostResume() {
        super.onPostResume()
        resumed = true
    }

}
