/*
 * Shows a screen of buttons that ask the launcher to pin this app's home-screen widgets, with a
 * native ad slot above them. onCreate inflates the layout and registers the ad's asset views with
 * the NativeAdView. It keeps the ad hidden until populateNativeAd receives a non-null ad, and a
 * remote-config flag decides whether the three recent-media widget buttons appear. Each button
 * click checks the API level and launcher support, then either submits a pin request or shows an
 * explanatory dialog, logging an analytics event with status SUCCESS, ERROR or BEFORE_OREO.
 * LoadNativeAdsCallback connects an ad loader to the activity: it stores and displays the loaded
 * ad and passes it to NativeAdSingleton.
 */
package com.ixrovel.music.widget

import android.app.Dialog
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView
import com.ixrovel.music.videoplayer.R
import com.ixrovel.music.videoplayer.databinding.ActivityWidgetBinding
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.NativeAdLoaderCallback
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ad.NativeAdSingleton
import com.ixrovel.themelibrary.ui.RoundCornerImageView

class WidgetActivity : BaseActivityParent() {
    /**
     * Assigned at the start of onCreate; every click listener reads it, so no listener can fire
     * before it is set.
     */
    lateinit var binding: ActivityWidgetBinding

    /**
     * The ad view references below are filled in onCreate and read through safe calls, so
     * populateNativeAd run before onCreate does nothing rather than crash.
     */
    private var mediaView: MediaView? = null
    private var headlineView: TextView? = null
    private var bodyView: TextView? = null
    private var advertiserView: TextView? = null
    private var callToActionButton: TextView? = null
    private var adView: NativeAdView? = null
    private var iconView: RoundCornerImageView? = null
    /**
     * Holds the most recent ad passed to setNativeAd.
     */
    private var nativeAd: NativeAd? = null

    /**
     * A null ad hides the whole ad container. Otherwise the headline and call-to-action text are
     * filled, the icon is bound, the container is shown, and registerNativeAd runs last so the SDK
     * finds every asset view already attached to adView.
     */
    private fun populateNativeAd(ad: NativeAd?) {
        if (ad != null) {
            headlineView?.text = ad.headline
            callToActionButton?.text = ad.callToAction
            // The call-to-action view is already set in onCreate; setting it again here leaves the
            // same mapping in place.
            adView?.setCallToActionView(callToActionButton)

            // Any exception while binding the icon is swallowed. The ad is still shown and
            // registered below, with the icon left in whatever state it had.
            try {
                adView?.setIconView(iconView)

                // Media is made visible for every non-null ad, whether or not the ad carries media
                // content.
                mediaView?.visibility = View.VISIBLE
                // For example, an ad whose icon has no drawable gets its icon view set to GONE, so
                // the layout shows no empty icon slot.
                if (ad.icon?.drawable != null) {
                    (this.adView?.iconView as? ImageView)?.setImageDrawable(ad.icon?.drawable ?: null)
                    this.adView?.iconView?.visibility = View.VISIBLE
                } else {
                    this.adView?.iconView?.visibility = View.GONE
                }
            } catch (ignored: java.lang.Exception) {
            }

            adView?.setVisibility(View.VISIBLE)
            // Ties the ad to adView and its mediaView so the SDK can render media and handle
            // clicks on the registered views.
            adView?.registerNativeAd(ad, mediaView)

        } else {
            // Covers a null ad, including a later call that replaces a shown ad with null.
            adView?.setVisibility(View.GONE)
        }


    }

    /**
     * Only stores the ad; displaying it is left to populateNativeAd.
     */
    fun setNativeAd(ad: NativeAd?) {
        nativeAd = ad
    }

