package com.ixrovel.themelibrary

import android.app.ProgressDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager

class DeleteProgressDialog(private val context: Context) {
    private var progressDialog: ProgressDialog? = null

    /**
     * Progress starts at 1 and total at 100, so the update thread keeps polling until
     * setProgressAndTotal moves progress up to total or the dialog is dismissed.
     */
    @Volatile
    private var progress = 1
    @Volatile
    private var total = 100
    private var progressThread: Thread? = null
    @Volatile
    private var max = 100

    fun dismissLater() {
        Handler(Looper.getMainLooper()).postDelayed({ dismissDialog() }, 100)
    }

    private fun dismissDialog() {
        progressThread?.interrupt()
        try {
            if (progressDialog != null && progressDialog!!.isShowing) {
                progressDialog!!.dismiss()
            }
        } catch (_: Exception) {
            progressDialog = null
        }
    }

    fun getMax(): Int {
        return max
    }

    fun getProgress(): Int {
        return progress
    }

    fun getTotal(): Int {
        return total
    }

    /**
     * Max always follows total. Once position reaches total, the update thread exits.
     */
    fun setProgressAndTotal(position: Int, total: Int) {
        this.progress = position
        this.total = total
        this.max = total
    }

    fun showProgress(title: String) {
        progressDialog = ProgressDialog(context)
        progressDialog?.setMessage(title)
        progressDialog?.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        // With FLAG_NOT_TOUCHABLE the dialog window receives no touch events.
        progressDialog?.getWindow()?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        progressDialog?.setProgress(0)
        progressDialog?.show()

        // Start a new thread to update the progress
        progressThread = object : Thread() {
            override fun run() {
                // This polls every 100 ms. It stops when progress is at least total or when the
                // thread is interrupted.
                while (progress < total) {
                    try {
                        sleep(100)
                        progressDialog?.max = max
                        progressDialog?.progress = progress
                        Log.d("@delete", "max:" + progress + "-->progress:" + total)
                    } catch (e: InterruptedException) {
                        return
                    }
                }
            }
        }
        progressThread!!.start()
    }
}
