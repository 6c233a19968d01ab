/*
 * Storage sizes of the data partition from StatFs, and byte counts formatted in steps of 1024.
 */
package com.ixrovel.themelibrary;

import android.os.Environment;
import android.os.StatFs;

import java.text.DecimalFormat;

/**
 * Sizes of the internal storage, and byte counts as text (B, KB, MB, GB, TB).
 */
public class MemorySizeUtils {

    public static String formatSize(long size) {
        // Zero or negative sizes return early, which also keeps log10 away from zero.
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // The group is floor(log base 1024 of size), capped at TB. For 1536, log10(1536) /
        // log10(1024) ≈ 1.06 gives 1, then 1536 / 1024 = 1.5 prints "1.5 KB".
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    public static long getTotalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Total bytes of the data partition.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }

    public static long getAvailableMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Counts only the blocks available to apps.
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }
}
