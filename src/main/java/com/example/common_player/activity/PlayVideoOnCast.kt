/*
 * Stores the queue in CastQueueHolder, then loads it on the remote client from item 0 at position
 * 0. A null client skips the load, and exceptions are swallowed.
 */
package com.example.common_player.activity

import com.google.android.gms.cast.MediaQueueItem
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.velvodor.fenster.cromecast.CastQueueHolder
import kotlin.jvm.internal.Ref
import org.json.JSONObject

suspend fun playVideoOnCast(mediaQueueItems: Array<MediaQueueItem>, mRemoteMediaClient: Ref.ObjectRef<RemoteMediaClient?>) {
    try {
        CastQueueHolder.setQueueItems(mediaQueueItems)
        mRemoteMediaClient.element?.queueLoad(mediaQueueItems, 0, 0, JSONObject())

    } catch (ignored: Exception) {
    }
}
