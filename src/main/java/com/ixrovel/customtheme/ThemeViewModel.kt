/*
 * Exposes two fixed lists of drawable ids as LiveData, one premium and one gradient. The init
 * block publishes each list once through setValue, so the ViewModel must be created on the main
 * thread; observers then see the same lists for its whole lifetime.
 */
package com.ixrovel.customtheme

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ixrovel.themelibrary.R

class ThemeViewModel : ViewModel() {
    val gradientThemes = MutableLiveData<List<Int>>()
    val premiumThemes = MutableLiveData<List<Int>>()
    /**
     * Twelve premium drawables; list order is the position order that consumers receive.
     */
    val premiumThemeIds = listOf(
        R.drawable.premium_theme_1,
        R.drawable.premium_theme_2,
        R.drawable.premium_theme_3,
        R.drawable.premium_theme_4,
        R.drawable.premium_theme_5,
        R.drawable.premium_theme_6,
        R.drawable.premium_theme_7,
        R.drawable.premium_theme_8,
        R.drawable.premium_theme_9,
        R.drawable.premium_theme_10,
        R.drawable.premium_theme_11,
        R.drawable.premium_theme_12,
    )

    /**
     * Thirty-seven gradient drawables, reachable from outside only through gradientThemes;
     * reordering them changes which id each position maps to.
     */
    private val gradientThemeIds = listOf(

        R.drawable.gradient_39,
        R.drawable.gradient_12,
        R.drawable.gradient_41,
        R.drawable.dark_3,
        R.drawable.gradient_10,
        R.drawable.gr_theme2,
        R.drawable.gr_theme7,
         R.drawable.theme1,
         R.drawable.gr_theme10,
         R.drawable.gr_theme11,
         R.drawable.gr_theme12,
         R.drawable.gr_theme13,
         R.drawable.gr_theme14,
         R.drawable.gr_theme15,
         R.drawable.gr_theme16,
         R.drawable.gr_theme17,
         R.drawable.gr_theme18,
         R.drawable.gr_theme19,
         R.drawable.gr_theme50,
         R.drawable.im_theme_green,
         R.drawable.gr_theme20,
        R.drawable.title3,
        R.drawable.title4,
        R.drawable.title5,
         R.drawable.gr_theme21,
        R.drawable.title7,
        R.drawable.title8,
        R.drawable.title9,
        R.drawable.title10,
        R.drawable.title11,
        R.drawable.title12,
        R.drawable.title13,
        R.drawable.title14,
        R.drawable.title15,
        R.drawable.title16,
        R.drawable.title17,
        R.drawable.title18

    )

    init {
        gradientThemes.value = gradientThemeIds
        premiumThemes.value = premiumThemeIds
    }
}
