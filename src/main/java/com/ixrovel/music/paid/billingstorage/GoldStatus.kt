/*
 * Entitlement row of gold_pack_table; the fixed id 1 keeps one row.
 */
package com.ixrovel.music.paid.billingstorage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "gold_pack_table")
data class GoldStatus(val entitled: Boolean) : Entitlement() {
    @PrimaryKey
    var id: Int = 1
}
