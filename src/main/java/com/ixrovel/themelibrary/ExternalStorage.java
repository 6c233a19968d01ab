/*
 * Finds the root of a removable storage volume, returning null when none is found or when any
 * exception occurs.
 */
package com.ixrovel.themelibrary;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class ExternalStorage {

    public static String getExternalStoragePath(Context context) {
        try {
            String rawSecondaryStoragesStr = System.getenv("SECONDARY_STORAGE");
            String strSDCardPath;

            // 1. Look for a removable volume among the app's external cache dirs
            for (File file : context.getExternalCacheDirs()) {
                // The first removable cache dir wins, and its root is the part before "/Android";
                // "/storage/ABCD-1234/Android/data/app/cache" gives "/storage/ABCD-1234".
                if (Environment.isExternalStorageRemovable(file))
                    return file.getPath().split("/Android")[0];
            }

            // 2. Fall back to the secondary storage environment variables
            if ((rawSecondaryStoragesStr == null) || (rawSecondaryStoragesStr.length() == 0)) {
                rawSecondaryStoragesStr = System.getenv("EXTERNAL_SDCARD_STORAGE");
            }

            if (rawSecondaryStoragesStr != null)
            {
                // Only the first entry of a colon-separated list is used, so "/mnt/ext1:/mnt/ext2"
                // yields "/mnt/ext1". That path is returned only if it exists and can be written.
                if (rawSecondaryStoragesStr.contains(":")) {
                    strSDCardPath = rawSecondaryStoragesStr.substring(0, rawSecondaryStoragesStr.indexOf(":"));
                } else {
                    strSDCardPath = rawSecondaryStoragesStr;
                }


                final File externalFilePath = new File(strSDCardPath);
                if (externalFilePath.exists() && externalFilePath.canWrite()) {
                    return externalFilePath.getPath();
                }
            }
        }catch (Exception e){
        }
        return null;
    }
}
