/*
 * Applies light or dark backgrounds to the bottom view, the suggestion ad holder and the search
 * bar. The light set is used only when darkFlag and both Ref flags are false, and any one of them
 * being true selects the dark set. The Ref flags are read when run executes, not when the object
 * is built.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import kotlin.jvm.internal.Ref
import ralsalix.loremar.lmvideodownloader.R

internal class OnActivityCreatedLambda(
    private val darkFlag: Boolean,
    private val firstDarkRef: Ref.BooleanRef,
    private val secondDarkRef: Ref.BooleanRef,
    private val fragment: NewHomePageFragment,
) {
    fun run() {
        if (!darkFlag && !firstDarkRef.element && !secondDarkRef.element) {
            fragment.binding?.bottomView?.setBackgroundResource(R.drawable.hd_card_type_bg)

            fragment.binding?.suggestionLayout?.adViewHolder?.setBackgroundResource(R.drawable.hd_card_type_bg)
            fragment.binding?.mainViewSearchBar?.setBackgroundResource(R.drawable.history_search_bar_new)
        } else {
            fragment.binding?.bottomView?.setBackgroundResource(R.drawable.hd_card_type_bg_dark)

            fragment.binding?.suggestionLayout?.adViewHolder?.setBackgroundResource(R.drawable.hd_card_type_bg_dark)
            fragment.binding?.mainViewSearchBar?.setBackgroundResource(R.drawable.history_search_bar_night)
        }
    }
}
