/*
 * Enum whose only value, INSTANCE, has no fields or methods.
 */
package com.ixrovel.music.videoplayer;

public enum RecentVideoDataHolder {
    INSTANCE;
}
