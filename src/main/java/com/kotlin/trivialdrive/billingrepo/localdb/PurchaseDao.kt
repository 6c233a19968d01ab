package com.kotlin.trivialdrive.billingrepo.localdb

import androidx.room.Dao
import com.android.billingclient.api.Purchase

/**
 * Local cache of purchases (purchase_table of LocalBillingDbjv), named by the import there.
 */
@Dao
interface PurchaseDao {
    fun insert(vararg purchases: Purchase)

    fun delete(purchase: Purchase)
}
