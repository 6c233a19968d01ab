/*
 * Loads the clicked queue item and every item after it as a new remote queue on a Cast receiver.
 * When no item array is held, it shows an error toast if the activity is still running.
 */
package com.velvodor.fenster.cromecast

import android.app.Activity
import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.ixrovel.themelibrary.ThemeUtils
import es.dmoral.toasty.Toasty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.jvm.internal.Ref

internal fun castQueueItemClick(
    ref: Ref.ObjectRef<Array<MediaQueueItem>?>,
    index: Int,
    client: RemoteMediaClient?,
    activity: Activity
) {
    // Keeps the items from index to the end. For example, with 5 items and index 2, items 2, 3 and
    // 4 remain. An index from 0 to size is required, and an index equal to size gives an empty
    // array.
    val subArray = ref.element?.copyOfRange(index, ref.element!!.size)
    if (subArray != null) {
        val newSize = subArray.size
        val tempArray = arrayOfNulls<MediaQueueItem>(newSize)
        for (n in subArray.indices) {
            tempArray[n] = subArray[n]
        }
        // Runs on the main thread, which RemoteMediaClient calls need. Start index 0 is the
        // clicked item, and repeat mode 0 is repeat off. A null client does nothing.
        CoroutineScope(Dispatchers.Main).launch {
            client?.queueLoad(
                tempArray,
                0,
                0,
                JSONObject()
            )
        }
    } else {
        // The toast appears only if the activity is still running when the main thread gets to it.
        CoroutineScope(Dispatchers.Main).launch {
            if (ThemeUtils.isActivityRunning(activity)) {
                Toasty.error(activity, "Something went wrong").show()
            }
        }
    }
}
