/*
 * Shows a promotional tile for a status saver app. The tile's button reads "open" or "install",
 * depending on whether that package is on the device. onCreateView inflates the layout, picks the
 * label and wires the tile click. The click logs an analytics event and then calls
 * openOrInstallApp, which launches the app or opens its store page.
 */
package com.ixrovel.music.statussaver

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont

class StatusSaverAdFragment : Fragment() {

    /**
     * The whole tile is the click target. The label and ad text views are set only in onCreateView
     * and stay null if the layout lacks those ids.
     */
    private var itemLayout: LinearLayout? = null
    private var buttonText : TextView? = null
    private var adText : TextView? = null

    companion object {
        fun newInstance(): StatusSaverAdFragment {
            return StatusSaverAdFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.status_saver_ad_fragment, container, false)

        itemLayout = view?.findViewById(R.id.item)
        buttonText = view?.findViewById(R.id.button_text)
        adText = view?.findViewById(R.id.ad_text)

        // The label is chosen once, at inflation. openOrInstallApp checks installation again at
        // click time, so the action follows the current state even if the label is stale.
        if(ThemeUtils.isAppInstalled(context, "com.asddev.statussaver")){
            adText?.visibility = View.GONE
            buttonText?.text = "Open Now"
        }else{
            adText?.visibility = View.VISIBLE
            buttonText?.text = "INSTALL NOW"
        }

        buttonText?.applyBoldFont()

        // Set click listener
        itemLayout?.setOnClickListener {
            FirebaseAnalyticsUtils.logSelectItem(
                context,
                "STATUS_SAVER_AD",
                "STATUS_SAVER_AD"
            )

            openOrInstallApp()
        }
        return view
    }

    fun openOrInstallApp() {
        // Any exception thrown while building or starting either intent is swallowed, so a failed
        // launch leaves the screen unchanged.
        try {
            // Check if the status saver app is already installed
            if (ThemeUtils.isAppInstalled(context, "com.asddev.statussaver")) {
                // Open the app
                val launchIntent = context?.packageManager?.getLaunchIntentForPackage("com.asddev.statussaver")
                context?.startActivity(launchIntent)
            } else {
                // Install from Play Store
                val playStoreIntent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.asddev.statussaver"))
                context?.startActivity(playStoreIntent)
            }
        } catch (e: Exception) {
        }
    }
}
