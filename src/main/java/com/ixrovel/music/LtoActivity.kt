/*
 * Presents a premium purchase offer with a countdown, styled and priced from remote-config data,
 * and starts the in-app billing flow for it. onCreate loads the premium data on an IO coroutine,
 * then on the main thread binds the layout, starts the countdown and registers the offer's product
 * IDs with the billing view model. That order matters because setupBilling reads premiumData.
 * Billing LiveData fills in store prices and rebinds the plan, while billing events lead to a
 * retry dialog, a pending dialog or an app restart. The companion object decides, once per offer
 * time, whether startup opens this activity or BaseActivity, and whether a floating offer button
 * may appear.
 */
package com.ixrovel.music

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.music.constant.Constants
import com.ixrovel.music.faq.PrivacyPolicy
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.paid.OnPurchasedNotifyListener
import com.ixrovel.music.paid.PackDataHolder
import com.ixrovel.music.paid.QueryPurchaseAsyTask
import com.ixrovel.music.paid.SubPackDataHolder
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails
import com.ixrovel.music.paid.viewmodel.BillingModelFactory
import com.ixrovel.music.paid.viewmodel.BillingViewModel
import com.ixrovel.music.videoplayer.Splash
import com.ixrovel.music.videoplayer.databinding.LtoScreenNewBinding
import com.ixrovel.themelibrary.AdLoadedDataHolder
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.EntryInterstitialSingletone
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.MusicTransitionInterstitialSingletone
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.absoluteValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Screen activity that is also the listener for restore results (onPurchased) and for countdown
 * completion (onTimerFinish).
 */
