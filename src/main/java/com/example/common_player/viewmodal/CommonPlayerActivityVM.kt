/*
 * Holds the playlist queue for a player screen and exposes it to data binding through observable
 * fields. The queue comes from ExoPlayerDataHolder at construction. initAdapters wraps that queue
 * in a layout manager, a list adapter and a drag-and-swipe touch helper, so scroll and selection
 * calls do nothing until it has run. Dragging swaps queue entries, while swipes and the adapter's
 * remove callback both go through removeVideo, which keeps currentVideoPosition in step and
 * notifies the listener and adapter. showScreenShot briefly shows a captured bitmap with an
 * animation and asks the media scanner to index the saved file.
 */
package com.example.common_player.viewmodal

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.example.base.utils.ResourceProvider
import com.example.common_player.listener.IPlayerVMListener
import com.velvodor.fenster.exoplayer.ExoPlayerListAdapter
import com.velvodor.fenster.exoplayer.RecyclerViewItemClickListener
import com.velvodor.fenster.helper.ExoPlayerDataHolder
import com.velvodor.fenster.model.VideoFileInfo
import com.ixrovel.themelibrary.R

import java.io.File
import java.util.ArrayList
import java.util.Collections

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CommonPlayerActivityVM(val context: Context) : ViewModel(), RecyclerViewItemClickListener, Animation.AnimationListener {
    // Names the layout's binding reads (common_player_activity, playlist_sheet).
    val nextText = ObservableField<String>()
    val prevText = ObservableField<String>()
    val mHolderListVisibility = ObservableInt(View.GONE)
    val mToolbarVisibility = ObservableInt(View.GONE)
    /**
     * These getters return the same observable objects declared below, so binding expressions can
     * reach them under either name.
     */
    fun getAdapter() = adapterField
    fun getLayoutManager() = layoutManagerField
    fun getItemTouchHelper() = itemTouchHelperField
    fun getAnimNextVisibility() = primaryToggle
    fun getAnimPrevVisibility() = secondaryToggle
    fun getIjkSurfaceContainerVisibility() = tertiaryToggle
    fun getAnimation() = animationField
    fun getMScreenshotBitmap() = screenShotBitmap
    fun getMScreenshotVisibility() = screenShotVisible

    /**
     * Both stay null until initAdapters runs; every use goes through a safe call, so earlier calls
     * are silently skipped.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var adapter: ExoPlayerListAdapter? = null
    val layoutManagerField = ObservableField<RecyclerView.LayoutManager?>()
    val adapterField = ObservableField<ExoPlayerListAdapter?>()
    val screenShotVisible: ObservableBoolean = ObservableBoolean(false)
    val primaryToggle = ObservableBoolean(false)
    val secondaryToggle = ObservableBoolean(false)
    val tertiaryToggle = ObservableBoolean(false)
    /**
     * Index of the playing entry within queue, kept in step by removeVideo and set from outside by
     * setCurrentVideoPosition.
     */
    private var currentVideoPosition = 0
    private var listener: IPlayerVMListener? = null
    val currentIndex = ObservableInt(0)
    val visibility = ObservableInt(View.GONE)
    private var screenShotAnimation: Animation? = null
    val screenShotBitmap = ObservableField<Bitmap?>()
    val itemTouchHelperField = ObservableField<ItemTouchHelper>()
    val animationField = ObservableField<Animation?>()
    private var queue: MutableList<VideoFileInfo?> = mutableListOf()
    private val resourceProvider: ResourceProvider = ResourceProvider.getInstance()

    val primaryValue : ObservableField<Any?> = ObservableField<Any?>()
    var secondaryValue : ObservableField<Any?> = ObservableField<Any?>()

    /**
     * Runs before initAdapters can be called, so the adapter is built on the holder's list when
     * one exists and on an empty list otherwise.
     */
    init {
        if (ExoPlayerDataHolder.getVideoList() != null) {
            queue = ExoPlayerDataHolder.getVideoList()!!
        }
    }

    private val swipeCallback = object :
        ItemTouchHelper.SimpleCallback(ItemTouchHelper.ACTION_STATE_IDLE, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            // These flags replace the ones given to the constructor, so rows can be dragged up or
            // down and swiped toward start or end.
            return ItemTouchHelper.Callback.makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN,
                ItemTouchHelper.START or ItemTouchHelper.END
            )
        }

        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            // The adapter is told about the move first, then the two queue entries are swapped so
            // the list matches the rows on screen.
            adapter?.notifyItemMoved(viewHolder.adapterPosition, target.adapterPosition)
            Collections.swap(queue, viewHolder.adapterPosition, target.adapterPosition)
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, swipeDirection: Int) {
            // A swiped row is removed exactly as if the adapter had reported it through onRemove.
            removeVideo(viewHolder.adapterPosition)
        }

        override fun isItemViewSwipeEnabled(): Boolean {
            return true
        }

        override fun isLongPressDragEnabled(): Boolean {
            return true
        }
    }

    override fun onRemove(position: Int) {
        Log.d("remove_queue", "onItemRemoved: vm ")
        removeVideo(position)
    }

    /**
     * Positions outside the queue are ignored. There are three cases: removing the only remaining
     * entry, removing the playing entry, or removing any other entry.
     */
    fun removeVideo(position: Int) {
        if (queue != null && position >= 0 && position < queue!!.size) {
            if (position == 0 && queue!!.size == 1) {  //when user delete all video(s) which is single or last video
                resourceProvider.showNormalToast("Removed all video(s) from Queue.")
                // Both branches perform the same removeAt; the entry is removed only when queue is
                // an ArrayList.
                when (queue) {
                    is ArrayList<*> -> (queue as ArrayList<VideoFileInfo?>).removeAt(position)
                    is ArrayList<VideoFileInfo?> -> (queue as ArrayList<VideoFileInfo?>).removeAt(
                        position
                    )
                }
                // The queue is now empty; the listener is given index 0, and the adapter is then
                // given the empty list.
                listener?.onPlayerIndexChanged(position, false)
                adapter?.updateAndNoitfy(queue)
                adapter?.notifyItemRemoved(position)
                adapter?.notifyDataSetChanged()
                listener?.onPlaybackUpdated()
            } else if (position == currentVideoPosition) {
                when (queue) {   //Here user delete the current playing video but queues have some videos
                    is ArrayList<*> -> (queue as ArrayList<VideoFileInfo?>).removeAt(
                        position
                    )
                    is ArrayList<VideoFileInfo?> -> (queue as ArrayList<VideoFileInfo?>).removeAt(
                        position
                    )
                }

                // Later items shift down, so the same index now names the next video. For queue
                // [A,B,C] playing 1, removing B leaves [A,C] and index 1 plays C. Removing the last
                // item plays the new last item.
                val nextPosition = if (position < queue.size) position else queue.size - 1
                // The first branch already handled a single-entry queue, so queue is non-empty
                // here and nextPosition is at least 0; selection moves there before the listener
                // is asked to play it.
                currentVideoPosition = nextPosition
                listener?.onItemsLoaded(queue)
                adapter?.notifyItemRemoved(position)
                adapter?.updateAndNoitfy(queue)
                adapter?.setSelectedPosition(nextPosition)
                listener?.onPlayerIndexChanged(
                    nextPosition,
                    false
                )//this is used for playing the position video.
            } else {
                when (queue) {
                    is ArrayList<*> -> (queue as ArrayList<VideoFileInfo?>).removeAt(
                        position
                    )
                    is ArrayList<VideoFileInfo?> -> (queue as ArrayList<VideoFileInfo?>).removeAt(
                        position
                    )
                }
                // Removing a row above the playing one shifts the playing index down by one.
                listener?.onItemsLoaded(queue)
                adapter?.notifyItemRemoved(position)
                adapter?.updateAndNoitfy(queue)
                // Removing a row after the playing one leaves the index unchanged; for example,
                // playing 3 and removing 1 moves the index to 2 and reselects it.
                if (position < currentVideoPosition) {
                    currentVideoPosition--
                    adapter?.setSelectedPosition(currentVideoPosition)
                }
            }
        }
    }

    /**
     * An offset of 0 aligns the row with the top of the list.
     */
    fun scrollToPosition(position: Int) {
        layoutManager?.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Only stores the index; the adapter's selection changes through initAdapters or
     * updateCurrentVideoPosition, so call this before initAdapters to set the initial highlight.
     */
    fun setCurrentVideoPosition(position: Int) {
        currentVideoPosition = position
    }

    fun setListener(listener: IPlayerVMListener) {
        this.listener = listener
    }

    /**
     * A tapped row asks the listener to play that index and then calls onPlaylistEnded; the queue
     * itself is left unchanged.
     */
    override fun onItemClick(position: Int) {
        listener?.onPlayerIndexChanged(position, false)
        listener?.onPlaylistEnded()
    }

    /**
     * Each call builds a new layout manager, adapter and touch helper around the current queue and
     * publishes them through the observable fields for the binding to pick up.
     */
    fun initAdapters() {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        layoutManagerField.set(layoutManager)
        adapter = ExoPlayerListAdapter(context, queue, this,
        1)
        adapterField.set(adapter)
        adapter?.setSelectedPosition(currentVideoPosition)
        itemTouchHelperField.set(ItemTouchHelper(swipeCallback))
    }

    /**
     * These callbacks are registered on the screenshot animation in showScreenShot and take no
     * action.
     */
    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {

    }

    override fun onAnimationRepeat(animation: Animation?) {

    }


    fun showScreenShot(path: String?, bitmap: Bitmap?) {
        // Only exceptions thrown before the launch are swallowed here; failures inside the
        // launched coroutine are outside this try.
        try {
            screenShotAnimation = AnimationUtils.loadAnimation(context, R.anim.move)
            screenShotAnimation?.setAnimationListener(this)
            resourceProvider.showSuccessToast("Saved to$path")


            screenShotBitmap.set(bitmap)

            screenShotVisible.set(true)

            animationField.set(screenShotAnimation)



            // The scan broadcast is sent off the main thread, and the preview is hidden back on
            // Main about 200 ms later. When path is null, no broadcast is sent but the preview is
            // still hidden. viewModelScope cancels this work when the ViewModel is cleared.
            viewModelScope.launch(Dispatchers.Default) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                if (path != null) {
                    val contentUri = Uri.fromFile(File(path))
                    intent.data = contentUri
                    context.sendBroadcast(intent)
                }
                delay(200)
                withContext(Dispatchers.Main) {
                    screenShotVisible.set(false)
                }
            }
        } catch (e: Exception) {
            //Ignore This
        }
    }

    /**
     * Changes only the adapter's highlighted row and redraws it; currentVideoPosition is left as
     * it was.
     */
    fun updateCurrentVideoPosition(position: Int) {
        adapter?.setSelectedPosition(position)
        adapter?.notifyDataSetChanged()
    }

}
