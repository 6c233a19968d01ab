/*
 * Feeds the view model's recent downloads into the home page's horizontal list.
 * observeRecentDownloaded subscribes with the view lifecycle owner, so updates stop when the view
 * is destroyed. Each emitted list goes through showRecentVideos, which shows or hides the section
 * and reuses one adapter stored on the fragment.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.ixrovel.themelibrary.WrappableGridLayoutManager
import com.ixrovel.themelibrary.hide
import com.ixrovel.themelibrary.show

import ralsalix.loremar.lmvideodownloader.homerecentvideo.RecentDownloadedVideoAdapter

internal fun observeRecentDownloaded(fragment: NewHomePageFragment) {
    // If the view model is null, no observer is registered. Any exception thrown while subscribing
    // is caught and ignored.
    try {
        fragment.recentVideoViewModel?.getRecentVideos(fragment.recentVideoQuery)
            ?.observe(fragment.viewLifecycleOwner, Observer {
                showRecentVideos(fragment, it)
            })
    } catch (ignored: Exception) {
    }
}

internal fun showRecentVideos(
    fragment: NewHomePageFragment,
    videoModalList: List<RecentDownloadedVideoModal>
) {
    // An empty list hides both the header and the list, and any non-empty list shows them.
    if (videoModalList.size > 0) {
        fragment.binding?.recentHeader?.show()
        fragment.binding?.rvRecent?.show()

        // The adapter and layout manager are set up only on the first non-empty list. Later
        // emissions submit to the same adapter, which stays null until a non-empty list arrives.
        if (fragment.recentVideoAdapter == null) {
            fragment.recentVideoAdapter = RecentDownloadedVideoAdapter()
            when {
                // Both branches build the same one-row horizontal grid, so lists of 3 and 12 items
                // are laid out alike.
                videoModalList.size > 5 -> {
                    fragment.binding?.rvRecent?.layoutManager = WrappableGridLayoutManager(
                        fragment.activity, 1, RecyclerView.HORIZONTAL, false
                    )
                }
                else -> {
                    fragment.binding?.rvRecent?.layoutManager = WrappableGridLayoutManager(
                        fragment.activity, 1, RecyclerView.HORIZONTAL, false
                    )
                }
            }
            fragment.binding?.rvRecent?.adapter = fragment.recentVideoAdapter
        }

        fragment.recentVideoAdapter?.submitList(videoModalList)
    } else {
        fragment.binding?.recentHeader?.hide()
        fragment.binding?.rvRecent?.hide()
    }
}
