/*
 * Supplies a single-page fragment pager whose only page is a VideoListFragment listing the
 * saved-status storage directory. getItem builds a fresh fragment for position 0, and getPageTitle
 * takes its title from the shared tabTitleResIds array. Returning POSITION_NONE makes the pager
 * drop and rebuild pages whenever it is told the data set changed. saveState returns null, so
 * nothing is kept across a restore.
 */
package com.ixrovel.music.statussaver

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixrovel.music.fragments.VideoListFragment
import com.ixrovel.themelibrary.dbstorage.StorageUtils

class SavedStatusPagerAdapter : FragmentStatePagerAdapter {
    private var currentFragment: VideoListFragment? = null

    private var registeredFragments: ArrayList<Fragment?>? = null

    private var context: Context? = null

     constructor(
        context: Context?, fm: FragmentManager
    ) : super(fm) {
        this.context = context
    }
    /**
     * One page is reported, matching getItem, which builds only position 0.
     */
    override fun getCount(): Int  = 1

    override fun getItem(position: Int): Fragment {
         if (position == 0) {
            currentFragment = VideoListFragment.newInstance(
                1, StorageUtils.getStatusesStorageDir(context).path, null, false, false, null, "SavedStatus",true, false)
        }
          else
        {
          // Positions past 0 lie outside getCount and throw instead of returning a page.
          throw Throwable("no item here")
        }

        return currentFragment as VideoListFragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
    override fun getPageTitle(position: Int): CharSequence {
        // Context must be non-null here; position 0 reads the first entry of tabTitleResIds.
        return context!!.resources.getString(tabTitleResIds[position])
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment : Fragment? = super.instantiateItem(container, position) as Fragment
        registeredFragments?.add(fragment)
        return fragment as Fragment
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            // Any exception from the base restore is swallowed.
            super.restoreState(state, loader)
        } catch (e: Exception) {
        }
    }
     override fun saveState(): Parcelable? {
        return null
    }
}
