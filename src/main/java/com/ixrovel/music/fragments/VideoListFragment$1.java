/*
 * Reads the theme state in doInBackground and keeps it in fields for onPostExecute, which swaps
 * the fragment's list and grid toggle icons for grey ones. The fragment field must be set before
 * the task runs, because both steps read it.
 */
package com.ixrovel.music.fragments;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;

class VideoListFragment$1 extends CoroutineThread {
    public VideoListFragment fragment;

    public boolean isDarkTheme;
    public int[] themeColors;
    public boolean colorsMatch;
    public int themeColor;

    @Override
    public void doInBackground() {
        isDarkTheme = ThemeUtils.isDarkTheme(fragment.getContext());
        themeColors = ThemeUtils.themeColors;
        themeColor = ThemeUtils.getThemeColor(fragment.getActivity());
        colorsMatch = ThemeUtils.contains(themeColors, themeColor);
    }

    @Override
    public void onPostExecute() {
        // Only a light theme whose current color is not in themeColors gets the grey icons. Any
        // other combination leaves the icons unchanged.
        if (!isDarkTheme && !colorsMatch) {
            VideoListFragment.setListIconResId(fragment, R.drawable.ic_view_list_grey_900_24dp);
            VideoListFragment.setGridIconResId(fragment, R.drawable.grid);
        }
    }
}
