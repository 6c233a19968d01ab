package com.velvodor.fenster.play;

/**
 * Repeat modes of the players, stored under the "REPEAT_MODE" preference: off (the default), the
 * whole list, the current video, or shuffle. The REPEAT_MODE_* and RANDOM names are the same modes.
 */
public final class RepeatConstants {
    public static final int REPEAT_OFF = 0;
    public static final int REPEAT_LIST = 1;
    public static final int REPEAT_ONE = 2;
    public static final int SHUFFLE = 3;

    public static final int REPEAT_MODE_OFF = REPEAT_OFF;
    public static final int REPEAT_MODE_ONE = REPEAT_ONE;
    public static final int REPEAT_MODE_SHUFFLE = SHUFFLE;
    public static final int RANDOM = SHUFFLE;

    private RepeatConstants() {
    }
}
