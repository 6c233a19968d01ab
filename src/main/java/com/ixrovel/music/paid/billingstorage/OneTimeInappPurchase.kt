/*
 * Room entity for table one_time_purchase storing the entitled flag, keyed by id defaulting to 1.
 */
package com.ixrovel.music.paid.billingstorage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "one_time_purchase")
data class OneTimeInappPurchase(val entitled: Boolean) : Entitlement() {
    @PrimaryKey
    var id: Int = 1
}
