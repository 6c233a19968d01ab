/*
 * Caches the player settings in one shared instance, reading them from stored preferences and
 * remote config through helper libraries. The first call to either factory builds the object and
 * runs loadRemoteConfig, which loads the remote and "remembered" values and then calls
 * loadPreferences. Later getInstance calls reread only the loadPreferences group. Later
 * getRefreshedInstance calls reread only brightness memory, battery time and resume mode. Values
 * read only in loadRemoteConfig (pro flag, remote duration, auto-hide, title, double-tap seek,
 * gestures) therefore keep their first-load values for the life of the instance. The getters
 * return cached fields and never touch storage.
 */
package com.example.common_player

import android.content.Context
import com.example.base.utils.getBoolean
import com.example.base.utils.getBooleanFromAppContext
import com.example.base.utils.getFloat
import com.example.base.utils.getInt
import com.example.base.utils.getIntFromAppContextWithDefault
import com.example.base.utils.getIntFromPackagePrefs
import com.ixrovel.themelibrary.AppThemePrefrences
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import java.io.Serializable

/**
 * Serializable covers only these instance fields; the cached instance in the companion object is
 * static and is not part of any serialized copy.
 */
class CommonPlayerConfig : Serializable {

    /**
     * These defaults are what a caller sees only if a field is never loaded; both factories load
     * the fields before returning the object.
     */
    private var autoRotation = true
    private var rotate =0
    private var eqEnabled =1
    private var isSubtitleShadow=false
    private var  subtitleBgColor=0
    private var defaultSubtitle =false
    private var backgroundPlay =false
    /**
     * Starts at 4, the same fallback used when the RESUME_PLAY preference is absent, so an unset
     * preference and a new object agree.
     */
    private var resumePlay : Int =4
    private var screenVolume : Int =0
    private var rememberVideoVolume : Boolean =false
    private var screenBrightness = 1f
    private var rememberBrightness : Boolean = false
    private var batteryTime : Boolean = false
    private var autoHideControls = false
    private var subtitleEnabled : Boolean = false
    private var autoPlay : Boolean = true
    private var gesturesEnabled : Boolean  = true
    private var doubleTapSeek : Boolean = true
    private var nightMode : Boolean = true
    private var proEnabled : Boolean = false
    private var repeatMode : Int = 0
    private var titleVisible : Boolean = true

    // Values read from remote config
    private var remoteDurationMs : Long = 0
    /**
     * Unlike remoteDurationMs, this and maxResumeAge are read in loadPreferences, so every later
     * getInstance call fetches them again.
     */
    private var bufferDuration : Long = 0
    private var maxResumeAge : Long =1
    private var applyFilterToAll : Boolean = false

    companion object {

        /**
         * The single instance shared by getInstance and getRefreshedInstance; whichever runs first
         * creates and fully loads it.
         */
        private var instance: CommonPlayerConfig? = null

        // Creates and fully loads the instance on first use, otherwise reloads the preferences
        fun getInstance(context: Context): CommonPlayerConfig {
            var config = instance

            // Only the first call pays for the full load; afterwards only the preference group in
            // loadPreferences is reread.
            if (config == null) {
                config = CommonPlayerConfig()
                instance = config
                // The instance is stored before loading. If loading throws, the next call finds it
                // and goes down the reload-only branch instead of retrying the remote values.
                config.loadRemoteConfig(context)

            } else {
                config.loadPreferences(context)
            }

            return instance!!

        }

        // Creates and fully loads the instance on first use, otherwise reloads only the remembered preferences
        fun getRefreshedInstance(context: Context): CommonPlayerConfig {
            var config = instance

            if (config == null) {
                config = CommonPlayerConfig()
                instance = config
                config.loadRemoteConfig(context)
            } else {
                // Rereads only rememberBrightness, batteryTime and resumePlay. For example, a
                // changed SCREEN_BRIGHTNESS is not seen here until getInstance is called.
                config.refreshRememberedPreferences(context)
            }

            return instance!!

        }
    }

    /**
     * Ends by calling loadPreferences, so one first-time call fills both the remote-config group
     * and the preference group.
     */
    private fun loadRemoteConfig(context: Context) {
        proEnabled = RemotConfigUtils.e0(context)
        remoteDurationMs = RemotConfigUtils.getRemoteDurationMs(context)
        // The default is true when the key is missing. refreshRememberedPreferences uses the same
        // default.
        rememberBrightness = getBoolean(context, "REMEMBER_BRIGHTNESS", true)
        autoHideControls = RemotConfigUtils.isAutoHideControls(context)

        titleVisible = RemotConfigUtils.isTitleVisible(context)
        doubleTapSeek=RemotConfigUtils.isDoubleTapSeekEnabled(context)
        gesturesEnabled = RemotConfigUtils.isGesturesEnabled(context)
        batteryTime = getBooleanFromAppContext("BATTERY_TIME", false)
        resumePlay= AppThemePrefrences.getIntPrefOrDefault(context,"RESUME_PLAY",4)
        loadPreferences(context)
    }

