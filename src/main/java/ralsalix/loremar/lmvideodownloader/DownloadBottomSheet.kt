/*
 * Fetches the media items behind a URL through DownloadApiViewModel and shows them in a bottom
 * sheet, either as a single direct preview or as separate video and photo lists to pick downloads
 * from. The companion's show() either reloads an already added sheet tagged "LOADER" by replacing
 * its arguments and calling loadData(), or creates a new sheet whose "init" flag makes
 * onCreateView start the first load. loadData collects the view model's flow and branches on the
 * result size. The download button runs the video adapter's downloadItems first and then the photo
 * adapter's, and the sheet closes once either reports a selection.
 */
package ralsalix.loremar.lmvideodownloader

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrovel.themelibrary.R
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.showView
import com.simplemobiletools.commons.extensions.hideKeyboard
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ralsalix.loremar.lmvideodownloader.databinding.DownloadBottomSheetLayoutBinding
import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result

class DownloadBottomSheet : BottomSheetDialogFragment() {
    private val viewModel by lazy { ViewModelProvider(this)[DownloadApiViewModel::class.java] }
    /**
     * Inflated once and shared by onCreateView and every loadData run, so a reload writes into the
     * same views.
     */
    private val binding by lazy { DownloadBottomSheetLayoutBinding.inflate(layoutInflater) }
    /**
     * A missing url argument becomes an empty string. It is read from the current arguments on
     * each use, so a reused sheet loads the arguments show() set last.
     */
    val url get() = arguments?.getString("url") ?: ""
    private val fromPaste get() = arguments?.getBoolean("from_paste") ?: false
    private val fromJson get() = arguments?.getBoolean("from_json") ?: false
    /**
     * Read once by lazy, so the arguments that show() replaces later do not change it; it only
     * gates the first load in onCreateView.
     */
    private val init by lazy { arguments?.getBoolean("init") ?: false }
    /**
     * Null when the host activity does not implement OpenInWebLister, in which case the paste
     * fallback does nothing.
     */
    private val lister: OpenInWebLister? get() = activity as? OpenInWebLister

