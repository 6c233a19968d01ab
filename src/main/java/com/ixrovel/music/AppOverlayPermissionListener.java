package com.ixrovel.music;

/**
 * Callback with no result value, so receivers must check the overlay permission themselves.
 */
public interface AppOverlayPermissionListener {
    void onOverlayPermissionResult();
}
