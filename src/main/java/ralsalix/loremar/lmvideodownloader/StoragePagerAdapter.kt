/*
 * Supplies the two download pages to a ViewPager: position 0 is an in-progress list, position 1 a
 * completed list whose instance is kept for callers.
 */
package ralsalix.loremar.lmvideodownloader

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import ralsalix.loremar.lmvideodownloader.download_feature.fragments.DownloadsCompleted
import ralsalix.loremar.lmvideodownloader.download_feature.fragments.DownloadsInProgress

class StoragePagerAdapter(fm:FragmentManager): FragmentPagerAdapter(fm) {

    var downloadsCompleted : DownloadsCompleted? = null

    override fun getItem(position: Int): Fragment {

        return when(position) {

            0 -> {
                 DownloadsInProgress()
            }
            1 ->  {
                val completed = DownloadsCompleted()
                // Set only when getItem builds page 1, so it stays null until the pager has
                // created that page.
                downloadsCompleted = completed
                completed
            }
            else -> DownloadsInProgress()
        }

    }

    override fun getCount(): Int {
        return 2
    }

}
