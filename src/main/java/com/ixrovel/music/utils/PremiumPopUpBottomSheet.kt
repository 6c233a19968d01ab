/*
 * Shows a premium-offer bottom sheet built from the first remote-config premium entry and fills in
 * its prices once billing data arrives. show() stores the activity, creates the BillingViewModel
 * and puts the entry's SKU ids into the in-app or subscription holder lists, with a spinner
 * showing in place of the content. Two LiveData observers pass each delivered SKU list to
 * bindInAppDetails or bindSubsDetails. Those methods cache the list, copy matching prices into the
 * entry and call bindPriceViews to reveal the content. Continue relies on those cached lists,
 * because selectSku searches them and then launchBilling uses the stored activity and view model.
 * All of this state lives in the companion object, so it is shared by every popup and survives
 * between calls to show().
 */
package com.ixrovel.music.utils

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.music.paid.PackDataHolder
import com.ixrovel.music.paid.SubPackDataHolder
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails
import com.ixrovel.music.paid.viewmodel.BillingModelFactory
import com.ixrovel.music.paid.viewmodel.BillingViewModel
import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.applyBoldFontToViews
import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass
import com.ixrovel.themelibrary.ui.AppProgressWheel

class PremiumPopUpBottomSheet {
    companion object{
        /**
         * Companion-level state is written by show() and the bind methods and read by selectSku()
         * and launchBilling(); a later show() overwrites what an earlier one stored.
         */
        private var activity: AppCompatActivity? = null
        private var billingViewModel: BillingViewModel? = null
        private var inAppDetails: List<AugmentedSkuDetails>? = null
        private var subsDetails: List<AugmentedSkuDetails>? = null
        /**
         * The last SKU picked by selectSku(); it is never cleared, so it outlives a dismissed
         * dialog.
         */
        private var selectedSku: AugmentedSkuDetails? = null

        fun getActivity() = this.activity
        fun getBillingViewModel() = this.billingViewModel
        fun getInAppDetails() = this.inAppDetails
        fun getSubsDetails() = this.subsDetails

        fun setActivity(youractivity: AppCompatActivity?) {
            this.activity = youractivity
        }

        fun setBillingViewModel(yourbillingViewModel: BillingViewModel?) {
            this.billingViewModel = yourbillingViewModel
        }

        fun setInAppDetails(yourinAppDetails: List<AugmentedSkuDetails>?) {
            this.inAppDetails = yourinAppDetails
        }

        fun setSubsDetails(yoursubsDetails: List<AugmentedSkuDetails>?) {
            this.subsDetails = yoursubsDetails
        }



        /**
         * Fills the entry's prices from one delivered SKU list. The view is revealed only if some
         * SKU in the list matches packId; until then the loader keeps spinning.
         */
        private fun bindInAppDetails(
            item: PremiumDataClass,
            fullPrice: RelativeLayout?,
            save: LinearLayout?,
            savePercent: TextView?,
            onetime: TextView?,
            showPrice: TextView?,
            loader: AppProgressWheel?,
            content: LinearLayout?,
            offerName: TextView?,
            offer: TextView?,
            inAppSkuDetails: List<AugmentedSkuDetails>
        ) {
            // Caching the list here is what lets a later Continue tap find an in-app SKU in
            // selectSku().
            setInAppDetails(inAppSkuDetails)
            for (details in inAppSkuDetails) {
                // Every SKU is checked, so if several match packId the last one in the list sets
                // the price.
                if (item.packId?.equals(details.sku)!!) {
                    item.price = details.price
                }
                // showPrice is set only when productID is non-empty and a matching SKU carries a
                // non-null price; otherwise it keeps its earlier value.
                if (!(TextUtils.isEmpty(item.productID))) {
                    if (item.productID == details.sku && details.price != null) {
                        item.showPrice = details.price
                    }
                }
            }
            // A null price means no SKU matched this delivery, so the views stay hidden until a
            // later delivery matches.
            if (item.price != null) {
                bindPriceViews(
                    item,
                    fullPrice,
                    save,
                    savePercent,
                    onetime,
                    showPrice,
                    loader,
                    content,
                    offerName,
                    offer
                )
            }
        }

        /**
         * Same matching as bindInAppDetails, but the list is cached as the subscription details
         * that selectSku() searches when subType is "true".
         */
        private fun bindSubsDetails(
            item: PremiumDataClass,
            fullPrice: RelativeLayout?,
            save: LinearLayout?,
            savePercent: TextView?,
            onetime: TextView?,
            showPrice: TextView?,
            loader: AppProgressWheel?,
            content: LinearLayout?,
            offerName: TextView?,
            offer: TextView?,
            subSkuDetails: List<AugmentedSkuDetails>
        ) {
            // Without this cache, selectSku() finds no subscription and Continue launches nothing
            // new.
            setSubsDetails(subSkuDetails)
            for (details in subSkuDetails) {
                if (item.packId?.equals(details.sku)!!) {
                    item.price = details.price
                }
                if (!(TextUtils.isEmpty(item.productID))) {
                    if (item.productID == details.sku && details.price != null) {
                        item.showPrice = details.price
                    }
                }

            }
            if (item.price != null) {
                bindPriceViews(
                    item,
                    fullPrice,
                    save,
                    savePercent,
                    onetime,
                    showPrice,
                    loader,
                    content,
                    offerName,
                    offer
                )
            }
        }

        /**
         * The close icon always dismisses and then runs the optional callback, unlike the back
         * key, which runs the callback only when one was given.
         */
        private fun onCloseClicked(dialog: BottomSheetDialog,onBackPressed: (() -> Unit)?, view: View) {

            dialog.dismiss()
            onBackPressed?.invoke()

        }

        /**
         * Buys the entry's SKU: subType chooses the subscription or in-app list, and packId is the
         * SKU matched in that list.
         */
        private fun onContinueClicked(item: PremiumDataClass?, dialog: BottomSheetDialog, view: View) {

            val subtype = item?.subType!!
            val packID = item?.packId!!
            selectSku(subtype,packID,true)
            // The dialog is cancelled after the purchase flow is requested, so the sheet closes
            // whether or not a SKU was found.
            dialog.cancel()
        }


        /**
         * method is for selecting your sku details
         *
         * -> if [selectedSku] is null then it will not redirect you to Google Play
         *
         * -> if [canPurchase] is false then it will not redirect you to Google Play
         *
         * @param SubSkuCode is "true" or "false" when its True operation will be for subscription and when its false then the operation will be for in-app
         * @param PackSKUCode pass your SKU code which you want to launch or for Google Play to identify which sku you need to purchase
         * @param canPurchase if you want to redirect google play to select the sku details
         *
         */

        fun selectSku(SubSkuCode: String?, PackSKUCode: String?, canPurchase: Boolean ) {

            // Only "true", in any case, searches subscriptions; "false", null or any other text
            // searches the in-app list.
            if (SubSkuCode.equals("true", true)) {

                getSubsDetails()?.find {
                    it.type.equals("subs", true) && it.sku.equals(other = PackSKUCode, ignoreCase = true)
                }?.let {
                    selectedSku = it
                }
            } else {

                getInAppDetails()?.find {
                    it.type.equals("inapp", true) && it.sku.equals(other = PackSKUCode, ignoreCase = true)
                }?.let {
                    selectedSku = it
                }
            }
            // If neither search matched, selectedSku still holds any SKU stored by an earlier
            // call, and that SKU is launched.
            if (canPurchase)
                selectedSku?.let {
                    launchBilling(it)
                }

        }


        // Launch billing
        fun launchBilling(item: AugmentedSkuDetails) {

            // The billing flow needs the activity stored by show(); if that activity is no longer
            // valid, nothing happens.
            if (ThemeUtils.isActivityValid(getActivity())){
                getBillingViewModel()?.launchBillingFlow(getActivity() as Activity, item)
            }

        }

        /**
         * Swaps the loader for the content and writes the one-time price, the savings figures and
         * the two offer labels.
         */
        fun bindPriceViews(
            item: PremiumDataClass?,
            fullPrice: RelativeLayout?,
            save: LinearLayout?,
            savePercent: TextView?,
            onetime: TextView?,
            showPrice: TextView?,
            loader: AppProgressWheel?,
            content: LinearLayout?,
            offerName: TextView?,
            offer: TextView?
        ) {

            // Stopping and hiding the spinner here is the only place the loading state ends.
            loader?.stopSpinning()
            loader?.setVisibility(View.GONE)
            content?.setVisibility(View.VISIBLE)

            // An empty save string hides the full-price and save rows. Otherwise the text is
            // shown, and the computed percentage below may replace it.
            if (item?.save?.isEmpty()!!) {
                fullPrice?.setVisibility(View.GONE)
                save?.setVisibility(View.GONE)
            } else {
                savePercent?.setText(item?.save)
            }
            // The one-time price is set only when present, so the layout's text stays if price is
            // empty.
            if(!item?.price.isNullOrEmpty() && onetime != null) {
                onetime.setText(item?.price)
            }

            try {
                // Prices are parsed by dropping the first character, taken as a currency sign, and
                // removing commas: "$1,299.00" becomes 1299.0. A longer prefix or missing
                // showPrice throws, or gives null, and the savings rows are hidden.
                val actualPrice: String? = item?.price?.substring(1)?.replace(",", "")
                val actualp : Float? = actualPrice?.toFloat();

                val saveprice: String? = item?.showPrice?.substring(1)?.replace(",", "")
                val savep: Float? = saveprice?.toFloat();


                // The saving is the fraction of showPrice that price takes off. For price "$4.99"
                // and showPrice "$9.99": (9.99 − 4.99) / 9.99 = 0.5005, times 100 = 50.05, shown
                // as "50%".
                val savepercentage = savep?.minus(actualp!!)?.div(savep);
                val sp = savepercentage?.times(10 * 10)

                // A null, zero or negative saving, such as when price is not below showPrice,
                // hides the full-price and save rows.
                if (sp?:0f > 0f) {
                    fullPrice?.setVisibility(View.VISIBLE)
                    save?.setVisibility(View.VISIBLE)
                    showPrice?.setText(item?.showPrice)
                    savePercent?.setText(sp?.toInt().toString() + "%");
                } else {
                    fullPrice?.setVisibility(View.GONE)
                    save?.setVisibility(View.GONE)
                }
            } catch (e: Exception) {
                fullPrice?.setVisibility(View.GONE)
                save?.setVisibility(View.GONE)
            }

            offerName?.text = item?.offerName
            // The offer name is split on single spaces. "Special Offer" puts "Special" in
            // offerName and "Offer" in offer; any third word is dropped.
            val splitText = item?.offerName?.split(" ")
            // With fewer than two words, both labels are hidden, even though offerName was just
            // given the whole name.
            if (splitText?.size?:0 >= 2) {
                splitText?.let {
                    offerName?.text = it[0]; offer?.text = it[1]
                }
            } else {
                offerName?.visibility = View.GONE; offer?.visibility = View.GONE
            }
            // The gradient is applied after the final text is set, because its width is measured
            // from that text.
            applyGoldGradient(offerName)
            applyGoldGradient(offer)

        }


        /**
         * Gives the text a gold gradient shader that runs diagonally from the origin to (text
         * width, text size). It is measured from the text at call time, and CLAMP repeats the end
         * colours beyond that span.
         */
        fun applyGoldGradient(damaka: TextView?) {

            val paint = damaka!!.paint
            val textWidth = paint.measureText(damaka.text.toString())
            val textHeight = damaka.textSize

            // The outer colour stops match and the two inner stops match, so the light band sits
            // in the middle of the text.
            val shader = LinearGradient(
                0f, 0f, textWidth, textHeight,
                intArrayOf(
                    Color.parseColor("#b47f2b"),
                    Color.parseColor("#f8df7c"),
                    Color.parseColor("#f8df7c"),
                    Color.parseColor("#b47f2b")
                ),
                null,
                Shader.TileMode.CLAMP
            )
            damaka.paint?.shader = shader

        }


        /**
         * Any changes made to premiumlayout from backend should be handled here
         */


        fun show(activity: AppCompatActivity, onBackPressed: (() -> Unit)? = null) {

            // Nothing is shown if the activity is not valid, and in that case no state is stored
            // either.
            if (ThemeUtils.isActivityValid(activity)) {

                try {
                    // Stored first so that launchBilling() can later use this activity.
                    setActivity(activity)
                    val addInAppItems = ArrayList<String>()
                    val addSubsitems = ArrayList<String>()

                    val view = activity.layoutInflater.inflate(R.layout.premium_popup_bottom_sheet, null)
                    val dialog = BottomSheetDialog(activity)
                    dialog.setContentView(view)
                    // Tapping outside cancels the sheet without running onBackPressed.
                    dialog.setCanceledOnTouchOutside(true)

                    // Only the back key's release is handled, so the press and release do not both
                    // act.
                    dialog.setOnKeyListener(DialogInterface.OnKeyListener { dialog, keyCode, event ->
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {

                            // With a callback, the dialog is dismissed, the callback runs and the
                            // key is consumed. Without one, false lets the dialog's default back
                            // handling close it.
                            if (onBackPressed != null) {

                                dialog?.dismiss()
                                onBackPressed.invoke()
                                return@OnKeyListener true

                            } else return@OnKeyListener false

                        }
                        return@OnKeyListener false
                    })


                    // The dialog is shown before the views are bound, so the user sees the spinner
                    // while billing data loads.
                    dialog.show()


                    val cancelButton = view.findViewById<ImageView>(R.id.cancel)
                    val offerName = view.findViewById<TextView>(R.id.offer_name)
                    val offer = view.findViewById<TextView>(R.id.offer)
                    val showPrice = view.findViewById<TextView>(R.id.show_price)
                    val onetime = view.findViewById<TextView>(R.id.onetime_price)
                    val savePercent = view.findViewById<TextView>(R.id.save_percent)
                    val fullPrice = view.findViewById<RelativeLayout>(R.id.full_price)
                    val save = view.findViewById<LinearLayout>(R.id.save)
                    val continuebtn = view.findViewById<Button>(R.id.btn_continue)
                    val loader = view.findViewById<AppProgressWheel>(R.id.loader)
                    val content = view.findViewById<LinearLayout>(R.id.content)

                    // The content stays hidden until bindPriceViews() runs after a matching SKU
                    // arrives.
                    loader?.spin()
                    loader?.setVisibility(View.VISIBLE)
                    content?.setVisibility(View.GONE)


                    // Only the first entry of the remote list is used, both here and by the
                    // Continue button. If the list is null or empty, no view model is made and the
                    // spinner never stops.
                    @Suppress("UNCHECKED_CAST")
                    var value = RemotConfigUtils.getPremiumPopupData(activity) as List<PremiumDataClass>?
                    value?.firstOrNull()?.let { data ->
                        val factory = activity.application?.let { BillingModelFactory(it) }
                        setBillingViewModel(ViewModelProviders.of(activity, factory).get(
                            BillingViewModel::class.java))
                        // subType "true" puts the ids in the subscription list and "false" in the
                        // in-app list; any other value adds neither.
                        if (data.subType?.equals("true", ignoreCase = true)!!) {
                            addSubsitems.add(data.packId!!)
                            if (!(TextUtils.isEmpty(data.productID))) {
                                val productID = data.productID!!
                                // productID is added only if it differs from packId, so the list
                                // never holds the same id twice.
                                if (!addSubsitems.contains(productID)) {
                                    addSubsitems.add(productID)
                                }
                            }
                        }
                        if (data.subType?.equals("false", ignoreCase = true)!!) {
                            addInAppItems.add(data.packId!!)
                            if (!(TextUtils.isEmpty(data.productID))) {
                                val productID = data.productID!!
                                if (!addInAppItems.contains(productID)) {
                                    addInAppItems.add(productID)
                                }
                            }
                        }

                        // Both holders are always replaced, one of them with an empty list, so ids
                        // from an earlier popup do not remain.
                        PackDataHolder.setItems(addInAppItems)
                        SubPackDataHolder.setItems(addSubsitems)
                        // Each emission re-caches the list as in-app details and re-binds the
                        // views, so late or repeated deliveries update the prices.
                        getBillingViewModel()?.skuDetails?.observe(activity) { details ->
                            bindInAppDetails(
                                data,
                                fullPrice,
                                save,
                                savePercent,
                                onetime,
                                showPrice,
                                loader,
                                content,
                                offerName,
                                offer,
                                details
                            )
                        }
                        // The purchases emission is handed to bindSubsDetails, which caches it as
                        // the subscription list that selectSku() searches.
                        getBillingViewModel()?.purchases?.observe(activity) { data1 ->
                            bindSubsDetails(
                                item = data,
                                fullPrice = fullPrice,
                                save = save,
                                savePercent = savePercent, onetime = onetime,
                                showPrice = showPrice,
                                loader = loader,
                                content = content,
                                offerName = offerName, offer = offer,
                                subSkuDetails = data1

                            )

                        }
                    }

                    cancelButton?.setOnClickListener { view ->
                        onCloseClicked(dialog, onBackPressed, view)
                    }

                    offerName?.setTypeface(null, Typeface.BOLD)
                    offer?.setTypeface(null, Typeface.BOLD)
                    onetime?.setTypeface(null, Typeface.BOLD)
                    continuebtn?.setTypeface(null, Typeface.BOLD)
                    applyBoldFontToViews(*listOfNotNull(offerName, offer, showPrice, onetime, savePercent).toTypedArray())
                    applyBoldFont(continuebtn)

                    // The tap re-reads the first remote entry. If billing data has not arrived
                    // yet, selectSku() finds no match and only an earlier selectedSku can be
                    // launched.
                    continuebtn?.setOnClickListener { view ->
                        onContinueClicked(
                            value?.firstOrNull(),
                            dialog,
                            view
                        )
                    }

                } catch (e: Exception) {

                }
            }
        }
    }
}
