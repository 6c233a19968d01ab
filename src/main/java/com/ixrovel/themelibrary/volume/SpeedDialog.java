/*
 * Shows a playback-speed dialog in which a seek bar, step buttons with press-and-hold repeat, and
 * a reset button all change one shared speed value. Speeds are integers in hundredths, so 150 is
 * shown as "1.5X". Every handler updates the label, reports the value to the listener and stores
 * it in a one-element array that the next handler reads. Any value below 20 is shown as ".2X" and
 * reported as 20. The last dialog built is kept in a static field, which the reset button and the
 * dismiss helpers close.
 */
package com.ixrovel.themelibrary.volume;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.ixrovel.themelibrary.DottedSeekBar;
import com.ixrovel.themelibrary.R;

import es.dmoral.toasty.Toasty;

public class SpeedDialog {

    /**
     * Holds only the dialog from the most recent show call; a later show replaces it, so the
     * dismiss helpers and reset close just the newest one.
     */
    public static AlertDialog dialog;

    public static AlertDialog getDialog() {
        return dialog;
    }

    /**
     * Single clicks read this through getSpeedStep, while the long-press repeaters read
     * longPressStep directly. Both are public and static, so a change affects every dialog's next
     * step.
     */
    public static int speedStep = 10;
    public static int longPressStep = 10;

    public static int getSpeedStep() {
        return speedStep;
    }

    /**
     * The progress value is the starting speed in hundredths, and maxValue limits only the
     * increase buttons. The whole build runs inside a try block, so any failure is swallowed and
     * no dialog appears.
     */
    public static void show(final Context context, ISpeedChangelistener listener, int progress, int maxValue) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            final LayoutInflater inflater = LayoutInflater.from(context);
            View dialogView = inflater.inflate(R.layout.speed_settings_dialog, null);
            dialogBuilder.setView(dialogView);
            final TextView tv = dialogView.findViewById(R.id.et_speed);

