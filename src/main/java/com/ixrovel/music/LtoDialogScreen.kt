/*
 * Shows a limited-time-offer dialog over an activity and fills it with store prices. show waits
 * half a second on the IO dispatcher, then on the main thread inflates and shows the dialog. It
 * reads the offer from remote config, registers its product IDs with the pack holders, and
 * observes the billing view model's skuDetails and purchases. Each emission copies matching store
 * prices into that same offer object, and once a price is present setDataOnViews writes the price,
 * struck-out price, discount and offer name. The buttons dismiss the dialog, call finishAffinity,
 * or open LtoActivity.
 */
package com.ixrovel.music

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.ixrovel.music.paid.PackDataHolder
import com.ixrovel.music.paid.SubPackDataHolder
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails
import com.ixrovel.music.paid.viewmodel.BillingModelFactory
import com.ixrovel.music.paid.viewmodel.BillingViewModel
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.applyBoldFont
import com.ixrovel.themelibrary.applyBoldFontToViews
import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass
import com.ixrovel.themelibrary.ui.AppProgressWheel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds state that show writes on the main thread, so a second show call on the same instance
 * overwrites the stored activity and view model.
 */
class LtoDialogScreen() {
    /**
     * Set to the latest list emitted by billingViewModel.purchases.
     */
    private var packDetails: List<AugmentedSkuDetails>? = null
    /**
     * Set to the latest list emitted by billingViewModel.skuDetails.
     */
    private var subPackDetails: List<AugmentedSkuDetails>? = null
    private var billingViewModel: BillingViewModel? = null
    private var activity: AppCompatActivity? = null

    /**
     * Stops and hides the loader, writes default texts from item, then tries to replace the save
     * text with a discount computed from price and showPrice; any parse failure keeps the
     * defaults.
     */
    private fun setDataOnViews(
        activity: AppCompatActivity?,
        item: PremiumDataClass?,
        savePercentText: TextView?,
        oneTimePrice: TextView?,
        showPriceText: TextView?,
        ltoProgressLoader: AppProgressWheel?,
        offerName: TextView?
    ) {
        ltoProgressLoader?.stopSpinning()
        ltoProgressLoader?.visibility = View.GONE

        // Default discount text from the config's save value, e.g. save "30" gives "30 " plus the
        // off string; it is replaced below only when a positive discount can be computed.
        savePercentText?.text = "${item?.save} ${activity?.getString(R.string.off)}"




        if (item?.price != null && item.price?.isNotEmpty() == true) {
            // Drops the decimals for display, e.g. "$4.99" becomes "$4"; a price without a dot is
            // shown whole.
            val price = item.price?.substringBefore('.')
            oneTimePrice?.text = price
        }



        try {

            var mainPrice:Float?=null
            var showPricee:Float?=null
            if (item?.price!=null)
            {
                // Drops the first character as a one-character currency prefix and removes group
                // commas, e.g. "$1,299.00" gives 1299.0. A longer prefix makes toFloat throw and
                // an empty string makes substring throw; both land in the catch below.
                mainPrice =  item.price?.substring(1, item.price!!.length)?.replace(",","")?.toFloat()
            }

            if (item?.showPrice!=null)
            {
                // Parsed the same way as price; showPrice is the regular price taken from the
                // productID entry.
                showPricee =  item.showPrice?.substring(1, item.showPrice!!.length)?.replace(",","")?.toFloat()
            }



            // Share of the regular price saved by the offer price
            var discount:Float? =null

            if (showPricee!=null && mainPrice!=null)
            {

              // Worked example: showPrice 10.0 and price 7.0 give temp 3.0, discount 0.3 and
              // percent 30.
              var  temp = mainPrice.let { mainPrice -> showPricee.minus(mainPrice) }

                discount = temp.div(showPricee)
            }


            var percent =  discount?.times(100)
            // Only a positive saving replaces the default text; if showPrice is not above price,
            // the actual-price view and the save text keep their earlier values.
            if (percent!=null && percent>0)
            {
                showPriceText?.text = item?.showPrice?.substringBefore('.')
                // toInt truncates, so 29.97 shows as 29.
                savePercentText?.text = "${percent.toInt()}% ${activity?.getString(R.string.off)}"
            }
        }
        catch (e:Exception)
        {

            Log.d("ltobug", "setDataOnViews:exp "+e.message)
        }



        offerName?.text = "${item?.packName} ${activity?.getString(R.string.offer)}"

    }


