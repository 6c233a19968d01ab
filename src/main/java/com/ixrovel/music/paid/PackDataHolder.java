/*
 * Keeps one untyped list on a single enum instance, which any caller can read or replace
 * statically.
 */
package com.ixrovel.music.paid;

import java.util.ArrayList;

public enum PackDataHolder
{
    INSTANCE;

    /**
     * Starts as null until setItems is called. The list is stored by reference, so callers share
     * one list object.
     */
    public ArrayList items;

    public static ArrayList getItems()
    {
        return INSTANCE.items;
    }

    public static void setItems(ArrayList items)
    {
        INSTANCE.items = items;
    }

}
