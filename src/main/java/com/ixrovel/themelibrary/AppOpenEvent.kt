/*
 * Collects facts about the app-open ad in process-wide mutable fields that screens set during
 * startup, then sends them once as an "app_open_event" analytics event. logEvent turns the fields
 * into parallel key and value lists, and eventSent blocks further sends until reset() clears it.
 * reset() clears every flag except source.
 */
package com.ixrovel.themelibrary

import android.content.Context
import android.text.TextUtils
import android.util.Log

object AppOpenEvent {

    var adShown: Boolean = false
    var adUnitId: String = ""
    var source: String = ""
    var adFailed: Boolean = false
    var backPressed: Boolean = false
    var adType: String = ""
    var eventSent: Boolean = false
    var fromNotification : Boolean = false
    var adLoadLatency: Long = 0
    var premium: Boolean = false
    var offline:Boolean = false
    var adDelayed : Boolean = false
    var entryAdDisabled : Boolean  = false
    /** Set when the user closed the deep-link loader (back press or ad closed); cleared by reset(). */
    var loaderClosed: Boolean = false

    // Names the screens use for the fields above.
    fun setAdSource(type: String) { adType = type }
    fun setOpenSource(openSource: String) { source = openSource }
    /**
     * Only true changes source; false leaves whatever was set before.
     */
    fun setFromDeepLink(fromDeepLink: Boolean) { if (fromDeepLink) source = "deeplink" }
    /** Load time already measured as a duration in milliseconds. */
    fun setLoadTime(durationMs: Long) { adLoadLatency = durationMs }
    /** Load time measured from startTimeMs until now. */
    fun setStartTime(startTimeMs: Long) { adLoadLatency = System.currentTimeMillis() - startTimeMs }
    fun show(context: Context) = logEvent(context)
    fun logAppOpen(context: Context) = logEvent(context)


    /**
     * source keeps its previous value, so a later send reuses it unless setOpenSource runs again.
     */
    fun reset() {
        adShown = false
        adUnitId = ""
        adFailed = false
        backPressed = false
        adType = ""
        eventSent = false
        fromNotification = false
        adLoadLatency = 0
        premium = false
        offline = false
        adDelayed = false
        entryAdDisabled = false
        loaderClosed = false
    }


    fun logEvent(context: Context) {
        if(eventSent){
            return
        }
        eventSent = true
        val keys : ArrayList<String> = arrayListOf()
        val values: ArrayList<String> = arrayListOf()
        keys+="source"
        // A notification open overrides any source set earlier, and an empty source then becomes
        // "unknown".
        if(fromNotification){
            source = "notification"
        }
        if(TextUtils.isEmpty(source)){
            source = "unknown"
        }
        values+=source
        keys+="ad_shown"
        if(adShown){
            values+="true"
            keys+="ad_type"
            values+=adType
            keys+="ad_unit_id"
            values+= adUnitId


        }else{
            values+="false"
            keys+="ad_not_shown_reason"
            // The first true flag wins, in the order failed, back pressed, entry ad disabled,
            // delayed, premium; for example, adFailed and premium both true gives "ad_failed".
            // With none set, the reason is notification, then a video, photo or music source, then
            // offline, then the live premium check.
            values+=if(adFailed){
                "ad_failed"
            }
            else if (backPressed){
                "back_pressed"
            }

            else if(entryAdDisabled){
                "entry_ad_disabled"
            }

            else if (adDelayed){
                "ad_delayed"

            }

            else if (premium){
                "premium"
            }
            else{

                if(fromNotification){
                    "notification"
                }
                else if(source == "video"){
                    "video"
                }
                else if(source == "photo"){
                    "photo"
                }
                else if(source == "music"){
                    "music"
                }
                else{
                    if(offline){
                        "offline"
                    }
                    else {
                        if(ThemeUtils.isPremiumUser(context)) "premium"  else  "un_known"
                    }

                }

            }

            // A failed ad still reports which ad type was attempted.
            if(adFailed){
                keys+="ad_type"
                values+=adType
            }
        }
        keys+="ad_load_latency"
        // Converts milliseconds to seconds as text, so 2500 gives "2.5"; a failed ad always
        // reports "-1".
        values+=if(adFailed){
            "-1"
        }else{
            (adLoadLatency/1000.0).toString()
        }

        keys+="mode"

        // Connectivity is checked at send time, separately from the offline field used for the
        // reason.
        values+= if(ThemeUtils.isOnline()) "online" else "offline"

        keys+="app_exit"
        values += if(backPressed) "true" else "false"

        Log.d("event_tag", "sending Event: $keys $values")

        // keys and values grow in step, so index i of each forms one parameter.
        FirebaseAnalyticsUtils.logEventWithParamArrays(context,
            "app_open_event",keys.toTypedArray(),
            values.toTypedArray())
    }
}
