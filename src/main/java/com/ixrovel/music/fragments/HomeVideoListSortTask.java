/*
 * Reads the stored HOME_VIDEO_LIST value in doInBackground and ticks one box in onPostExecute: 0
 * is checkDate, 1 checkDateOldest, 2 checkName and 3 checkNameZToA. Any other value leaves every
 * box unchanged. All four boxes and the fragment must be assigned before the task runs.
 */
package com.ixrovel.music.fragments;

import android.widget.CheckBox;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;

/**
 * Loads the saved home video list sort mode and checks the matching box.
 */
class HomeVideoListSortTask extends CoroutineThread {
    public int sortMode;
    public CheckBox checkDate;
    public CheckBox checkDateOldest;
    public CheckBox checkName;
    public CheckBox checkNameZToA;
    public VideoFolderFragmentNew fragment;

    @Override
    public void doInBackground() {
        sortMode = AppThemePrefrences.getIntPref(
                fragment.getActivity().getApplicationContext(),
                "HOME_VIDEO_LIST");
    }

    @Override
    public void onPostExecute() {
        switch (sortMode) {
            case 0: checkDate.setChecked(true); break;
            case 1: checkDateOldest.setChecked(true); break;
            case 2: checkName.setChecked(true); break;
            case 3: checkNameZToA.setChecked(true); break;
        }
    }
}
