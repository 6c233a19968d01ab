/*
 * Data-binding ids, one constant for each layout variable name; _all (0) stands for every property
 * at once.
 */
package com.ixrovel.customthemelib;

public class BR {
  public static final int _all = 0;

  public static final int bookmarkViewModel = 1;

  public static final int playList_viewModel = 2;

  public static final int themeList = 3;

  public static final int viewModel = 4;
}
