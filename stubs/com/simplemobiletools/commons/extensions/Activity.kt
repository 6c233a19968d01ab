// Stand-in for Simple Mobile Tools Commons (not served by Maven Central): the one extension the
// downloader calls, hiding the soft keyboard of an activity.
@file:JvmName("ActivityKt")

package com.simplemobiletools.commons.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}
