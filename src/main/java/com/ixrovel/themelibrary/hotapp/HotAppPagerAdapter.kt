/*
 * Supplies the pager's pages: an app-list fragment at position 0 and a game-list fragment at
 * position 1, with count and titles taken from pageTitles. As a FragmentStatePagerAdapter it saves
 * fragment state as pages leave and rebuilds them when they return.
 */
package com.ixrovel.themelibrary.hotapp

import android.content.Context
import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class HotAppPagerAdapter(private var context: Context, fm: FragmentManager) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                return HotAppFragment.newInstance(true)
            }
            1 -> {
                return HotAppFragment.newInstance(false)
            }

            else -> {
                // This is reached only if pageTitles grows beyond two entries, since getCount caps
                // positions at its size.
                return HotAppFragment.newInstance(true)
            }
        }
    }


    override fun getCount(): Int {
        return pageTitles.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return pageTitles[position]
    }

    /**
     * Any exception while restoring saved state is dropped, so the pager then starts without
     * restored fragment state.
     */
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            super.restoreState(state, loader)
        } catch (e: Exception) {
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Fragment {

        return super.instantiateItem(container, position) as Fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager treat every page as removed on
        // notifyDataSetChanged, so the fragments are rebuilt.
        return PagerAdapter.POSITION_NONE
    }
}
