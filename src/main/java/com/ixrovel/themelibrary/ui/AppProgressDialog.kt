/*
 * Builds a non-cancelable dialog in code: a spinner beside one text view on a white panel, whose
 * text setProgressMessage or updateProgress replace. show(OnShowAd) shows it for AD_DELAY_MS on
 * the main looper, then dismisses it and runs the callback; showAndRun and showAndThen wrap a
 * Runnable into that same path.
 */
package com.ixrovel.themelibrary.ui

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.ixrovel.themelibrary.ThemeUtils

/**
 * A small progress dialog. With isAds it is shown briefly ("Loading ad") before a full-screen
 * ad, and the callback runs once it is dismissed; otherwise it shows a spinner and, for file
 * moves, "progress/max".
 */
class AppProgressDialog @JvmOverloads constructor(context: Context, val isAds: Boolean = false) : Dialog(context) {

    fun interface OnShowAd {
        fun onComplete()
    }

    private val messageView = TextView(context)

    init {
        // Back presses and outside taps cannot close it; only dismiss() or the timed show below
        // does.
        setCancelable(false)
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
            val pad = ThemeUtils.dpToPx(20f, context).toInt()
            setPadding(pad, pad, pad, pad)
            setBackgroundColor(Color.WHITE)
            addView(ProgressBar(context))
            messageView.setPadding(pad, 0, 0, 0)
            messageView.setTextColor(Color.BLACK)
            messageView.text = if (isAds) "Loading ad..." else "Please wait..."
            addView(messageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        setContentView(layout)
        // A transparent window background leaves only the white panel visible, without the usual
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setProgressMessage(message: String?) {
        messageView.text = message
    }

    fun updateProgress(progress: Int, max: Int) {
        // For example, 3 of 10 files moved shows "3/10", replacing any earlier message.
        messageView.text = "$progress/$max"
    }

    /** Shows the dialog for AD_DELAY_MS, then dismisses it and runs onShowAd. */
    fun show(onShowAd: OnShowAd?) {
        // If the activity is gone, the dialog is never shown and the callback runs at once.
        if (!ThemeUtils.isActivityAlive(context)) {
            onShowAd?.onComplete()
            return
        }
        show()
        // The callback runs after the delay even if the dialog was already closed or the activity
        // ended. Errors from dismiss are swallowed so the callback is still reached.
        Handler(Looper.getMainLooper()).postDelayed({
            if (isShowing && ThemeUtils.isActivityAlive(context)) {
                try {
                    dismiss()
                } catch (ignored: Exception) {
                }
            }
            onShowAd?.onComplete()
        }, AD_DELAY_MS)
    }

    /**
     * A null action still shows and dismisses the dialog, with nothing run afterwards.
     */
    fun showAndRun(action: Runnable?) = show(OnShowAd { action?.run() })

    fun showAndThen(action: Runnable?) = showAndRun(action)

    companion object {
        const val AD_DELAY_MS = 1000L
    }
}
