package com.ixrovel.music.paid.billingstorage

import androidx.room.Entity

/**
 * Wrap [ProductDetails]
 */
@Entity
data class AugmentedSkuDetails(
    val canPurchase: Boolean,
    val sku: String,
    val type: String?,
    val price: String?,
    val title: String?,
    val description: String?,
    val originalJson: String?,
    val freeTrial: String?
)
