/*
 * Shows a list of media items, each keyed by the URL of its first variant, and keeps a map from
 * that URL to a Download record with selection, quality, size, name and type. Binding a row
 * creates its record the first time that URL appears and then fetches the size in the background.
 * Checkbox and quality taps update the records and the highlighted row, and the constructor
 * callback is told which item was tapped. updateSelectedDownload rewrites the record of the
 * highlighted row, and downloadItems sends every selected record to the saved download queue and
 * starts the download service if it is not already running.
 */
package ralsalix.loremar.lmvideodownloader

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.extension.loadImage
import com.ixrovel.themelibrary.hideView
import com.ixrovel.themelibrary.runInBackground
import com.ixrovel.themelibrary.showView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import ralsalix.loremar.lmvideodownloader.databinding.VideoModelItemApiBinding
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew
import ralsalix.loremar.lmvideodownloader.utils.Utils

/**
 * The callback receives the tapped item and its record, or (null, null) when the highlighted row
 * is tapped again to close it.
 */
class DownloadApiAdapter(
    private val downloadTag: String? ,
    private val callback: (ApiVideoModelItem? , Download?) -> Unit) : BaseAdapter<ApiVideoModelItem>(
    ApiVideoModelItem.diffCallback()) {

    val tag: String?
        get() = downloadTag

    /**
     * Adapter position of the highlighted row; -1 means no row is highlighted.
     */
    private var selectedPosition = -1
    /**
     * Makes the automatic quality tap for a one-item list happen only once per adapter instance.
     */
    private var firstItemPending = true

    /**
     * Items without variants all get a null key, so they share one entry.
     */
    private val downloads = hashMapOf<String? , Download?>()

    override fun onCreateHolder(parent: ViewGroup , viewType: Int): BaseHolder {
        // The binding is inflated through its static inflate(LayoutInflater, ViewGroup, boolean) method
        val binding = VideoModelItemApiBinding::class.java
            .getMethod("inflate" ,
                LayoutInflater::class.java ,
                ViewGroup::class.java ,
                Boolean::class.javaPrimitiveType)
            .invoke(null , LayoutInflater.from(parent.context) , parent , false) as VideoModelItemApiBinding
        return DownloadApiHolder(binding)
    }

    override fun onBindHolder(holder: BaseHolder , position: Int) {
        if (holder is DownloadApiHolder) {
            val item = getItem(position)

            // Any exception while binding is swallowed, which can leave the row only partly bound.
            runCatching {
                if (selectedPosition == position) {
                    holder.binding.imageThumbnail.strokeWidth =
                        ThemeUtils.dpToPx(3F , holder.context)
                    holder.binding.dropdown.rotation = 180F
                } else {
                    holder.binding.imageThumbnail.strokeWidth = 0F
                    holder.binding.dropdown.rotation = 0F
                }

                val urlItem = item.variants?.firstOrNull()?.url

                // A URL with no record yet counts as checked, so new rows start selected, matching
                // the default of Download.isSelected.
                holder.binding.checkBox.isChecked = downloads[urlItem]?.isSelected != false
                holder.binding.imageGray.visibility = if (!holder.binding.checkBox.isChecked) View.VISIBLE else View.GONE

                if (item.type?.startsWith("photo" , true ) == true) holder.binding.qualityView.hideView()
                else holder.binding.qualityView.showView()

                holder.binding.checkBox.setOnClickListener {
                    onCheckBoxClicked(urlItem , holder , it)
                }

                // A record is built only on the first bind of a URL, so later binds keep the
                // quality, size and selection that the user set.
                if (!downloads.containsKey(urlItem)) {
                    holder.binding.quality.text = if(item.variants?.firstOrNull()?.quality != null) item.variants?.firstOrNull()?.quality?:"N/A" else  "N/A"

                    val download = Download()
                    download.url = item.variants?.firstOrNull()?.url
                    download.quality = item.variants?.firstOrNull()?.quality

                    // For example, tag "x", type "video" and position 2 give "x_video_2_" followed
                    // by the current time in milliseconds.
                    download.name = "${downloadTag}_${item.type}_${position}_${System.currentTimeMillis()}"
                    // The "video" prefix test ignores case, but the "gif" test is case-sensitive;
                    // anything else is treated as a png image.
                    download.type = if (item.type?.startsWith("video" , true) == true) "mp4"
                    else if (item.type?.contains("gif") == true) "mp4"
                    else "png"
                    // An empty size makes loadSize ask the server for the length.
                    download.size = ""
                    download.isSelected = holder.binding.checkBox.isChecked
                    download.fileType = if (item.type?.startsWith("video" , true) == true) "video"
                    else if (item.type?.contains("gif") == true) "video"
                    else "image"

                    downloads[urlItem] = download
                } else {
                    val download = downloads[urlItem]
                    holder.binding.quality.text = download?.quality?:"N/A"
                }

                loadSize(urlItem , holder.binding.size)

                holder.binding.qualityView.setOnClickListener {
                    onQualityClicked(position , holder , it)
                }

                holder.binding.imageThumbnail.loadImage(item.thumb)

                // With a single item, its quality picker opens as if the user had tapped it.
                if (itemCount == 1) {
                    if (firstItemPending) {
                        firstItemPending = false
                        holder.binding.qualityView.performClick()
                    }
                }
            }
        }
    }

    /**
     * Runs on an IO coroutine, so the callback is also invoked off the main thread; any exception
     * skips the callback entirely.
     */
    fun downloadItems(context: Context? , callback: (Boolean) -> Unit) {
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                val queue = DownloadQueuesNew.load(context)
                var pos = 0
                for (d in downloads.values) {

                    if (d?.isSelected == true) {
                        // pos only counts selected records that have no name yet, so fallback
                        // names are numbered 1, 2, and so on.
                        if (d.name.isNullOrEmpty()) {
                            d.name = "${tag}_${d.fileType}_${++pos}_${System.currentTimeMillis()}"
                        }

                        queue.add(d.size ,
                            d.type ,
                            d.url ,
                            d.name ,
                            "" ,
                            false ,
                            "" ,
                            d.thumbnail ,
                            d.fileType)

                    }
                }
                // The queue is saved only when it has a top video after the additions, and false
                // is reported otherwise.
                if (queue.topVideo == null)
                    callback(false)
                else {
                    callback(true)
                    queue.save(context)
                    if (!Utils.isServiceRunning(DownloadManager::class.java , context)) {
                        startDownloadService(queue.topVideo)
                    }
                }
            }
        }
    }

    /**
     * Passes the queue's top video to the download service through the application's shared
     * intent, after DownloadManager.prepare().
     */
    private fun startDownloadService(video: DownloadProgressVideo) {
        runInBackground {
            runCatching {
                DownloadManager.prepare()
                val intent = LMvdApp.getInstance().downloadManagerIntent
                intent.putExtra("link" , video.link)
                intent.putExtra("name" , video.name)
                intent.putExtra("type" , video.type)
                intent.putExtra("size" , video.size)
                intent.putExtra("page" , video.page)
                intent.putExtra("chunked" , video.chunked)
                intent.putExtra("website" , video.website)
                LMvdApp.getInstance().startService(intent)
            }
        }
    }

    /**
     * Flags every existing record on IO and then rebinds all rows on the main thread so the
     * checkboxes follow.
     */
    fun allSelected(selected : Boolean){
        CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                for(entry in downloads.entries){
                    runCatching {
                        entry.value?.isSelected = selected
                        downloads[entry.key] = entry.value
                    }
                }
            }
            withContext(Dispatchers.Main) {
                runCatching {
                    notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Swaps in a copy of the record that carries the checkbox's new state, then rebinds every row
     * so the gray overlay matches.
     */
    private fun onCheckBoxClicked(urlItem : String? , holder: BaseHolder , view : View) {
        runCatching {
            downloads[urlItem ?: ""] = downloads[urlItem ?: ""]?.copy()?.apply {
                isSelected = (holder as DownloadApiHolder).binding.checkBox.isChecked
            }
        }
        notifyDataSetChanged()
    }

    /**
     * A second tap on the highlighted row clears it and reports (null, null). Any other tap
     * reports the item and its record, moves the highlight, and refreshes both the old row and the
     * new one.
     */
    private fun onQualityClicked(position: Int , holder: BaseHolder , view: View) {
        if (selectedPosition == position) {
            callback.invoke(null , null)
            val oldSelectedPosition = selectedPosition
            holder as DownloadApiHolder
            val currentPosition = holder.adapterPosition
            selectedPosition = -1
            notifyItemChanged(oldSelectedPosition)
            notifyItemChanged(currentPosition)
            return
        }

        holder as DownloadApiHolder

        var item = getItem(holder.adapterPosition)

        val urlItem = item?.variants?.firstOrNull()?.url

        val download = downloads[urlItem]
        callback.invoke(item , download)
        val oldSelectedPosition = selectedPosition
        selectedPosition = holder.adapterPosition

        notifyItemChanged(oldSelectedPosition)
        notifyItemChanged(holder.adapterPosition)
    }

    /**
     * The record stays under the key of the first variant, because bind and loadSize look it up
     * that way, but its url now points to the chosen variant. The highlight is cleared afterwards.
     */
    fun updateSelectedDownload(urlItem : String , sizeOf: Long) {
        if(selectedPosition == -1){
            return
        }
        val oldUrlItem = getItem(selectedPosition).variants?.firstOrNull()?.url
        downloads[oldUrlItem] = downloads[getItem(selectedPosition).variants?.firstOrNull()?.url]?.copy()?.apply {
            url = urlItem
            runCatching {
                // Takes the quality of the variant whose URL matches urlItem; this is null when no
                // variant matches.
                quality = getItem(selectedPosition).variants?.firstOrNull { it?.url == urlItem }?.quality
            }
            runCatching {
                // sizeOf is stored as a Long string, which loadSize reads back as a Long.
                size = sizeOf.toString()
            }
        }
        // For example, a sizeOf of 1048576 is stored as "1048576", and loadSize later shows it as
        // about 1 MB.
        selectedPosition = -1
        notifyDataSetChanged()
    }

    /**
     * The text view is tagged with the URL, so a recycled view only shows the size of the URL it
     * is bound to now. Map reads and writes run on the main thread, while the network request runs
     * on IO.
     */
    fun loadSize(urlItem : String? , textView: TextView) {
        textView.tag = urlItem
        CoroutineScope(Dispatchers.IO).launch {
            if (urlItem == null) return@launch
            runCatching {
                val fileSize: Long
                // The server is only contacted when no size is stored. URLConnection reports -1 as
                // the content length when the length is unknown.
                if (withContext(Dispatchers.Main) { downloads[urlItem]?.size.isNullOrEmpty() }) {
                    val url = URL(urlItem)
                    val urlConnection = url.openConnection()
                    fileSize = try {
                        urlConnection.connect()
                        urlConnection.contentLength.toLong()
                    } finally {
                        (urlConnection as? HttpURLConnection)?.disconnect()
                    }
                    withContext(Dispatchers.Main) {
                        downloads[urlItem] = downloads[urlItem]?.copy()?.apply {
                            this.size = "$fileSize"
                        }
                    }
                } else {
                    // A stored size that does not parse as a Long throws, and runCatching then
                    // leaves the text unchanged.
                    fileSize = withContext(Dispatchers.Main) { downloads[urlItem]?.size?.toLong() } ?: 0L
                }
                withContext(Dispatchers.Main) {
                    runCatching {
                        // The view may have been rebound to another URL while the size was
                        // loading.
                        if (textView.tag == urlItem)
                            textView.text = Formatter.formatFileSize(textView.context , fileSize)
                    }
                }
            }
        }
    }

    /**
     * Records are usually replaced with copy() rather than changed in place. allSelected and
     * downloadItems are the exceptions and change them directly.
     */
    data class Download(
        var url: String? = null ,
        var size: String? = null ,
        var type: String? = null ,
        var thumbnail: String? = null ,
        var name: String? = null ,
        var isSelected: Boolean = true ,
        var fileType: String? = null, var quality : String? = null
    )

}
