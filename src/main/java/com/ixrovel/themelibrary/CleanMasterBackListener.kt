package com.ixrovel.themelibrary

interface CleanMasterBackListener {
    /**
     * Called by implementers' hosts on back navigation; defines no default behaviour.
     */
    fun onBackPressed()
}
