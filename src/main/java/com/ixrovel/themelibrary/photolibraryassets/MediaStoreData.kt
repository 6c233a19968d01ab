package com.ixrovel.themelibrary.photolibraryassets

import java.io.Serializable

/**
 * One image of the status saver or the downloads list: its uri (a path or a content uri), size,
 * times, date label, display name (thumbnailPath) and full path (title). selected marks it in a
 * multi-selection; highlighted marks a status already saved.
 */
class MediaStoreData @JvmOverloads constructor(
    @JvmField var rowId: Long,
    @JvmField var uri: String,
    @JvmField var size: Long,
    @JvmField var mimeType: String?,
    @JvmField var dateTaken: Long,
    @JvmField var dateModified: Long,
    @JvmField var orientation: Int,
    @JvmField var dateLabel: String?,
    @JvmField var type: String?,
    @JvmField var thumbnailPath: String? = null,
    @JvmField var title: String = ""
) : Serializable {
    @JvmField
    var selected = false

    @JvmField
    var highlighted = false
}
