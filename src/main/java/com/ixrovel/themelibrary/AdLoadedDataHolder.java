package com.ixrovel.themelibrary;

import java.util.ArrayList;

public enum AdLoadedDataHolder
{
    INSTANCE;

    public static ArrayList getLoadedAds() {
        return INSTANCE.loadedAds;
    }

    /**
     * Only a null check, so an empty list set here still counts as loaded.
     */
    public static boolean hasLoadedAds() {
        return INSTANCE.loadedAds != null;
    }

    public static void setLoadedAds(ArrayList loadedAds) {
        INSTANCE.loadedAds = loadedAds;
    }

    public ArrayList loadedAds;
}
