package com.ixrovel.customthemelib.themepreferences.utils

/** What a theme screen does when a rewarded ad unlocks a theme, or the user asks for Premium instead. */
interface ThemeAdCallbacks {
    fun onThemeUnlocked(isGradient: Boolean)
    fun openPremiumScreen()
    fun onRewardedAdClosed()
}
