/*
 * Wraps an already inflated popup menu layout. On construction it looks up each menu row inside
 * rootView and wires its clicks to companion handlers, which forward them to the optional
 * OnPopUpMenuListener. show, hide and isVisible act on the root view itself, and applyPremiumTheme
 * restyles the premium row. Every lookup and call uses safe calls, so a null root or a missing id
 * leaves that field null and its row inert instead of throwing.
 */
package ralsalix.loremar.lmvideodownloader

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.showView

class PopupMenuHome(private val rootView: View?, val listener: OnPopUpMenuListener?){
    private var vpLock: LinearLayout? = null
    private var vpBookmark: LinearLayout? = null
    private var vpWidgets: LinearLayout? = null
     /**
      * These rows are public, so code outside the class can reach them directly.
      */
     var vpHistory: LinearLayout? = null
     var vpDownload: LinearLayout? = null
     var vpSetting: LinearLayout? = null
     var vpPremium: LinearLayout? = null
     var  howToUse: LinearLayout? = null
     var  siteNewtAb: LinearLayout? = null
    private var popupMenuFrame: FrameLayout? = null
     var goPremiumIcon: ImageView? = null
     var vpText: TextView? = null


    /**
     * This runs after the constructor properties are set, so initViews already sees rootView and
     * listener.
     */
    init {
        initViews()
    }


    private fun initViews(){
        // Each lookup searches rootView's subtree, and an id not found there yields null.
        vpPremium = rootView?.findViewById(R.id.vpPremium)
        siteNewtAb = rootView?.findViewById(R.id.site_newt_ab)
        howToUse = rootView?.findViewById(R.id.howToUse)
        vpLock = rootView?.findViewById(R.id.vpLock)
        vpBookmark = rootView?.findViewById(R.id.vpBookmark)
        vpWidgets = rootView?.findViewById(R.id.vpWidgets)
        vpHistory = rootView?.findViewById(R.id.vpHistory)
        vpDownload = rootView?.findViewById(R.id.vpDownload)
        vpSetting = rootView?.findViewById(R.id.vpSetting)
        popupMenuFrame = rootView?.findViewById(R.id.frmlPopupMenu)
        goPremiumIcon=rootView?.findViewById(R.id.goPremium)
        vpText=rootView?.findViewById(R.id.vp_text)




        // Each lambda passes this instance so the companion handlers can reach its listener and
        // its hide method.
        vpPremium?.setOnClickListener { onPremiumClick(this, it) }
        vpLock?.setOnClickListener { onLockClick(this, it) }
        vpBookmark?.setOnClickListener { onBookmarkClick(this, it) }
        vpWidgets?.setOnClickListener { onWidgetsClick(this, it) }
        vpHistory?.setOnClickListener { onHistoryClick(this, it) }
        vpDownload?.setOnClickListener { onDownloadClick(this, it) }
        vpSetting?.setOnClickListener { onSettingClick(this, it) }
        // Clicks on the surrounding frame only report onFrameClick, and the menu stays visible
        // unless the listener hides it.
        popupMenuFrame?.setOnClickListener { onFrameClick(this, it) }
        siteNewtAb?.setOnClickListener { onSiteClick(this, it) }
        howToUse?.setOnClickListener { onHowToUseClick(this, it) }
    }

    fun show(){
        rootView?.showView()
    }

    fun isVisible(): Boolean {
        // This checks only the root's own visibility, so it still returns true while a hidden
        // ancestor keeps the menu off screen.
        return rootView?.visibility == View.VISIBLE
    }

    fun hide() {
        rootView?.hideView()
    }



    /**
     * This changes only the label, the icon and the premium row background, and nothing in this
     * class reverts them.
     */
    fun applyPremiumTheme()
    {
        vpText?.text = "Demo\nMedia App"

        goPremiumIcon?.setImageResource(R.drawable.vp)
        // Resolving the drawable needs a Context, so the background stays unchanged when rootView
        // is null.
        rootView?.context?.let {
            vpPremium?.background = ResourcesCompat.getDrawable(
                it.resources, R.drawable.popbackground, null
            )
        }
    }




    // Click Listeners
    companion object {
        /**
         * Widgets is the only row that hides the menu before notifying; the other handlers leave
         * visibility to the listener.
         */
        private fun onWidgetsClick(home: PopupMenuHome, it: View) {
            home.hide()
            home.listener?.onWidgetsClick()
        }

        private fun onPremiumClick(home: PopupMenuHome, it: View) {

            home.listener?.onPremiumClick()
        }

        private fun onLockClick(home: PopupMenuHome, it: View) {

            home.listener?.onLockClick()
        }

        private fun onBookmarkClick(home: PopupMenuHome, it: View) {

            home.listener?.onBookmarkClick()
        }

        private fun onHistoryClick(home: PopupMenuHome, it: View) {

            home.listener?.onHistoryClick()
        }

        private fun onDownloadClick(home: PopupMenuHome, it: View) {

            home.listener?.onDownloadClick()
        }

        private fun onSettingClick(home: PopupMenuHome, it: View) {

            home.listener?.onSettingClick()
        }

        private fun onFrameClick(home: PopupMenuHome, it: View) {
            home.listener?.onFrameClick()
        }

        private fun onSiteClick(home: PopupMenuHome, it: View) {

            home.listener?.onSiteClick()
        }

        private fun onHowToUseClick(home: PopupMenuHome, it: View) {

            home.listener?.onHowToUseClick()
        }

    }

    /**
     * Declares one callback per row; every call is skipped while listener is null.
     */
    interface OnPopUpMenuListener{
        fun onWidgetsClick()
        fun onPremiumClick()
        fun onLockClick()
        fun onHistoryClick()
        fun onSettingClick()
        fun onHowToUseClick()
        fun onDownloadClick()
        fun onFrameClick()
        fun onBookmarkClick()
        fun onSiteClick()
    }

    }
