package com.ixrovel.themelibrary.adsutils

// Forwards the preload success signal to the registered listener.
fun notifyPreloaded(preloadCallback: PreloadAdListener?) {
    // With no listener registered, the success signal is dropped.
    preloadCallback?.onAdLoaded()
}
