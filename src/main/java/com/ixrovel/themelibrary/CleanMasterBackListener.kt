package com.ixrovel.themelibrary

interface CleanMasterBackListener {
    /**
     * Called by the large-files screen's button to open the list of large videos.
     */
    fun onOpenVideoList()
}
