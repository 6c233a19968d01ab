/*
 * Loads media items into the cast queue, starting at index zero and position zero with empty
 * custom data. Any exception is ignored.
 */
package com.example.common_player.activity

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.velvodor.fenster.cromecast.CastQueueHolder
import kotlin.jvm.internal.Ref
import org.json.JSONObject

internal fun CommonPlayerMainActivity.playVideoOnCastQueueAction(validMediaItems: Array<MediaQueueItem>, rmc: Ref.ObjectRef<*>) {
    try {
        // Stored first, so the holder keeps the items even when no client is set.
        CastQueueHolder.setQueueItems(validMediaItems)
        (rmc.element as RemoteMediaClient?)?.queueLoad(validMediaItems, 0, 0, JSONObject())
    } catch (e: Exception) {
    }
}
