/*
 * Accepts names ending in a dot plus any entry of extensions, matched case-sensitively; extensions
 * must be set before the filter is used.
 */
package com.ixrovel.music.filters;

import java.io.File;
import java.io.FilenameFilter;

public class VideoFileFilter implements FilenameFilter {

    public String[] extensions;

    @Override
    public boolean accept(File dir, String name) {
        for (int i = 0; i < extensions.length; i++) {
            if (name.endsWith("." + extensions[i])) {
                return (true);
            }
        }
        return (false);
    }
}
