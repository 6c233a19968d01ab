/*
 * Connects the UI to BillingRepository and registers itself as the repository's listener. The
 * repository's purchase callbacks become Bundles keyed by EVENT_NAME and are posted to events.
 * launchBillingFlow records the chosen product so onPurchased can log it to analytics. onCleared
 * closes the connections, cancels scope and detaches the listener; reconnect reattaches the
 * listener before connecting again.
 */
package com.ixrovel.music.paid.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.Purchase
import com.ixrovel.music.paid.BillingViewmodelListener
import com.ixrovel.music.paid.billingrepo.BillingRepository
import com.ixrovel.music.paid.billingstorage.AugmentedSkuDetails
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.ThemeAppContextImpl

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

class BillingViewModel(application: Application): AndroidViewModel(application), BillingViewmodelListener {

    private val TAG = "BillingViewModel"

    /**
     * A SupervisorJob is not used here, so a failed child coroutine cancels every other coroutine
     * in this scope.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Default)

    /**
     * The connection starts as soon as the view model is built, before any observer subscribes.
     */
    private val billingRepository  = BillingRepository.getRepository(application, this).apply {
        startConnections()
    }

    val skuDetails = billingRepository.getSkuDetailsLiveData()
    val purchases = billingRepository.getSkuLiveData()
    val events : MutableLiveData<Bundle> = MutableLiveData()
    private var selectedSkuDetails: AugmentedSkuDetails? = null

    /**
     * Takes the leading run of non-digit characters before the number. "$4.99" gives "$", and "US$
     * 4.99" gives "US$ " with the space. "4,99 €" starts with a digit, so there is no match and
     * the result is null.
     */
    private fun extractCurrencySymbol(price: String?): String? {
        return try {
            if (price.isNullOrEmpty()) return null
            val match = Regex("""^([^0-9]+)([\d.,]+)""").find(price)
            match?.groupValues?.get(1)
        } catch (_: Throwable) {
            null
        }
    }

    override fun onPurchased() {
        // If launchBillingFlow was never called, selectedSkuDetails is null and the event logs
        // null values.
        val symbol = extractCurrencySymbol(selectedSkuDetails?.price)
        FirebaseAnalyticsUtils.logEventWithParamArrays(
            getApplication(),
            "iap_purchased",
            arrayOf("item_id", "price","currency"),
            arrayOf(selectedSkuDetails?.sku, selectedSkuDetails?.price,symbol)
        )
    }

    override fun onPurchaseCancelled() {

    }

    override fun onRetry() {
        Log.d("hdxbug", "onGetTransactionCompleted:23 retry ")
        val bundle = Bundle()
        bundle.putString("EVENT_NAME","RETRY")
        // Assigning value directly is only allowed on the main thread.
        events.value = bundle
        FirebaseAnalyticsUtils.logEventIfOnline(ThemeAppContextImpl.getAppContext(), "iap_purchase_failed")
    }

    override fun onPurchaseDone(purchase : Purchase) {
        Log.d("hdxbug", "onGetTransactionCompleted:23 compelete $events")
        val bundle = Bundle()
        bundle.putString("EVENT_NAME","DONE")
        bundle.putString("PACK_TYPE", purchase.products[0])
        events.value = bundle
    }

    override fun onPurchasePending(purchase: Purchase) {
        Log.d("hdxbug", "onGetTransactionCompleted:23 pending ")
        val bundle = Bundle()
        bundle.putString("EVENT_NAME","PENDING")
        events.value = bundle
    }

    override fun onCleared() {
        super.onCleared()
        billingRepository.endConnections()
        scope.coroutineContext.cancel()
        billingRepository.listener = null
    }

    fun launchBillingFlow(activity: Activity, augmentedSkuDetails: AugmentedSkuDetails){
        // Kept so that onPurchased can report which product was bought.
        selectedSkuDetails = augmentedSkuDetails
        billingRepository.launchPurchaseFlow(activity, augmentedSkuDetails)
    }

    fun reconnect(){
        // onCleared sets the listener to null, so it is set again here before reconnecting.
        billingRepository.listener = this
        billingRepository.startConnections()
    }
}
