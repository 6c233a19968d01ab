/*
 * Filters and binds cross-promotion app lists. The filters drop excluded or installed packages.
 * Binding fills a HomeAdHolder through Glide and wires clicks that open the app's URL. The file
 * also subscribes to messaging topics. It holds module-level state: the current promotion screen
 * name and an insertion-ordered set of filters, a plain LinkedHashSet with no synchronisation.
 */
@file:JvmName("UtilsKt")

package com.ixrovel.themelibrary.crosspromotion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.ThemeAppContextImpl
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse
import com.ixrovel.themelibrary.runOnIODispatcher

// Removes the first entry of each excluded package from the list
fun removeExcludedApps(arr: ArrayList<HotAppDataResponse.AppInfoData>?): ArrayList<HotAppDataResponse.AppInfoData>? {
    // Changes the given list in place and returns the same instance. An exception returns the list
    // with any removals already done.
    try {
        var excludedApp: HotAppDataResponse.AppInfoData? = arr?.firstOrNull { it.packageName == "games.find.diff.gamma" }
        if (excludedApp != null) arr?.remove(excludedApp)

        excludedApp = arr?.firstOrNull { it.packageName == "com.ixrovel.music.videoplayer" }
        if (excludedApp != null) arr?.remove(excludedApp)
        return arr

    } catch (e: Exception) {
        return arr
    }
}

/** The promoted apps that are not installed on this device; a null list stays null. */
fun removeAlreadyInstalledApp(list: List<HotAppDataResponse.AppInfoData>?): ArrayList<HotAppDataResponse.AppInfoData>? {
    list ?: return null
    // Without an app context pm is null, and every entry is kept.
    val pm = ThemeAppContextImpl.getAppContext()?.packageManager
    return ArrayList(list.filter { app ->
        val pkg = app.packageName
        // An app counts as installed only if it has a launch intent. For example, "a.b" with a
        // launcher activity is dropped. A package without a launcher activity stays. A null or
        // empty package name stays.
        pkg.isNullOrEmpty() || pm == null || pm.getLaunchIntentForPackage(pkg) == null
    })
}

/**
 * When offline, only the no-internet message is shown. The analytics event is logged only if
 * startActivity did not throw.
 */
fun openAppLink(mContext: Context, appInfoData: AppDataResponse.AppInfoData) {
    if (ThemeUtils.isInternetAvailable()) {
        try {
            mContext.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appInfoData.appUrl)))
            FirebaseAnalyticsUtils.logSelectItem(mContext, appInfoData.appName, "HOME_AD_CLICK")
        } catch (ignore: Exception) {
        }
    } else {
        ThemeUtils.showNoInternetMessage(mContext)
    }
}

/**
 * Banner mode needs three things: isBanner, a non-empty banner URL and a banner view. In banner
 * mode the banner is shown and mView hidden; otherwise the reverse. Icon, name and all three click
 * handlers are bound in both modes. A null appInfoData leaves the holder as it was.
 */
fun bindAdHolder(mContext: Context, appInfoData: AppDataResponse.AppInfoData?, homeAdHolder: HomeAdHolder, isBanner: Boolean) {
    appInfoData?.let {
        if (!it.appBannerUrl.isNullOrEmpty() && isBanner && homeAdHolder.bannerImageView != null) {
            Glide
                    .with(mContext)
                    .load(it.appBannerUrl)
                    .thumbnail(0.1f)
                    .into(homeAdHolder.bannerImageView!!)
            homeAdHolder.bannerImageView?.visibility = View.VISIBLE
            homeAdHolder.mView?.visibility = View.GONE
        } else {
            homeAdHolder.bannerImageView?.visibility = View.GONE
            homeAdHolder.mView?.visibility = View.VISIBLE
        }
        Glide.with(mContext)
                .load(it.iconUrl)
                .thumbnail(0.1f)
                .placeholder(R.drawable.ic_app_image_placeholder)
                .into(homeAdHolder.iconView)
        homeAdHolder.appNameView?.text = it.appName
        homeAdHolder.buttonView.setOnClickListener { _ -> openAppLink(mContext, it) }
        homeAdHolder.mView?.setOnClickListener { _ -> openAppLink(mContext, it) }
        homeAdHolder.bannerImageView?.setOnClickListener { _ -> openAppLink(mContext, it) }
        // An empty or null detail leaves whatever text the view already had.
        if (!it.appDetail.isNullOrEmpty()) {
            homeAdHolder.appDetailView?.text = it.appDetail
        }
    }
}


/**
 * Null or empty names are skipped, and exceptions from the subscription call are swallowed.
 */
fun subscribeToTopic(topicName: String?) {
    try {
        if (!TextUtils.isEmpty(topicName)) {
            FirebaseMessaging.getInstance().subscribeToTopic(topicName!!)
        }
    } catch (ignore: Exception) {
    }

}

fun subscribeToTopicAsync(topicName: String?) {
    // Runs the same subscription through runOnIODispatcher instead of on the caller's thread.
    runOnIODispatcher {
        subscribeToTopic(topicName)
    }
}

/** The screen that shows the cross-promotion now ("downloader", ...). */
var promotionScreen: String? = null

/** Remote filters ("promo_app_filter", "promo_game_filter") set for the cross-promotion lists. */
val promoFilters = LinkedHashSet<String>()

/**
 * Adding a filter that is already present changes nothing, and the set keeps first-added order.
 */
fun addPromoFilter(filter: String) {
    promoFilters.add(filter)
}
