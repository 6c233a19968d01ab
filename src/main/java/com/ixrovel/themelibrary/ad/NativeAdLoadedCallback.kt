/*
 * Invokes the optional callback, doing nothing when it is null.
 */
package com.ixrovel.themelibrary.ad

fun runNativeAdLoadedCallback(callback: (() -> Unit)?) {
    callback?.invoke()
}
