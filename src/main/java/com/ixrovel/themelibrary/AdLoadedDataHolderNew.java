/*
 * Holds a second process-wide ad list in an enum singleton; unlike AdLoadedDataHolder it starts as
 * an empty list, so getters return non-null until null is set.
 */
package com.ixrovel.themelibrary;

import java.util.ArrayList;

public enum AdLoadedDataHolderNew
{
    INSTANCE;

    public static ArrayList getLoadedAds() {
        return INSTANCE.loadedAds;
    }

    public static void setLoadedAds(ArrayList loadedAds) {
        INSTANCE.loadedAds = loadedAds;
    }

    public static ArrayList getNativeAds() { return getLoadedAds(); }
    public static void setNativeAds(ArrayList ads) { setLoadedAds(ads); }

    public ArrayList loadedAds = new ArrayList();
}
