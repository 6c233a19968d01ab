/*
 * Supplies a two-page ViewPager: page 0 lists the download directory and page 1 the status
 * directory, each as a VideoListFragment. Both fragments are kept in fields so refreshFragmentAt
 * can ask the right page to reload after a permission grant. getItemPosition always returns
 * POSITION_NONE, so notifyDataSetChanged rebuilds every page through getItem. saveState returns
 * null, so the adapter carries no fragment state across recreation.
 */
package com.ixrovel.music.videoplayer

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.ixrovel.music.fragments.VideoListFragment

class SectionsPagerAdapter(
    val context: Context,
    fm: FragmentManager,
    var statusDirectory:String,
    val downloadDirectory:String?,
) : FragmentStatePagerAdapter(fm) {
    var savedStatusFragment: VideoListFragment? = null
    var downloadsFragment: VideoListFragment? = null

    /**
     * Each instantiateItem call appends, even for a page that already exists, so the list can grow
     * past its starting capacity of 4.
     */
    val instantiatedFragments: ArrayList<Fragment> = ArrayList(4)

    /**
     * Each call builds a new fragment and overwrites that page's field, so the fields track the
     * latest instances; any position other than 0 or 1 throws.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 ->  {
                downloadsFragment =  VideoListFragment.newInstance(
                    1, downloadDirectory, null, false,
                    false, null, "Downloads",false,true)
                return downloadsFragment as VideoListFragment
            }
            1 -> {
                savedStatusFragment =  VideoListFragment.newInstance(
                    1, statusDirectory.toString(), null, false,
                    false, null, "SavedStatus", true,false)
                return savedStatusFragment as VideoListFragment
            }
            else -> throw Throwable("no item here")
        }
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // tabTitles has four entries, but with getCount at 2 only indexes 0 and 1 are read.
        return context.resources.getString(tabTitles[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment = super.instantiateItem(container, position) as Fragment
        instantiatedFragments.add(fragment)
        return fragment
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        // Any exception thrown during restore is swallowed, and the pages are then created fresh
        // by getItem.
        try {
            super.restoreState(state, loader)
        } catch (_: Exception) {

        }
    }

    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    fun refreshFragmentAt(currentItem: Int) {
        if(currentItem==1){
            savedStatusFragment?.reloadAfterPermission()
        }
        if(currentItem==0){
            downloadsFragment?.reloadAfterPermission()
        }

    }

    override fun getCount(): Int {
        return 2
    }
}
