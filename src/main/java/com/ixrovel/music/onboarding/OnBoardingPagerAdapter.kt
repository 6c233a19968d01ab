/*
 * Supplies the onboarding pages: videos, downloader and prime, with an ad page inserted before
 * prime when showAdFragment is true. setShowAd flips that flag and notifies the pager.
 * getItemPosition and getItemId together make the pager drop stale pages and match the remaining
 * pages to the right cached fragments.
 */
package com.ixrovel.music.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class OnBoardingPagerAdapter(fm: FragmentManager, private var showAdFragment:Boolean) : FragmentPagerAdapter(fm) {

    @Override
    override fun getCount(): Int {
        // There are four pages with the ad page and three without it.
        return if (showAdFragment) {
            4
        } else {
            3
        }
    }

    @Override
    override fun getItem(position: Int): Fragment {
        // Positions outside the range fall back to the videos page in both layouts.
        return if (showAdFragment) {
            when (position) {
                0 -> {
                    OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.VIDEOS)
                }
                1 -> {
                    OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.DOWNLOADER)
                }
                2 -> {
                    OnBoardingAdFragment.create()
                }
                3 -> {
                    OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.PRIME)
                }
                else -> OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.VIDEOS)
            }
        } else {
            when (position) {
                0 -> {
                    OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.VIDEOS)
                }
                1 -> {
                    OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.DOWNLOADER)
                }
                2 -> {
                    OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.PRIME)
                }
                else -> OnBoardingFragment.newInstance(OnBoardingFragment.FragmentType.VIDEOS)
            }
        }
    }

    // Always reports POSITION_NONE so pages are rebuilt when the ad page is toggled.
    override fun getItemPosition(obj: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

    // Ids follow the page content, not the index, so a cached fragment is only reused for the same page.
    override fun getItemId(position: Int): Long {
        // With the ad, prime sits at position 3 but keeps id 2, the same id it has at position 2
        // without the ad. The ad page takes id 3.
        return if (showAdFragment && position == 2) 3L else if (showAdFragment && position == 3) 2L else position.toLong()
    }

    fun setShowAd(newVal: Boolean) {
        // Only a real change sends a notification, so repeated calls with the same value do not
        // rebuild the pages.
        if (showAdFragment !=newVal){
            showAdFragment = newVal
            notifyDataSetChanged()
        }
    }
}
