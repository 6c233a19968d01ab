/*
 * Two navigation helpers: one makes the receiver fragment replace whatever sits in the activity's
 * container view, and one starts an activity for a result with four string extras under fixed
 * keys.
 */
@file:JvmName("ContextKt")
package com.ixrovel.themelibrary.extension

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

fun Fragment.replaceFragment(activity: AppCompatActivity, layoutId: Int) {
    // runCatching drops any exception, so a failed transaction leaves the container as it was.
    runCatching {
        activity.supportFragmentManager.apply {
            beginTransaction().apply {
                replace(layoutId, this@replaceFragment)
                commit()
            }
        }
    }

}
fun AppCompatActivity.startActivityWithExtras(
    clazz: Class<*>?,
    rqCode: Int,
    lUrl: String?,
    title: String?,
    url: String?,
    tTitle: String?
) {
    val intent = Intent(this@startActivityWithExtras, clazz)
    intent.putExtra("lUrl", lUrl)
    intent.putExtra("l_title", title)
    intent.putExtra("url", url)
    intent.putExtra("title", tTitle)
    startActivityForResult(intent, rqCode)
}
