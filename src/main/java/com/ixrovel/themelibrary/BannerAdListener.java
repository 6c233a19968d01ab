/*
 * Callback receiving whether a banner ad became visible or hidden.
 */
package com.ixrovel.themelibrary;

public interface BannerAdListener {

    void onBannerVisibilityChanged(boolean visible);
}