class LtoActivity : BaseActivityParent(), OnPurchasedNotifyListener,
    CountDownTimerHelper.TimerFinishListener {

    val binding: LtoScreenNewBinding by lazy { LtoScreenNewBinding.inflate(layoutInflater) }

    /**
     * Last list from the billing view model's purchases LiveData; selectSkuDetails searches it for
     * subscription products.
     */
    private var subsSkuDetails: List<AugmentedSkuDetails>? = null
    /**
     * Last list from the skuDetails LiveData; selectSkuDetails searches it for one-time products.
     */
    private var inAppSkuDetails: List<AugmentedSkuDetails>? = null
    private var billingViewModel: BillingViewModel? = null
    private var fromNotification: Boolean = false
    private var fromDialog: Boolean = false
    /**
     * Product chosen by the last tap on the continue button; the retry dialog's OK button buys it
     * again without another lookup.
     */
    private var selectedSkuDetails: AugmentedSkuDetails? = null
    /**
     * Null until the remote-config fetch in onCreate returns; the billing observers then write
     * store prices into it, so later binds show those prices.
     */
    var premiumData: PremiumDataClass? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Set from the FROM_LAUNCH extra that the companion launchers add; with it, back opens
     * BaseActivity instead of returning to the previous screen.
     */
    private var fromLaunch = false
    private var fromDeepLink = false


    /**
     * Reads the entry-point extras that onBackPressed uses later, wires the static buttons and
     * animations, then fetches the offer data and binds everything that depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets the layout draw under a transparent status bar with dark icons; bindPlanDetails
        // later tints the status bar to the offer background.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = android.graphics.Color.TRANSPARENT  // fully transparent behind status bar
        setContentView(binding.root)
        Log.d("lto_tracker", "showLtoScreen: 3333")
        // A missing extra leaves the default of false, so open() without extras gives plain back
        // navigation.
        if (intent.hasExtra("FROM_NOTIFICATION")) {
            fromNotification = intent.getBooleanExtra("FROM_NOTIFICATION", false)
        }
        if (intent.hasExtra("FROM_DEEPLINK")) {
            fromDeepLink = intent.getBooleanExtra("FROM_DEEPLINK", false)
        }
        fromDialog = intent.getBooleanExtra("from_dialog", false)
        fromLaunch = intent.getBooleanExtra("FROM_LAUNCH", false)

        binding.tvRestore.setOnClickListener {
            try {
                if (ThemeUtils.isDeviceOnline()) {
                    // Its result arrives in onPurchased, because this activity is passed as
                    // the listener.
                    QueryPurchaseAsyTask(this, this, false)
                } else {
                    ThemeUtils.showOfflineMessage(this)
                }

            } catch (e: Exception) {
                val exception = Throwable(" Error in Query purchases", e)
                exception.logException()
            }
        }

        // Both animations start at once and do not wait for the offer data.
        startCycle(binding.frmlContinueContainer)
        startCenterShimmer(binding.shine)
        binding.tvPrivacyPolicy.setOnClickListener {
            openPrivacyPolicy()
        }
        binding.tvTermsOfUse.setOnClickListener {
            openTermsOfUse()
        }
        binding.tvCloseLto.setOnClickListener {
            onBackPressed()
        }

        // The fetch runs on IO and the UI work waits for it on the main thread; setupBilling needs
        // premiumData to build its product ID lists, so it must stay after the fetch.
        lifecycleScope.launch(Dispatchers.IO) {
            premiumData = RemotConfigUtils.getLtoPremiumData(this@LtoActivity)
            withContext(Dispatchers.Main) {
                bindPlanDetails()
                val offerRemainingTime = parseDate(premiumData?.offerStartTime ?: "")
                startCountdown(offerRemainingTime)
                setupBilling()
            }
        }

    }

    /**
     * Hands the offer's product IDs to PackDataHolder or SubPackDataHolder, asks the billing view
     * model to reconnect, and observes its events, product details and purchases. Any exception
     * during setup is caught and dropped, so a failure leaves the screen without billing data.
     */
    private fun setupBilling() {
        try {
            billingViewModel =
                ViewModelProviders.of(this, BillingModelFactory(application)).get(
                    BillingViewModel::class.java
                )
            val ltoPackIds = ArrayList<String>()
            val ltoSubIds = ArrayList<String>()
            // With no packId, no IDs are registered and reconnect is not called, but the observers
            // below are still attached.
            if (!premiumData?.packId.isNullOrEmpty()) {
                // subType "true" puts packId, plus productID when present and different, in the
                // subscription list; "false" puts them in the one-time list; any other value
                // leaves both lists empty. E.g. packId "a", productID "b" and subType "TRUE" give
                // subs [a, b] and packs [].
                if (premiumData?.subType?.equals("true", true)!!) {
                    ltoSubIds.add(premiumData!!.packId!!)
                    if (!premiumData?.productID.isNullOrEmpty() && !ltoSubIds.contains(premiumData!!.productID!!)) {
                        ltoSubIds.add(premiumData!!.productID!!)
                    }
                }
                if (premiumData?.subType?.equals("false", true)!!) {
                    ltoPackIds.add(premiumData!!.packId!!)
                    if (!premiumData?.productID.isNullOrEmpty() && !ltoPackIds.contains(premiumData!!.productID!!)) {
                        ltoPackIds.add(premiumData!!.productID!!)
                    }
                }
                Log.d("ltobug", "show:maching data1 a $ltoPackIds")
                Log.d("ltobug", "show:maching data2 a $ltoSubIds")

                PackDataHolder.setItems(ltoPackIds)   // Single pack In App
                SubPackDataHolder.setItems(ltoSubIds)  // Contains Subscription
                // Both holders are filled before reconnect runs one second later on the main
                // thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    kotlinx.coroutines.delay(1000L)
                    withContext(Dispatchers.Main) {
                        billingViewModel?.reconnect()
                    }
                }
            }
            // Event bundles carry an EVENT_NAME compared without case: RETRY logs a not-done
            // transaction and offers a retry, DONE completes the purchase, PENDING logs not-done
            // and shows the pending message; other names are ignored.
            billingViewModel?.events?.observe(this) { b ->
                val when_fun = b?.getString("EVENT_NAME")
                Log.d("hdxbug", " Lto activty when fun $when_fun")
                if (when_fun.equals("RETRY", true)) {
                    Log.d("hdxbug", " Lto activty when fun  retry ")
                    FirebaseAnalyticsUtils.logEventWithParam(
                        this@LtoActivity,
                        "BTN_Transaction",
                        "Transaction_Status",
                        "Not_Done"
                    )
                    showRetryDialog(this@LtoActivity)

                } else if (when_fun.equals("DONE", true)) {
                    Log.d("hdxbug", " Lto activty when fun  Done ")
                    onPurchaseUpdated()

                } else if (when_fun.equals("PENDING", true)) {
                    Log.d("hdxbug", " Lto activty when fun  pending ")
                    FirebaseAnalyticsUtils.logEventWithParam(
                        this@LtoActivity,
                        "BTN_Transaction",
                        "Transaction_Status",
                        "Not_Done"
                    )
                    showPendingDialog(this@LtoActivity, 2)

                }
            }
            // For each detail, a match on packId becomes the price paid and a match on productID
            // becomes showPrice, the comparison price. The plan is rebound only once a price
            // exists, so the price row is not filled with missing values.
            billingViewModel?.skuDetails?.observe(this) { detailsList ->
                inAppSkuDetails = detailsList
                for (i in inAppSkuDetails!!) {
                    if (premiumData?.packId?.equals(i.sku)!!) {
                        premiumData?.price = i.price
                    }
                    if (!premiumData?.productID.isNullOrEmpty()) {
                        if (premiumData?.productID == i.sku) {
                            i.price?.let {
                                premiumData?.showPrice = i.price
                            }
                        }
                    }

                }
                if (premiumData?.price != null) {
                    bindPlanDetails()
                }
            }
            // Same price matching as the skuDetails observer, applied to the purchases list, which
            // is also kept as subsSkuDetails for subscription lookups.
            billingViewModel?.purchases?.observe(this) { detailsList ->
                subsSkuDetails = detailsList
                for (i in subsSkuDetails!!) {
                    if (premiumData?.packId?.equals(i.sku)!!) {
                        premiumData?.price = i.price
                    }
                    if (!premiumData?.productID.isNullOrEmpty()) {
                        if (premiumData?.productID == i.sku) {
                            i.price?.let {
                                premiumData?.showPrice = i.price
                            }
                        }
                    }
                }
                if (premiumData?.price != null) {
                    bindPlanDetails()
                }
            }

            FirebaseAnalyticsUtils.logEventForActivity(this@LtoActivity, "LTO_SCREEN")
        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * Looks up the product to buy by type ("subs" when subType is "true", "inapp" otherwise) and
     * by ID, both compared without case. selectedSkuDetails changes only on a match; whatever it
     * holds afterwards is passed to purchaseSku, and nothing happens while it is null.
     */
    private fun selectSkuDetails(subType: String, packId: String) {
        if (subType.equals("true", true)) {
            subsSkuDetails?.let { skuDetailsList ->
                for (sku in skuDetailsList) {
                    if (sku.type.equals(
                            "subs",
                            true
                        ) && sku.sku.equals(packId, true)
                    ) {
                        selectedSkuDetails = sku
                        break
                    }
                }
                Log.d("lto_tracker", "showLtoScreen: 7")
            }
        } else {
            inAppSkuDetails?.let { skuDetailsList ->
                for (sku in skuDetailsList) {
                    if (sku.type.equals(
                            "inapp",
                            true
                        ) && sku.sku.equals(packId, true)
                    ) {
                        selectedSkuDetails = sku
                        break
                    }
                }
            }
        }
        selectedSkuDetails?.let { purchaseSku(it) }
    }

    /**
     * Called by the countdown's onFinish; posts the zeroed display to the UI thread.
     */
    override fun onTimerFinish() {
        runOnUiThread {
            binding.tvHours.text = "00h"
            binding.tvMinutes.text = "00m"
            binding.tvSeconds.text = "00s"
            binding.tvTimer.text = "00 : 00 : 00"
        }

    }

    /**
     * Maps packName to a localized unit by substring, ignoring case, checking One time, Life time,
     * Monthly and Yearly in that order, so the first hit wins. E.g. "Yearly One time pack" gives
     * one_time_purchase. Unmatched names are returned unchanged and null becomes "".
     */
    private fun getPlanName(): String {
        val packName = premiumData?.packName
        return when {
            packName?.contains("One time", true) == true -> {
                getString(R.string.one_time_purchase)
            }

            packName?.contains("Life time", true) == true -> {
                getString(R.string.life_time)
            }

            packName?.contains("Monthly", true) == true -> {
                getString(R.string.monthly)
            }

            packName?.contains("Yearly", true) == true -> {
                getString(R.string.yearly)
            }

            else -> {
                return packName ?: ""
            }
        }

    }

    /**
     * Result of the restore query started by tvRestore. With notify true, cached ads are cleared
     * and BaseActivity opens in a cleared task; otherwise only a success toast is shown and this
     * screen stays.
     */
    override fun onPurchased(notify: Boolean, fromRestore: Boolean) {
        if (notify) {
            AdLoadedDataHolder.setLoadedAds(null)
            NativeAdSingleton.replaceNativeAd(null)
            MusicTransitionInterstitialSingletone.getInstance().setInterstitial(null, null)
            val intent = Intent(this, BaseActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()

        } else {
            Toast.makeText(this, getString(R.string.process_successful), Toast.LENGTH_SHORT).show()
        }
        Log.d("lto_tracker", "showLtoScreen: 8")
    }

    /**
     * Launches the billing flow for the given product only when ThemeUtils.isActivityAlive accepts
     * this activity.
     */
    private fun purchaseSku(it: AugmentedSkuDetails) {
        if (ThemeUtils.isActivityAlive(this)) {
            billingViewModel?.launchBillingFlow(this, it)
        }
        Log.d("lto_tracker", "showLtoScreen: 7")
    }

    /**
     * Handles the DONE billing event: clears the cached entry interstitial and native ad, shows a
     * toast, and reports RESULT_OK to any caller. The restart and finish come 300 ms after the
     * toast.
     */
    private fun onPurchaseUpdated() {
        Log.d("hdxbug", " Lto activty when fun  onPurchaseUpdated ")
        if (ThemeUtils.isActivityAlive(this)) {
            EntryInterstitialSingletone.getInstance().setAd(null, null)
            NativeAdSingleton.replaceNativeAd(null)
            Toasty.success(this@LtoActivity, "Purchased!").show()

            setResult(RESULT_OK)
            lifecycleScope.launch(Dispatchers.Main) {
                delay(300L)
                withContext(Dispatchers.Main) {
                    restartApp()
                    finish()
                }
            }
            Log.d("lto_tracker", "showLtoScreen: 444")
        }

    }

    /**
     * Opens the in-app web page for the privacy policy, or shows the offline message when there is
     * no connection.
     */
    private fun openPrivacyPolicy() {
        if (ThemeUtils.isDeviceOnline()) {
            val intent = Intent(this, PrivacyPolicy::class.java)
            intent.putExtra("toolbar", "Privacy policy")
            intent.putExtra("url", Constants.privacyPolicyUrl)
            startActivity(intent)
        } else {
            ThemeUtils.showOfflineMessage(this)
        }
    }

    /**
     * Applies the remote-config values to the screen. It can run once after the fetch and again
     * from each billing observer whenever a price is known, and each run replaces the continue
     * button's listener.
     */
    private fun bindPlanDetails() {

        // HEADER TEXT
        try {
            val builder = SpannableStringBuilder()
            // Null or empty remote colors fall back to the built-in hex values; a malformed value
            // makes parseColor throw, which drops to the plain header below.
            val colorBlack = android.graphics.Color.parseColor(
                premiumData?.unlockEndlessColor.takeIf { it.isNullOrEmpty().not() } ?: "#3E2723"
            )
            val colorOrange = android.graphics.Color.parseColor(
                premiumData?.contentColor.takeIf { it.isNullOrEmpty().not() } ?: "#E65100"
            )
            val colorAnd = android.graphics.Color.parseColor(
                premiumData?.andColor.takeIf { it.isNullOrEmpty().not() } ?: "#3E2723"
            )
            val colorGreen = android.graphics.Color.parseColor(
                premiumData?.goAdFreeColor.takeIf { it.isNullOrEmpty().not() } ?: "#4E6E5D"
            )

            // Each segment's span runs from the builder length before its append to the length
            // after, so the four colors cover adjacent ranges that do not overlap. E.g. "Unlock
            // Endless\n" covers 0..15 and "Content " covers 15..23.
            builder.append("Unlock Endless\n")
            builder.setSpan(
                ForegroundColorSpan(colorBlack),
                0,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            var start = builder.length
            builder.append("Content ")
            builder.setSpan(
                ForegroundColorSpan(colorOrange),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = builder.length
            builder.append("& ")
            builder.setSpan(
                ForegroundColorSpan(colorAnd),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = builder.length
            builder.append("Go Ad-Free")
            builder.setSpan(
                ForegroundColorSpan(colorGreen),
                start,
                builder.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvLtoHeader.text = builder
        } catch (e: Exception) {
            binding.tvLtoHeader.text = "Unlock Endless\nContent & Go Ad-Free"
        }


        // Here only null falls back to a default; an empty or malformed value throws at its
        // parseColor, and the colors after it in this block keep their previous values.
        try {
            val bgColorHex = premiumData?.bgColor ?: "#FCF0E7"
            val bgColor = android.graphics.Color.parseColor(bgColorHex)
            binding.root.setBackgroundColor(bgColor)
            window.statusBarColor = bgColor

            val btnColorHex = premiumData?.btnColor ?: "#EC5A28"
            binding.btnContainerLayout.backgroundTintList =
                android.content.res.ColorStateList.valueOf(
                    android.graphics.Color.parseColor(
                        btnColorHex
                    )
                )
            val backgroundColor = premiumData?.crossBgColor ?: "#EC5A28"
            binding.tvCloseLto.backgroundTintList = ColorStateList.valueOf(
                android.graphics.Color.parseColor(
                    backgroundColor
                )
            )
            val planBgColor = premiumData?.planBgColor ?: "#889160"
            binding.actualPriceContainer.backgroundTintList = ColorStateList.valueOf(
                android.graphics.Color.parseColor(
                    planBgColor
                )
            )

            val offerEndsSoonBgColor = premiumData?.offerEndsSoonBgColor ?: "#FEEBD2"
            binding.offerEndsContainer.backgroundTintList = ColorStateList.valueOf(
                android.graphics.Color.parseColor(offerEndsSoonBgColor)
            )
            val textColor = premiumData?.offerEndsSoontxtColor ?: "#EC5A28"
            val color = android.graphics.Color.parseColor(textColor)
            binding.tvOfferEndsIn.setTextColor(color)
            binding.ivClock.imageTintList = android.content.res.ColorStateList.valueOf(color)
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }
        // The price row stays unchanged until a billing observer sets price. The discount compares
        // price with showPrice (see calculateDiscountPercent).
        premiumData?.let {
            if (it.price != null) {
                binding.tvActualPrice.text = premiumData?.price.toString()
                binding.tvPriceUnit.text = " /".plus(getPlanName())
                binding.tvSavePercentLto.text =
                    calculateDiscountPercent(premiumData?.price, premiumData?.showPrice)
                        .plus(" Off")
                binding.tvShowPriceLto.text = premiumData?.showPrice
            }
        }
        // Glide shows the bundled image as its placeholder and on error, the same image used when
        // no URL is given.
        if (!premiumData?.ltoImageUrl.isNullOrEmpty()) {
            Glide.with(this).load(premiumData?.ltoImageUrl)
                .placeholder(com.ixrovel.music.videoplayer.R.drawable.lto_new_img)
                .error(com.ixrovel.music.videoplayer.R.drawable.lto_new_img)
                .into(binding.ltoImage)
        } else {
            binding.ltoImage.setImageResource(com.ixrovel.music.videoplayer.R.drawable.lto_new_img)
        }

        // offerDays fills the days_free_trial string; when it is empty, the layout's own text
        // stays.
        if (!premiumData?.offerDays.isNullOrEmpty()) {
            binding.tvOfferMsgLto.text =
                "${getString(R.string.days_free_trial, premiumData?.offerDays)}"
        }

        // The listener reads premiumData when tapped, so it uses whatever IDs the latest data
        // holds; taps while offline only show the offline message.
        binding.frmlContinueContainer.setOnClickListener {
            if (ThemeUtils.isDeviceOnline()) {
                FirebaseAnalyticsUtils.logEventForActivity(this, "UP_BTN_LTO_SCREEN")
                selectSkuDetails(
                    subType = premiumData?.subType!!,
                    packId = premiumData?.packId!!
                )
            } else {
                ThemeUtils.showOfflineMessage(this)
            }
        }
        Log.d("lto_tracker", "showLtoScreen: 5")

    }

    /**
     * Bottom sheet for a billing result. result_code 2 swaps in the pending message and makes OK
     * only dismiss; any other code makes OK restart the app. Within this screen it is called with
     * 2 from the PENDING event.
     */
    private fun showPendingDialog(activity: Activity, result_code: Int) {
        if (ThemeUtils.isActivityAlive(this)) {
            val bottomSheetDialog = BottomSheetDialog(activity)
            val view: View =
                activity.layoutInflater.inflate(R.layout.premium_congrates_bs, null)
            bottomSheetDialog.setContentView(view)
            if (ThemeUtils.isActivityAlive(activity)) {
                bottomSheetDialog.show()
            }
            val button = bottomSheetDialog.findViewById<Button>(com.ixrovel.music.videoplayer.R.id.ok)

            // Checking For pending dialog
            if (result_code == 2) {
                val msg = view.findViewById<TextView>(com.ixrovel.music.videoplayer.R.id.message)
                msg?.text =
                    "Your transaction is still Pending from Google. Please complete the transaction to the Ad free version. Thanks! "
                if (button != null) {
                    button.text = resources?.getString(R.string.ok)
                }
            }
            //For Close Button
            val cancel = bottomSheetDialog.findViewById<ImageView>(R.id.bs_cancel)
            cancel?.setOnClickListener {
                if (bottomSheetDialog.isShowing) {
                    bottomSheetDialog.dismiss()
                }
            }

            button?.setOnClickListener {
                bottomSheetDialog.dismiss()
                if (result_code != 2) {
                    restartApp()
                }
            }
        }
    }

    /**
     * Bottom sheet after a RETRY event: the close icon, the cancel button and a touch outside
     * dismiss it, and OK dismisses it and launches billing again for selectedSkuDetails.
     * Exceptions while building the sheet are swallowed.
     */
    private fun showRetryDialog(activity: Activity) {

        try {
            if (ThemeUtils.isActivityAlive(this)) {
                val view: View = activity.layoutInflater.inflate(R.layout.lto_retry_bs, null)
                val bottomSheetDialog = BottomSheetDialog(activity)
                bottomSheetDialog.setContentView(view)
                bottomSheetDialog.show()

                //For Crose Button
                val cancel = bottomSheetDialog.findViewById<ImageView>(R.id.bs_cancel)
                cancel?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }

                //For Cancel Button
                val cancelButton = bottomSheetDialog.findViewById<View>(com.ixrovel.music.videoplayer.R.id.cancel)
                cancelButton?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                bottomSheetDialog.setCanceledOnTouchOutside(true)

                //For Ok Button
                val okButton = bottomSheetDialog.findViewById<Button>(com.ixrovel.music.videoplayer.R.id.ok)
                okButton?.setOnClickListener {
                    bottomSheetDialog.dismiss()
                    selectedSkuDetails?.let { it1 -> purchaseSku(it1) }
                }
            }
        } catch (e: Exception) {
        }
        Log.d("lto_tracker", "showLtoScreen: 6")
    }


    /**
     * Back depends on the entry point. From a notification it restarts at Splash in a new task and
     * passes the flag on. From a launcher it opens BaseActivity in a new task with the deep-link
     * flag. Otherwise it finishes normally. The close button takes the same path.
     */
    override fun onBackPressed() {
        if (fromNotification) {
            val intent = Intent(this, Splash::class.java)
            intent.putExtra("FROM_NOTIFICATION", fromNotification)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else if (fromLaunch) {
            val intent = Intent(this, BaseActivity::class.java)
            intent.putExtra("FROM_DEEPLINK", fromDeepLink)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Endless shine: grows the view horizontally from its center while fading it in over 500 ms,
     * fades it out over 500 ms, then calls itself again, so one cycle lasts about one second. post
     * waits for layout so that width is the measured size rather than 0.
     */
    fun startCenterShimmer(shine: View) {
        shine.post {
            val width = shine.width.toFloat()
            shine.pivotX = width / 2f
            shine.scaleX = 0f
            shine.alpha = 0f
            val sweepExpand = ObjectAnimator.ofPropertyValuesHolder(
                shine,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
            ).apply { duration = 500 }

            val fadeOut = ObjectAnimator.ofFloat(shine, View.ALPHA, 1f, 0f).apply { duration = 500 }

            // Each pass builds a new AnimatorSet; the call from onAnimationEnd is what keeps the
            // shine looping.
            AnimatorSet().apply {
                playSequentially(sweepExpand, fadeOut)
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        startCenterShimmer(shine)
                    }
                })
                start()
            }
        }
    }

    /**
     * Pulses the continue button between 100% and 105% size; REVERSE with INFINITE repeats makes
     * each grow-and-shrink take one second.
     */
    fun startCycle(button: View) {
        val animator = ObjectAnimator.ofPropertyValuesHolder(
            button,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.05f),
            PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.05f)
        )
        animator.duration = 500
        animator.repeatCount = ObjectAnimator.INFINITE
        animator.repeatMode = ObjectAnimator.REVERSE
        animator.start()
    }

    /**
     * offerRemainingTime is an absolute epoch time from parseDate, not a duration; the timer
     * length is that time minus now. E.g. an offer at 12:00 with now 11:30 gives a 30-minute
     * countdown, while an offer at 10:00 with now 10:30 becomes a one-hour countdown. A 0 from a
     * failed parse also lands in the one-hour case.
     */
    private fun startCountdown(offerRemainingTime: Long) {
        val currentTime = Date().time
        // An offer that has already ended gets one more hour
        val offerTimeInLong = if (offerRemainingTime - currentTime <= 0) {
            val addHours = 60 * 60 * 1000L
            (currentTime + addHours)
        } else {
            offerRemainingTime
        }
        if (offerTimeInLong <= 0) {
            binding.tvHours.text = "00h"
            binding.tvMinutes.text = "00m"
            binding.tvSeconds.text = "00s"
            binding.tvTimer.text = "00 : 00 : 00"
        } else {
            CountDownTimerHelper(this).setTimerFinishListener(this@LtoActivity)
            countDownTimer =
                object :
                    CountDownTimer(offerTimeInLong - currentTime, 1000L) {
                    override fun onFinish() {
                        onTimerFinish()
                    }

                    @SuppressLint("DefaultLocale")
                    override fun onTick(millisUntilFinished: Long) {
                        // Hours do not wrap at 24. E.g. 3,725,000 ms left shows 01h 02m 05s, and
                        // two days left shows 48h.
                        val hours = (millisUntilFinished / (1000 * 60 * 60))
                        val minutes = (millisUntilFinished / (1000 * 60) % 60)
                        val seconds = (millisUntilFinished / 1000 % 60)

                        // Locale.US keeps the digits ASCII whatever the device language.
                        binding.tvHours.text = String.format(Locale.US, "%02dh", hours)
                        binding.tvMinutes.text = String.format(Locale.US, "%02dm", minutes)
                        binding.tvSeconds.text = String.format(Locale.US, "%02ds", seconds)
                        binding.tvTimer.text =
                            String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds)

                    }
                }
            countDownTimer?.start()
        }
    }

    /**
     * Keeps only the digits of both price strings, so currency symbols, separators and decimal
     * points vanish, and returns the gap as a whole percent of discountPrice. E.g. "$0.99" and
     * "$1.99" become 99 and 199, giving |(199 - 99) * 100 / 199| = 50 by integer division, so
     * "50%". A missing price, one with no digits, or one too long for Int yields "".
     */
    private fun calculateDiscountPercent(originalPrice: String?, discountPrice: String?): String {
        return try {
            val original = originalPrice?.replace("[^0-9]".toRegex(), "")?.toInt() ?: 0
            val discounted = discountPrice?.replace("[^0-9]".toRegex(), "")?.toInt() ?: 0
            if (original > 0 && discounted > 0) {
                val percent = ((discounted - original) * 100 / discounted).absoluteValue
                return "$percent%"
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    /**
     * Same as openPrivacyPolicy but for the terms page, with exceptions from starting the activity
     * swallowed.
     */
    private fun openTermsOfUse() {
        try {
            if (ThemeUtils.isDeviceOnline()) {
                val intent = Intent(this, PrivacyPolicy::class.java)
                intent.putExtra("toolbar", "Terms of use")
                intent.putExtra("url", "https://terms.example/")
                startActivity(intent)
            } else {
                ThemeUtils.showOfflineMessage(this)
            }
        } catch (e: Throwable) {
        }
    }

    companion object {
        /**
         * Turns a "yyyy-MM-dd HH:mm:ss" string into epoch milliseconds using the device's default
         * time zone. Null, empty or unparsable text gives 0, which callers compare as a time
         * already in the past.
         */
        fun parseDate(strDate: String? = "", dateFormat : String = "yyyy-MM-dd HH:mm:ss"): Long {
            return try {
                if (!TextUtils.isEmpty(strDate)) {
                    // A new SimpleDateFormat per call keeps concurrent callers from sharing one,
                    // because that class is not thread-safe.
                    val sdf = SimpleDateFormat(dateFormat)
                    val timeStampDate: Date?
                    var timeInmillis: Long = 0
                    try {
                        timeStampDate = sdf.parse(strDate)
                        if (timeStampDate != null) {
                            timeInmillis = timeStampDate.time
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                    return timeInmillis
                }
                0
            } catch (th: Throwable) {
                0
            }
        }
        /**
         * Decides off the main thread where startup goes next. It opens LtoActivity with
         * FROM_LAUNCH when the device is online, the user is not premium, offerStartTime is set
         * and still in the future, this is not the first session, and the offer time is later than
         * the one last recorded. Otherwise it opens BaseActivity.
         */
        fun launch(
            context: FragmentActivity?
        ) {
            if (context == null) return

            context.lifecycleScope.launch(Dispatchers.IO) {
                // Check allow to showing cross promotion.
                var showCrossPromotion = 0
                Log.d("lto_tag", "isDeviceOnline: ${ThemeUtils.isDeviceOnline()}")
                if (ThemeUtils.isDeviceOnline()) {
                    val premiumData = RemotConfigUtils.getLtoPremiumData(context)
                    val offerTimeInLong = parseDate(premiumData.offerStartTime!!)
                    if (!ThemeUtils.isPremiumUser(context) &&
                        !premiumData.offerStartTime.isNullOrEmpty() && offerTimeInLong > System.currentTimeMillis()
                    ) {
                        Log.d("lto_tag", "ThemeUtils.FIRST_SESSION: ${ThemeUtils.FIRST_SESSION}")
                        if (!ThemeUtils.FIRST_SESSION) {
                            val ltoLastShown =
                                AppThemePrefrences.getLtoLastShown(context)
                            Log.d("lto_tag", "ltoLastShown: $ltoLastShown offerTimeInLong $offerTimeInLong")
                            // Recording offerTimeInLong in preferences and in the cached app
                            // config means each distinct offer time opens the screen at most once.
                            // E.g. last shown 1000 and offer 2000 shows the screen and stores
                            // 2000, so the next launch with the same offer skips it.
                            if (ltoLastShown < offerTimeInLong) {
                                Log.d("lto_tag","matched")
                                AppThemePrefrences.putLong(
                                    context,
                                    "lto_last_shown",
                                    offerTimeInLong
                                )
                                // For cache
                                AppThemePrefrences.getAppConfig().put("lto_last_shown", offerTimeInLong)
                                showCrossPromotion = 1
                            }
                        }
                    }
                }
                // Continue on main thread
                withContext(Dispatchers.Main) {
                    // Callers (Splash, the permission screen) finish right after calling this, so
                    // only a destroyed caller can no longer open the next screen.
                    if (!context.isDestroyed) {
                        Log.d("lto_tag","launch: $showCrossPromotion")
                        val intent = if (showCrossPromotion == 1) {
                            Intent(context, LtoActivity::class.java).apply {
                                putExtra("FROM_LAUNCH", true)
                            }
                        } else {
                            Intent(context, BaseActivity::class.java)
                        }
                        context.startActivity(intent)
                    }
                }
            }
        }


        /**
         * Opens the screen with no extras, so every entry flag stays false and back simply
         * finishes it.
         */
        fun open(context: FragmentActivity?) {
            if (context != null) {
                val intent = Intent(context, LtoActivity::class.java)
                context.startActivity(intent)
            }
        }
        /**
         * Same decision as launch, except that the chosen intent, for LtoActivity or BaseActivity,
         * also carries FROM_DEEPLINK, which LtoActivity passes on to BaseActivity when the user
         * backs out.
         */
        fun launchForSplashParams(
            context: FragmentActivity?,
            fromVideoDeepLink: Boolean
        ) {
            if (context == null) return

            context.lifecycleScope.launch(Dispatchers.IO) {
                // Check allow to showing cross promotion.
                var showCrossPromotion = 0
                Log.d("lto_tag", "isDeviceOnline: ${ThemeUtils.isDeviceOnline()}")
                if (ThemeUtils.isDeviceOnline()) {
                    val premiumData = RemotConfigUtils.getLtoPremiumData(context)
                    val offerTimeInLong = parseDate(premiumData.offerStartTime!!)
                    if (!ThemeUtils.isPremiumUser(context) &&
                        !premiumData.offerStartTime.isNullOrEmpty() && offerTimeInLong > System.currentTimeMillis()
                    ) {
                        Log.d("lto_tag", "ThemeUtils.FIRST_SESSION: ${ThemeUtils.FIRST_SESSION}")
                        if (!ThemeUtils.FIRST_SESSION) {
                            val ltoLastShown =
                                AppThemePrefrences.getLtoLastShown(context)
                            Log.d("lto_tag", "ltoLastShown: $ltoLastShown offerTimeInLong $offerTimeInLong")
                            if (ltoLastShown < offerTimeInLong) {
                                Log.d("lto_tag","matched")
                                AppThemePrefrences.putLong(
                                    context,
                                    "lto_last_shown",
                                    offerTimeInLong
                                )
                                // For cache
                                AppThemePrefrences.getAppConfig().put("lto_last_shown", offerTimeInLong)
                                showCrossPromotion = 1
                            }
                        }
                    }
                }
                // Continue on main thread
                withContext(Dispatchers.Main) {
                    // Callers (Splash, the permission screen) finish right after calling this, so
                    // only a destroyed caller can no longer open the next screen.
                    if (!context.isDestroyed) {
                        Log.d("lto_tag","launchForSplashParams: $showCrossPromotion")
                        val intent = if (showCrossPromotion == 1) {
                            Intent(context, LtoActivity::class.java).apply {
                                putExtra("FROM_LAUNCH", true)
                            }
                        } else {
                            Intent(context, BaseActivity::class.java)
                        }
                        intent.putExtra("FROM_DEEPLINK", fromVideoDeepLink)
                        context.startActivity(intent)
                    }
                }
            }
        }
        /**
         * Runs showLtoFab on the main thread after 500 ms when the device is online, the user is
         * not premium and the offer time is still ahead, unless the badge was cancelled within the
         * last two hours. E.g. a cancel 90 minutes ago gives 5,400,000 ms ≤ 7,200,000 ms, so it is
         * skipped; a cancelTime of 0 never blocks it.
         */
        fun showLtoFab(context: FragmentActivity?, showLtoFab: () -> Unit) {
            if (context == null) return

            context.lifecycleScope.launch(Dispatchers.IO) {
                if (!ThemeUtils.isDeviceOnline()) return@launch

                val premiumData = RemotConfigUtils.getLtoPremiumData(context)
                val offerTimeInLong = parseDate(premiumData.offerStartTime!!)
                // Condition to show fab
                if (ThemeUtils.isPremiumUser(context) || premiumData.offerStartTime.isNullOrEmpty() || offerTimeInLong <= System.currentTimeMillis()) return@launch
                val cancelTime = AppThemePrefrences.getLtoBadgeCancelTime(context)
                Log.d("lto_tracker", "showLtoScreen: 4 $cancelTime")

                // Check last cancel time and current time
                if (!(cancelTime > 0 && System.currentTimeMillis() - cancelTime <= 2 * 60 * 60 * 1000))
                {
                    delay(500)
                    withContext(Dispatchers.Main){showLtoFab()}
                }
            }
        }
    }
}
