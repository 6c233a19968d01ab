/*
 * Shows a list of ScriptModel entries as selectable cards, each with a resolution label, a file
 * size fetched over the network and a mute icon when the stream has no audio track. Binding a card
 * starts background coroutines on the activity's lifecycleScope. Their results are applied on the
 * main thread only if the view's tag still holds the same url, because a recycled view may have
 * been rebound in the meantime. Sizes are cached per url in a map guarded by synchronized, and a
 * card click reports that cached size to the callback and moves the highlight.
 */
package ralsalix.loremar.lmvideodownloader

import android.annotation.SuppressLint
import android.media.MediaMetadataRetriever
import android.os.Build
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ralsalix.loremar.lmvideodownloader.databinding.ScriptTypeHelperBinding
import java.net.HttpURLConnection
import java.net.URL
import java.util.HashMap

@Suppress("DEPRECATION")
class AdapterScript(
    private val scriptList: List<ScriptModel>,
    val activity: FragmentActivity?,
    private var callback: (
        format: String,
        ext: String,
        size: String,
        sizeInt: Long
    ) -> Unit
) : RecyclerView.Adapter<AdapterScript.ScriptViewHolder>() {

    /**
     * Content length per url. URLConnection reports -1 when the server sends no length, and that
     * value is stored as it is.
     */
    private var fileSizes = HashMap<String, Int>()
    /**
     * Position of the highlighted card. After selectScript with an unknown url it becomes -1, so
     * no card is highlighted.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int = scriptList.size

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ScriptViewHolder, position: Int) {
        with(holder.binding) {
            if (selectedPosition == position) {
                cardScript.setBackgroundResource(R.drawable.bg_video_script_selected)
                checkSign.visibility = View.VISIBLE
            } else {
                cardScript.setBackgroundResource(R.drawable.bg_video_script)
                checkSign.visibility = View.INVISIBLE
            }
            //show warning if video has no audio
            kotlin.runCatching {
                val audioUrl = scriptList[position].url
                // The tag marks which url this icon is bound to, so a late answer for an earlier
                // binding of a recycled view is dropped.
                hasAudio.tag = audioUrl
                isVideoHaveAudioTrack(audioUrl) { isValid ->
                    if (hasAudio.tag != audioUrl) return@isVideoHaveAudioTrack
                    if (!isValid)
                        hasAudio.setImageDrawable(
                            activity?.let {
                                AppCompatResources.getDrawable(
                                    it,
                                    R.drawable.mute
                                )
                            }
                        )
                    else
                        hasAudio.setImageDrawable(null)
                }
            }
            getSize(scriptList[position], scriptSize)
            cardScript.setOnClickListener { view ->
                kotlin.runCatching {
                    // The position is read at click time rather than captured at bind time. If it
                    // is -1, the list lookup throws and runCatching swallows it, so the click does
                    // nothing.
                    val item = scriptList[holder.adapterPosition]
                    val fileSize = synchronized(fileSizes) { fileSizes[item.url] }
                    // If the size has not loaded yet, fileSize is null, and both the formatted and
                    // raw sizes passed on are zero.
                    callback(
                        item.url,
                        if (item.isAudio) "mp3" else "mp4",
                        Formatter.formatFileSize(view.context, fileSize?.toLong() ?: 0L),
                        fileSize?.toLong() ?: 0L
                    )
                    // The whole list is redrawn so the old card loses its highlight and the new
                    // one gains it.
                    selectedPosition = holder.adapterPosition
                    notifyDataSetChanged()
                }
            }
            with(scriptList[position]) {
                // For example, an empty pixel gives "N/A", a numeric "720" on a video gives
                // "720P", and "720p" or any audio entry is shown unchanged.
                scriptP.text = when {
                    this.pixel.isEmpty() -> {
                        "N/A"
                    }
                    !this.pixel.contains("P", true) && !isAudio && isNumericPixel -> {
                        "${this.pixel}P"
                    }
                    else -> {
                        this.pixel
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScriptViewHolder =
        ScriptViewHolder(ScriptTypeHelperBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    fun selectScript(scriptName: String?) {
        kotlin.runCatching {
            // A null name is matched as "", and a url not in the list gives indexOf -1.
            selectedPosition = scriptList.map { script -> script.url }.indexOf(scriptName ?: "")
            notifyDataSetChanged()
        }
    }

    //load video file size in background
    private fun getSize(script: ScriptModel, tvSize: TextView) {
        tvSize.tag = script.url
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            kotlin.runCatching {
                // A cached url skips the network. The presence check and the read are two separate
                // synchronized blocks.
                val size =
                    if (synchronized(fileSizes) { fileSizes.containsKey(script.url) })
                        synchronized(fileSizes) { fileSizes[script.url] }
                    else {
                        // connect() sends the request and contentLength is read from the response
                        // headers. The connection is closed in finally even when reading fails.
                        URL(script.url).openConnection().run {
                            try {
                                connect()
                                contentLength
                            } finally {
                                (this as? HttpURLConnection)?.disconnect()
                            }
                        }.also { newSize ->
                            synchronized(fileSizes) { fileSizes[script.url] = newSize }
                        }
                    } ?: 0
                withContext(Dispatchers.Main) {
                    kotlin.runCatching {
                        // Set only if the view still shows this url. A recycled view bound to
                        // another item keeps its own text.
                        if (tvSize.tag == script.url) tvSize.text = Formatter.formatFileSize(
                            tvSize.context,
                            size.toLong()
                        )
                    }
                }
            }
        }
    }

    private fun isVideoHaveAudioTrack(
        videoPath: String?, callback: (Boolean) -> Unit
    ) {
        if (videoPath.isNullOrEmpty())
            callback(false)
        var result = false
        activity?.lifecycleScope?.launch(Dispatchers.IO) {
            kotlin.runCatching {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(videoPath)
                    // Only the exact value "yes" counts as having audio. null or any other value
                    // means no audio.
                    result = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) == "yes"
                    withContext(Dispatchers.Main) {
                        callback(result)
                    }
                } finally {
                    // Runs after the result is delivered or on failure; close() is called from
                    // API 29 (Q) upward and release() below it.
                    kotlin.runCatching {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            retriever.close()
                        } else {
                            retriever.release()
                        }
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    callback(false)
                }
            }
        }
    }

    /**
     * Holds the inflated binding, so bind code reaches views without lookups.
     */
    class ScriptViewHolder(val binding: ScriptTypeHelperBinding) : RecyclerView.ViewHolder(binding.root)
}
