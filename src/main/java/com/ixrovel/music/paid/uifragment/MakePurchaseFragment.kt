/*
 * Shows the premium purchase screen and drives the purchase from pack selection to the result.
 * onCreate loads pack rows from remote config and splits their IDs into pending subscription and
 * in-app lists. onViewCreated then builds the pack list, gets a BillingViewModel, reconnects it
 * and observes its events, skuDetails and purchases. Each delivery of SKU details removes matching
 * IDs from a pending list. Once a list is empty, prices are copied into the rows, unpurchasable
 * rows are dropped and the adapter is refreshed. Purchase results come back as named events that
 * open a retry sheet, a pending sheet or the success navigation.
 */
package com.ixrovel.music.paid.uifragment

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrovel.music.LtoActivity
import com.ixrovel.music.faq.PrivacyPolicy
import com.ixrovel.music.hamburger.BaseActivity
import com.ixrovel.music.paid.BillingUiListener
import com.ixrovel.music.paid.OnPurchasedNotifyListener
import com.ixrovel.music.paid.PackDataHolder
import com.ixrovel.music.paid.QueryPurchaseAsyTask
import com.ixrovel.music.paid.SubPackDataHolder
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails
import com.ixrovel.music.paid.viewmodel.BillingModelFactory
import com.ixrovel.music.paid.viewmodel.BillingViewModel
import com.ixrovel.music.sendEvent
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.PremiumSkuFragmentNewBinding
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R as ThemeR
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.logException
import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass
import com.ixrovel.themelibrary.ui.AppProgressDialog
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Flag value for showCongratsSheet and onCongratsOkClick. When it is 2, the sheet shows the
 * pending message and pressing OK keeps the user on this screen instead of scheduling
 * returnToBaseActivity.
 */
private const val PENDING_PURCHASE = 2

/**
 * Serves as the click listener for the bottom buttons and as the adapter's pack-selection
 * callback, so every user action on the screen comes back into this class.
 */