    /**
     * Needs an activity whose lifecycleScope owns the work; leaving the activity cancels the
     * pending delay.
     */
    fun show(activity: AppCompatActivity){
        // Catches only what launch itself throws; failures inside the coroutine are handled by the
        // inner catches.
        try {


        activity.lifecycleScope.launch(Dispatchers.IO) {


            // Delays 500 ms before touching views; all view work then runs on Main.
            delay(500)


            withContext(Dispatchers.Main) {

             try {


                 // Returns without building the dialog if the activity is no longer alive after
                 // the delay.
                 if (!ThemeUtils.isActivityAlive(activity)) return@withContext

                 try {
                     if (!ThemeUtils.isActivityAlive(activity)) return@withContext


                     this@LtoDialogScreen.activity = activity

                     val packs: ArrayList<String> = ArrayList()
                     var subPack: ArrayList<String> = ArrayList()


                     // Ref.ObjectRef lets the key and click listeners below reach the dialog
                     // created after them.
                     val dialogRef = Ref.ObjectRef<Dialog>()


                     var view = activity.layoutInflater.inflate(R.layout.lto_exit_dialog, null)
                     dialogRef.element = Dialog(activity)
                     dialogRef.element?.setContentView(view)
                     dialogRef.element?.setCanceledOnTouchOutside(true)
                     // Back on ACTION_UP dismisses and consumes the key; ACTION_DOWN and all other
                     // keys return false and pass on.
                     dialogRef.element?.setOnKeyListener { dialog, keyCode, event ->
                         if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                             try {
                                 if (ThemeUtils.isActivityAlive(activity)) dialog?.dismiss()
                             } catch (e: Throwable) {
                             }
                             return@setOnKeyListener true
                         }
                         false
                     }

                     try {
                         if (ThemeUtils.isActivityAlive(activity)) {
                             // Transparent window background so only the inflated layout draws,
                             // without the default dialog frame.
                             dialogRef.element?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                             dialogRef.element?.show()
                         }
                     } catch (e: Throwable) {
                     }


                     try {
                         Log.d("ltobug", "show:hj12234 ")

                         val dialogCancel = view.findViewById<ImageView>(R.id.dialogCancel)
                         val tvOffer = view.findViewById<TextView>(R.id.tvOffer)
                         val tvActualPrice = view.findViewById<TextView>(R.id.tvActualPrice)
                         val tvPrice = view.findViewById<TextView>(R.id.tvPrice)
                         val tvDiscount = view.findViewById<TextView>(R.id.tvDiscount)
                         val btnGetPremium = view.findViewById<TextView>(R.id.btnGetPremium)
                         val noThx = view.findViewById<TextView>(R.id.noThx)
                         val progressLoader = view.findViewById<AppProgressWheel>(R.id.progressLoader)
                         progressLoader?.spin()
                         progressLoader?.visibility = View.VISIBLE


                         // When this is null no IDs are registered and no billing observers are
                         // added, but the buttons are still wired below.
                         val pdc: PremiumDataClass? = RemotConfigUtils.getLtoPremiumData(activity)
                         Log.d("ltobug", "show:hj12 $pdc")
                         if (pdc != null) {



                             progressLoader?.visibility  = View.GONE

                             // Scoped to the activity through the factory, so repeated show calls
                             // on one activity share one view model.
                             billingViewModel = ViewModelProviders.of(activity,
                                 activity.application?.let { application -> BillingModelFactory(application) }
                             ).get(BillingViewModel::class.java)
                             // Prepare all sub purchase data
                             Log.d("ltobug", "show:hj $pdc")
                             // subType "true" routes the IDs to the subscription list. packId must
                             // be non-null, since a null throws and the catch below then skips all
                             // button wiring. productID is added only when non-empty and not equal
                             // to packId.
                             if (pdc.subType.equals("true", ignoreCase = true)) {
                                 subPack.add(pdc.packId!!)

                                 if (!TextUtils.isEmpty(pdc.productID)) {
                                     if (!subPack.contains(pdc.productID!!)) {
                                         Log.d("ltobug", "show:hj22345 ${pdc.productID}")
                                         subPack.add(pdc.productID!!)
                                     }
                                 }
                             }

                             // subType "false" routes the same IDs to the one-time list; any other
                             // value leaves both lists empty.
                             if (pdc.subType.equals("false", ignoreCase = true)) {
                                 packs.add(pdc.packId!!)

                                 if (!TextUtils.isEmpty(pdc.productID)) {
                                     if (!packs.contains(pdc.productID!!)) {
                                         Log.d("ltobug", "show:hj222344567 ${pdc.productID}")
                                         packs.add(pdc.productID!!)
                                     }
                                 }


                             }
                             // Both holders are set on every call, so the one not chosen by
                             // subType receives an empty list.
                             PackDataHolder.setItems(packs)
                             SubPackDataHolder.setItems(subPack)


                             // Fill in the prices from the billing details
                             billingViewModel?.skuDetails?.observe(activity, {
                                 subPackDetails = it
                                 for (details in it) {
                                     // The !! throws if packId is null; packId was already
                                     // required non-null when the lists were built.
                                     if (pdc.packId?.equals(details.sku)!!) {
                                         pdc.price = details.price
                                     }
                                     if (!TextUtils.isEmpty(pdc.productID)) {
                                         if (pdc.productID?.equals(details.sku)!!) {
                                             if(details.price!=null)
                                             {
                                                 pdc?.showPrice = details.price

                                             }
                                         }
                                     }
                                 }

                                 // Views are filled only after the packId entry supplied a price;
                                 // later emissions refill them.
                                 if (pdc?.price != null) {
                                     setDataOnViews(activity, pdc,tvDiscount,tvPrice,tvActualPrice,progressLoader,tvOffer)
                                 }
                             })

                             // Fill in the prices from the billing details
                             billingViewModel?.purchases?.observe(activity, {
                                 packDetails = it

                                 for (details in it) {
                                     if (pdc.packId?.equals(details.sku)!!) {
                                         pdc.price = details.price
                                     }
                                     if (!TextUtils.isEmpty(pdc.productID)) {
                                         if (pdc.productID?.equals(details.sku)!!) {
                                             if(details.price!=null)
                                             {
                                                 pdc?.showPrice = details.price

                                             }
                                         }
                                     }

                                 }

                                 if (pdc?.price != null) {
                                     setDataOnViews(activity, pdc,tvDiscount,tvPrice,tvActualPrice,progressLoader,tvOffer)
                                 }
                             })



                         }



                         // Closes only the dialog; the activity stays.
                         dialogCancel?.setOnClickListener {
                             try {
                                 if (ThemeUtils.isActivityAlive(activity))
                                     dialogRef.element?.dismiss()
                             } catch (e: Throwable) {
                             }
                         }

                         noThx?.setOnClickListener {

                             try {
                                 if (ThemeUtils.isActivityAlive(activity)) {
                                     dialogRef.element?.dismiss()
                                     // After dismissing, finishAffinity finishes this activity and
                                     // those below it in the task that share its affinity.
                                     activity.finishAffinity()
                                 }
                             } catch (e: Throwable) {
                             }
                         }

                         tvOffer?.setTypeface(null, Typeface.BOLD)
                         tvPrice?.setTypeface(null, Typeface.BOLD)
                         btnGetPremium?.setTypeface(null, Typeface.BOLD)

                         // Only non-null views are passed, since the spread array takes no nulls.
                         applyBoldFontToViews(*listOfNotNull(tvOffer, tvActualPrice, tvPrice, tvDiscount).toTypedArray())
                         applyBoldFont(btnGetPremium)
                         btnGetPremium?.setOnClickListener {
                             try {
                                 // Opens LtoActivity with from_dialog set to true, then dismisses;
                                 // unlike the other buttons, this does not check whether the
                                 // activity is alive.
                                 val intent = Intent(activity, LtoActivity::class.java)
                                 intent.putExtra("from_dialog", true)
                                 activity.startActivity(intent)
                                 dialogRef.element?.dismiss()
                             } catch (e: Throwable) {
                             }
                         }


                     }catch (e:Throwable){
                         // Errors from view lookup, ID collection or listener setup end up here,
                         // which leaves the dialog shown with the listeners registered before the
                         // failure.
                         Log.d("ltobug", "show:hj12 exp 12 ${e.message}")
                     }
                 }catch (e:Throwable){
                     Log.d("ltobug", "show:hj12 exp 12 ${e.message}")
                 }
                }catch (e:Throwable){
                 Log.d("ltobug", "show:hj12 exp 1 ${e.message}")
             }

            }


        }
        }catch (e:Throwable)
        {
            Log.d("ltobug", "show:hj12 exp ${ e.message}")
        }

    }



}
