/*
 * Callback receiving a list of file path strings once loaded.
 */
package com.ixrovel.music.listener;

import java.util.List;

public interface IFilePathLoaderListener {
    public void onFilePathsLoaded(List<String> list);
}