class MakePurchaseFragment : Fragment(), View.OnClickListener, BillingUiListener,
    PremiumPackAdapter.OnItemClickListener {


    /**
     * Assigned only inside showDialog, and only while the host is running. dismissDialog reads
     * isShowing, so it must not run before showDialog has assigned the field, or it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressDialog: AppProgressDialog

    /**
     * Closes the progress dialog only when it is showing and ThemeUtils.isActivityRunning reports
     * the host as running. Otherwise the call does nothing.
     */
    private fun dismissDialog() {
        if (progressDialog.isShowing) {
            if (ThemeUtils.isActivityRunning(requireActivity())) {
                progressDialog.dismiss()
            }
        }
    }

    /**
     * The billing result does not return here. It arrives later through billingViewModel.events
     * and is handled in onPurchaseEvent.
     */
    private fun launchPurchase(skuDetails: AugmentedSkuDetails) {
        billingViewModel.launchBillingFlow(activity as Activity, skuDetails)
        Log.d(TAG, "starting purchase flow for SkuDetail:\n $skuDetails")
    }


    /**
     * Marks the host's result as RESULT_OK for its caller. finishAfterPurchase then runs on the
     * main looper 300 ms later, after the success toast has been shown.
     */
    private fun onPurchaseSuccess() {
        Toasty.success(requireActivity(), "Purchased!").show()
        requireActivity().setResult(Activity.RESULT_OK)
        val fragment = this
        Handler(Looper.getMainLooper()).postDelayed({
            fragment.finishAfterPurchase()
        }, 300)
    }

    /**
     * Creates a new dialog on each call. Back and outside touches can cancel it, so it may close
     * before any SKU details arrive.
     */
    private fun showDialog() {
        if(ThemeUtils.isActivityRunning(requireActivity())) {
            progressDialog = AppProgressDialog(requireActivity())
            progressDialog.setCanceledOnTouchOutside(true)
            progressDialog.setCancelable(true)
            progressDialog.show()
        }
    }

    /**
     * If no app can handle the VIEW intent, the ActivityNotFoundException is swallowed and nothing
     * happens.
     */
    private fun openUrl(url: String) {
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse(url)
        try {
            startActivity(i)
        } catch (_: ActivityNotFoundException) {
        }
    }

    lateinit var billingViewModel: BillingViewModel
    /**
     * Assigned by onSubsDetailsLoaded, while inAppSkuDetails is assigned by onInAppDetailsLoaded.
     * selectSku searches one of the two lists. selectedSkuDetails stays null until a search finds
     * a match, and the purchase button and the retry sheet both read it.
     */
    var subsSkuDetails: List<AugmentedSkuDetails>? = null
    var inAppSkuDetails: List<AugmentedSkuDetails>? = null
    var selectedSkuDetails: AugmentedSkuDetails? = null

    // get bottom sheet dialog
    var bottomSheetDialog: BottomSheetDialog? = null


    val TAG = "MakePurchaseFragment"


    /**
     * Rows shown by the adapter. loadPremiumData fills it, and the loaded-details callbacks remove
     * rows whose SKU reports canPurchase false.
     */
    val premiumPackList by lazy { createPremiumPackList() }
    var packAdapter: PremiumPackAdapter? = null
    /**
     * Set to true once the user taps a pack. The purchase button uses it to choose between
     * auto-selecting the first row and showing the "select an option" error.
     */
    var packSelected = false
    /**
     * After loadPremiumData it holds the same row objects as premiumPackList. Prices written to
     * these rows therefore show up in the adapter's rows as well.
     */
    var premiumDataList: ArrayList<PremiumDataClass>? = null

    /**
     * Pending ID lists. Each SKU delivery removes the IDs it contains, and prices are applied only
     * once a list is empty.
     */
    val inAppPackIds by lazy { createInAppPackIds() }
    val subsPackIds by lazy { createSubsPackIds() }
    /**
     * These counters count delivered SKUs with canPurchase false. They are reset at the start of
     * each delivery.
     */
    var inAppNotPurchasedCount = 0
    var subsNotPurchasedCount = 0
    /**
     * Copies of the ID lists taken before any removals. They are what gets pushed to
     * PackDataHolder and SubPackDataHolder.
     */
    val subPackHolderList by lazy { createSubPackHolderList() }
    val packHolderList by lazy { createPackHolderList() }
    var ltoAnimationView: LottieAnimationView? = null
    var crownImage: ImageView? = null
    /**
     * Set when LtoActivity is started. onStart reads it and clears it.
     */
    var ltoPending = false
    var binding: PremiumSkuFragmentNewBinding? = null


    companion object {
        fun newInstance() = MakePurchaseFragment()
    }

    /**
     * Each create function returns a new empty list. Because the properties are lazy, a list is
     * created on first access and the same instance is reused after that.
     */
    private fun createPremiumPackList(): ArrayList<PremiumDataClass> {
        return ArrayList()

    }

    private fun createInAppPackIds(): ArrayList<String> {
        return ArrayList()
    }

    private fun createSubsPackIds(): ArrayList<String> {
        return ArrayList()
    }

    private fun createSubPackHolderList(): ArrayList<String> {
        return ArrayList()
    }

    private fun createPackHolderList(): ArrayList<String> {
        return ArrayList()
    }

    /**
     * Fills premiumPackList and the two ID lists from remote config. A row with subType "true"
     * (case ignored) adds its packId to subsPackIds, and "false" adds it to inAppPackIds. A
     * non-empty productID is also added if not already there. Example: rows {a, "true", b} and {c,
     * "false", ""} give subsPackIds [a, b] and inAppPackIds [c].
     */
    fun loadPremiumData() {
        premiumDataList =
            RemotConfigUtils.getPremiumPackData(context, activity) as ArrayList<PremiumDataClass>?
        premiumDataList?.let { premiumPackList.addAll(it) }
        if (premiumDataList != null) {
            if (premiumDataList!!.size > 0) {
                for (dat in premiumDataList!!) {
                    // only the first row's active flag is checked
                    if (premiumDataList?.get(0)?.active.equals("false")) {
                        premiumPackList.remove(dat)
                    }
                }
            }
            // Replaces the contents so that premiumDataList holds exactly the rows left after
            // filtering, as the same objects.
            premiumDataList?.clear()
            premiumDataList?.addAll(premiumPackList)
            // Every row must have a non-null subType and packId here, since the `!!` operators
            // throw otherwise. A subType other than "true" or "false" puts the row in neither ID
            // list.
            for (dat in premiumDataList!!) {
                if (dat.subType?.equals("true", true)!!) {
                    subsPackIds.add(dat.packId!!)
                    if (!TextUtils.isEmpty(dat.productID)) {
                        if (!subsPackIds.contains(dat.productID!!)) {
                            subsPackIds.add(dat.productID!!)
                        }
                    }
                }
                if (dat.subType?.equals("false", true)!!) {
                    inAppPackIds.add(dat.packId!!)
                    if (!TextUtils.isEmpty(dat.productID)) {
                        if (!inAppPackIds.contains(dat.productID!!)) {
                            inAppPackIds.add(dat.productID!!)
                        }
                    }
                }
            }
            // The copies are taken now, before the details callbacks start removing entries from
            // inAppPackIds and subsPackIds.
            packHolderList.addAll(inAppPackIds)
            subPackHolderList.addAll(subsPackIds)
            PackDataHolder.setItems(packHolderList)
            SubPackDataHolder.setItems(subPackHolderList)
        } else {
            // A null result from remote config shows a warning and finishes the host. Any
            // exception here, such as a detached fragment in requireContext, is swallowed.
            try {
                Toasty.warning(
                    requireContext(), "Something went wrong. Please try later "
                ).show()
                activity?.finish()
            } catch (ignored: Exception) {
            }
        }
    }


    // select skudetail based on selecting item
    fun selectSku(
        subType: String?,
        pack: String?,
        launch: Boolean
    ) {
        // Picks the SKU by type and ID, ignoring case. For example, selectSku("TRUE", "gold",
        // true) searches subsSkuDetails for type "subs" and sku "gold". If nothing matches, the
        // previous selectedSkuDetails is kept, and a launch then uses that older selection.
        try {
            if (subType.equals("true", true)) {
                subsSkuDetails?.firstOrNull {
                    it.type.equals(
                        "subs",
                        true
                    ) && it.sku.equals(pack, true)
                }
                    ?.let { selectedSkuDetails = it }
            } else {
                inAppSkuDetails?.firstOrNull {
                    it.type.equals(
                        "inapp",
                        true
                    ) && it.sku.equals(pack, true)
                }
                    ?.let { selectedSkuDetails = it }
            }
            if (launch) {
                selectedSkuDetails?.let {
                    launchPurchase(it)
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Both close controls only dismiss the sheet. Retry relaunches the current selectedSkuDetails,
     * and does nothing when there is no selection.
     */
    private fun showRetrySheet(activity: Activity) {
        val bottomSheetView: View = activity.layoutInflater.inflate(ThemeR.layout.premium_retry_bs, null)
        val dialog = BottomSheetDialog(activity)
        dialog.setContentView(bottomSheetView)
        dialog.show()
        val cancelButton = dialog.findViewById<ImageView>(ThemeR.id.bs_cancel)
        cancelButton?.setOnClickListener { v -> dialog.dismiss() }
        val cancel_only = dialog.findViewById<View>(R.id.cancel)
        cancel_only?.setOnClickListener { v -> dialog.dismiss() }
        dialog.setCanceledOnTouchOutside(true)
        val retryButton = dialog.findViewById<Button>(R.id.ok)
        retryButton?.setOnClickListener { v ->
            dialog.dismiss()
            val selectedSku = selectedSkuDetails
            if (selectedSku != null) {
                launchPurchase(selectedSku)
            }
        }
    }

    /**
     * Runs returnToBaseActivity 200 ms later. Handler() binds to the calling thread's looper,
     * which is the main thread when this is reached from a click.
     */
    private fun scheduleFinish() {
        val fragment = this
        Handler().postDelayed({
            fragment.returnToBaseActivity()
        }, 200)
    }

    /**
     * Starts BaseActivity with CLEAR_TOP and CLEAR_TASK set, but only while the host is running.
     * Unlike returnToBaseActivity, it does not finish the host itself.
     */
    fun navigateToHome() {
        if (ThemeUtils.isActivityRunning(activity)) {
            val i = Intent(context, BaseActivity::class.java)
            i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(i)
        }
    }

    // shimmer

    fun startShimmer(shine: View) {
        // The shimmer is started through post so that shine.width is known by the time the pivot
        // is set.
        try {
            val fragment = this
            shine.post {
                startCenterShimmer(shine, fragment)
            }
        } catch (ignored: Exception) {
        }
    }

    // grows the shine from the center, fades it out, then starts over
    private fun startCenterShimmer(shine: View, fragment: MakePurchaseFragment) {
        // The pivot is set to half the width, so a 200 px shine scales out from x = 100 toward
        // both edges. The 500 ms expand plus the 500 ms fade make a 1 s cycle, and onAnimationEnd
        // starts it again so it keeps repeating.
        shine.pivotX = shine.width / 2f
        shine.scaleX = 0f
        shine.alpha = 0f
        val expandAnimator = ObjectAnimator.ofPropertyValuesHolder(
            shine,
            PropertyValuesHolder.ofFloat(View.SCALE_X, 0f, 1f),
            PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f)
        ).apply {
            duration = 500
        }
        val fadeAnimator = ObjectAnimator.ofFloat(shine, View.ALPHA, 1f, 0f)
        fadeAnimator.duration = 500
        val set = AnimatorSet()
        set.playSequentially(expandAnimator, fadeAnimator)
        set.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                fragment.startShimmer(shine)
            }
        })
        set.start()
    }

    /**
     * Scales the view between 1.0 and 1.05 in REVERSE mode with INFINITE repeats, so one
     * grow-and-shrink takes 1 s.
     */
    fun startPulseAnimation(button: View) {
        try {
            val scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.05f)
            val scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.05f)
            val pulseAnimator = ObjectAnimator.ofPropertyValuesHolder(button, scaleX, scaleY)
            pulseAnimator.duration = 500
            pulseAnimator.repeatCount = ObjectAnimator.INFINITE
            pulseAnimator.repeatMode = ObjectAnimator.REVERSE
            pulseAnimator.start()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Both animations start only when the binding has both purchaseBtn and shine.
     */
    fun setupButtons() {
        try {
            if (binding?.bottomView?.purchaseBtn != null) {
                if (binding?.bottomView?.shine != null) {
                    binding?.bottomView?.purchaseBtn?.let {
                        startPulseAnimation(it)
                    }
                    binding?.bottomView?.shine?.let {
                        startShimmer(it)
                    }
                }
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * The tag is only ever made visible here. When shouldShowTag is false, it keeps whatever
     * visibility the layout gives it.
     */
    fun showTagIfNeeded() {
        try {
            if (ThemeUtils.shouldShowTag(context)) {
                view?.findViewById<View>(R.id.tag)?.visibility = View.VISIBLE
            }
        } catch (ignored: Exception) {
        }
    }

    // open links
    fun fetchSubscriptionOrFaq() {
        // Both remote-config values are read on the IO dispatcher and the views are updated on
        // Main. For Manage, "na" hides the button, and null or empty shows it with a fallback help
        // link. For FAQ, "na", null or empty all hide the button. Clicks open a link only when the
        // internet is available.
        val fragment = this
        lifecycleScope.launch(Dispatchers.IO) {
            var link = RemotConfigUtils.getManageSubFaq(activity)
            val subFaq = RemotConfigUtils.getSubFaq(activity)

            withContext(Dispatchers.Main) {
                // Manage Subscription
                binding?.bottomView?.manageSub?.let { manageBtn ->
                    if (!link.isNullOrEmpty()) {
                        if (link == "na") {
                            manageBtn.visibility = View.GONE
                        } else {
                            manageBtn.visibility = View.VISIBLE
                        }
                    } else {
                        manageBtn.visibility = View.VISIBLE
                        link =
                            "https://support.google.com/googleplay/answer/7018481?hl=en&co=GENIE.Platform%3DAndroid"
                    }
                    manageBtn.setOnClickListener { if (ThemeUtils.isInternetAvailable()) fragment.openUrl(link as String) }
                }

                // Sub FAQ
                binding?.bottomView?.subLink?.let { subLinkBtn ->
                    if (!subFaq.isNullOrEmpty()) {
                        if (subFaq == "na") {
                            subLinkBtn.visibility = View.GONE
                        } else {
                            subLinkBtn.visibility = View.VISIBLE
                        }
                    } else {
                        subLinkBtn.visibility = View.GONE
                    }
                    subLinkBtn.setOnClickListener { if (ThemeUtils.isInternetAvailable()) fragment.openUrl(subFaq!!) }
                }
            }
        }

    }

    // INIT FUNTIONS
    private fun onPurchaseEvent(bundle: Bundle?) {
        // A null bundle or a missing name gives a null eventName. That matches none of the three
        // names, so nothing happens.
        val eventName = bundle?.getString("EVENT_NAME")
        if (eventName.equals("RETRY", true)) {
            FirebaseAnalyticsUtils.logEventWithParam(
                context,
                "BTN_Transaction",
                "Transaction_Status",
                "Not_Done"
            )
            showRetrySheet(requireActivity())

        } else if (eventName.equals("DONE", true)) {
            onPurchaseSuccess()

        } else if (eventName.equals("PENDING", true)) {
            FirebaseAnalyticsUtils.logEventWithParam(
                context,
                "BTN_Transaction",
                "Transaction_Status",
                "Not_Done"
            )
            // The flag 2 equals PENDING_PURCHASE, which selects the pending message and keeps the
            // user on this screen after OK.
            showCongratsSheet(requireActivity(), 2)
        }
    }

    /**
     * Fed by billingViewModel.purchases. Example: if subsPackIds is [a, b] and a delivery holds
     * only a, b is still pending and no prices change. A later delivery holding b empties the list
     * and applies the prices. After that, every further delivery applies them again, because the
     * list stays empty.
     */
    private fun onSubsDetailsLoaded(list: List<AugmentedSkuDetails>?) {
        if (list != null) {
            Log.d(TAG, list.toString())
            subsNotPurchasedCount = 0
            subsSkuDetails = list
            for (skuDetails in list) {
                if (subsPackIds.contains(skuDetails.sku)) {
                    subsPackIds.remove(skuDetails.sku)
                }
                if (!skuDetails.canPurchase) {
                    subsNotPurchasedCount++
                }
            }
            if (subsPackIds.size == 0) {
                // update prices
                if (premiumDataList != null) {
                    for (skuDetail in subsSkuDetails!!) {
                        for (pack in premiumDataList!!) {
                            // Every row needs a non-null packId at this point, since the `!!`
                            // throws otherwise. Matching on packId sets price, while matching on
                            // productID sets showPrice.
                            if (pack.packId?.equals(skuDetail.sku)!!) {
                                pack.price = skuDetail.price
                            }
                            if (!TextUtils.isEmpty(pack.productID)) {
                                if (pack.productID == skuDetail.sku) {
                                    if (skuDetail.price != null) {
                                        pack.showPrice = skuDetail.price
                                    }
                                }
                            }
                            if (!skuDetail.canPurchase) {
                                // The removal is from premiumPackList, not premiumDataList, so it
                                // does not change the list being iterated over.
                                if (pack.packId?.equals(skuDetail.sku)!!) {
                                    // means the purchase is completed.
                                    premiumPackList.remove(pack)
                                }
                            }
                        }
                    }
                }
                packAdapter?.updateData(premiumPackList)
                // This is the only place that closes the progress dialog. It happens only after
                // all subscription IDs have been delivered.
                dismissDialog()
            }
        }
    }

    /**
     * Same flow as onSubsDetailsLoaded, but fed by skuDetails. Here the counter is reset even when
     * the list is null, and the progress dialog is not closed.
     */
    private fun onInAppDetailsLoaded(list: List<AugmentedSkuDetails>?) {
        inAppNotPurchasedCount = 0
        if (list != null) {
            inAppSkuDetails = list
            for (skuDetails in list) {
                if (inAppPackIds.contains(skuDetails.sku)) {
                    inAppPackIds.remove(skuDetails.sku)
                }
                if (!skuDetails.canPurchase) {
                    inAppNotPurchasedCount++
                }
            }
            if (inAppPackIds.size == 0) {

                if (premiumDataList != null) {
                    for (skuDetail in inAppSkuDetails!!) {
                        for (pack in premiumDataList!!) {
                            if (pack.packId?.equals(skuDetail.sku)!!) {
                                pack.price = skuDetail.price
                            }
                            if (!TextUtils.isEmpty(pack.productID)) {
                                if (pack.productID == skuDetail.sku) {
                                    if (skuDetail.price != null) {
                                        pack.showPrice = skuDetail.price
                                    }
                                }
                            }
                            if (!skuDetail.canPurchase) {
                                if (pack.packId?.equals(skuDetail.sku)!!) {
                                    // means the purchase is completed.
                                    premiumPackList.remove(pack)
                                }
                            }
                        }
                    }
                }
                packAdapter?.updateData(premiumPackList)
            }

        }
    }

    /**
     * Dismisses only a sheet that exists and is currently showing.
     */
    private fun onDismissButtonClick(v: View?) {
        if (bottomSheetDialog != null && bottomSheetDialog!!.isShowing) {
            bottomSheetDialog!!.dismiss()
        }
    }

    private fun onDialogDismissed(dialog: DialogInterface?) {

    }

    /**
     * Always dismisses the sheet. For anything other than a pending purchase, it also schedules
     * the return to BaseActivity.
     */
    private fun onCongratsOkClick(pending_purchasedFlag: Int, v: View?) {
        bottomSheetDialog?.dismiss()
        if (pending_purchasedFlag != PENDING_PURCHASE)
            scheduleFinish()
    }

    /**
     * Only runs while the host is running. It finishes the host, starts BaseActivity with the task
     * cleared, and applies the theme library's scale transition.
     */
    private fun returnToBaseActivity() {
        if (ThemeUtils.isActivityRunning(activity)) {
            activity?.finish()
            val intent = Intent(activity, BaseActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            activity?.overridePendingTransition(ThemeR.anim.scale_to_center, ThemeR.anim.scaleup)
        }
    }


    // lto

    private fun onLtoClick(v: View?) {
        // Requires internet and a running host. ltoPending lets onStart reconnect billing when
        // this screen becomes visible again after LtoActivity.
        if (ThemeUtils.isInternetAvailable()) {
            if (ThemeUtils.isActivityRunning(activity)) {
                activity?.startActivity(
                    Intent(
                        context,
                        LtoActivity::class.java
                    )
                )
                ltoPending = true
            }
        } else {
            ThemeUtils.showNoInternetMessage(activity)
        }
    }

    // OVERRIDES

    // PREMIUM PACK ADAPTER

    override fun onPackSelected(
        pack: String,
        position: Int,
        subType: String,
        item: PremiumDataClass?
    ) {
        // Highlights the tapped row and records its SKU without launching a purchase. The
        // auto-renew note is shown only for subscription packs.
        packSelected = true
        packAdapter?.setSelectedPosition(position)
        selectSku(subType, pack, launch = false)
        try {
            val autoRenewText = binding?.bottomView?.tvAutoReNew
            if (subType.equals("true", true)) {
                autoRenewText?.visibility = View.VISIBLE
            } else {
                autoRenewText?.visibility = View.GONE
            }
        } catch (ignored: Exception) {
        }
    }

    // BUTTON CLICKS
    override fun onClick(v: View?) {

        // Handles the purchase button in three cases. An existing selection is launched directly.
        // With no tap yet, the first row of premiumPackList is selected and launched, which
        // requires that list to be non-empty. After a tap whose SKU details have not loaded yet,
        // the user gets the "Please select" error instead.
        when (v?.id) {
            R.id.purchase_btn -> {
                if (selectedSkuDetails != null) {
                    launchPurchase(selectedSkuDetails!!)
                    sendEvent(activity, "UP_BTN_PR_SCREEN")
                    FirebaseAnalyticsUtils.logEventWithParam(
                        context,
                        "BTN_Upgrade_Package",
                        "Pack",
                        "mParameterValue"
                    )
                } else {
                    // check if any pack is selected or not. If not then just select
                    // first element.
                    if (!packSelected) {
                        // select first pack & then purchase
                        val selectedSkuItem = premiumPackList[0].packId
                        val selectedSkuType = premiumPackList[0].subType
                        if (!selectedSkuType.isNullOrEmpty() && !selectedSkuItem.isNullOrEmpty()) {
                            selectSku(selectedSkuType, selectedSkuItem, true)
                        }
                    } else {
                        context?.let {
                            Toasty.error(it, "Please select the premium option.").show()
                        }
                    }
                }
            }

            R.id.backButton -> {
                activity?.onBackPressed()
            }
            // Logs the event and finishes the host without any purchase.
            R.id.countine_with_ad -> {
                FirebaseAnalyticsUtils.logEventWithParam(
                    context,
                    "BTN_Upgrade_Package",
                    "Pack",
                    "Conitnue_With_Ads"
                )
                activity?.finish()
            }

            // Opens PrivacyPolicy with a toolbar title and URL passed as extras.
            R.id.termsCondition -> {
                val intent = Intent(activity, PrivacyPolicy::class.java)
                intent.putExtra("toolbar", "Terms of use")
                intent.putExtra("url", "https://terms.example/")
                startActivity(intent)
                FirebaseAnalyticsUtils.logEventWithParam(
                    context,
                    "BTN_Upgrade_Package",
                    "Pack",
                    "Conitnue_With_Ads"
                )
            }
            // The host must implement OnPurchasedNotifyListener. If it does not, the cast throws,
            // and the catch below logs the error.
            R.id.restore -> {
                try {
                    if (ThemeUtils.isInternetAvailable()) {
                        FirebaseAnalyticsUtils.logEventWithParam(
                            context,
                            "Restore_Purchase_PremiumScreen",
                            "Restore_Purchase",
                            "Restore_Purchase"
                        )

                        QueryPurchaseAsyTask(
                            requireActivity(),
                            activity as OnPurchasedNotifyListener,
                            true
                        )
                    } else {
                        ThemeUtils.showNoInternetMessage(activity)
                    }
                } catch (e: Exception) {
                    Throwable(" Error in Query purchases", e).logException()
                }
            }
        }
    }

    /**
     * The data loads here, before the view exists, so that the ID lists are filled when
     * onViewCreated attaches the observers.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadPremiumData()
        sendEvent(activity, "PR_SCREEN")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PremiumSkuFragmentNewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * On return from LtoActivity, pushes the unconsumed ID copies back to the holders. After a 1 s
     * delay it reconnects billing on Main. The isInitialized check avoids
     * UninitializedPropertyAccessException if onViewCreated has not assigned billingViewModel yet.
     */
    override fun onStart() {
        super.onStart()
        if (ltoPending) {
            ltoPending = false
            savePackData()
            val fragment = this
            lifecycleScope.launch(Dispatchers.IO) {
                delay(1000)
                withContext(Dispatchers.Main) {
                    if (fragment::billingViewModel.isInitialized) {
                        fragment.billingViewModel.reconnect()
                    }
                }
            }
        }
    }

    override fun onStop() {
        super.onStop()
        shineAnimation?.cancel()
    }

    var shineAnimation: Animation? = null


    // restarts the shine animation when it ends.

    class ShineAnimationListener : Animation.AnimationListener {
        lateinit var shineView: View
        lateinit var fragment: MakePurchaseFragment

        override fun onAnimationEnd(animation: Animation) {
            shineView.startAnimation(fragment.shineAnimation)
        }

        override fun onAnimationRepeat(animation: Animation) {}

        override fun onAnimationStart(animation: Animation) {}
    }

    /**
     * Sends the copies taken in loadPremiumData, not the pending lists, which may already be
     * partly or fully consumed.
     */
    fun savePackData() {
        PackDataHolder.setItems(packHolderList)
        SubPackDataHolder.setItems(subPackHolderList)
    }

    var borderDrawable = ThemeR.drawable.rectangle_border_premium
    /**
     * The order of the setup steps matters. showDialog runs before the data observers are
     * attached, so progressDialog is assigned by the time a delivery reaches dismissDialog, as
     * long as the host was running. The adapter starts with no data and position 0 selected, and
     * gets its rows from updateData later.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupButtons()

        binding?.let {
            binding?.bottomView?.purchaseBtn?.setOnClickListener(this)
            binding?.bottomView?.purchaseBtn?.setOnClickListener(this)
            binding?.bottomView?.restore?.setOnClickListener(this)
            binding?.bottomView?.termsCondition?.setOnClickListener(this)
            binding?.topHeaderView?.backButton?.setOnClickListener(this)
        }


        ltoAnimationView = view.findViewById(R.id.lottie_lto)
        crownImage = view.findViewById(R.id.crownImage)
        view.findViewById<View>(R.id.onboarding_shine)
        if (ThemeUtils.isDarkTheme(requireActivity())) {
            borderDrawable =
                ThemeR.drawable.rectangle_border_premium
        }
        // set lottie animation
        ltoAnimationView?.let { setupLottie(it) }
        // show the tag if enabled.
        this.showTagIfNeeded()
        // recycler view
        packAdapter = PremiumPackAdapter(requireContext(), null, this)
        binding?.bottomView?.packRecyclerview?.layoutManager =
            LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
        binding?.bottomView?.packRecyclerview?.adapter = packAdapter
        packAdapter?.setSelectedPosition(0)
        // The ViewModel is scoped to this fragment and built by a factory that takes the
        // application.
        billingViewModel = ViewModelProviders.of(
            this,
            requireActivity().application?.let { BillingModelFactory(it) }
        ).get(
            BillingViewModel::class.java
        )
        billingViewModel.reconnect()
        billingViewModel.events.observe(viewLifecycleOwner) { onPurchaseEvent(it) }

        this.showDialog()
        billingViewModel.skuDetails.observe(viewLifecycleOwner) { onInAppDetailsLoaded(it) }

        // chek for already purchased subscription item
        billingViewModel.purchases.observe(viewLifecycleOwner) { onSubsDetailsLoaded(it) }
        fetchSubscriptionOrFaq()

    }

    /**
     * Runs on a new IO scope that is not tied to the fragment's lifecycle. Without internet,
     * neither view changes. Otherwise the offer animation replaces the crown only for a
     * non-premium user with offer data whose parsed start time is later than now; in every other
     * case the crown is shown. The click listener is set straight away in all cases.
     */
    fun setupLottie(v: LottieAnimationView?) {
        // check if user can get lto, then show the lto animation.
        CoroutineScope(Dispatchers.IO).launch {
            if (ThemeUtils.isInternetAvailable()) {
                val pdc = RemotConfigUtils.getLtoPremiumData(context)
                if (!ThemeUtils.isPremiumUser(context) && pdc != null) {
                    if (!TextUtils.isEmpty(pdc.offerStartTime)) {
                        val res = LtoActivity.parseDate(pdc.offerStartTime!!)
                        // For example, a start time parsed to one hour from now shows the
                        // animation, while one already in the past shows the crown instead.
                        if (res > System.currentTimeMillis()) {
                            withContext(Dispatchers.Main) {
                                try {
                                    v?.visibility = View.VISIBLE
                                    v?.setAnimation(R.raw.lto_lottie)
                                    crownImage?.visibility = View.GONE

                                } catch (ignored: Throwable) {
                                }
                            }
                            return@launch
                        }
                    }
                }
                withContext(Dispatchers.Main) {
                    ltoAnimationView?.visibility = View.GONE
                    crownImage?.visibility = View.VISIBLE
                }
            }
        }
        v?.setOnClickListener { onLtoClick(it) }
    }

    /**
     * Creates a new sheet on each call and replaces bottomSheetDialog. It is shown only while the
     * activity is running, but its listeners are wired either way. In the pending case the layout
     * must contain R.id.message, since the `!!` throws otherwise.
     */
    public fun showCongratsSheet(activity: Activity, pending_purchasedFlag: Int) {
        bottomSheetDialog = BottomSheetDialog(activity)
        val bottomSheetView: View =
            activity.layoutInflater.inflate(ThemeR.layout.premium_congrates_bs, null)
        bottomSheetDialog!!.setContentView(bottomSheetView)
        if (ThemeUtils.isActivityRunning(activity)) {
            bottomSheetDialog!!.show()
        }
        val okBtn = bottomSheetDialog!!.findViewById<Button>(R.id.ok)
        if (pending_purchasedFlag == PENDING_PURCHASE) {
            val messageTxt: TextView = bottomSheetView.findViewById<TextView>(R.id.message)!!
            messageTxt.text =
                "Your transaction is still Pending from Google. Please complete the transaction to the Ad free version. Thanks! "
            okBtn?.text = context?.resources?.getString(ThemeR.string.ok)
        }
        val cancelButton = bottomSheetDialog!!.findViewById<ImageView>(ThemeR.id.bs_cancel)
        cancelButton?.setOnClickListener { onDismissButtonClick(it) }
        bottomSheetDialog!!.setOnDismissListener { onDialogDismissed(it) }
        okBtn?.setOnClickListener {
            onCongratsOkClick(pending_purchasedFlag, it)
        }
    }


    /**
     * Starts BaseActivity, if the host is running, and then finishes the host.
     */
    private fun finishAfterPurchase() {
        navigateToHome()
        activity?.finish()
    }
}
