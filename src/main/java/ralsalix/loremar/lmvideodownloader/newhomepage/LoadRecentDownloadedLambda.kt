/*
 * Observes the recent-videos list for the fragment's download directory and mirrors it into the
 * recent section. A non-empty list shows the header and horizontal list and submits the items to
 * an adapter stored on the fragment, while an empty list hides both. run subscribes once, tied to
 * the fragment's view lifecycle, and each later emission goes through updateRecentVideos.
 */
package ralsalix.loremar.lmvideodownloader.newhomepage

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.WrappableGridLayoutManager
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.showView
import ralsalix.loremar.lmvideodownloader.homerecentvideo.RecentDownloadedVideoAdapter

internal class LoadRecentDownloadedLambda(
    private val fragment: NewHomePageFragment,
) {
    fun run() {
        try {
            fragment.recentVideoViewModel?.getRecentVideos(fragment.downloadDir)?.observe(
                fragment.viewLifecycleOwner
            ) { recentVideos -> updateRecentVideos(fragment, recentVideos) }
        } catch (ignore: Exception) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun updateRecentVideos(
        fragment: NewHomePageFragment,
        recentVideos: List<Any?>?
    ) {
        if (recentVideos!!.size > 0) {
            fragment.binding?.recentHeader?.showView()
            fragment.binding?.rvRecent?.showView()
            // The adapter and layout manager are set up only on the first non-empty emission;
            // later emissions reuse the fragment's adapter and only submit the new list.
            if (fragment.recentVideoAdapter == null) {
                fragment.recentVideoAdapter = RecentDownloadedVideoAdapter()
                if (recentVideos.size > 5) {
                    fragment.binding?.rvRecent?.layoutManager =
                        WrappableGridLayoutManager(fragment.activity, 1, RecyclerView.HORIZONTAL, false)
                } else {
                    fragment.binding?.rvRecent?.layoutManager =
                        WrappableGridLayoutManager(fragment.activity, 1, RecyclerView.HORIZONTAL, false)
                }
                fragment.binding?.rvRecent?.adapter = fragment.recentVideoAdapter
            }
            (fragment.recentVideoAdapter as ListAdapter<Any?, *>?)?.submitList(recentVideos)
        } else {
            fragment.binding?.recentHeader?.hideView()
            fragment.binding?.rvRecent?.hideView()
        }
    }


}
