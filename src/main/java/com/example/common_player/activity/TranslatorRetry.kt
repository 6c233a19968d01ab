/*
 * Saves aiAttempt plus one under the fileName key, so passing 2 stores 3.
 */
package com.example.common_player.activity

import com.ixrovel.themelibrary.AppPreferencesUtils

internal fun incrementTranslatorAttempt(fileName: String, aiAttempt: Int, activity: CommonPlayerMainActivity) {
    AppPreferencesUtils.putInt2(
        fileName,
        aiAttempt + 1,
        activity
    )
}
