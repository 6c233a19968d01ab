/*
 * Room access to the augmentedskudetails table, which caches product info together with a
 * canPurchase flag. The two upsert methods first look the row up with getBySku, then either update
 * or insert. An insert replaces any conflicting row whole, so both upserts rebuild every field
 * before writing. getPurchasedSkuDetails links this table to purchase_table by matching sku to
 * productId.
 */
package com.ixrovel.music.paid.billingstorage

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

@Dao
interface AugmentedSkuDetailsDao {

    /**
     * Returns null when no row has this sku; both upserts use that to choose between update and
     * insert.
     */
    @Query("SELECT * FROM augmentedskudetails WHERE sku = :sku")
    fun getBySku(sku: String): AugmentedSkuDetails?

    @Query(
        "SELECT * FROM augmentedskudetails " +
            "INNER JOIN purchase_table " +
            "ON augmentedskudetails.sku = purchase_table.productId"
    )
    /**
     * Only products with a cached purchase row are returned; Room re-runs the query when either
     * joined table changes.
     */
    fun getPurchasedSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    @Query("SELECT * FROM augmentedskudetails")
    fun getAllSkuDetails(): LiveData<List<AugmentedSkuDetails>>

    /**
     * On a conflict the whole old row is replaced, not merged, so any field passed as null wipes
     * the stored value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(augmentedSkuDetails: AugmentedSkuDetails)

    @Query("UPDATE augmentedskudetails SET canPurchase = :canPurchase WHERE sku = :sku")
    fun updateCanPurchase(sku: String, canPurchase: Boolean)

    /**
     * An existing row keeps its product info and only the flag changes. A missing row gets a
     * placeholder with null info, which upsertProductDetails later fills in while keeping the
     * flag.
     */
    fun upsertCanPurchase(sku: String, canPurchase: Boolean) {
        if (getBySku(sku) != null) {
            updateCanPurchase(sku, canPurchase)
        } else {
            insert(
                AugmentedSkuDetails(
                    sku = sku,
                    canPurchase = canPurchase,
                    title = null,
                    price = null,
                    description = null,
                    freeTrial = null,
                    type = null,
                    originalJson = null
                )
            )
        }
    }

   fun upsertProductDetails(productDetails: ProductDetails): ProductDetails {
       val details = getBySku(productDetails.productId)
       // Keeps any flag already set by upsertCanPurchase; products seen for the first time default
       // to purchasable.
       val canPurchase: Boolean = details?.canPurchase ?: true
       // SubscriptionDetails
       val offerDetails = if (productDetails.productType != BillingClient.ProductType.INAPP) {
           findOfferDetails(productDetails)
       } else {
           null
       }
       // Empty for in-app products or when no offer is found, which leaves price null and
       // freeTrial empty.
       val phases = offerDetails?.pricingPhases?.pricingPhaseList ?: emptyList()
       // If the chosen offer begins with a free phase, this is that free phase's price, not the
       // recurring one.
       val price = phases.firstOrNull()?.formattedPrice
       // Billing period of the first zero-cost phase, for example "P1W", or an empty string when
       // every phase costs money.
       val freeTrialPeriod = phases.firstOrNull { it.priceAmountMicros == 0L }?.billingPeriod?: ""

       // In-app rows take the one-time offer price and a null freeTrial.
       if (productDetails.productType == BillingClient.ProductType.INAPP) {
           val isProductPriceNotFormatted = productDetails.oneTimePurchaseOfferDetails?.formattedPrice
           insert(
               AugmentedSkuDetails(
                   canPurchase = canPurchase,
                   sku = productDetails.productId,
                   type = productDetails.productType,
                   price = isProductPriceNotFormatted,
                   title = productDetails.title,
                   description = productDetails.description,
                   originalJson = null,
                   freeTrial = null
               )
           )
       } else {
           insert(
               AugmentedSkuDetails(
                   canPurchase = canPurchase,
                   sku = productDetails.productId,
                   type = productDetails.productType,
                   price = price,
                   title = productDetails.title,
                   description = productDetails.description,
                   originalJson = null,
                   freeTrial = freeTrialPeriod
               )
           )
       }

       // The argument is returned unchanged, so callers can chain the call.
       return productDetails
    }
}

/**
 * Prefers an offer with a free phase, then the base plan (no offer id), then the last offer.
 */
fun findOfferDetails(productDetails: ProductDetails): ProductDetails.SubscriptionOfferDetails? {
    // A missing offer list is treated as empty.
    val offers = productDetails.subscriptionOfferDetails ?: emptyList()
    return offers.firstOrNull { offer ->
        offer.pricingPhases.pricingPhaseList.any { it.priceAmountMicros == 0L }
    } ?: offers.firstOrNull { it.offerId == null }
    ?: offers.last()
}
