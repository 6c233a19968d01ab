/*
 * Provides a single static method that takes no arguments and does nothing.
 */
package com.example.common_player.activity;

public abstract class ActivityUtils {

    public static void noOp() {
        // no-op
    }
}
