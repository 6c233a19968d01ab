/*
 * Assigns each listed name a fixed, distinct integer id, counting up from zero for _all.
 */
package ralsalix.loremar.lmvideodownloader;

public class BR {
  public static final int _all = 0;
  public static final int bookmarkViewModel = 1;
  public static final int playList_viewModel = 2;
  public static final int themeList = 3;
  public static final int viewModel = 4;
}
