/*
 * Declares one no-argument callback, onFragmentEvent, for implementers to receive.
 */
package com.ixrovel.themelibrary

interface PrivateActivityFragmentListeners {
    fun onFragmentEvent()
}
