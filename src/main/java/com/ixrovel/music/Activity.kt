/*
 * Extension helpers that show a message from an Activity. Both toast variants return quietly if
 * the activity is no longer alive or the text is empty, and they swallow any error. The snackbar
 * variant lets errors reach its caller.
 */
package com.ixrovel.music

import android.app.Activity
import android.text.TextUtils
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.ixrovel.themelibrary.ThemeUtils
import es.dmoral.toasty.Toasty

fun Activity.showToasty(msg: String?,length:Int) {
    try {
        if (!ThemeUtils.isActivityAlive(this))return
        if (TextUtils.isEmpty(msg))
            return
        // The !! holds here because TextUtils.isEmpty also returns true for null, so a null
        // message never reaches this line.
        Toasty.normal(this, msg!!, length).show()
    }catch (ex : Throwable)
    {}
}

fun Activity.showToast(msg: String?,length:Int) {
    try {
        if (!ThemeUtils.isActivityAlive(this))return
        if (TextUtils.isEmpty(msg))
            return

        Toast.makeText(this, msg, length).show()
    }catch (ex : Throwable)
    {}
}

/**
 * Snackbar over the activity's content; errors reach the caller, which falls back to a toast.
 */
fun Activity.showSnackbar(msg: String?, length: Int) {
    Snackbar.make(findViewById(android.R.id.content), msg ?: "", length).show()
}