    companion object {
        /**
         * Finds the sheet by the "LOADER" tag; a missing or differently typed fragment leaves
         * nothing to do, and any exception from dismiss is swallowed.
         */
        fun dismissLoader(fragmentManager: FragmentManager) {
            try {
                val sheet = fragmentManager.findFragmentByTag("LOADER") as? DownloadBottomSheet
                sheet?.dismiss()
            } catch (e: Throwable) {
            }
        }

        fun show(fragmentManager: FragmentManager, urlBody: UrlBody, tag: String, fromPaste: Boolean) {
            // An already shown loader sheet is reused and reloaded instead of opening a new one
            val existingSheet = fragmentManager.findFragmentByTag("LOADER")
            // A found fragment that is not added falls through to creating a new sheet; an added
            // fragment of another type makes show() return without showing anything.
            if (existingSheet != null && existingSheet.isAdded) {
                val sheet = existingSheet as? DownloadBottomSheet
                sheet?.apply {
                    arguments = Bundle().apply {
                        putString("url", urlBody.url)
                        putBoolean("from_paste", fromPaste)
                        putBoolean("from_json", urlBody.formJson)
                        // False here because loadData is called directly on the reused sheet.
                        putBoolean("init", false)
                    }
                    loadData()
                }
                return
            }

            val sheet = DownloadBottomSheet().apply {
                arguments = Bundle().apply {
                    putString("url", urlBody.url)
                    putBoolean("from_paste", fromPaste)
                    putBoolean("from_json", urlBody.formJson)
                    // True so that onCreateView starts the first load.
                    putBoolean("init", true)
                }
            }
            sheet.show(fragmentManager, tag)
        }

        private fun onQualitySelected(
            binding: DownloadBottomSheetLayoutBinding,
            url: String,
            label: String,
            size: String,
            updatesInvoked: Long
        ) {
            // Hides the quality list and passes the chosen variant URL and the long value on to
            // the video adapter.
            binding.qualityRecyclerView.hideView()
            (binding.videoRecyclerView.adapter as? DownloadApiAdapter)?.updateSelectedDownload(
                url,
                updatesInvoked
            )
        }

        private fun bindQualityList(
            binding: DownloadBottomSheetLayoutBinding,
            sheet: DownloadBottomSheet,
            item: ApiVideoModelItem?,
            download: DownloadApiAdapter.Download?
        ) {
            if (item == null) {
                binding.qualityRecyclerView.hideView()
                return
            }
            // Null variants become empty url and quality, and the order is reversed, so API
            // variants [360p, 720p] are listed as [720p, 360p].
            val qualities = item.variants.orEmpty().map { ScriptModel(it?.url.orEmpty(), it?.quality.orEmpty(), "", false) }.reversed().toMutableList()
            binding.qualityRecyclerView.showView()
            // selectScript marks the variant already chosen for this download, if any.
            binding.qualityRecyclerView.adapter = AdapterScript(qualities, sheet.activity) { s, s1, s2, l ->
                onQualitySelected(binding,s,s1,s2,l)
            }.apply { selectScript(download?.url) }
        }

        private fun onDownloadClicked(
            sheet:
            DownloadBottomSheet,
            binding: DownloadBottomSheetLayoutBinding,
            view: View
        ) {
            sheet.activity?.hideKeyboard()
            (binding.videoRecyclerView.adapter as? DownloadApiAdapter)?.downloadItems(sheet.context) {
                startDownload(sheet, binding,it)
            }
        }

        private fun startDownload(
            sheet: DownloadBottomSheet,
            binding: DownloadBottomSheetLayoutBinding,
            isAnyItemSelected: Boolean
        ) {
            // Records that the video step found no selection, so the photo step knows whether a
            // toast is due.
            var isLoaderStarted = false
            sheet.lifecycleScope.launch(Dispatchers.Main) {
                // With videos selected the sheet is dismissed, but the photo adapter's
                // downloadItems still runs. Trace: no videos and no photos shows the toast; videos
                // but no photos shows no toast, since isLoaderStarted stays false.
                if (isAnyItemSelected) sheet.dismissSafely() else isLoaderStarted = true
                (binding.photoRecyclerView.adapter as? DownloadApiAdapter)?.downloadItems(sheet.context) {
                    launchPhotoUpdate(sheet,isLoaderStarted,it)
                }
            }
        }

        private fun launchPhotoUpdate(
            sheet: DownloadBottomSheet,
            isLoaderStarted: Boolean,
            isAnyPhotoSelected: Boolean
        ) {
            sheet.lifecycleScope.launch(Dispatchers.Main) {
                // A null context ends the coroutine without a toast.
                if (isAnyPhotoSelected) sheet.dismissSafely() else if (isLoaderStarted) Toasty.info(
                    sheet.context ?: return@launch, sheet.getString(R.string.please_select_at_least_one_item)
                ).show()
            }
        }
    }

    /**
     * Swallows any exception from dismiss so the close paths never throw.
     */
    private fun dismissSafely() {
        try {
            dismiss()
        } catch (e: Throwable) {
        }
    }

    /**
     * Inside this class this member extension takes precedence over the imported hideView, so
     * views hidden from loadData become INVISIBLE and keep their space.
     */
    fun View.hideView() {
        visibility = View.INVISIBLE
    }

