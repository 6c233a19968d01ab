/*
 * Builds and shows a festival offer dialog from remote festival data. showOfferDialog inflates the
 * layout, styles it by festival name, and fills in the title and description. It fills three fixed
 * feature rows through bindFeature and wires the buttons to the dismiss helpers. Claiming
 * dismisses the dialog and then runs the caller's callback, while closing or choosing later only
 * dismisses it.
 */
package com.ixrovel.music.festdialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.model.FestivalDialogData

object ChristmasOfferDialogManager {

    fun showOfferDialog(activity: Activity,
                        onClaimClick: () -> Unit,
                        festivalDialogData: FestivalDialogData
    ) {
        val dialog = Dialog(activity)
        val view = LayoutInflater.from(activity).inflate(
            R.layout.christmas_offer_dialog_layout,
            null
        )

        dialog.setContentView(view)
        // Taps outside the dialog do not close it; only the buttons or the back key do.
        dialog.setCanceledOnTouchOutside(false)

        // Clears the window's default background so that only the layout's own drawables show
        // around the card.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))


        val btnClose = view.findViewById<ImageView>(R.id.btnClose)
        val imgFestive = view.findViewById<ImageView>(R.id.imgFestive)
        val tvDesc = view.findViewById<TextView>(R.id.tvDesc)
        val btnClaim = view.findViewById<TextView>(R.id.btnClaim)
        val clClaim = view.findViewById<LinearLayout>(R.id.cl_claim)
        val tvTitle = view.findViewById<TextView>(R.id.tvTitle)

        // Names other than christmas and valentine keep the layout's default background and image.
        if(festivalDialogData.festivalName== "christmas") {
            // christmas bg color change
            clClaim?.setBackgroundResource(R.drawable.christmas_card_round_bg)
            imgFestive?.setImageResource(R.drawable.festival_dialog_bg)
        }
        else if(festivalDialogData.festivalName== "valentine"){
            // valentine image
            imgFestive?.setImageResource(R.drawable.valentine_img)
        }
        tvDesc?.text= festivalDialogData.description
        tvTitle?.text = festivalDialogData.title

        // Dynamic section
        val btnLater = view.findViewById<TextView>(R.id.btnLater)
        val featureContainer = view.findViewById<LinearLayout>(R.id.featureContainer)

        tvTitle?.typeface = Typeface.DEFAULT_BOLD
        btnClaim?.typeface = Typeface.DEFAULT_BOLD


        // Dynamic Feature Row 1
        val f1 = featureContainer?.getChildAt(0)
        // The layout must give featureContainer at least three child rows; a missing row or
        // container makes the non-null assertion throw before the dialog is shown.
        bindFeature(f1!!, R.drawable.card_music, "Music")

        // Dynamic Feature Row 2
        val f2 = featureContainer?.getChildAt(1)
        bindFeature(f2!!, R.drawable.ccard_video, "Play Videos")

        // Dynamic Feature Row 3
        val f3 = featureContainer?.getChildAt(2)
        bindFeature(f3!!, R.drawable.card_downloader, "Download Videos")

        // for close and later buttons are same now

        btnClose?.setOnClickListener { dismissOnClose(dialog,it) }
        btnLater?.setOnClickListener { dismissOnLater(dialog,it) }
        // The whole claim card starts the claim, not only the button text.
        clClaim?.setOnClickListener { claimAndDismiss(dialog,onClaimClick,it)}

        // If the activity is finishing or destroyed, the dialog is built but never shown.
        if (!activity.isFinishing && !activity.isDestroyed) {
            dialog.show()
        }

    }

    /**
     * Each row must contain imgFeature and tvFeature; if either is missing, the safe calls skip it
     * without error.
     */
    fun bindFeature(viewGroup:View, icon: Int, text: String) {
        viewGroup.findViewById<ImageView>(R.id.imgFeature)?.setImageResource(icon)
        viewGroup.findViewById<TextView>(R.id.tvFeature)?.text = text
        viewGroup.findViewById<TextView>(R.id.tvFeature)?.setTypeface(Typeface.DEFAULT_BOLD);
    }

    fun dismissOnClose(dialog:Dialog,view: View){
        dialog.dismiss()
    }
    fun dismissOnLater(dialog:Dialog,view: View){
        dialog.dismiss()
    }
    fun claimAndDismiss(dialog:Dialog,onClaimClick:() -> Unit, view: View){
        // Dismisses first, so the dialog is already closing when the callback opens another
        // screen.
        dialog.dismiss()
        onClaimClick.invoke()
    }


}
