/*
 * Shows or hides the filter list panel over the player. If the list is visible, it is hidden.
 * Otherwise the holder is cleared, and a two-column filter grid is rebuilt and shown. Before the
 * toggle, it may save a bookmark, hides ads and controls, and sets draggingSeek. Afterwards, it
 * may load a small native ad into the filter panel. Any exception is swallowed, so a failure can
 * leave the panel partly built.
 */
package com.example.common_player.activity

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.example.common_player.FilterAdapter
import com.example.common_player.FilterDataClass
import com.ixrovel.customthemelib.themepreferences.utils.openPremiumScreen
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdType
import com.ixrovel.themelibrary.ad.loadNativeAd
import kotlin.jvm.internal.Ref

suspend fun CommonPlayerMainActivity.applyFilterBottomSheetCoroutine(songPos: Long, showAdFlag: Ref.BooleanRef) {

        // Without filter data there is nothing to list, so it returns before any UI changes.
        if (videoList2 == null) {
            return
        }

        if(!ThemeUtils.isActivityAlive(this))
            return


        try {
            // Both values must be positive; for example, songPos 0 skips the save.
            if (songPos > 0L && lastBookmarkTime > 0L) {
                saveBookmark()
            }


            setAdsVisibility(View.GONE)
            controllerModel?.hideControls()

            draggingSeek = true
            if (binding.viewModel?.listVisibility?.get() == View.VISIBLE)
                binding.viewModel?.listVisibility?.set(View.GONE) else {
                binding.viewModel?.listVisibility?.set(View.VISIBLE)


                // Detaching the previously added panel root first prevents addView from failing
                // because the child already has a parent.
                binding.rlListHolder.removeAllViews()
                contrastBinding.cancel.setOnClickListener {
                    binding.viewModel?.listVisibility?.set(View.GONE)
                }

                contrastBinding.cardRv.layoutManager =
                    StaggeredGridLayoutManager(
                        2, StaggeredGridLayoutManager.VERTICAL
                    )

                // The third argument is false for premium users or when not fullscreen with no
                // bookmark time; for example, a non-premium user in fullscreen gets true.
                filterAdapter = FilterAdapter(videoList2!!, this.videoFilter,!((!isFullscreen && lastBookmarkTime <= 0) || ThemeUtils.isPremiumUser(this))) { data: FilterDataClass, i: Int ->
                    applyFilter(data, i)
                }
                contrastBinding.cardRv.adapter = filterAdapter

                // On release, a non-premium user outside fullscreen who would turn the switch on
                // is sent to the premium screen, and the event is consumed so the switch stays
                // off; otherwise returning false lets the switch handle the touch.
                contrastBinding.switchApplyToAll.setOnTouchListener { v, event ->
                    if (event.action == MotionEvent.ACTION_UP && !contrastBinding.switchApplyToAll.isChecked && !isFullscreen
                        && !ThemeUtils.isPremiumUser(this)
                    ) {
                        openPremiumScreen()
                        return@setOnTouchListener true
                    } else {
                        return@setOnTouchListener false
                    }
                }

                binding.rlListHolder.addView(contrastBinding.root)
            }

            if (showAdFlag.element) {
                loadNativeAd(
                    contrastBinding.nativeAdContainerFilter,
                    getString(com.ixrovel.themelibrary.R.string.native_ad_unit_id),
                    NativeAdType.NATIVE_AD_SMALL
                )
            }
        } catch (ignored: Exception) {
        }
    }
