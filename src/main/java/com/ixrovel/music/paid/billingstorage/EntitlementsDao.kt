/*
 * Room DAO that stores entitlements through type-specific inserts and exposes all of them as
 * observable LiveData.
 */
package com.ixrovel.music.paid.billingstorage

import androidx.lifecycle.LiveData
import androidx.room.Dao

@Dao
interface EntitlementsDao {

    fun insertOneTimePurchase(premium: OneTimeInappPurchase)

    fun insertGoldStatus(goldStatus: GoldStatus)

    fun getAllEntitlements(): LiveData<List<Entitlement>>

    /**
     * Routes each entitlement to the insert for its runtime type; anything neither a
     * OneTimeInappPurchase nor a GoldStatus is skipped silently.
     */
    fun insertAll(vararg entitlements: Entitlement){
        entitlements.forEach {
            when (it){
                is OneTimeInappPurchase -> {
                    insertOneTimePurchase(it)
                }
                is GoldStatus -> {
                    insertGoldStatus(it)
                }
            }
        }
    }

}
