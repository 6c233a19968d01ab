/*
 * Accepts a file name when it ends with a dot plus any entry of Constants.imageExtensions. The
 * match is case-sensitive, and the directory is ignored.
 */
package com.ixrovel.themelibrary;

import java.io.File;
import java.io.FilenameFilter;

public class ImageFileFilter implements FilenameFilter {

  public final String[] imageExtensions =Constants.imageExtensions;

  @Override
  public boolean accept(File dir, String name) {
    for (int i = 0; i < imageExtensions.length; i++) {
      if (name.endsWith("." + imageExtensions[i])) {
        return true;
      }
    }
    return false;
  }
}
