/*
 * Shows dialogs that read and set the device's music-stream volume. In both show and showSettings,
 * the seek bar is given the stream's maximum and current volume, and each change writes straight
 * back to the stream and updates the number label. The show method uses a themed builder, keeps
 * its dialog local and closes it from its own button. The showSettings method stores its dialog in
 * the static field, and its close button goes through dismissSafely, which needs an Activity
 * context.
 */
package com.ixrovel.themelibrary.volume;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSeekBar;

import com.ixrovel.themelibrary.R;
import com.ixrovel.themelibrary.ThemeUtils;

public class VolumeDialog {

    /**
     * Only showSettings assigns this field. show keeps its dialog in a local variable, so
     * dismissDialog cannot close that dialog.
     */
    public static AlertDialog dialog;

    // Default Media
    /** The player's volume dialog. */
    public static void show(final Context context) {

        final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The builder is wrapped in a custom dialog style, unlike showSettings.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, R.style.AlertDialogCustom1));
        LayoutInflater inflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.music_volume_dialog, null);
        dialogBuilder.setView(dialogView);
        // The dialog is shown before its views are looked up and filled in, so the first frame may
        // show layout defaults.
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        final TextView volume_tv = dialogView.findViewById(R.id.volume);
        final SeekBar volumeSeekBar = dialogView.findViewById(R.id.volume_sheekbar);
        final ImageButton closeButton = dialogView.findViewById(R.id.closevolumedialog);
        //set Max Volume
        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        //set current volume
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setProgress(currentVolume);
        volume_tv.setText("" + currentVolume);
        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        dialog.show();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        // Width and height come from ThemeUtils.dpToPx for 300 and 130.
        wlp.width = (int) ThemeUtils.dpToPx(300, context);
        wlp.height = (int) ThemeUtils.dpToPx(130, context);
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_border);
        //Seek bar change listener
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Flag 0 passes no flags to setStreamVolume, so no system volume panel is
                // requested. This runs for every change, including programmatic ones.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                volume_tv.setText("" + progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //button click
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refers to the local dialog from this call, not the static field.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }


    // Default Media
    public static void showSettings(final Context context) {

        final AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        final LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.volume_settings_dialog, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);
        final TextView volume_tv = dialogView.findViewById(R.id.volume);
        final AppCompatSeekBar volumeSeekBar = dialogView.findViewById(R.id.media_volume_progress);

        //set Max Volume

        int maxVolume = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        //set current volume
        int currentVolume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setProgress(currentVolume);
        volume_tv.setText("" + currentVolume);
        //Seek bar change listener
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // If setStreamVolume throws, the error is swallowed and the label keeps its old
                // number.
                try {
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
                    volume_tv.setText("" + progress);
                }
                catch (Exception e){

                }
            }
        });

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        // The static field is assigned here, which lets dismissDialog and dismissSafely close this
        // dialog later.
        dialog = dialogBuilder.create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = (int) ThemeUtils.dpToPx(300, context);
        wlp.height = (int) ThemeUtils.dpToPx(130, context);
        dialog.getWindow().setAttributes(wlp);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.rectangle_border_semitranparent_bg_corner);
        dialogView.findViewById(R.id.closevolumedialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal goes through the static field, so it closes whichever dialog
                // showSettings built last.
                dismissSafely(context);
            }
        });
    }

    public static void dismissDialog()
    {
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }

    public static void dismissSafely(Context context) {
        try {
            // A context that is not an Activity throws on the cast, which is swallowed, so the
            // dialog stays open. It also stays open while the activity is finishing or destroyed.
            if (context != null &&
                    !((Activity) context).isFinishing() &&
                    !((Activity) context).isDestroyed())
            {
                dismissDialog();
            }
        } catch (Exception ignored) {
        }
    }
}
