/*
 * Restarts the home screen for a settings fragment: when its activity is alive, it finishes that
 * activity, starts BaseActivity in a new task with the old one cleared, and plays a scale
 * transition; fragment must be set before run.
 */
package com.ixrovel.music.Setting;

import android.content.Intent;

import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;

class OpenHomeRunnable implements Runnable {
     public SettingsActivity.SettingsFragment fragment;

    @Override
    public void run() {
        if(ThemeUtils.isActivityAlive(fragment.getActivity())) {
            fragment.getActivity().finish();
            Intent intent = new Intent(fragment.getActivity(), BaseActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            fragment.startActivity(intent);
            fragment.getActivity().overridePendingTransition(R.anim.scale_to_center, R.anim.scaleup);
        }
    }
}
