/*
 * Supplies the two pages of the private-content pager: page 0 is a VideoListFragment for videoPath
 * and page 1 a HiddenMusicFragment for musicPath. Each page gets the shared hiderPagerListener.
 * Every instantiated page is also recorded in fragments.
 */
package com.ixrovel.music.videoplayer.hider

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixrovel.music.fragments.VideoListFragment
import com.ixrovel.themelibrary.HiderPagerListener

class HiderPagerAdapter(
    val context: Context?,
    fm: FragmentManager,
    private val videoPath: String,
    private val photoPath: String,
    private val musicPath: String,
    private val hiderPagerListener: HiderPagerListener
) : FragmentStatePagerAdapter(fm) {

    private var hiddenMusicFragment: HiddenMusicFragment? = null
    /**
     * Replaced each time getItem builds a video page, so it holds the latest one.
     */
    var videoListFragment: VideoListFragment? = null
    /**
     * Appended to by instantiateItem in the order the pages are instantiated.
     */
    var fragments: ArrayList<Fragment>? = ArrayList(3)

    override fun getItem(position: Int): Fragment {

        return when (position) {
            0 -> {
                videoListFragment = VideoListFragment.newInstance(
                    1, videoPath, null, false, true, "COMING_FROM_PRIVATE", "PrivateVideos",
                    false,
                    false
                )
                videoListFragment!!.hiderPagerListener = hiderPagerListener
                videoListFragment!!
            }


            1 -> {
                hiddenMusicFragment = HiddenMusicFragment.newInstance(musicPath, true)
                hiddenMusicFragment!!.pagerListener = hiderPagerListener
                hiddenMusicFragment!!
            }

            else -> {

                videoListFragment = VideoListFragment()
                videoListFragment!!.hiderPagerListener = hiderPagerListener
                videoListFragment!!
            }
        }


    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Indexes titles by position, so 0 gives videos_title and 1 gives music_app; returns null
        // without a context.
        return context?.resources?.getString(titles[position])
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getItemPosition(`object`: Any): Int {
        // Marks every page stale on notifyDataSetChanged, so pages are rebuilt through getItem.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment: Fragment = super.instantiateItem(container, position) as Fragment
        // Keep track of the instantiated fragments
        fragments?.add(fragment)
        return fragment
    }

    override fun saveState(): Parcelable? {
        // Returning null keeps the adapter from saving page state.
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

        // Any exception while restoring is swallowed, so the pager starts without restored state.
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
            // do nothing...
        }

    }
}
