package com.ixrovel.themelibrary

interface GradientThemeListener {

    /**
     * Called with the new premium state, true when premium.
     */
    fun onPremiumStatusChanged(isPremium:Boolean)

    fun onThemeChanged()
}
