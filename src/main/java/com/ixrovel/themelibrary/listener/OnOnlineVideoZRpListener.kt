/*
 * Callback contract with one no-argument method, invoked for online video events.
 */
package com.ixrovel.themelibrary.listener

interface OnOnlineVideoZRpListener {
    fun onOnlineVideoEvent()
}
