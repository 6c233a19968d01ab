/*
 * Shows one page of a three-page onboarding sequence. It picks the title, description, button
 * label, images and the filled step indicators from an enum passed in the fragment arguments.
 * newInstance stores the type in a Bundle, onCreate reads it back, and onCreateView inflates the
 * layout and hands it to bindViews, which fills in the page. The host Activity must implement
 * OnBoardingListener, which onAttach enforces, and the Next button forwards its click there.
 * Errors while binding are logged rather than thrown, so a missing resource can leave a partly
 * filled page.
 */
package com.ixrovel.music.onboarding

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.ixrovel.themelibrary.logException
import com.video.videoplayer.allformat.R

class OnBoardingFragment : Fragment() {
    private var fragmentType: FragmentType? = null
    private var listener: OnBoardingListener? = null

    private var imageView: ImageView? = null
    private var bottomImageView: ImageView? = null
    private var titleView: TextView? = null
    private var descriptionView: TextView? = null
    private var nextButton: TextView? = null
    private var firstSelector: View? = null
    private var secondSelector: View? = null
    private var thirdSelector: View? = null

    companion object {
        private val fragmentTypeKey: String = "key_fragment_type"

        /**
         * A null type is stored as is; onCreate then leaves fragmentType null and bindViews fills
         * in no page content. Keeping the type in the arguments rather than a constructor lets the
         * framework recreate the fragment showing the same page.
         */
        fun newInstance(fragmentType: FragmentType?): OnBoardingFragment {
            val onBoardingFragment = OnBoardingFragment()
            val bundle = Bundle()
            bundle.putSerializable(fragmentTypeKey, fragmentType)
            onBoardingFragment.arguments = bundle
            return onBoardingFragment
        }
    }

    /**
     * Declaration order follows the indicators: VIDEOS fills one selector, DOWNLOADER two and
     * PRIME all three.
     */
    enum class FragmentType {
        VIDEOS,
        DOWNLOADER,
        PRIME
    }






    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the attaching context is checked, so a host that does not implement the interface
        // fails here at attach time rather than on the first click.
        if (context is OnBoardingListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnBoardingListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nullable cast turns an absent key into null instead of throwing.
        if (arguments != null) {
            fragmentType = arguments?.getSerializable(fragmentTypeKey) as FragmentType?
        }
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        val view = inflater.inflate(R.layout.new_onboarding_screen, container, false)

        // NotFoundException is caught first so it gets its own message; any other exception falls
        // to the general block, and in both cases the inflated view is still returned.
        try {
            bindViews(view)
        } catch (e: Resources.NotFoundException){
            Throwable("Resource not found Exception in onboarding",e).logException()
        }catch (e:Exception){
            Throwable("Exception in onboarding",e).logException()
        }

        return view

    }

    private fun bindViews(view: View) {
        imageView = view.findViewById(R.id.img)
        bottomImageView = view.findViewById(R.id.bottomIcon)
        titleView = view.findViewById(R.id.title)
        descriptionView = view.findViewById(R.id.text_2)
        nextButton = view.findViewById(R.id.nextButtonOnb)
        firstSelector = view.findViewById(R.id.selector1)
        secondSelector = view.findViewById(R.id.selector2)
        thirdSelector = view.findViewById(R.id.selector3)

            // The selectors work as a progress bar, with each page filling every indicator up to
            // its own position, and PRIME switches the button label to finish. A null type reaches
            // else and keeps the layout's defaults.
            when(fragmentType){
            FragmentType.VIDEOS->{
                titleView?.text = resources.getString(R.string.all_format_video_player)
                descriptionView?.text = resources.getString(R.string.play_all_video)
                nextButton?.text = resources.getString(R.string.next)
                imageView?.setImageResource(R.drawable.first_onbo_ic)
                bottomImageView?.setImageResource(R.drawable.onb_b_f_ic)
                firstSelector?.setBackgroundResource(R.drawable.onboarding_view_background)
                secondSelector?.setBackgroundResource(R.drawable.onboarding_view_background_unselect)
                thirdSelector?.setBackgroundResource(R.drawable.onboarding_view_background_unselect)
            }
            FragmentType.DOWNLOADER->{
                titleView?.text = resources.getString(R.string.fast_video_downloader)
                descriptionView?.text = resources.getString(R.string.quickly_download)
                nextButton?.text = resources.getString(R.string.next)
                imageView?.setImageResource(R.drawable.onb_sec_ic)
                bottomImageView?.setImageResource(R.drawable.onb_b_s_ic)
                firstSelector?.setBackgroundResource(R.drawable.onboarding_view_background)
                secondSelector?.setBackgroundResource(R.drawable.onboarding_view_background)
                thirdSelector?.setBackgroundResource(R.drawable.onboarding_view_background_unselect)
            }
            FragmentType.PRIME->{
                titleView?.text = resources.getString(R.string.more_to_explore)
                descriptionView?.text = resources.getString(R.string.discover_more_features)
                nextButton?.text = resources.getString(R.string.finish)
                imageView?.setImageResource(R.drawable.onb_th_ic)
                bottomImageView?.setImageResource(R.drawable.onb_b_t_ic)
                firstSelector?.setBackgroundResource(R.drawable.onboarding_view_background)
                secondSelector?.setBackgroundResource(R.drawable.onboarding_view_background)
                thirdSelector?.setBackgroundResource(R.drawable.onboarding_view_background)
            }
            else -> {}
        }

            // This listener is set only if binding got this far without throwing. Clicks after
            // onDetach do nothing because the listener has been cleared.
            nextButton?.setOnClickListener {
                listener?.onNextClicked()
            }


    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment keeps no reference to the Activity after detaching.
        listener = null
    }

    interface OnBoardingListener {
        fun onNextClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
