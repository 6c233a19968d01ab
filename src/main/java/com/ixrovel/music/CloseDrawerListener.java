package com.ixrovel.music;

/**
 * Marks a host whose navigation drawer its fragments may ask to close.
 */
public interface CloseDrawerListener {
}
