/*
 * Customizes the media route controller dialog in one of two modes chosen by fromPlayer. One mode
 * relabels the stock buttons; the other replaces the dialog area with a custom layout that has a
 * close button, a volume slider and a playback button. User actions go to castListener, which also
 * reports volume and binds the custom views. A main-looper handler reposts a runnable every 200 ms
 * that resets the artwork to a placeholder. onCreate starts this loop, onStart restarts it and
 * onStop removes it.
 */
package com.ixrovel.themelibrary

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.core.content.res.ResourcesCompat
import androidx.mediarouter.app.MediaRouteControllerDialog

class CastControllerDialog(context: Context, var castListener: CastListener?, var fromPlayer: Boolean) : MediaRouteControllerDialog(context) {
    private var stopButton: Button? = null
    private var handler: Handler? = null
    private var albumArtView: ImageView? = null

    // Runnable that keeps showing the placeholder artwork
    private val placeholderRunnable = Runnable {
        showPlaceholder()
    }

    fun onCancelClick(view: View) {
        dismiss()
    }

    fun onStopClick(view: View) {
        castListener?.stopCasting()
        dismiss()
    }

    fun onDialogAreaClick(view: View) {
        castListener?.startCastActivity()
        dismiss()
    }

    fun onCloseClick(view: View) {
        dismiss()
    }

    fun onStopCastingClick(view: View) {
        // Unlike onStopClick, this swallows exceptions from the listener so the dialog still
        // closes.
        try {
            castListener?.stopCasting()
        } catch (e: Exception) {
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // We can now find all the standard views using their internal res IDs
        super.onCreate(savedInstanceState)

        albumArtView = findViewById(androidx.mediarouter.R.id.mr_art)

        if (fromPlayer == true) {
            // Player mode keeps the stock layout, with button2 as stop and button1 as cancel. Only
            // this branch assigns the stopButton field, so showPlaceholder can reveal it only in
            // this mode.
            stopButton = findViewById<Button>(android.R.id.button2);
            val cancelButton = findViewById<Button>(android.R.id.button1);

            cancelButton?.setTextColor(context.resources?.getColor(R.color.green)!!)
            stopButton?.setTextColor(context.resources?.getColor(R.color.green)!!)

            // Set the text properties for Stop button
            cancelButton?.text = context.getString(R.string.cancel)
            stopButton?.text = context.getString(R.string.stop_casting)

            cancelButton?.setOnClickListener {
                onCancelClick(it)
            }
            stopButton?.setOnClickListener {
                onStopClick(it)
            }
            val dialogArea = findViewById<View>(androidx.mediarouter.R.id.mr_dialog_area)
            // Tapping anywhere in the dialog area opens the cast activity through the listener and
            // closes the dialog.
            dialogArea?.setOnClickListener {
                onDialogAreaClick(it)
            }
        } else {
            val viewInflater = LayoutInflater.from(context)
            val added_View: View = viewInflater.inflate(R.layout.mr_controller_added_view, null)
            // The drawable must be a GradientDrawable for the cast on the following lines to
            // succeed; it is then filled black.
            findViewById<LinearLayout>(androidx.mediarouter.R.id.mr_dialog_area)?.background = ResourcesCompat.getDrawable(
                context.resources, R.drawable.exo_rounded_rectangle, null
            )

            val gradientDrawable = findViewById<LinearLayout>(androidx.mediarouter.R.id.mr_dialog_area)?.background as GradientDrawable
            gradientDrawable.setColor(android.graphics.Color.parseColor("#000000"))

            // Replace the default dialog content with the custom layout
            findViewById<LinearLayout>(androidx.mediarouter.R.id.mr_dialog_area)?.removeAllViews()
            findViewById<LinearLayout>(androidx.mediarouter.R.id.mr_dialog_area)?.addView(added_View)

            val closeButton = findViewById<ImageButton>(R.id.mr_close)
            closeButton?.setOnClickListener {
                onCloseClick(it)
            }

            // Volume slider
            val volumeControlsLayout = findViewById<SeekBar>(R.id.dialog_seek_bar)

            // Setup the volume slider range
            val maxVolume = castListener?.getMax() ?: 0
            // The slider spans 0 to 100 as a percentage of the listener's maximum. For example,
            // volume 7 with maximum 20 gives (7*100)/20 = 35. With a maximum of 0 or less, the
            // division is skipped and the slider keeps its layout range.
            if (maxVolume > 0) {
                volumeControlsLayout?.max = 100
                // Set initial progress (current volume)
                volumeControlsLayout?.progress = ((castListener?.getVolume() ?: 0) * 100) / maxVolume
            }
            volumeControlsLayout?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // The listener receives the raw 0 to 100 slider value, so it must do its own
                // scaling. The initial progress is set above, before this listener is attached, so
                // it does not trigger a volume change.
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Set the actual cast volume based on the progress of the custom slider
                    castListener?.changeVolume(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}
                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

            // Play button; its state is bound by the cast listener
            val mr_control_playback_ctrl = findViewById<ImageButton>(R.id.mr_control_playback_ctrl)
            // The button starts with the play icon, then is handed to the listener together with
            // the name text, mute icon and seek bar.
            mr_control_playback_ctrl?.setImageResource(androidx.mediarouter.R.drawable.mr_media_play_dark);
            if (mr_control_playback_ctrl != null) {
                mr_control_playback_ctrl.showView()
            }
            mr_control_playback_ctrl?.let {
                castListener?.bindCastDialogViews(it, findViewById(R.id.mr_name),findViewById(R.id.dialog_mute),findViewById(R.id.dialog_seek_bar))
            }


            // Ensure volume is enabled
            setVolumeControlEnabled(true)
            // This mode uses button1 alone: it is colored, relabeled and wired to stop casting. It
            // goes through a local that shadows the stopButton field, so the field stays null
            // here.
            val cancelButton = findViewById<Button>(android.R.id.button1);

            cancelButton?.setTextColor(context.resources?.getColor(R.color.green)!!)

            // Reuse the same button as "Stop Casting"
            val stopButton = findViewById<Button>(android.R.id.button1)

            // Set the text properties for Stop button
            stopButton?.text = "Stop Casting"

            stopButton?.setOnClickListener {
                onStopCastingClick(it)
            }

        }

        // Start the loop that keeps showing the placeholder artwork
        handler = Handler(Looper.getMainLooper())
        handler?.postDelayed(placeholderRunnable, 200L)

    }

    override fun onStart() {
        super.onStart()
        // Removing first keeps only one pending runnable, since onCreate already posted one and
        // each run reposts itself.
        handler?.removeCallbacks(placeholderRunnable)
        handler?.postDelayed(placeholderRunnable, 200L)
    }

    override fun onStop() {
        // Stops the loop while the dialog is hidden; otherwise the runnable would keep reposting
        // itself on the main looper.
        handler?.removeCallbacks(placeholderRunnable)
        super.onStop()
    }

    fun showPlaceholder() {
        // Setting visibility on every tick makes the stop button visible again if anything hid it
        // since the last run.
        if (fromPlayer == true) {
            stopButton?.visibility = View.VISIBLE  // Show stop button
        }

        // Placeholder image for the artwork
        albumArtView?.setImageResource(R.drawable.video_placeholder)

        // Repeat after 200ms
        handler?.postDelayed(placeholderRunnable, 200L)
    }
}
