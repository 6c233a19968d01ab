/*
 * Shows one of two tutorial screens in a fragment, picking the layout by its page position and
 * fitting its margins to the current orientation. The position is set through newInstance, saved
 * into the instance-state bundle and read back in onCreate, so a recreated fragment picks the same
 * layout. onCreateView and onConfigurationChanged apply the same test to choose among the four
 * margin methods. Position 0 gets the main layout's methods, and any other value, null included,
 * gets the second layout's. Each margin method edits the LayoutParams of views in one binding and
 * assigns them back.
 */
package com.example.common_player

import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.example.common_player.databinding.TutorialPage2Binding
import com.example.common_player.databinding.TutorialPageBinding

class TutorialPage : Fragment() {
    /**
     * Page index: 0 selects the main layout, while 1, any other number or null selects the second
     * layout.
     */
    private var position: Int? = 0

    /**
     * Inflated on first access with no parent, so whichever margin method or onViewCreated reads
     * it first creates this view tree.
     */
    val binding: TutorialPageBinding by lazy {
        TutorialPageBinding.inflate(layoutInflater)
    }

    val page2Binding: TutorialPage2Binding by lazy {
        TutorialPage2Binding.inflate(layoutInflater)
    }

    fun setPosition(position: Int?) {
        this.position = position
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // A bundle without the key sets position to null rather than keeping the default 0,
            // which routes the fragment to the second layout.
            position = if (savedInstanceState.containsKey("tutorial_position")) {
                savedInstanceState.getInt("tutorial_position")
            } else {
                null
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null position writes nothing, so the next onCreate finds no key and restores null
        // again.
        position?.let { outState.putInt("tutorial_position", it) }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("tutorial_tag", "onConfigurationChanged: ${newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE}")
        // Uses the same position test as onCreateView, so the margins go to the layout that was
        // actually returned there.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (position == 0) {
                // Update constraints for landscape mode
                applyWideMainMargins()
            } else {
                applyWidePage2Margins()
            }
        } else {
            if (position == 0) {
                applyNarrowMainMargins()
            } else {
                applyNarrowPage2Margins()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d("tutorial_tag", "onCreateView: ")
        // Orientation comes from the current resources, so the first layout already has the right
        // margins. For example, position 0 in landscape calls applyWideMainMargins and returns
        // binding.root.
        val orientation = resources.configuration.orientation
        val root: View

        // Page 0 uses the main tutorial layout, any other page the second layout
        if (position == 0) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyWideMainMargins()
            } else {
                applyNarrowMainMargins()
            }
            root = binding.root
        } else {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                applyWidePage2Margins()
            } else {
                applyNarrowPage2Margins()
            }
            root = page2Binding.root
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These images are always set on the main binding whatever the position, so this also
        // inflates it when the second layout was shown.
        try {
            // Load images with try-catch to prevent crashes
            binding?.imgBrightness?.setImageResource(R.drawable.ic_brightness_tutorial)
            binding?.imgProgressThumb?.setImageResource(R.drawable.ic_right_indicator)
            binding?.imgLeftIndicator?.setImageResource(R.drawable.ic_right_indicator)
        } catch (e: Exception) {
            // Continue anyway
        }
    }

    /**
     * Landscape margins for the main layout: each indicator gets a 150-pixel margin, and the
     * seek-progress label's bottom margin is cleared to 0. LayoutParams margins are pixels, not
     * dp.
     */
    fun applyWideMainMargins() {
        try {
            // The as? cast gives null when the parent is not a ConstraintLayout, and apply is then
            // skipped.
            val rightIndicatorParams = (binding.imgRightIndicator.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply {
                    this.marginStart = 150
                }
            // Assigning the params back makes the view request a new layout pass, which editing
            // the object alone would not do.
            binding.imgRightIndicator.layoutParams = rightIndicatorParams

            val leftIndicatorParams = (binding.imgLeftIndicator.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply {
                    this.marginEnd = 150
                }
            binding.imgLeftIndicator.layoutParams = leftIndicatorParams

            val seekProgressParams = (binding.tvSeekProgress.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.bottomMargin = 0
            }
            binding.tvSeekProgress.layoutParams = seekProgressParams
        } catch (e: Exception) {

        }
    }

    /**
     * Landscape margins for the second layout: a 150-pixel start margin on rewind and a 150-pixel
     * end margin on fast-forward. Unlike the main-layout methods, no exception is caught here.
     */
    fun applyWidePage2Margins() {
        val rewindParams = (page2Binding.tvRewind.layoutParams as? ConstraintLayout.LayoutParams)
            ?.apply {
                this.marginStart = 150
            }
        page2Binding.tvRewind.layoutParams = rewindParams

        val fastForwardParams = (page2Binding.tvFastForward.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            this.marginEnd = 150
        }
        page2Binding.tvFastForward.layoutParams = fastForwardParams
    }

    /**
     * Portrait counterpart of applyWideMainMargins: 32-pixel indicator margins and an 80-pixel
     * bottom margin on the seek-progress label.
     */
    fun applyNarrowMainMargins() {
        try {
            val rightIndicatorParams = (binding.imgRightIndicator.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply {
                    this.marginStart = 32
                }
            binding.imgRightIndicator.layoutParams = rightIndicatorParams

            val leftIndicatorParams = (binding.imgLeftIndicator.layoutParams as? ConstraintLayout.LayoutParams)
                ?.apply {
                    this.marginEnd = 32
                }
            binding.imgLeftIndicator.layoutParams = leftIndicatorParams

            val seekProgressParams = (binding.tvSeekProgress.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                this.bottomMargin = 80
            }
            binding.tvSeekProgress.layoutParams = seekProgressParams
        } catch (e: Exception) {

        }
    }

    /**
     * Portrait counterpart of applyWidePage2Margins, using 32-pixel margins.
     */
    fun applyNarrowPage2Margins() {
        val rewindParams = (page2Binding.tvRewind.layoutParams as? ConstraintLayout.LayoutParams)
            ?.apply {
                this.marginStart = 32
            }
        page2Binding.tvRewind.layoutParams = rewindParams

        val fastForwardParams = (page2Binding.tvFastForward.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            this.marginEnd = 32
        }
        page2Binding.tvFastForward.layoutParams = fastForwardParams
    }

    companion object {
        /**
         * The position is kept in a field, not in fragment arguments, so after recreation it comes
         * back only through onSaveInstanceState.
         */
        fun newInstance(position: Int): Fragment {
            return TutorialPage().apply {
                setPosition(position)
            }
        }
    }
}
