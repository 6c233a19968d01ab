package com.ixrovel.music.paid

import com.android.billingclient.api.Purchase

/**
 * What BillingRepository reports to its view model: a purchase made, cancelled, acknowledged
 * (done), pending, or in an unspecified state (retry).
 */
interface BillingViewmodelListener {
    fun onPurchased()
    fun onPurchaseCancelled()
    fun onRetry()
    fun onPurchaseDone(purchase: Purchase)
    fun onPurchasePending(purchase: Purchase)
}
