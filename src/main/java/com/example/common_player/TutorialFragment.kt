/*
 * Shows a two-page tutorial in a ViewPager with a page indicator, a skip button and a got-it
 * button, then reports closing through a callback. newInstance sets the callback, the background
 * choice and the playing state on the instance before it is shown, and onViewCreated uses them to
 * style the screen and wire the listeners. The page listener switches the got-it label on the
 * second page and hides skip from then on. Both buttons end in notifyTutorialClosed, which hands
 * back the playing state given at creation.
 */
package com.example.common_player

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.common_player.databinding.FragmentTutorialBinding
import com.velvodor.fenster.helper.Utils

class TutorialFragment : Fragment() {

    /**
     * Null until onCreateView inflates the layout; every use goes through safe calls.
     */
    var binding: FragmentTutorialBinding? = null
    /**
     * Receives the isPlaying value when the tutorial closes; nothing happens if it is unset.
     */
    var onTutorialClosed: ((recentlyPlayingStatus: Boolean) -> Unit)? = null
    /**
     * When true, onViewCreated uses the tutorial_bg_50 color instead of tutorial_bg.
     */
    var isFromUser = false
    var isPlaying = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentTutorialBinding.inflate(inflater)
        return binding?.root
    }

    private fun onGotItClicked(view: View) {
        val currentItem = binding?.viewPagerTutorial?.currentItem
        val gotItText = binding?.tvGotIt?.text
        // Once the second page has been shown, the label stays got_it even after swiping back, so
        // a tap then closes from the first page too; before that, a tap on the first page only
        // moves to the second page.
        if ((currentItem == 1) || (gotItText == getString(com.ixrovel.themelibrary.R.string.got_it))) {
            notifyTutorialClosed()
        } else {
            binding?.viewPagerTutorial?.currentItem = 1
        }
    }

    private fun onSkipClicked(view: View) {
        notifyTutorialClosed()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Same landscape and portrait top margins as in onViewCreated; the two places must be
        // changed together.
        val margin = if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) 245 else 356
        val params = binding?.tvGotIt?.layoutParams as? ConstraintLayout.LayoutParams
        params?.topMargin = Utils.dpToPx(context, margin.toFloat())
        binding?.tvGotIt?.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Any exception here is only logged, so the steps after the failing one are skipped and
        // the buttons may be left without listeners.
        try {
            val currentOrientation = resources.configuration.orientation
            val margin = if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) 245 else 356
            val params = binding?.tvGotIt?.layoutParams as? ConstraintLayout.LayoutParams
            params?.topMargin = Utils.dpToPx(context, margin.toFloat())
            binding?.tvGotIt?.layoutParams = params
            if (isFromUser) {
                binding?.tutorialRoot?.setBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.tutorial_bg_50, null)
                )
            } else {
                binding?.tutorialRoot?.setBackgroundColor(
                    ResourcesCompat.getColor(resources, R.color.tutorial_bg, null)
                )
            }
            binding?.viewPagerTutorial?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                // Once the second page has been shown, skip stays hidden even after swiping back
                // to the first page.
                var clickedGotItOnce = false
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                    if (position == 1) {
                        binding?.tvGotIt?.text = getString(com.ixrovel.themelibrary.R.string.got_it)
                        binding?.tvSkip?.visibility = View.GONE
                        clickedGotItOnce = true
                    } else {
                        if (!clickedGotItOnce) {
                            binding?.tvSkip?.visibility = View.VISIBLE
                        } else {
                            binding?.tvSkip?.visibility = View.GONE
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
            binding?.viewPagerTutorial?.adapter =
                TutorialPagerAdapter(childFragmentManager)
            binding?.circleIndicator?.setViewPager(binding?.viewPagerTutorial)
            binding?.tvSkip?.setOnClickListener { onSkipClicked(it) }
            binding?.tvGotIt?.setOnClickListener { onGotItClicked(it) }
        } catch (e: Exception) {
            Log.d("tutorial_tag", "onViewCreated: $e")
        }

    }

    fun notifyTutorialClosed() {
        // Passes the isPlaying value given to newInstance, not the player's current state.
        onTutorialClosed?.invoke(isPlaying)
    }

    companion object {
        fun newInstance(
            onTutorialClosed: (Boolean) -> Unit,
            fromUser: Boolean,
            isPlaying: Boolean
        ): TutorialFragment {
            // These values are set as plain properties on the new instance, not as fragment
            // arguments.
            return TutorialFragment().apply {
                this.onTutorialClosed = onTutorialClosed
                this.isFromUser = fromUser
                this.isPlaying = isPlaying
            }
        }
    }
}
