/*
 * Callback receiving loaded lists tagged by a type string, then completion.
 */
package com.ixrovel.music.listener;

import java.util.List;

public interface IDataLoaderListener {
    public void onDataLoaded(List<?> objects,String fType);
    public void onLoadComplete();
}
