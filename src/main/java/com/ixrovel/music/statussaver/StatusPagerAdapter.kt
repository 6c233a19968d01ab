/*
 * Supplies a two-page fragment pager in which page 0 is a StatusSaverVideoFragement and page 1 a
 * StatusSaverAdFragment, each created fresh on every getItem call. Returning POSITION_NONE makes
 * the pager drop and rebuild pages when it is notified of a change. Because saveState returns
 * null, no page state survives a restore.
 */
package com.ixrovel.music.statussaver

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class StatusPagerAdapter : FragmentStatePagerAdapter {
    private var videoFragment: StatusSaverVideoFragement? = null
    private var adFragment: StatusSaverAdFragment? = null

     private var registeredFragments: ArrayList<Fragment?>? = null

     constructor(
        fm: FragmentManager
    ) : super(fm)
    override fun getCount(): Int {
        return 2
    }

    /**
     * The first when stores the new fragment in its field and the second returns it; any position
     * beyond 1 throws in the first.
     */
    override fun getItem(position: Int): Fragment {
        when (position) {
            0 -> {
                videoFragment = StatusSaverVideoFragement.newInstance()
            }
            1 -> {
                adFragment = StatusSaverAdFragment.newInstance()
            }
            else -> throw Throwable("no item here")
        }
        return when(position) {
            0 -> videoFragment as StatusSaverVideoFragement
            1 -> adFragment as StatusSaverAdFragment
            else -> throw Throwable("no item here")
        }
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val fragment : Fragment? = super.instantiateItem(container, position) as Fragment
        registeredFragments?.add(fragment)
        return fragment as Fragment
    }

    override fun saveState(): Parcelable? {
        return null
    }
    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {
        try {
            // Any exception from the base restore is swallowed.
            super.restoreState(state, loader)
        } catch (e: Exception) {
        }
    }
}
