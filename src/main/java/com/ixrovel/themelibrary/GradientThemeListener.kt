/*
 * Declares a two-method listener: one callback receives a Boolean, the other takes no arguments.
 */
package com.ixrovel.themelibrary

interface GradientThemeListener {

    fun onPremiumChanged(isPremium: Boolean)

    fun onFinishWatchAd()
}
