/*
 * Keeps one process-wide ad list in an enum singleton so screens can hand loaded native ads to
 * each other; every setter alias assigns the same field, storing the caller's list itself.
 */
package com.ixrovel.themelibrary;

import java.util.ArrayList;

public enum AdLoadedDataHolder
{
    INSTANCE;

    public static ArrayList getLoadedAds() {
        return INSTANCE.loadedAds;
    }

    public static boolean hasLoadedAds() {
        return INSTANCE.loadedAds != null;
    }

    public static void setLoadedAds(ArrayList loadedAds) {
        INSTANCE.loadedAds = loadedAds;
    }

    // Names the screens use for the same list: native ads held across screens.
    public static ArrayList getNativeAds() { return getLoadedAds(); }
    public static boolean hasNativeAds() { return hasLoadedAds(); }
    public static void setNativeAds(ArrayList ads) { setLoadedAds(ads); }
    public static void setNativeAd(ArrayList ads) { setLoadedAds(ads); }
    public static void setLoadedAd(ArrayList ads) { setLoadedAds(ads); }
    public static void setAdData(ArrayList ads) { setLoadedAds(ads); }

    /**
     * Starts null, so hasLoadedAds is false until a setter stores a non-null list.
     */
    public ArrayList loadedAds;
}
