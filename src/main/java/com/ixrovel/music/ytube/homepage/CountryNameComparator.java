package com.ixrovel.music.ytube.homepage;

import java.util.Comparator;

import u5.CountryItem;

public class CountryNameComparator implements Comparator<CountryItem> {

    @Override
    public int compare(CountryItem item1, CountryItem item2) {
        // If either item is null, the pair compares as equal.
        if (item2 != null && item1 != null) {
            return item1.l().m().compareTo(item2.l().m());
        }
        return 0;
    }

}
