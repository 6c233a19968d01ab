/*
 * Runs a two-step feedback screen inside a fragment. Step one lists eight toggleable features in a
 * RecyclerView, and each toggle is forwarded to infoData. The Next button swaps in a text field
 * for step two, and pressing it again hands the text to submitDone and logs an analytics event.
 * secondPageShown records which step is visible, and goToFirstPage reads it to step back to the
 * list or, from the list, to trigger the activity's back press.
 */
package com.ixrovel.themelibrary.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.databinding.FragmentGuideFlowBinding

/**
 * submitDone gets the typed text, or "" when there is none. infoData gets each item when it is
 * toggled in the list. A fragment that the system re-creates through the no-argument constructor
 * passes both to its NewFeedbackActivity host.
 */
class GuideFlowFragment() : Fragment() {
    private var submitDone: (submit: String) -> Unit = { (activity as? NewFeedbackActivity)?.submitFeedbackData(it) }
    private var infoData: (data: PagerItemData) -> Unit = { (activity as? NewFeedbackActivity)?.toggleImproveItem(it) }

    /**
     * Assigns the given callbacks over the defaults, so these are used instead of the routing to
     * the host activity.
     */
    constructor(
        submitDone: (submit: String) -> Unit,
        infoData: (data: PagerItemData) -> Unit,
    ) : this() {
        this.submitDone = submitDone
        this.infoData = infoData
    }

    /**
     * View binding, set in onCreateView
     */
    private var binding: FragmentGuideFlowBinding? = null

    /**
     * Whether the second (feedback text) page is shown
     */
    var secondPageShown = false
        /**
         * Set only by onNextSubmitClick and goToFirstPage; other classes can only read it to learn
         * which step is showing.
         */
        private set


    /**
     * override onCreateView
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater, not the inflater argument, and without
        // attaching to container, because the system adds the returned root.
        binding = FragmentGuideFlowBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * override onViewCreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadDataAndAdapter()

        // Both buttons route to private handlers; the back button does not call goToFirstPage and
        // goes straight to the activity's back press.
        binding?.nextSubmit?.setOnClickListener { onNextSubmitClick(it) }
        binding?.backBtn?.setOnClickListener { onBackClick(it) }
    }

    /**
     * on Next Submit Click
     */
    private fun onNextSubmitClick(it: View) {
        // On step one, switch the visible widgets to step two; only viewSecond's background
        // changes here, and viewFirst keeps what it had.
        if (!secondPageShown) {
            binding?.viewSecond?.setBackgroundResource(R.drawable.selected_view_bg)
            binding?.improveTxt?.text = getString(R.string.any_additional_thoughts)
            binding?.pageCount?.text = "2/2"
            binding?.nextSubmit?.text = getString(R.string.submit)
            binding?.guideRv?.visibility = View.GONE
            binding?.feedbackTxt?.visibility = View.VISIBLE
            binding?.feedbackEditTextThought?.visibility = View.VISIBLE
        } else {
            // A missing binding or an empty field yields "", so submitDone always gets a non-null
            // string; each tap on step two submits and logs again.
            submitDone(binding?.feedbackEditTextThought?.text?.toString() ?: "")
            FirebaseAnalyticsUtils.logEventWithParam(
                activity,
                "GuideFragment",
                "guide_scr_submit",
                "guide_scr_submit"
            )
        }

        // Set after both branches, so the first tap moves to step two and every later tap submits.
        secondPageShown = true
    }

    /**
     * on Back Click
     */
    private fun onBackClick(it: View) {
        activity?.onBackPressed()
    }

    /**
     * on Info Click
     */
    private fun callBackAdapter(infoData: PagerItemData) {
        // Reads the infoData property at call time, so the adapter's function reference reaches
        // whichever callback the constructor set.
        this.infoData(infoData)
    }

    /**
     * on First Page
     */
    fun goToFirstPage() {
        // From step two this restores step one and clears the flag; from step one there is nothing
        // to go back to, so the activity's back press runs instead.
        if (secondPageShown) {
            binding?.viewFirst?.setBackgroundResource(R.drawable.selected_view_bg)
            binding?.viewSecond?.setBackgroundResource(R.drawable.unselected_view_bg)
            binding?.improveTxt?.text = getString(R.string.what_could_be_improved)
            binding?.pageCount?.text = "1/2"
            binding?.nextSubmit?.text = getString(R.string.next)

            binding?.guideRv?.visibility = View.VISIBLE
            binding?.feedbackTxt?.visibility = View.GONE
            binding?.feedbackEditTextThought?.visibility = View.GONE

            secondPageShown = false
        } else {
            activity?.onBackPressed()
        }
    }


    /**
     * Load Data And Adapter
     */
    private fun loadDataAndAdapter() {
        // The list is rebuilt with every item unselected each time the view is created, so
        // selections made before the view is re-created are not shown again.
        val itemPagerList = ArrayList<PagerItemData>()
        itemPagerList.add(
            PagerItemData(
                getString(R.string.hide_videos),
                R.drawable.fb_hide_vd,
                "Hide videos", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.file_cleaner),
                R.drawable.fb_cleaner,
                "File cleaner", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.video_downloader),
                R.drawable.fb_vd,
                "Video downloader", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.chromecast),
                R.drawable.fb_chromecast,
                "Chromecast", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.playback_speed),
                R.drawable.playback_pg,
                "Playback speed", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.pip_mode),
                R.drawable.fb_pip_mode,
                "PIP mode", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.subtitle),
                R.drawable.subtitle_pg,
                "Subtitle", false
            )
        )
        itemPagerList.add(
            PagerItemData(
                getString(R.string.dual_audio),
                R.drawable.fb_dual_audio,
                "Dual audio", false
            )
        )

        // These null checks only matter if binding were missing; onCreateView sets it before
        // onViewCreated runs.
        if (binding?.guideRv != null) {
            binding?.guideRv?.layoutManager =
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        }
        // true selects the guide_item row layout.
        val adapter = FeedbackViewPagerAdapter(itemPagerList, true, ::callBackAdapter)
        if (binding?.guideRv != null) {
            binding?.guideRv?.adapter = adapter
        }
    }
}
