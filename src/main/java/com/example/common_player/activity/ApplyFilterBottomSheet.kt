/*
 * Toggles the video filter panel inside the list holder. If the panel is visible, the call hides
 * it. Otherwise it rebuilds the panel with a two-column staggered grid of filters, a cancel button
 * and an apply-to-all switch. Before the toggle it hides the seek bar and controller and makes
 * subtitles visible. When showAds is set, a native ad loads into the panel's container after
 * either branch. Any exception is swallowed.
 */
package com.example.common_player.activity

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.common_player.FilterAdapter
import com.ixrovel.customthemelib.themepreferences.utils.openPremiumScreen
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdType
import com.ixrovel.themelibrary.ad.showNativeAdInContainer
import kotlin.jvm.internal.Ref

internal fun CommonPlayerMainActivity.applyFilterToAll(v: Long, showAds: Ref.BooleanRef) {
    // With no filter list there is nothing to show, and the later non-null assertion depends on
    // this check.
    if (filterList == null)
        return
    if (!ThemeUtils.isActivityAlive(this@applyFilterToAll)) {
        return
    }
    try {


        // Equalizer presets refresh only when both v and the bookmark time are positive.
        if (v > 0) {
            if (subtitleBookmarkTimeMs() > 0) {
                refreshEqualizerPresets()
            }
        }
        setSeekBarVisibility(View.GONE)
        controllerViewModel()?.hideController()
        setSubtitleVisible(true)
        if (binding.viewModel?.visibility?.get() == View.VISIBLE) {
            binding.viewModel?.visibility?.set(View.GONE)
        } else {
            binding.viewModel?.visibility?.set(View.VISIBLE)
            // Clearing the holder first detaches any earlier copy of the panel root, so the
            // addView call below does not find it still attached.
            binding.rlListHolder.removeAllViews()

            filterBinding.cancel.setOnClickListener {
                binding.viewModel?.visibility?.set(View.GONE)
            }

            filterBinding.cardRv.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // Filters are locked for non-premium users while busy or while a bookmark time is set.
            val locked = isBusy() || subtitleBookmarkTimeMs() > 0
            filterAdapter = FilterAdapter(filterList!!, videoFilter, !ThemeUtils.isPremiumUser(this@applyFilterToAll) && locked) { fdc, i ->
                videoFilterEffect(fdc, i)
            }
            filterBinding.cardRv.adapter = filterAdapter

            // Non-premium users get the premium screen when switching "apply to all" on
            filterBinding.switchApplyToAll.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP
                    && !filterBinding.switchApplyToAll.isChecked
                    && !isBusy()
                    && !ThemeUtils.isPremiumUser(this@applyFilterToAll)
                ) {
                    // Returning true consumes the release, so the switch does not turn on for
                    // these users.
                    openPremiumScreen()
                    true
                } else {
                    false
                }
            }
            binding.rlListHolder.addView(filterBinding.root)
        }
        if (showAds.element)
            showNativeAdInContainer(
                this@applyFilterToAll,
                filterBinding.nativeAdContainerFilter,
                getString(com.ixrovel.themelibrary.R.string.native_ad_unit_id),
                NativeAdType.NATIVE_AD_SMALL
            )

    } catch (ignored: Exception) {
    }
}
