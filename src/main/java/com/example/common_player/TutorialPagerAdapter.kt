/*
 * Supplies exactly two tutorial pages to a pager, building each one through
 * TutorialPage.newInstance with its index, 0 or 1.
 */
package com.example.common_player

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TutorialPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
    override fun getItem(position: Int): Fragment {
        return TutorialPage.newInstance(position)
    }

    override fun getCount(): Int {
        return 2
    }
}
