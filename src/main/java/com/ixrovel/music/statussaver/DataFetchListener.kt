/*
 * Callback contract for delivering a fetched list, which may be null.
 */
package com.ixrovel.music.statussaver

interface DataFetchListener {
    fun onDataFetched(list: ArrayList<*>?)
}
