/*
 * Formats a millisecond duration as a clock string in the default locale: MM:SS under an hour,
 * otherwise H:MM:SS. Values outside 1 ms to just under 24 hours become 00:00.
 */
package com.velvodor.fenster.controller;

import java.util.Formatter;
import java.util.Locale;

public class JCUtils {


    /**
     * 时间转换
     *
     * @param position 时长（毫秒）
     */
    public static String formatDuration(int position) {
        // Accepts 1 to 86,399,999 ms; zero, negative values and a full day or more fall through to
        // 00:00. For example, 3,725,000 ms becomes 3725 s, which gives 1 hour, 2 minutes and 5
        // seconds, printed as 1:02:05.
        if (position > 0 && position < (24 * 60 * 60 * 1000)) {
            try {
                position = position / 1000;
                int seconds = position % 60;
                int minutes = ((position) / 60) % 60;
                int hours = ((position) / 3600);
                StringBuilder mFormatBuilder = new StringBuilder();
                Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
                if (hours > 0) {
                    return mFormatter.format("%d:%02d:%02d",
                            hours, minutes, seconds).toString();
                } else {
                    // Hours are zero here, so 65,000 ms prints 01:05, and anything under 1000 ms
                    // prints 00:00 after integer division.
                    return mFormatter.format("%02d:%02d", minutes, seconds).toString();
                }
            } catch (Throwable ignored) {
            }

        }
        return "00:00";
    }


    /**
     * Same range and format as the int version, but without the Throwable guard, so formatting
     * errors reach the caller.
     */
    public static String formatDuration(long position) {
        if (position > 0 && position < (24 * 60 * 60 * 1000)) {
            position = position / 1000;
            long seconds = position % 60;
            long minutes = ((position) / 60) % 60;
            long hours = ((position) / 3600);
            StringBuilder mFormatBuilder = new StringBuilder();
            Formatter mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
            if (hours > 0) {
                return mFormatter.format("%d:%02d:%02d",
                        hours, minutes, seconds).toString();
            } else {
                return mFormatter.format("%02d:%02d", minutes, seconds).toString();
            }
        }
        return "00:00";
    }
}
