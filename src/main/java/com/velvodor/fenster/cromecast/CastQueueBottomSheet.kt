/*
 * Shows the Cast queue in a bottom sheet and, when an item is tapped, reloads the receiver's queue
 * starting from that item. showQueueSheet reads the items from CastQueueHolder and builds a
 * QueueAdapter. It stores that adapter in the shared adapter field so it can be reached while the
 * sheet is open. The remote client is looked up from the shared CastContext at tap time. When no
 * session is connected, the client is null and the queue load is skipped.
 */
package com.velvodor.fenster.cromecast

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velvodor.fenster.R
import com.ixrovel.themelibrary.ThemeUtils

import es.dmoral.toasty.Toasty

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import org.json.JSONObject

object CastQueueBottomSheet : CoroutineScope {


    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Holds the adapter of the most recently opened sheet. It becomes null once that sheet is
     * dismissed.
     */
    var adapter: QueueAdapter? = null

    private val scope = MainScope()

    /**
     * Returns the client only for a connected session. Otherwise it returns null.
     */
    private fun getRemoteMediaClient(act: Activity): RemoteMediaClient? {
        val remoteMediaClient: RemoteMediaClient? = null
        val castSession = CastContext.getSharedInstance(act)
            .sessionManager.currentCastSession
        return if (castSession != null && castSession.isConnected) {
            castSession.remoteMediaClient
        } else {
            remoteMediaClient
        }
    }


    fun showQueueSheet(activity: Activity) {
        val view: View =
            activity.layoutInflater.inflate(R.layout.queue_bottom_sheet, null)
        // items stays null when the holder has none. A tap then hits the null branch and shows the
        // error toast.
        var items: Array<MediaQueueItem>? = null
        if (CastQueueHolder.getQueueItems() != null) {
            items = CastQueueHolder.getQueueItems()
        }
        val bottomSheetDialog =
            BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.MyBottomSheetStyle)
        bottomSheetDialog.setContentView(view)
        bottomSheetDialog.show()
        bottomSheetDialog.setCanceledOnTouchOutside(true)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        adapter = QueueAdapter(activity, items)
        val sheetAdapter = adapter
        // The identity check stops the dismissal of an older sheet from clearing the adapter of a
        // newer one.
        bottomSheetDialog.setOnDismissListener { if (adapter === sheetAdapter) adapter = null }
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(activity)
        adapter?.setEventListener(object : QueueAdapter.EventListener {
            override fun onItemSelected(videoFile: MediaQueueItem?, position: Int) {
                val remoteMediaClient = getRemoteMediaClient(activity)
                CoroutineScope(Dispatchers.IO).launch {
                    // Queue from the clicked item to the end
                    val subArray = items?.let { it.copyOfRange(position, it.size) }
                    // For five items and position 2, copyOfRange(2, 5) gives items 2 to 4. Start
                    // index 0 in queueLoad then begins at the tapped item.
                    if (subArray != null) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // Uses start index 0 and repeat mode 0, which is
                            // MediaStatus.REPEAT_MODE_REPEAT_OFF. The call is made on the main
                            // dispatcher.
                            remoteMediaClient?.queueLoad(subArray, 0, 0, JSONObject())
                        }

                    } else {
                        CoroutineScope(Dispatchers.Main).launch {
                            // The toast runs only if the activity is still alive, because the
                            // coroutine can finish after the activity has closed.
                            if(ThemeUtils.isActivityAlive(activity)) { Toasty.error(activity, "Something went wrong").show()}
                        }
                    }
                }
                // The sheet closes right after the tap, without waiting for the launched work.
                bottomSheetDialog.cancel()
            }
        })
    }



}
