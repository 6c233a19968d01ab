/*
 * Room converter that turns a Purchase into one string of its order id and signature joined by
 * "|".
 */
package com.ixrovel.music.paid.billingstorage

import androidx.room.TypeConverter

import com.android.billingclient.api.Purchase

@Suppress("unused")
class PurchaseTypeConverter {
    @TypeConverter
    fun serialize(purchase: Purchase): String {
        return purchase.orderId + "|" + purchase.signature
    }
}
