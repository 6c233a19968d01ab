package com.ixrovel.lockscreenwidget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.MusicUtils;
import com.ixrovel.music.databinding.LockScreenActivityBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Music player shown over the lock screen (BaseActivity starts it when the screen goes off while
 * music plays): time and date, the current track, and play/pause, next and previous. A swipe
 * closes it.
 */
public class LockScreenActivity extends AppCompatActivity {

    private LockScreenActivityBinding binding;

    private final BroadcastReceiver statusListener = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateTrackInfo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        binding = LockScreenActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.include.lockPause.setOnClickListener(v -> {
            MediaPlaybackService service = MusicUtils.sService;
            if (service == null) return;
            if (service.isPlaying()) service.pause();
            else service.play();
            updateTrackInfo();
        });
        binding.include.lockNext.setOnClickListener(v -> {
            if (MusicUtils.sService != null) MusicUtils.sService.next(true);
        });
        binding.include.lockPrev.setOnClickListener(v -> {
            if (MusicUtils.sService != null) MusicUtils.sService.prev();
        });
        binding.lockScreen.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                finish();
            }

            @Override
            public void onSwipeRight() {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MediaPlaybackService.PLAYSTATE_CHANGED);
        filter.addAction(MediaPlaybackService.META_CHANGED);
        ContextCompat.registerReceiver(this, statusListener, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        updateTrackInfo();
    }

    @Override
    protected void onStop() {
        unregisterReceiver(statusListener);
        super.onStop();
    }

    private void updateTrackInfo() {
        Date now = new Date();
        binding.time.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(now));
        binding.date.setText(new SimpleDateFormat("EEEE, d MMMM", Locale.getDefault()).format(now));
        MediaPlaybackService service = MusicUtils.sService;
        if (service == null) return;
        binding.include.lockSongName.setText(service.getTrackName());
        binding.include.lockArtistName.setText(service.getArtistName());
        binding.include.locktotaltime.setText(MusicUtils.makeTimeString(this, service.duration() / 1000));
        binding.include.lockcurrenttime.setText(MusicUtils.makeTimeString(this, service.position() / 1000));
        binding.include.lockPause.setSelected(service.isPlaying());
    }
}
