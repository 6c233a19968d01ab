/*
 * Callback for an image save click, carrying two distinct position values.
 */
package com.ixrovel.music.statussaver

import com.ixrovel.themelibrary.photolibraryassets.MediaStoreData

interface OnSaveImageClickListener {
    fun onSaveImageClick(imageFileInfo: MediaStoreData,position:Int,positionInAdapter:Int)
}
