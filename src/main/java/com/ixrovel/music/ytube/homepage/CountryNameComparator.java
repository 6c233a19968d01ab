/*
 * Sorts I18nRegion entries alphabetically by snippet name using String.compareTo, so the order is
 * case-sensitive; a pair with either side null compares as equal.
 */
package com.ixrovel.music.ytube.homepage;

import java.util.Comparator;

import com.google.api.services.youtube.model.I18nRegion;

public class CountryNameComparator implements Comparator<I18nRegion> {

    @Override
    public int compare(I18nRegion item1, I18nRegion item2) {
        if (item2 != null && item1 != null) {
            return item1.getSnippet().getName().compareTo(item2.getSnippet().getName());
        }
        return 0;
    }

}
