@file:JvmName("ExtensionKt")

package com.ixrovel.themelibrary

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixrovel.themelibrary.databinding.UpdateRequiredViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scope is not tied to the fragment's lifecycle, so the callback keeps running after the
 * fragment is gone. Any Throwable it throws is dropped without logging.
 */
fun Fragment.runInIoThread(callBack: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            callBack()
        }catch (e:Throwable){

        }
    }

}
// This function applies the bold font only to TextViews in the toolbar that match the toolbar title
fun applyFontToToolbarTitle(toolbar: Toolbar?) {
    if (toolbar == null) return

    // Iterate over the children of the toolbar
    for (i in 0 until toolbar.childCount) {
        val view = toolbar.getChildAt(i)

        // Check if the child is a TextView (either TitleTextView or SubtitleTextView)
        if (view is TextView) {
            // Apply bold font only if the text matches the toolbar's title
            if (view.text == toolbar.title) {
                applyBoldFont(view)
                return // Exit once we find the correct title view
            }
        }
    }
}


/**
 * Off the main thread, the callback runs inline and blocks the caller. On the main thread, each
 * call starts a new raw Thread. Exceptions are not caught here.
 */
fun runOffMainThread(callback: () -> Unit) {
    // Check if the current thread is the main thread
    if (isMainThread()) {
        // If on main thread, create a background thread to execute the callback
        Thread {
            callback()
        }.start()
    } else {
        // If already on a background thread, just execute the callback directly
        callback()
    }
}

// Helper function to check if the current thread is the main thread
fun isMainThread(): Boolean {
    // A thread with no Looper gets null here, so it counts as not main.
    return Looper.myLooper() == Looper.getMainLooper()
}

fun executeOnBackgroundThread(callBack: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch {
        try {
            callBack()
        }catch (e:Throwable){

        }
    }

}


/**
 * Dispatchers.Main posts the callback, so it runs later even when called from the main thread.
 * Unlike the IO helpers, exceptions are not caught.
 */
fun executeOnUiThread(callBack: () -> Unit) {
    CoroutineScope(Dispatchers.Main).launch {
        callBack()
    }
}

fun Context.asActivity(): Activity {
    // Throws ClassCastException when the context is not an Activity, for example an application
    // context.
    return this as Activity
}


fun ImageView?.loadVideoThumbnail(path: String?) {
    try {
        // Early return if the ImageView is null
        val imageView = this ?: return

        // Ensure context is not null
        val context = imageView.context ?: return

        // Use Glide to load the video thumbnail
        Glide.with(context)
            .load(path)
            .thumbnail(0.05f) // Load a 5% size thumbnail initially, which loads faster
            .placeholder(R.drawable.video_placeholder) // Optional, set a default placeholder
            .into(imageView) // Load the video thumbnail into the ImageView

    } catch (exception: Exception) {
        // Log the exception to Crashlytics for better error handling
        exception.logException()
    }
}



/**
 * The message is wrapped in a new Throwable and recorded on the calling thread. A null receiver
 * records a Throwable with a null message.
 */
fun String?.logMessageToCrashlytics() {
    return try {
        FirebaseCrashlytics.getInstance().recordException(Throwable(this))
    } catch (_: Exception) {

    }
}

fun Throwable.logException() {
    // Recording happens on an IO coroutine, so this returns before the exception is recorded.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            FirebaseCrashlytics.getInstance().recordException(this@logException)
        } catch (_: Exception) {
        }

    }
}

// Fills the native ad layout inside the given view and registers the ad with its NativeAdView
fun bindNativeAd(view: View?, nativeAd: NativeAd?) {
    val storeCheck: String? = nativeAd?.store
    var store = ""
    val advertiser: String? = nativeAd?.advertiser
    val headline: String? = nativeAd?.headline
    val cta: String? = nativeAd?.callToAction
    val starRating: Double? = nativeAd?.starRating
    val adView = view?.findViewById<View>(R.id.ad_view) as? NativeAdView
    val primary = view?.findViewById<View>(R.id.primary) as? TextView
    val secondary = view?.findViewById<View>(R.id.secondary) as? TextView
    val rating = view?.findViewById<View>(R.id.rating_bar) as? RatingBar
    rating?.isEnabled = false
    // Unlike the other lookups, this cast is not safe. The view must be non-null and hold a Button
    // with id cta.
    val cta1 = view?.findViewById<View>(R.id.cta) as Button
    val mediaView = view?.findViewById<View>(R.id.native_ad_media) as? MediaView
    adView?.setCallToActionView(cta1)
    adView?.setHeadlineView(primary)
    val adChoicesView = view?.findViewById<View>(R.id.native_ad_choices) as? AdChoicesView
    adChoicesView?.let { adView?.setAdChoicesView(it) }
    secondary?.visibility = View.VISIBLE
    // The secondary text shows the store for app-install ads and the advertiser otherwise. With
    // neither, it is empty.
    if (isAppInstallAd(nativeAd)) {
        adView?.setStoreView(secondary)
        store = storeCheck.toString()

    } else if (!TextUtils.isEmpty(advertiser)) {
        store = advertiser.toString()
        adView?.setAdvertiserView(secondary)
    }
    primary?.text = headline
    cta1.text = cta
    // A positive rating replaces the secondary text with the rating bar. A null or zero rating
    // shows the text.
    if (starRating != null && (starRating > 0)) {
        secondary?.visibility = View.GONE
        rating?.visibility = View.VISIBLE
        rating?.rating = starRating.toFloat()
    } else {
        secondary?.text = store
        secondary?.visibility = View.VISIBLE
        rating?.visibility = View.GONE
    }

    // With a null ad, nothing is registered and the ad view keeps its current visibility.
    nativeAd?.let {
        adView?.registerNativeAd(it, mediaView)
        adView?.visibility = View.VISIBLE
    }
}
fun isAppInstallAd(nativeAd: NativeAd?): Boolean {
    val store = nativeAd?.store
    val advertiser = nativeAd?.advertiser

    // True only when store is non-empty and advertiser is null or empty. A non-empty advertiser
    // always makes this false.
    return store?.isNotEmpty() == true && advertiser?.isEmpty() != false
}
fun applyBoldFont(textView: TextView?) {
    try {
        // The font is loaded once and cached in ThemeUtils. If loading throws, the cached value,
        // possibly null, is still applied.
        if(ThemeUtils.boldTypeface==null){
            ThemeUtils.boldTypeface = textView?.context?.let { ResourcesCompat.getFont(it, R.font.satoshi_bold) }
        }
    } catch (exception: Exception) {

    }
    textView?.typeface = ThemeUtils.boldTypeface
}

