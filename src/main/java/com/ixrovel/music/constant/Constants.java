package com.ixrovel.music.constant;

/**
 * Links opened from settings, the drawer and the legal screens, and the "reopen the music tab"
 * flag set by the tab-order screen and read by the hub on resume.
 */
public class Constants {
    public static boolean openMusicOnResume = false;

    public static final String privacyPolicyUrl = "https://terms.example/privacy";
    public static final String facebookUrl = "https://www.facebook.com";
    public static final String MORE_APPS_URL = "https://play.google.com/store/apps/dev?id=0000000000000000000";
    public static final String playStoreUrl = MORE_APPS_URL;
}