    private fun loadPreferences(context: Context) {
        rotate = getIntFromPackagePrefs("rotate")
        defaultSubtitle = AppThemePrefrences.getBooleanPrefOrDefault(context, "DEFAULT_SUBTITLE", false)
        backgroundPlay = AppThemePrefrences.getBooleanPrefOrDefault(context, "IS_BACKGROUND_PLAY", false)  //  1st launch background play is false
        // The fallback is a drawable resource id, so callers of getSubtitleBgColor may get either
        // a stored int or that resource id.
        subtitleBgColor = getIntFromAppContextWithDefault("SUBTITLE_BG_COLOR", com.ixrovel.themelibrary.R.drawable.rectangle_bg_subtitle)
        isSubtitleShadow = getBooleanFromAppContext("SUBTITLE_SHADOW", false)
        eqEnabled = getIntFromAppContextWithDefault("EQ_ENABLED", 1)
        screenBrightness = getFloat(context, "SCREEN_BRIGHTNESS", 1f)
        screenVolume=getIntFromAppContextWithDefault("SCREEN_VOLUME",0)
        subtitleEnabled = RemotConfigUtils.isSubtitleEnabled(context)
        // applyFilterToAll changes only when N0 returns true; otherwise it keeps its previous
        // value, which is false on a new instance.
        if(ThemeUtils.N0(context)){
            applyFilterToAll = AppThemePrefrences.getBooleanPrefOrDefault(context, "apply_filter_to_all", false)
        }
        rememberVideoVolume = getBoolean(context, "REMEMBER_VIDEO_VOLUME", true)
        autoPlay = getBooleanFromAppContext("AUTO_PLAY", true)
        nightMode = getBoolean(context, "NIGHT_MODE", false)
        repeatMode = getInt(context, "REPEAT_MODE")
        autoRotation=AppThemePrefrences.getBooleanPrefOrDefault(context, "AUTO_ROTATION", true)
        maxResumeAge = RemotConfigUtils.getMaxResumeAge(context)
        bufferDuration = RemotConfigUtils.getBufferDuration(context)
    }

    /**
     * Repeats three reads from loadRemoteConfig with the same keys and defaults, so these values
     * match whichever factory path ran.
     */
    private fun refreshRememberedPreferences(context: Context) {
        rememberBrightness = getBoolean(context, "REMEMBER_BRIGHTNESS", true)
        batteryTime = getBooleanFromAppContext("BATTERY_TIME", false)
        resumePlay = AppThemePrefrences.getIntPrefOrDefault(context, "RESUME_PLAY", 4)
    }


    /**
     * This and the getters below return values as of the last load, not the current stored values.
     */
    fun getScreenVolume(): Int {
        return screenVolume
    }

    /* ----------------- Getters ----------------- */

    fun isAutoRotation(): Boolean = autoRotation

    fun getRotate(): Int = rotate

    fun getEqEnabled(): Int = eqEnabled

    fun getScreenBrightness(): Float = screenBrightness

    fun isDoubleTapSeek(): Boolean = doubleTapSeek

    fun isGesturesEnabled(): Boolean = gesturesEnabled

    fun isRememberVideoVolume(): Boolean = rememberVideoVolume

    fun isRememberBrightness(): Boolean = rememberBrightness

    fun isBackgroundPlay(): Boolean = backgroundPlay

    fun getResumePlay(): Int = resumePlay

    fun isBatteryTime(): Boolean = batteryTime

    fun getBufferDuration(): Long = bufferDuration

    fun getMaxResumeAge(): Long = maxResumeAge

    fun getRemoteDurationMs(): Long = remoteDurationMs

    fun isSubtitleEnabled(): Boolean = subtitleEnabled

    fun getSubtitleBgColor(): Int = subtitleBgColor

    fun isSubtitleShadow(): Boolean = isSubtitleShadow

    fun isDefaultSubtitle(): Boolean = defaultSubtitle

    fun isAutoPlay(): Boolean = autoPlay

    fun isAutoHideControls(): Boolean = autoHideControls

    fun isNightMode(): Boolean = nightMode

    fun getRepeatMode(): Int = repeatMode

    fun isApplyFilterToAll(): Boolean = applyFilterToAll

    fun isProEnabled() : Boolean = proEnabled

    fun isTitleVisible(): Boolean = titleVisible
}
