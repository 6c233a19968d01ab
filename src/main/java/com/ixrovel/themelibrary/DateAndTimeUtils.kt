/*
 * Formats epoch milliseconds with a SimpleDateFormat pattern in the default locale and time zone;
 * an invalid pattern gives an empty string.
 */
package com.ixrovel.themelibrary

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun Long.formatDate(dateFormat: String): String {
    return try {
        val sdf = SimpleDateFormat(dateFormat, Locale.getDefault())
        val resultDate = Date(this)
        sdf.format(resultDate)
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }
}