            // The starting label is not clamped: 150 shows "1.5X", and 10 shows "0.1X" until a
            // handler runs.
            tv.setText(progress / 100f + "X");
            ImageView decreaseSpeedImageView = dialogView.findViewById(R.id.decrease_speed);
            final DottedSeekBar seekBar = dialogView.findViewById(R.id.speed_seekbar);
            seekBar.setProgress(progress);
            // A one-element array lets the anonymous handlers below share and rewrite the current
            // speed, because captured locals must be effectively final.
            final int[] progressSpeed = {progress};
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // For example, dragging to 137 gives 130, which shows "1.3X" and reports 130,
                    // while 15 rounds to 10 and falls into the clamp below.
                    int processValue = (progress / 10) * 10; // round down to a multiple of 10
                    float speed = (processValue / 100f);
                    // Only what is shown and reported is clamped; the stored value stays at the
                    // rounded raw number, such as 10, so the buttons step from it.
                    if (processValue < 20) {
                        tv.setText(".2X");
                        listener.onSpeedChanged(20);
                    } else {
                        tv.setText(speed + "X");
                        listener.onSpeedChanged(processValue);
                    }
                    progressSpeed[0] = processValue;

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });
            decreaseSpeedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard checks the value before stepping, so a stored 5 still steps by 10
                    // to -5.
                    if (progressSpeed[0] > 0) {
                        int progress = progressSpeed[0] - getSpeedStep();
                        seekBar.setProgress(progress);
                        float speed = (progress / 100f);
                        if (progress < 20) {
                            tv.setText(".2X");
                            listener.onSpeedChanged(20);
                        } else {
                            tv.setText(speed + "X");
                            listener.onSpeedChanged(progress);
                        }
                        progressSpeed[0] = progress;
                    }
                }
            });

            // Holding the button starts a loop that lowers the speed by longPressStep every 100 ms
            // until the button is released.
            decreaseSpeedImageView.setOnLongClickListener(new View.OnLongClickListener() {
                // repeater for the buttons
                private final Handler handler = new Handler();
                // Each run removes its own pending post first, so only one copy is ever queued. It
                // then steps while the view is still pressed and reposts itself; after release,
                // isPressed is false and the loop ends.
                private final Runnable repeatRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Remove any pending posts of this Runnable that are in the message queue
                        handler.removeCallbacks(repeatRunnable);
                        if (decreaseSpeedImageView.isPressed()) {
                            if (progressSpeed[0] > 0) {
                                int progress = progressSpeed[0] - longPressStep;
                                seekBar.setProgress(progress);
                                float speed = (progress / 100f);
                                if (progress < 20) {
                                    tv.setText(".2X");
                                    listener.onSpeedChanged(20);
                                } else {
                                    tv.setText(speed + "X");
                                    listener.onSpeedChanged(progress);
                                }
                                progressSpeed[0] = progress;
                            }
                            handler.postDelayed(repeatRunnable, 100);
                        }
                    }
                };

                @Override
                public boolean onLongClick(View v) {
                    // Returning true consumes the long press, so the plain click handler does not
                    // also fire when the button is released.
                    handler.postDelayed(repeatRunnable, 0);
                    return true;
                }
            });

            ImageView increaseSpeedImageView = dialogView.findViewById(R.id.increase_speed);
            increaseSpeedImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Steps up only while the stored value is below maxValue.
                    if (progressSpeed[0] < maxValue) {
                        int progress = progressSpeed[0] + getSpeedStep();
                        seekBar.setProgress(progress);
                        float speed = (progress / 100f);
                        if (progress < 20) {
                            tv.setText(".2X");
                            listener.onSpeedChanged(20);
                        } else {
                            tv.setText(speed + "X");
                            listener.onSpeedChanged(progress);
                        }
                        progressSpeed[0] = progress;

                    }
                }
            });

            increaseSpeedImageView.setOnLongClickListener(new View.OnLongClickListener() {
                // repeater for the buttons
                private final Handler handler = new Handler();
                private final Runnable repeatRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // Remove any pending posts of this Runnable that are in the message queue
                        handler.removeCallbacks(repeatRunnable);
                        if (increaseSpeedImageView.isPressed()) {
                            // Mirrors the decrease loop: each tick checks maxValue and then adds
                            // longPressStep.
                            if (progressSpeed[0] < maxValue) {
                                int progress = progressSpeed[0] + longPressStep;
                                seekBar.setProgress(progress);
                                float speed = (progress / 100f);
                                if (progress < 20) {
                                    tv.setText(".2X");
                                    listener.onSpeedChanged(20);
                                } else {
                                    tv.setText(speed + "X");
                                    listener.onSpeedChanged(progress);
                                }
                                progressSpeed[0] = progress;
                            }
                            handler.postDelayed(repeatRunnable, 100);
                        }
                    }
                };

                @Override
                public boolean onLongClick(View v) {
                    handler.postDelayed(repeatRunnable, 0);
                    return true;
                }
            });

            //Reset the speed to normal
            dialogView.findViewById(R.id.resetplaybackspeed).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Reset reports 100 first, then syncs the stored value, the seek bar and
                        // the label to "1.0X".
                        listener.onSpeedChanged(100);
                        progressSpeed[0] = 100;
                        seekBar.setProgress(100);
                        tv.setText(100 / 100f + "X");
                        Toasty.success(context, "Speed has set to normal").show();
                        // Closes through the static field, which by now holds the dialog that
                        // contains this button unless show was called again.
                        if (getDialog() != null)
                            getDialog().dismiss();
                    } catch (Exception ignored) {

                    }
                }
            });


            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            // The dialog is stored in the static field before show, so reset and dismissDialog can
            // reach it.
            dialog = dialogBuilder.create();
            dialog.show();
            wlp.copyFrom(dialog.getWindow().getAttributes());
            dialog.getWindow().setAttributes(wlp);
            // Window settings are applied after show, when the dialog's window already exists.
            dialog.getWindow().setBackgroundDrawableResource(R.drawable.rectangle_border_semitranparent_bg_corner);
        } catch (Exception ignored) {

        }

    }

    /**
     * Does nothing when no dialog was built or the last one is already hidden.
     */
    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static void dismissSafely(Context context) {
        try {
            // The context is cast to Activity. Any other context throws, the exception is
            // swallowed and nothing is dismissed. The dialog is also left alone while the activity
            // is finishing or destroyed.
            if (context != null && !((Activity) context).isFinishing() && !((Activity) context).isDestroyed()) {
                dismissDialog();
            }
        } catch (Exception ignored) {
        }
    }
}
