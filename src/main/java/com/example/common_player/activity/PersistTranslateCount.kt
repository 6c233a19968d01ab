/*
 * Stores the translate count under the given key, one more than currentCount.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.AppPreferencesUtils

suspend fun CommonPlayerMainActivity.persistTranslateCount(prefKey: String, currentCount: Int) {
    AppPreferencesUtils.putInt2(
        prefKey,
        currentCount + 1,
        this
    )
}
