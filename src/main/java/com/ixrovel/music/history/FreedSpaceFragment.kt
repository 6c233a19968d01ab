/*
 * A confirmation screen that shows a freed-space message and an OK button. The OK button calls a
 * back-press listener. The message text comes from the fragment arguments. Both listeners can come
 * from the host: onAttach uses the host as the banner listener when it implements the interface,
 * and as the back-press listener when none was given. When the app is not ad-free, a remote config
 * flag is read on the IO dispatcher. If it prefers native ads, a large native ad is placed in the
 * layout on the main thread and the banner listener is told it is visible.
 */
package com.ixrovel.music.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrovel.music.CustomOnBackPressedListener
import com.ixrovel.themelibrary.BannerAdListener
import com.ixrovel.themelibrary.RemotConfigUtils
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ad.NativeAdType
import com.ixrovel.themelibrary.ad.showNativeAdInContainer
import com.ixrovel.themelibrary.databinding.LayoutSpaceFreedBinding
import com.ixrovel.themelibrary.logDebugMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FreedSpaceFragment : Fragment() {
    /**
     * Set in onCreateView; every use goes through ?. so that code run before the view exists does
     * nothing.
     */
    private var binding: LayoutSpaceFreedBinding? = null

    private var backPressedListener: CustomOnBackPressedListener? = null
    /**
     * Read from the arguments on each access; it is null when there are no arguments or the key is
     * absent.
     */
    private val freedSpaceText: String?
        get() = arguments?.getString(ARG_FREED_SPACE_TEXT)

    companion object {
        private const val ARG_FREED_SPACE_TEXT = "freed_space_text"

        /**
         * The text is kept in the arguments. The listener is a field; after the system recreates
         * the fragment, onAttach takes the host as the listener when it is one.
         */
        fun newInstance(text: String, onBackPressedListener: CustomOnBackPressedListener): FreedSpaceFragment {
            return FreedSpaceFragment().apply {
                backPressedListener = onBackPressedListener
                arguments = Bundle().apply { putString(ARG_FREED_SPACE_TEXT, text) }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without the container, so the root gets no layout params from a parent.
        binding = LayoutSpaceFreedBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tvFreedSpace?.text = freedSpaceText
        binding?.tvOk?.setOnClickListener {
            backPressedListener?.onBackPressed()
        }

        if (!ThemeUtils.isAdFree(activity)) {
                // Launched in the fragment's lifecycleScope, so the work is cancelled when the
                // fragment is destroyed. Only the flag lookup runs on IO; view changes move to
                // Main below.
                lifecycleScope.launch(Dispatchers.IO) {
                    val preferNativeOverBanner = RemotConfigUtils.isPreferNativeOverBanner()
                    logDebugMessage("zrp_tag", "preferNativeOverBanner: $preferNativeOverBanner")
                    if (preferNativeOverBanner) {
                        withContext(Dispatchers.Main) {
                            logDebugMessage("zrp_tag", "showZrpImage: ")
                            // If the view is already gone, no ad is placed, but the banner
                            // listener is still notified on the next line.
                            binding?.nativeAdFreeSpace?.let {
                                activity?.showNativeAdInContainer(it, null, NativeAdType.NATIVE_AD_BIG)
                            }
                            bannerAdListener?.onBannerVisibilityChanged(true)
                        }

                    }
                }
        }
    }
    /**
     * Assigned only in onAttach, and only when the host implements BannerAdListener; otherwise it
     * stays null.
     */
    private var bannerAdListener: BannerAdListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BannerAdListener) {
            bannerAdListener = context
        }
        // A listener given to newInstance takes precedence; the host is used only when the field
        // is still null, for example after the system recreates the fragment.
        if (backPressedListener == null && context is CustomOnBackPressedListener) {
            backPressedListener = context
        }
    }

}
