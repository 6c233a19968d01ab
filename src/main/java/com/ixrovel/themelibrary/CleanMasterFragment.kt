/*
 * Fills a large-files summary screen: the file count and total size, a storage usage bar, a
 * sentence with its size limit in red, and an optional native ad. Count, size and type live only
 * in the arguments Bundle. updateLargeFiles and updateAfterDelete change those values and then
 * redraw the same views. onViewCreated draws the first state and calls setUpData, which reads
 * storage totals on the IO dispatcher and writes the views on Main. Every view access goes through
 * a nullable binding, so calls made while no view exists only update the stored values.
 */
package com.ixrovel.themelibrary

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixrovel.themelibrary.ad.NativeAdType
import com.ixrovel.themelibrary.ad.showNativeAdInContainer
import com.ixrovel.themelibrary.databinding.LvCleanJunkfileBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Summary screen for large files of one type. Count, size and type are kept in the arguments, so a
 * re-created fragment keeps them; the listeners then come from the host activity. Values are set
 * by newInstance, and the view is refreshed through the update methods.
 */
class CleanMasterFragment : Fragment() {
    /**
     * The Bundle must exist before any property below is read or set, because each one goes
     * through requireArguments, which throws when arguments are null.
     */
    init {
        arguments = Bundle()
    }
    /**
     * A missing key reads back as 0.
     */
    var largeSize: Long
        get() = requireArguments().getLong("largeSize")
        set(value) = requireArguments().putLong("largeSize", value)
    /**
     * Defaults to an empty string, and any value other than "large_images" is worded as videos in
     * updateDescription.
     */
    var fileType: String
        get() = requireArguments().getString("fileType", "")
        set(value) = requireArguments().putString("fileType", value)
    /**
     * Kept outside the Bundle, so after re-creation it stays null until onAttach takes it from the
     * host.
     */
    var backPressedListener: CleanMasterBackListener? = null
    var largeCount: Int
        get() = requireArguments().getInt("largeCount")
        set(value) = requireArguments().putInt("largeCount", value)
    var bannerAdListener:BannerAdListener?=null
    companion object {
        fun newInstance(
            largeFilesCount:Int,
            largeFilesSize: Long,
            fileType: String,
            onBackPressedListener: CleanMasterBackListener?,
            bannerAdListener: BannerAdListener?
        ): CleanMasterFragment {
            // The setters write straight into the Bundle made in init, so the fragment is fully
            // configured before it is added.
            return CleanMasterFragment().apply {
                this.largeSize = largeFilesSize
                this.fileType = fileType
                this.backPressedListener = onBackPressedListener
                this.largeCount = largeFilesCount
                this.bannerAdListener = bannerAdListener

            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: LvCleanJunkfileBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context is used only when newInstance passed no listener, so an explicit
        // listener wins.
        if (backPressedListener == null && context is CleanMasterBackListener) {
            backPressedListener = context
        }
        if (bannerAdListener == null && context is BannerAdListener) {
            bannerAdListener = context
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LvCleanJunkfileBinding.inflate(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later update calls keep changing the arguments but skip the views once this is null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

         binding?.textView3?.text = MemorySizeUtils.formatSize(largeSize)
        updateDescription()
        binding?.button2?.setOnClickListener {
            backPressedListener?.onOpenVideoList()
        }
        binding?.backPress?.setOnClickListener {
            activity?.onBackPressed()
        }
        setUpData()
    }

    /**
     * Replaces count and size outright, while updateAfterDelete subtracts from the stored values.
     */
    fun updateLargeFiles(fileSize: Long,largeCount:Int) {
        largeSize = fileSize
        this.largeCount = largeCount
        binding?.textView3?.text = MemorySizeUtils.formatSize(fileSize)
        updateDescription()
    }

    // Update large file details after deletion
    fun updateAfterDelete(noOfDeletedFiles:Int, deletedSize: Long) {
        // For example, 10 files of 500 MB minus 3 deleted files of 120 MB leaves 7 files and 380
        // MB, written back into the arguments.
        largeCount -= noOfDeletedFiles
        largeSize -= deletedSize
        updateDescription()
        binding?.textView3?.text = MemorySizeUtils.formatSize(largeSize)
    }

    fun setUpData() {
        // The coroutine is tied to the fragment's lifecycle rather than its view, so the Main
        // block uses null-safe binding access.
        lifecycleScope.launch(Dispatchers.IO) {
            val totalSize: Long = MemorySizeUtils.getTotalMemorySize()
            val totalFree: Long = MemorySizeUtils.getAvailableMemorySize()
            val totalUsed = totalSize - totalFree
            val totalUsedText = MemorySizeUtils.formatSize(totalUsed)
            val totalSizeText = MemorySizeUtils.formatSize(totalSize)
            val showAdOverBanner = RemotConfigUtils.isPreferNativeOverBanner()
            withContext(Dispatchers.Main) {
                binding?.textView2?.text = "$totalUsedText of $totalSizeText ${context?.getString(R.string.used)}"
                // Integer math truncates, so 37 used of 64 total gives 3700 / 64 = 57.
                val percentageUsed = totalUsed * 100 / totalSize
                binding?.progressBar2?.max = 100
                binding?.progressBar2?.progress = percentageUsed.toInt()
                binding?.button2?.setOnClickListener {
                    backPressedListener?.onOpenVideoList()
                }
                // The ad is shown, and the banner listener told it is visible, only for
                // non-premium users when remote config prefers native.
                if (!ThemeUtils.isPremiumUser(activity) && showAdOverBanner) {
                    binding?.cleanerNativeAdContainer?.let { activity?.showNativeAdInContainer(it, null, NativeAdType.NATIVE_AD_BIG) }
                    bannerAdListener?.onBannerVisibilityChanged(true)
                }
            }
        }
    }

    fun updateDescription() {
        val imgSize: String?
        val message = if (fileType == "large_images") {
            imgSize = MemorySizeUtils.formatSize(RemotConfigUtils.megabyteBytes)
            "$largeCount ${context?.getString(R.string.images_over)} "+imgSize +" "+ getString(R.string.can_be_cleaned)
        } else {
            imgSize = MemorySizeUtils.formatSize(RemotConfigUtils.maxFileSizeBytes)
            "$largeCount ${getString(R.string.videos_over)} "+imgSize+" "+
                    getString(R.string.can_be_cleaned)
        }
        val spannableString = SpannableString(message)

        // Any exception here is swallowed, so the text is still set, just without colour.
        try {
            // Only the first occurrence of the formatted limit in the message is coloured.
            if (message.contains(imgSize!!)) {
                val startIndex = message.indexOf(imgSize)
                val endIndex = startIndex + imgSize.length
                spannableString.setSpan(
                    ForegroundColorSpan(Color.RED),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
        } catch (_: Exception) {
        }
        binding?.textView6?.text = spannableString
    }
}