    /**
     * Returns the launched Job; each call starts another collection and sets the close listener
     * again.
     */
    fun loadData() = lifecycleScope.launch {
        val binding = binding
        val sheet = this@DownloadBottomSheet
        binding.closeBtn.setOnClickListener { sheet.dismissSafely() }
        BottomSheetUtility.loadAdsIntoSheet(binding.root, sheet.activity)
        viewModel.getVideoData(
            UrlBody(sheet.url, this@DownloadBottomSheet.fromJson),
            tag
        ).collect { value: List<ApiVideoModelItem>? ->
            if (value?.isEmpty() == true) {
                // Only a non-null empty list takes this branch; a null value skips both size
                // checks.
                try {
                    when {
                        // A pasted URL that yields nothing is handed to the host to open; other
                        // sources get an error dialog. Either way the sheet then closes.
                        sheet.fromPaste -> sheet.lister?.openUrl(UrlBody(sheet.url))
                        else -> BottomSheetUtility.showStatusDialog(
                            sheet.activity,
                            sheet.getString(R.string.error),
                            sheet.getString(R.string.failed_to_fetch_data_please_try_again_later)
                        )
                    }
                } catch (e: Throwable) {
                }
                sheet.dismissSafely()
                return@collect
            }
            // A single item is previewed directly; the lists are never built and the loader stays
            // visible.
            if (value?.size == 1) {
                try {
                    val data = value.firstOrNull()
                    // Reversed before mapping, the same order as bindQualityList, so s1[0] is the
                    // last variant in the API list.
                    val s1 = data?.variants.orEmpty().reversed().map { ScriptModel(it?.url.orEmpty(), it?.quality.orEmpty(), "", false) }
                    // An item without variants has nothing to show, so the sheet closes.
                    if (s1.isEmpty()) {
                        sheet.dismissSafely()
                        return@collect
                    }
                    // Compared ignoring case; a null type is not equal, so it takes the video
                    // path.
                    if (data?.type.equals("photo", true)) {
                        BottomSheetUtility.showDirectVideoDelayed(
                            sheet.activity,
                            binding.singleViewImage,
                            s1[0].url,
                            "IMAGE",
                            "",
                            object : ProgressCallback {
                                override fun onResult(result: Result) {
                                    sheet.dismissSafely()
                                }
                            }
                        )
                    }else{
                        // The preview uses the thumbnail when present, else the media URL, and a
                        // file name made from the current time in milliseconds; the sheet closes
                        // when the callback reports a result.
                        BottomSheetUtility.updateDirectVideoView(
                            sheet.activity,
                            binding.singleView,
                            s1[0].url,
                            data?.thumb ?: s1[0].url,
                            System.currentTimeMillis().toString(),
                            "mp4",
                            s1,
                            object : ProgressCallback {
                                override fun onResult(result: Result) {
                                    sheet.dismissSafely()
                                }
                            }
                        )

                    }
                } catch (e: Throwable) {
                }
                return@collect
            }
            // Two or more items: the loader is swapped for the list content.
            binding.loader.visibility = View.GONE
            binding.main.visibility = View.VISIBLE
            binding.videoRecyclerView.adapter = DownloadApiAdapter(tag) { item, download ->
                bindQualityList(binding, sheet, item, download)
            }.apply {
                try {
                    // Videos keep type "video" ignoring case or any type containing "gif"
                    // (case-sensitive); items of other types appear in neither list.
                    this.submitList(value!!.filter { (it.type?.equals("video", true) == true) || it.type?.contains("gif") == true })
                    if (this.currentList.isEmpty()){
                        // view3 is hidden when either list is empty.
                        binding.videoTxt.hideView()
                        binding.videoRecyclerView.hideView()
                        binding.view3.hideView()
                    }
                    "${getString(R.string.string_video_folders)} : ${this.currentList.size}"
                    binding.videoTxt.text = "${getString(R.string.string_video_folders)} : ${this.currentList.size}"
                }catch (e: Throwable) {
                }
            }
            // The empty callback means tapping a photo opens no quality list.
            binding.photoRecyclerView.adapter = DownloadApiAdapter(tag) { item, download ->
            }.apply {
                try {
                        this.submitList(value!!.filter { (it.type?.equals("photo", true) == true) })
                        if (this.currentList.isEmpty()){
                            binding.photoTxt.hideView()
                            binding.photoRecyclerView.hideView()
                            binding.view3.hideView()
                        }
                        " | ${getString(R.string.string_photos)} : ${this.currentList.size}"
                        binding.photoTxt.text = "${getString(R.string.string_photos)} : ${this.currentList.size}"

                }catch (e: Throwable) {
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = binding
        // Only a newly created sheet loads here; a reused one was already loaded by show().
        if (init) loadData()
        binding.downloadBtn.setOnClickListener {
            onDownloadClicked(this, binding, it)
        }
        return binding.root
    }
}
