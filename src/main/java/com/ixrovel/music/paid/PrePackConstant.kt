package com.ixrovel.music.paid

/**
 * Product ids of the premium packs: the one-time in-app pack and the two subscriptions.
 */
object PrePackConstant {
    const val inAppPackSku = "premium_pack"
    const val adFreeSku = "ad_free"
    const val allAccessSKu = "all_access"
}