    /**
     * A nested class without access to an enclosing instance, so the owner must assign activity
     * before any load completes. A callback arriving while activity is unset throws
     * UninitializedPropertyAccessException.
     */
    private class LoadNativeAdsCallback : NativeAdLoaderCallback {
        lateinit var activity: WidgetActivity
        /**
         * Stores the ad on the activity, renders it, then hands it to NativeAdSingleton, in that
         * order.
         */
        override fun onNativeAdLoaded(nativeAd: NativeAd) {
            activity.setNativeAd(nativeAd)
            activity.populateNativeAd(nativeAd)
            NativeAdSingleton.replaceNativeAd(nativeAd)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflation and setContentView must come first, because the findViewById calls below
        // search the content view and would return null before it is set.
        binding = ActivityWidgetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adView = binding.nativeAds.adView
        mediaView = binding.nativeAds.nativeAdMedia
        headlineView = binding.nativeAds.nativeAdTitle
        // Looked up by id across the whole window rather than through binding. A missing id gives
        // null, which the safe calls below tolerate.
        bodyView = findViewById(R.id.native_ad_body)
        advertiserView = findViewById(com.ixrovel.themelibrary.R.id.native_ad_sponsored_label)
        callToActionButton = binding.nativeAds.nativeAdCallToAction
        iconView = findViewById(R.id.ad_app_icon)

        // Registering the asset views lets the SDK map each ad field and click target to a view.
        adView?.setHeadlineView(headlineView)
        adView?.setCallToActionView(callToActionButton)
        adView?.setBodyView(bodyView)
        adView?.setAdvertiserView(advertiserView)
        // The AdChoices view is attached only if one exists inside adView.
        adView?.findViewById<AdChoicesView>(R.id.native_ad_choices)?.let { adchoice ->
            adView?.setAdChoicesView(adchoice)
        }

        // Starts hidden, so nothing of the ad shows until a non-null ad is populated.
        adView?.setVisibility(View.GONE)
        // The flag controls only the three recent-media buttons; the shortcut button's visibility
        // is not changed here.
        if (RemotConfigUtils.isShowRecentWidget(this@WidgetActivity)) {
            binding.widgetOne.visibility = View.VISIBLE
            binding.widgetTwo.visibility = View.VISIBLE
            binding.widgetThree.visibility = View.VISIBLE
        } else {
            binding.widgetOne.visibility = View.GONE
            binding.widgetTwo.visibility = View.GONE
            binding.widgetThree.visibility = View.GONE
        }

        // Pinning needs API 26 and a launcher that supports it. This is the only listener that
        // wraps the request in try/catch, and a caught exception logs no event at all.
        binding.widgetShortcut.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // A null manager fails the == true check and falls through to the ERROR branch, as
                // an unsupporting launcher does.
                val appWidgetManager = this@WidgetActivity.getSystemService(AppWidgetManager::class.java)
                val myProvider = ComponentName(this@WidgetActivity, ShortcutAppWidgetProvider::class.java)
                if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
                    try {
                        // Define the successCallback (a PendingIntent)
                        val intent = Intent(this@WidgetActivity, ShortcutAppWidgetProvider::class.java)
                        // The callback is a broadcast aimed at the provider itself, with request
                        // code 0. Repeated clicks therefore resolve to the same PendingIntent, and
                        // FLAG_UPDATE_CURRENT refreshes it rather than creating another.
                        val successCallback: PendingIntent
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            // Android 12 and higher require an explicit mutability flag
                            successCallback = PendingIntent.getBroadcast(
                                this@WidgetActivity,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            // For older versions, use FLAG_UPDATE_CURRENT only
                            successCallback = PendingIntent.getBroadcast(
                                this@WidgetActivity,
                                0,
                                intent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }

                        // Request the pinning of the widget
                        appWidgetManager?.requestPinAppWidget(myProvider, null, successCallback)
                        // SUCCESS means the request was submitted, not that the user placed the
                        // widget. The Boolean returned by requestPinAppWidget is not checked, and
                        // the launcher's confirmation arrives later through successCallback.
                        FirebaseAnalyticsUtils.logEventWithTwoParams(
                            this@WidgetActivity,
                            "WIDGET_SCREEN_ITEM_CLICK",
                            "ITEM_CLICK",
                            "WIDGET_SHORTCUT",
                            "STATUS",
                            "SUCCESS"
                        )
                    } catch (e: Exception) {
                    }
                } else {
                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_SHORTCUT",
                        "STATUS",
                        "ERROR"
                    )
                    // Reached when the launcher cannot pin widgets or no AppWidgetManager was
                    // returned.
                    showDialog()
                }
            } else {
                FirebaseAnalyticsUtils.logEventWithTwoParams(
                    this@WidgetActivity,
                    "WIDGET_SCREEN_ITEM_CLICK",
                    "ITEM_CLICK",
                    "WIDGET_SHORTCUT",
                    "STATUS",
                    "BEFORE_OREO"
                )
                showDialog()
            }

        }

        // Same flow as the shortcut button, but for RecentMediaAppWidgetProvider with the label
        // WIDGET_ONE. There is no try/catch here, so an exception from the pin request propagates
        // out of the click handler.
        binding.widgetOne.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appWidgetManager = this@WidgetActivity.getSystemService(AppWidgetManager::class.java)
                val myProvider = ComponentName(this@WidgetActivity, RecentMediaAppWidgetProvider::class.java)
                if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
                    // Define the successCallback (a PendingIntent)
                    val intent = Intent(this@WidgetActivity, RecentMediaAppWidgetProvider::class.java)
                    val successCallback: PendingIntent
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 12 and higher require an explicit mutability flag
                        successCallback = PendingIntent.getBroadcast(
                            this@WidgetActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        // For older versions, use FLAG_UPDATE_CURRENT only
                        successCallback = PendingIntent.getBroadcast(
                            this@WidgetActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    // Request the pinning of the widget
                    appWidgetManager?.requestPinAppWidget(myProvider, null, successCallback)
                    // Logged right after submission, on the same terms as the shortcut's SUCCESS
                    // event.
                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_ONE",
                        "STATUS",
                        "SUCCESS"
                    )
                } else {

                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_ONE",
                        "STATUS",
                        "ERROR"
                    )

                    // The user sees the same dialog whether the launcher lacks support or the API
                    // level is too low; only the logged status differs.
                    showDialog()
                }
            } else {
                FirebaseAnalyticsUtils.logEventWithTwoParams(
                    this@WidgetActivity,
                    "WIDGET_SCREEN_ITEM_CLICK",
                    "ITEM_CLICK",
                    "WIDGET_ONE",
                    "STATUS",
                    "BEFORE_OREO"
                )

                showDialog()
            }
        }

        // Same flow for MediumRecentMediaAppWidgetProvider, logged as WIDGET_SECOND, again without
        // exception handling around the request.
        binding.widgetTwo.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appWidgetManager = this@WidgetActivity.getSystemService(AppWidgetManager::class.java)
                val myProvider = ComponentName(this@WidgetActivity, MediumRecentMediaAppWidgetProvider::class.java)
                if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
                    // Define the successCallback (a PendingIntent)
                    val intent = Intent(this@WidgetActivity, MediumRecentMediaAppWidgetProvider::class.java)
                    val successCallback: PendingIntent
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 12 and higher require an explicit mutability flag
                        successCallback = PendingIntent.getBroadcast(
                            this@WidgetActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        // For older versions, use FLAG_UPDATE_CURRENT only
                        successCallback = PendingIntent.getBroadcast(
                            this@WidgetActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    // Request the pinning of the widget
                    appWidgetManager?.requestPinAppWidget(myProvider, null, successCallback)
                    // The event key and parameter names match the other buttons, so the item value
                    // alone tells which widget was chosen.
                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_SECOND",
                        "STATUS",
                        "SUCCESS"
                    )
                } else {

                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_SECOND",
                        "STATUS",
                        "ERROR"
                    )
                    showDialog()
                }
            } else {
                FirebaseAnalyticsUtils.logEventWithTwoParams(
                    this@WidgetActivity,
                    "WIDGET_SCREEN_ITEM_CLICK",
                    "ITEM_CLICK",
                    "WIDGET_SECOND",
                    "STATUS",
                    "BEFORE_OREO"
                )

                showDialog()
            }
        }
        // Same flow for BigRecentMediaAppWidgetProvider, logged as WIDGET_THIRD.
        binding.widgetThree.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val appWidgetManager = this@WidgetActivity.getSystemService(AppWidgetManager::class.java)
                val myProvider = ComponentName(this@WidgetActivity, BigRecentMediaAppWidgetProvider::class.java)
                if (appWidgetManager?.isRequestPinAppWidgetSupported == true) {
                    // Define the successCallback (a PendingIntent)
                    val intent = Intent(this@WidgetActivity, BigRecentMediaAppWidgetProvider::class.java)
                    val successCallback: PendingIntent
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        // Android 12 and higher require an explicit mutability flag
                        successCallback = PendingIntent.getBroadcast(
                            this@WidgetActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )
                    } else {
                        // For older versions, use FLAG_UPDATE_CURRENT only
                        successCallback = PendingIntent.getBroadcast(
                            this@WidgetActivity,
                            0,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT
                        )
                    }

                    // Request the pinning of the widget
                    appWidgetManager?.requestPinAppWidget(myProvider, null, successCallback)
                    // SUCCESS again reflects only that the request was sent.
                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_THIRD",
                        "STATUS",
                        "SUCCESS"
                    )
                } else {

                    FirebaseAnalyticsUtils.logEventWithTwoParams(
                        this@WidgetActivity,
                        "WIDGET_SCREEN_ITEM_CLICK",
                        "ITEM_CLICK",
                        "WIDGET_THIRD",
                        "STATUS",
                        "ERROR"
                    )
                    showDialog()
                }
            } else {
                FirebaseAnalyticsUtils.logEventWithTwoParams(
                    this@WidgetActivity,
                    "WIDGET_SCREEN_ITEM_CLICK",
                    "ITEM_CLICK",
                    "WIDGET_THIRD",
                    "STATUS",
                    "BEFORE_OREO"
                )

                showDialog()
            }
        }
        // The back button delegates to the system back handling instead of calling finish
        // directly.
        binding.backPress.setOnClickListener { this@WidgetActivity.onBackPressed() }

        // A white navigation bar needs the light-navigation-bar flag so its icons draw dark. The
        // flag is ORed into the current visibility bits so other flags stay set.
        window.navigationBarColor = ContextCompat.getColor(this@WidgetActivity, com.ixrovel.themelibrary.R.color.white)
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
    }


    /**
     * Builds a new dialog on each call, so repeated failures stack separate dialogs instead of
     * reusing one. The layout is inflated without a parent and then set as the dialog content.
     */
    fun showDialog() {
        val alertDialog = Dialog(this@WidgetActivity, R.style.MyDialogStyle)
        val layout = LayoutInflater.from(this@WidgetActivity).inflate(R.layout.dialog_view_layout, null, false)
        alertDialog.setContentView(layout)
        alertDialog.show()
        // The cancel button is looked up after show. A layout without this id leaves close null,
        // and then no dismiss handler is attached.
        val close = layout.findViewById<Button>(R.id.cancel_button)

        close?.setOnClickListener {
            alertDialog?.dismiss()
        }
    }


}
