package com.ixrovel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;

/*
 * Stops playback when the sleep alarm fires.
 */

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context, "Sleeping time ", Toast.LENGTH_LONG).show();
        MediaPlaybackService mediaPlaybackService = MusicUtils.sService;
        // MusicUtils.sService is null when no playback service is bound; the toast still shows, but
        // nothing is stopped.
        if (mediaPlaybackService != null)
            mediaPlaybackService.stop();
    }
}
