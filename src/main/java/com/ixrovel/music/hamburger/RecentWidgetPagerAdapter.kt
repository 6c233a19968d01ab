/*
 * A two-page fragment pager: getItem builds a fresh VideoListFragment for each page, and titles
 * come from titleResIds by position. instantiateItem records each fragment it returns in a list.
 * saveState and getItemPosition stop the pager from keeping old pages, so pages are rebuilt
 * through getItem.
 */
package com.ixrovel.music.hamburger

import android.annotation.SuppressLint
import android.content.Context
import android.os.Environment
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.ixrovel.music.fragments.VideoListFragment

@SuppressLint("WrongConstant")
class RecentWidgetPagerAdapter(private val context: Context?, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    /**
     * Every fragment passed through instantiateItem is appended here, and nothing in this class
     * removes entries.
     */
    var fragments: ArrayList<Fragment>? = ArrayList(2)
    /**
     * Holds the page most recently built by getItem, which need not be the page on screen.
     */
    var currentFragment: VideoListFragment? =null
    override fun getItem(position: Int): Fragment {
        if (position == 0) {
            // Page 0 is built with arguments that include the external storage root path.
            currentFragment = VideoListFragment.newInstance(1, Environment.getExternalStorageDirectory().path, null, true, false, "COMING_FROM_RECENT", "RecentAdded", false, false)
            return currentFragment as VideoListFragment
        } else {
            // Page 1 is a VideoListFragment with no arguments set.
            currentFragment = VideoListFragment()
            return  currentFragment as VideoListFragment
        }
    }

    override fun getCount(): Int = 2

    override fun getPageTitle(position: Int): CharSequence? {
        val resources = this.context?.resources
        // Indexes titleResIds by position, so page 0 gets videos_title and page 1 gets title_home.
        return resources?.getString(titleResIds[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments?.add(fragment)
        return fragment
    }

    /**
     * Any exception thrown while restoring state is dropped.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (ignored: Exception) {

        }
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager treat every page as removed on notifyDataSetChanged and
        // build it again through getItem.
        return PagerAdapter.POSITION_NONE
    }

    /**
     * With null returned, restoreState receives no saved page state.
     */
    override fun saveState(): Parcelable? {
        // Do Nothing
        return null
    }

}
