/*
 * Top-level helpers that move work between threads, show Toasty toasts, check Google Play services
 * and load the profile picture. The thread helpers come in two kinds. Some launch in a new
 * unparented CoroutineScope or post to the main Looper, so they outlive any screen. Others launch
 * in a FragmentActivity's lifecycleScope, so they stop when it is destroyed and do nothing for a
 * null activity. loadProfileImage reads three preferences on IO, then applies them on Main once
 * that read job has finished.
 */
package com.ixrovel.themelibrary

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Each call makes a fresh Job with no parent, so the work is never cancelled by a screen or by
 * other calls.
 */
fun backGroundThread(work: suspend () -> Unit) {
    val job = Job()
    CoroutineScope(job + Dispatchers.IO).launch { work() }
}

fun uiThread(callback: () -> Unit) {
    val job = Job()
    CoroutineScope(job + Dispatchers.Main).launch { callback() }
}

fun getLastPathSegment(path: String): String {
    return path.substringAfterLast("/")
}

/**
 * Nothing is loaded when the activity is null.
 */
fun loadProfileImage(v: Activity?, imgId: ImageView) {
    var saveImg: String? = null
    var isCustomSelected = 0
    var savedPath: String? = null
    if (v == null) return
    // The preference reads run off the main thread and fill the three locals above.
    val reads = CoroutineScope(Dispatchers.IO).launch {
        saveImg = AppThemePrefrences.getStringSharedPreference(v, "SAVE_PROFILE_IMG")
        isCustomSelected = AppThemePrefrences.getIntSharedPreference(v, "SAVE_PROFILE_TYPE")
        savedPath = AppThemePrefrences.getStringSharedPreference(v, "IMAGE_PATH")
    }
    CoroutineScope(Dispatchers.Main).launch {
        // Waiting for the read job ensures all three values are set before any view is touched.
        reads.join()
        // Type 0 means a user-chosen picture: the saved path is loaded with Glide, falling back to
        // the bundled profile image. Any other type means a preset name, resolved to a drawable
        // through the profile image map.
        if (isCustomSelected == 0) {
            if (!TextUtils.isEmpty(savedPath)) {
                Glide.with(v).load(savedPath!!).into(imgId)
            } else {
                imgId.setImageResource(R.drawable.profile_image)
            }
        } else {
            // With no saved name, the view keeps whatever image it had.
            saveImg?.let { imgId.setImageResource(ThemeUtils.getProfileImageMap().get(it)!!) }
        }
    }
}

/**
 * A null message shows no toast; the same rule holds for the three helpers below.
 */
fun Context.showSuccessToast(msg: CharSequence?) {
    if (msg != null) Toasty.success(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showWarningToast(msg: CharSequence?) {
    if (msg != null) Toasty.warning(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showInfoToast(msg: CharSequence?) {
    if (msg != null) Toasty.info(this, msg, Toast.LENGTH_SHORT).show()
}

fun Context.showLongSuccessToast(msg: CharSequence?) {
    if (msg != null) Toasty.success(this, msg, Toast.LENGTH_LONG).show()
}

/**
 * Only a SUCCESS result counts as available, and any exception from the check yields false.
 */
fun isGooglePlayServicesAvailable(activity: Context): Boolean {
    try {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(activity)
        return result == ConnectionResult.SUCCESS
    } catch (_: Exception) {
    }
    return false
}

/**
 * lifecycleScope cancels the task when the activity is destroyed.
 */
fun runOnUIDispatcher(activity: FragmentActivity?, task: () -> Unit) {
    activity?.lifecycleScope?.launch(Dispatchers.Main) {
        task()
    }
}

fun runOnIODispatcher(activity: FragmentActivity?, task: () -> Unit) {
    activity?.lifecycleScope?.launch(Dispatchers.IO) {
        task()
    }
}

/**
 * Unlike the overload above, this is tied to no lifecycle.
 */
fun runOnIODispatcher(task: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        task()
    }
}

/** Posts the task to the main thread's queue; it runs after the current work, never inline. */
fun runOnUiThread(task: () -> Unit) {
    Handler(Looper.getMainLooper()).post { task() }
}

/**
 * These three names are aliases of runOnUiThread and behave the same.
 */
fun runOnUIThread(task: () -> Unit) = runOnUiThread(task)

fun runOnMainThread(task: () -> Unit) = runOnUiThread(task)

fun postOnMainThread(task: () -> Unit) = runOnUiThread(task)

/** Like backGroundThread: an IO coroutine tied to no lifecycle. */
fun runInBackground(work: suspend () -> Unit) = backGroundThread(work)

/** Runs in the activity's lifecycleScope on Main; a null activity runs nothing. */
fun runOnLifecycleUIDispatcher(activity: FragmentActivity?, task: () -> Unit) {
    activity?.lifecycleScope?.launch(Dispatchers.Main) { task() }
}

/** Runs in the activity's lifecycleScope on IO; a null activity runs nothing. */
fun FragmentActivity?.runOnLifecycleIODispatcher(task: () -> Unit) {
    this?.lifecycleScope?.launch(Dispatchers.IO) { task() }
}

/** Runs the task, logging instead of throwing what it throws. */
fun runSafely(task: () -> Unit) {
    try {
        task()
    } catch (e: Throwable) {
        e.logException()
    }
}

/** Runs the task only while the activity is alive. */
fun runWithActivity(activity: Activity?, task: () -> Unit) {
    if (ThemeUtils.isActivityAlive(activity)) task()
}
