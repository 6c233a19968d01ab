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

    /**
     * Starts empty, so getLoadedAds returns null only after setLoadedAds(null).
     */
    public ArrayList loadedAds = new ArrayList();
}
