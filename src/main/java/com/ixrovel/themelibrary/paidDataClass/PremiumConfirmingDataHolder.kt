package com.ixrovel.themelibrary.paidDataClass

/** The packs (remote config "premium_mapping_packs") that billing checks a purchase against. */
object PremiumConfirmingDataHolder {
    private var packs: ArrayList<ConfirmPackDataClass>? = null

    fun getConfirmPackList(): ArrayList<ConfirmPackDataClass>? = packs

    fun setConfirmPackList(list: ArrayList<ConfirmPackDataClass>?) {
        packs = list
    }
}
