/*
 * Room entity for purchase_table that wraps a billing Purchase and stores its token and the first
 * product id, with a state that starts at 0. Equality and hash follow the wrapped Purchase, so an
 * instance also equals a bare Purchase.
 */
package com.ixrovel.music.paid.billingstorage

import androidx.room.Entity
import androidx.room.TypeConverters

import com.android.billingclient.api.Purchase

@Entity(tableName = "purchase_table")
@TypeConverters(PurchaseTypeConverter::class)
class CachedPurchase(data: Purchase) {

    val purchase = data
    val purchaseToken: String = data.purchaseToken
    var purchaseState: Int = 0
    val productId: String = data.products[0]

    override fun equals(other: Any?): Boolean {
        if (other is CachedPurchase) {
            return purchase == other.purchase
        }
        if (other is Purchase) {
            return purchase == other
        }
        return false
    }

    override fun hashCode(): Int {
        return purchase.hashCode()
    }
}
