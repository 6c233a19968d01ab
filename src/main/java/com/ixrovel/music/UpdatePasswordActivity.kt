/*
 * Hosts the PIN recovery and change flow in one container. It starts with
 * HiderRecoveryScreenFragment and swaps fragments as the child fragments call back through the
 * listener interfaces this class implements. A new or changed PIN is stored in AppThemePrefrences,
 * and the flow ends in returnToHider. All fragment swaps use commitAllowingStateLoss, so they do
 * not throw after state has been saved.
 */
package com.ixrovel.music

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast
import com.velvodor.fenster.activity.MyApplication
import com.ixrovel.music.applock.TempValRecoveryFragment
import com.ixrovel.music.applocknew.EnterPincodeFragment
import com.ixrovel.music.applocknew.PincodeRecoveryFragment
import com.ixrovel.music.fragments.VideoListFragment
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.hider.HiderFragment
import com.ixrovel.music.videoplayer.hider.HiderRecoveryScreenFragment
import com.ixrovel.music.videoplayer.hider.SecurityQuestionFragment
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils
import es.dmoral.toasty.Toasty

class UpdatePasswordActivity : BaseActivityParent(), EnterPincodeFragment.OnTempValFragmentInteractionListener, HiderRecoveryScreenFragment.RecoveryScreenListener, VideoListFragment.OnListFragmentInteractionListener, SecurityQuestionFragment.OnSecurityQuestionListener {

    var fromSettings = false
    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme is applied before super.onCreate so the window and layout are created with it.
        ThemeUtils.applyActivityTheme(this)


        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_update_password)

        if (intent != null) {
            fromSettings = intent.getBooleanExtra("from_setting_scr", false)
        }


        // replace rather than add keeps a single fragment in the container, even when the activity
        // is recreated.
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.container, HiderRecoveryScreenFragment())
            commitAllowingStateLoss()
        }
    }

    override fun onPinEntered(tempVal: String) {
        TODO("Not yet implemented")
    }

    /**
     * When isCreateNewPin is true, the PIN is stored under "PIN_VALUE". Otherwise, if
     * "PIN_RECOVERY_EMAILID" is empty, the PIN is not stored and goes to the recovery fragment. If
     * that key is set, the PIN is stored under "YOU_KNOW_THE".
     */
    override fun onPinChangeRequested(pin: String?, isCreateNewPin: Boolean?) {
        val emailId = AppThemePrefrences.getStringPref(this, "PIN_RECOVERY_EMAILID")
        if (isCreateNewPin!!) {
            Toasty.success(applicationContext, applicationContext.resources.getString(com.ixrovel.themelibrary.R.string.pin_modified_success), Toast.LENGTH_SHORT).show()
            AppThemePrefrences.putString(this, "PIN_VALUE", pin)
            returnToHider()

        } else {
            if (TextUtils.isEmpty(emailId)) {
                showRecoveryFragment(pin!!)
            } else {
                // An empty pin is not saved and shows no toast, but the flow still returns to the
                // hider.
                if (!TextUtils.isEmpty(pin)) {
                    AppThemePrefrences.putString(MyApplication.getAppContext(), "YOU_KNOW_THE", pin)
                    Toasty.success(applicationContext, applicationContext.resources.getString(com.ixrovel.themelibrary.R.string.pin_modified_success), Toast.LENGTH_SHORT).show()
                }
                returnToHider()

            }
        }
    }


    override fun onVideosChanged() {

    }



    override fun onFingerprintRecoveryEnabled() {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        // Reads "YOU_KNOW_THE". Only when it is empty is EnterPincodeFragment(true) shown.
        // Otherwise the transaction commits with no change and the current fragment stays.
        val emailId = AppThemePrefrences.getStringPref(this, "YOU_KNOW_THE")
        if (TextUtils.isEmpty(emailId)) {
            val fragment = EnterPincodeFragment.newInstance(true)
            fragmentTransaction?.replace(R.id.container, fragment)

        }
        fragmentTransaction?.commitAllowingStateLoss()
    }

    override fun onSecurityQuestionSaved() {

    }

    fun proceed() {
    }

    override fun onAnswerVerified() {
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        // Follows the same rule as onFingerprintRecoveryEnabled: EnterPincodeFragment(true) is
        // shown only when "YOU_KNOW_THE" is empty.
        val emailId = AppThemePrefrences.getStringPref(this, "YOU_KNOW_THE")
        if (TextUtils.isEmpty(emailId)) {
            val fragment = EnterPincodeFragment.newInstance(true)
            fragmentTransaction?.replace(R.id.container, fragment)

        }

        fragmentTransaction?.commitAllowingStateLoss()
    }

    override fun onPlayVideos(videoList: MutableList<com.velvodor.fenster.model.VideoFileInfo>, position: Int) {

    }



    override fun onRecoveryRequested() {
        // The two network checks only decide whether the no_internet toast appears; proceed() runs
        // in all three branches.
        if (ThemeUtils.isNetworkAvailable(this)) {
            if (ThemeUtils.hasInternetAccess(this)) {
                proceed()
            } else {
                val toast = Toasty.error(this, resources.getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG)
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
                toast.show()
                proceed()
            }
        } else {
            val toast = Toasty.error(this, resources.getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.show()
            proceed()
        }
    }



    override fun onResetRequested() {
        TODO("Not yet implemented")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The home button is routed to back handling, and the event is still passed on to super,
        // whose result is returned.
        if (id == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opened from settings, the activity finishes. Otherwise HiderFragment replaces the container
     * without a back-stack entry. In both cases visibleAdOnScreen runs, which pairs with hideAd in
     * showRecoveryFragment.
     */
    private fun returnToHider() {
        if (fromSettings) {
            finish()
        } else {

            val fragmentManager = this.supportFragmentManager
            val fragmentTransaction = fragmentManager?.beginTransaction()
            val fragment = HiderFragment()
            fragmentTransaction?.replace(R.id.container, fragment)
            fragmentTransaction?.commitAllowingStateLoss()
        }
        visibleAdOnScreen()
    }

    private fun showRecoveryFragment(newPin: String) {
        hideAd()
        val fragmentManager = this.supportFragmentManager
        val fragmentTransaction = fragmentManager?.beginTransaction()
        // The back-stack entry lets back return to the fragment shown before recovery.
        fragmentTransaction?.addToBackStack(null)
        val emailId = AppThemePrefrences.getStringPref(this, "PIN_RECOVERY_EMAILID")
        // This re-reads "PIN_RECOVERY_EMAILID". When it is empty, PincodeRecoveryFragment is
        // shown; otherwise TempValRecoveryFragment is shown. Both receive the new PIN.
        if (TextUtils.isEmpty(emailId)) {
            val fragment = PincodeRecoveryFragment.newInstance(newPin)
            fragmentTransaction?.replace(R.id.container, fragment)

        } else {
            val fragment = TempValRecoveryFragment.newInstance(newPin)
            fragmentTransaction?.replace(R.id.container, fragment)

        }
        fragmentTransaction?.commitAllowingStateLoss()

    }


}
