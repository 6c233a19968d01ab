/*
 * Sets the backgrounds of the bottom card, the suggestion ad holder and the search bar on the home
 * page: one dark set of drawables when any of three flags is true, and a light set otherwise.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import ralsalix.loremar.lmvideodownloader.R

fun updateViewBackgrounds(
    isNightModeOn: Boolean,
    isAnyThemePurchased: Boolean,
    isPremium: Boolean,
    fragment: NewHomePageFragment
) {

    // Any single true flag picks the dark set; for example, night mode off with a purchased theme
    // still gives dark backgrounds.
    val isDarkTheme = isNightModeOn || isAnyThemePurchased || isPremium
    if (isDarkTheme) {
        // Each binding access is null-safe, so nothing changes when the binding is gone.
        fragment.binding?.bottomView?.setBackgroundResource(R.drawable.hd_card_type_bg_dark)
        fragment.binding?.suggestionLayout?.adViewHolder?.setBackgroundResource(R.drawable.hd_card_type_bg_dark)
        fragment.binding?.mainViewSearchBar?.setBackgroundResource(R.drawable.history_search_bar_night)
    } else {
        fragment.binding?.bottomView?.setBackgroundResource(R.drawable.hd_card_type_bg)
        fragment.binding?.suggestionLayout?.adViewHolder?.setBackgroundResource(R.drawable.hd_card_type_bg)
        fragment.binding?.mainViewSearchBar?.setBackgroundResource(R.drawable.history_search_bar_new)
    }
}
