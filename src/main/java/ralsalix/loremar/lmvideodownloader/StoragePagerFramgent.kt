/*
 * Shows a two-page pager of in-progress and completed downloads, with two text tabs and two
 * indicator views above it. onCreateView looks up and caches the views, and onViewCreated then
 * attaches a StoragePagerAdapter, a page-change listener and click handlers. Both swipes and
 * indicator taps end in setSelectedAndUnSelectedTabs, which reads night mode on the IO dispatcher
 * and recolours the tabs on Main. Selecting page 1 also asks the completed page to reload its
 * list.
 */
package ralsalix.loremar.lmvideodownloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixrovel.themelibrary.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StoragePagerFramgent : LMvdFragment() {

    private var viewPager: ViewPager? =null
    private var pagerAdapter: StoragePagerAdapter? = null
    private var progressTab: TextView?=null
    private var storageTab: TextView?=null
    private var indicatorFirst: View?=null
    private var indicatorSecond: View?=null

    /**
     * Throws if called before onCreateView has found the pager, because viewPager is
     * force-unwrapped.
     */
    fun getViewPagerId() : Int {
        return viewPager!!.id
    }

    private fun onProgressTabClick(view: View) {
        setSelectedAndUnSelectedTabs(progressTab!!,storageTab!!,indicatorFirst,indicatorSecond)
        viewPager!!.currentItem=0
    }

    private fun onStorageTabClick(view: View) {
        setSelectedAndUnSelectedTabs(storageTab!!,progressTab!!,indicatorSecond,indicatorFirst)
        viewPager!!.currentItem=1
    }

    /**
     * Back is forwarded to the host activity first and then to mainScreen.
     */
    private fun onBackClick(view: View) {
        activity?.onBackPressed()
        mainScreen.onBackPressed()
    }

    /**
     * The first tab and indicator get the selected style (white text, combo background) and the
     * second pair the unselected style (tab_blue text, transparent background); a null indicator
     * is skipped.
     */
    private fun setSelectedAndUnSelectedTabs(selectedTextView: TextView, unSelectedTextView: TextView, selectedIndictor: View?, notSelectedIndicator: View?) {
        // The isNightMode call runs on the IO dispatcher. Views are updated only after switching back to
        // Main.
        lifecycleScope.launch (Dispatchers.IO){
            val isNightMode = ThemeUtils.isNightMode(activity)
            withContext(Dispatchers.Main) {
                // When isActivityAlive returns false, colors and indicators are left unchanged.
                if (ThemeUtils.isActivityAlive(activity)) {
                    if (isNightMode) {
                        unSelectedTextView.setTextColor(
                                ContextCompat.getColor(
                                        requireActivity(),
                                        com.ixrovel.themelibrary.R.color.tab_blue
                                )
                        )
                    } else {
                        unSelectedTextView.setTextColor(
                                ContextCompat.getColor(
                                        requireActivity(),
                                        com.ixrovel.themelibrary.R.color.tab_blue
                                )
                        )
                    }
                    // The selected tab is white whatever the theme.
                    selectedTextView.setTextColor(
                            ContextCompat.getColor(
                                    requireActivity(),
                                    com.ixrovel.themelibrary.R.color.white
                            )
                    )
                    selectedIndictor?.setBackgroundResource(R.drawable.combo_background)
                    notSelectedIndicator?.setBackgroundResource(
                        com.ixrovel.themelibrary.R.drawable.transparent_drawable
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_storage_pager_framgent, container, false)
        // Views are cached in fields because onViewCreated, the listener and the click handlers
        // read them later.
        viewPager = view.findViewById(R.id.storageViewpager)
        progressTab= view.findViewById(R.id.progressCombo)
        storageTab = view.findViewById(R.id.storageCombo)
        indicatorFirst= view.findViewById(R.id.view1)
        indicatorSecond=view.findViewById(R.id.view2)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (viewPager != null) {
            // childFragmentManager nests the page fragments inside this fragment, so they share
            // its lifecycle.
            pagerAdapter = StoragePagerAdapter(childFragmentManager)
            viewPager?.adapter = pagerAdapter

        }
        // Keeps the tab styling in step with the page shown, whether the change came from a swipe
        // or from setting currentItem.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Any exception from styling or reloading, such as a null tab, is caught and
                // ignored, so the page change still completes.
                try {
                    viewPager?.apply {
                        currentItem=position
                    }
                    if (position==0) {
                        setSelectedAndUnSelectedTabs(progressTab!!,storageTab!!,indicatorFirst,indicatorSecond)

                    } else {
                        // The reload runs before restyling; while the adapter has not built page
                        // 1, downloadsCompleted is null and nothing reloads.
                        pagerAdapter?.downloadsCompleted?.loadCompletedVideos()
                        setSelectedAndUnSelectedTabs(storageTab!!,progressTab!!,indicatorSecond,indicatorFirst)

                    }
                }
                catch (e: Exception){

                }

            }
            override fun onPageScrollStateChanged(state: Int) {

            }

        })
        // Page 0 starts out styled as selected; the click handlers are attached to the indicator
        // views rather than to the text tabs.
        if (progressTab != null && storageTab != null) {
            setSelectedAndUnSelectedTabs(progressTab!!,storageTab!!,indicatorFirst,indicatorSecond)
            indicatorFirst!!.setOnClickListener { v: View -> onProgressTabClick(v) }
            indicatorSecond!!.setOnClickListener { v: View -> onStorageTabClick(v) }
        }
        // back_button is looked up from the root view here instead of being cached in a field.
        view.findViewById<ImageView>(R.id.back_button).setOnClickListener { v: View -> onBackClick(v) }
    }
}
