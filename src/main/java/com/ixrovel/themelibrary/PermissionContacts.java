package com.ixrovel.themelibrary;

import android.content.Context;

/**
 * The storage permissions the app asks for on this Android version, fixed when the application
 * starts.
 */
public class PermissionContacts {
    public static String[] STORAGE_PERMISSIONS = ThemeUtils.getStoragePermissions();

    public static void init(Context context) {
        STORAGE_PERMISSIONS = ThemeUtils.getStoragePermissions();
    }
}