fun applyBoldFontToViews(vararg textView: TextView) {
    try {

        // An exception on one view stops the remaining views from being styled.
        textView.forEach {
            if(ThemeUtils.boldTypeface==null){
                ThemeUtils.boldTypeface = ResourcesCompat.getFont(it.context, R.font.satoshi_bold)
            }
            it.typeface = ThemeUtils.boldTypeface
        }


    } catch (exception: Exception) {

    }

}
fun Activity.showUpdateRequiredDialog(callBack: () -> Unit) {
    // Dismissing or cancelling closes the whole task unless the update button was pressed.
    var update = true
    val binding = UpdateRequiredViewBinding.inflate(LayoutInflater.from(this))
    val dialog=BottomSheetDialog(this,R.style.CustomBottomSheetDialogTheme)
    dialog.setContentView(binding.root)
    dialog.show()

    dialog.setOnDismissListener{
        if(update) {
            finishAffinity()
        }
    }

    dialog.setOnCancelListener {
        if(update) {
            finishAffinity()
        }
    }


    binding.closeBtn.setOnClickListener {
        finishAffinity()

    }

    binding.updateBtn.setOnClickListener {
        // Must be cleared before dismiss(), or the dismiss listener would call finishAffinity().
        update = false
        callBack()
        dialog.dismiss()
    }
}

fun Context?.openPlayStoreListing(packageName: String?){
    try {
        // A null packageName yields the literal "id=null".
        val urlStr = "https://play.google.com/store/apps/details?id=$packageName"
        this?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(urlStr)))
    }catch (e:Exception){
        e.logException()
    }
}

fun Context?.openApp(packageName: String?){
    try {
        // With no launch intent, null reaches startActivity. Any exception from it is caught and
        // logged.
        val launchIntent =  packageName?.let { this?.packageManager?.getLaunchIntentForPackage(it) }
        this?.startActivity(launchIntent)
    }catch (e:Exception){
        e.logException()
    }
}
/**
 * Returns null, not false, when the receiver or its package manager is null.
 */
fun AppCompatActivity?.hasFingerprintSensor(): Boolean? {
    var result : Boolean?=null
    result = this?.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

    return result
}

fun FragmentActivity?.hasFingerprintSensor(): Boolean? {
    var result : Boolean?=null
    result = this?.packageManager?.hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)

    return result
}

fun View?.showView() {
    this?.visibility = View.VISIBLE
}
fun View?.hideView() {
    this?.visibility = View.GONE
}
fun shareAppToPackage(activity: Activity?, packageName:String , appName:String) {
    if (ThemeUtils.isActivityAlive(activity)) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey check out this Rocking app at: https://play.google.com/store/apps/details?id=" + activity?.packageName
        )
        intent.type = "text/plain"
        intent.setPackage(packageName)
        try {
            activity?.startActivity(intent)
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(activity, appName+" not installed.", Toast.LENGTH_SHORT).show()
        }
    }
}

 fun Context?.isPackageInstalled(packages: String): Boolean {
    try {
        // A null receiver skips the lookup and still returns true.
        this?.packageManager?.getApplicationInfo(packages, 0)
        return true
    } catch (e: PackageManager.NameNotFoundException) {
        return false
    }
}

fun TextView?.applyTitleStyle() = applyBoldFont(this)

/** Receiver form of applyBoldFont, for Kotlin callers writing view.applyBoldFont(). */
@JvmName("applyBoldFontTo")
fun TextView?.applyBoldFont() = applyBoldFont(this)

fun setTitleTypeface(textView: TextView?) = applyBoldFont(textView)

/** Lets each text scroll as a marquee when it is too long for its view. */
fun enableMarquee(vararg textViews: TextView?) {
    for (textView in textViews) {
        textView ?: continue
        textView.isSingleLine = true
        textView.ellipsize = android.text.TextUtils.TruncateAt.MARQUEE
        textView.marqueeRepeatLimit = -1
        textView.isSelected = true
    }
}

fun logError(message: String?) {
    Log.e("ThemeLibrary", message ?: "null")
}

fun logMessage(message: String?) {
    Log.d("ThemeLibrary", message ?: "null")
}

fun logDebugMessage(tag: String, message: String?) {
    Log.d(tag, message ?: "null")
}

/** ExtensionKt.runInBackground for Java: an IO coroutine tied to no lifecycle. */
@JvmName("runInBackground")
fun runTaskInBackground(task: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { task() }
}

/** ExtensionKt.runOnMainThread for Java: the same as UtilsKt.runOnMainThread. */
@JvmName("runOnMainThread")
fun runTaskOnMainThread(task: () -> Unit) = runOnMainThread(task)
