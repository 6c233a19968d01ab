/*
 * Shows a web page whose address comes from the launching intent's "URL" extra in a
 * JavaScript-enabled WebView, covering the load with a cancelable progress dialog. The dialog is
 * opened before loading starts, and the WebViewClient's page-finished callback closes it. The
 * nullable dialog field is the state shared by onCreate, the client and the two helpers.
 */
package com.ixrovel.music

import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import com.ixrovel.music.videoplayer.R
import com.ixrovel.themelibrary.BaseActivityParent
import com.ixrovel.themelibrary.ThemeUtils
import com.ixrovel.themelibrary.ui.AppProgressDialog

class GenericWebViewActivity : BaseActivityParent() {

    private lateinit var webView: WebView
    private  var progressDialog: AppProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_wv)
        val url= intent.getStringExtra("URL")
        webView=findViewById<WebView>(R.id.webViewN)!!
        // The dialog is opened before the client is attached, so it is already up when the load
        // begins.
        showDialog()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            }

            override fun onPageFinished(view: WebView, url: String) {
                dismissDialog()
                // The field is cleared here as well as in dismissDialog, so later finish callbacks
                // find it null and skip the dismiss.
                progressDialog = null
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String) {
            }
        }
        webView.settings.javaScriptEnabled = true
        // A missing or empty extra loads nothing, and the dialog then stays until the user cancels
        // it.
        if(!TextUtils.isEmpty(url)) {
            webView.loadUrl(url!!)
        }
    }

    private fun showDialog() {
        // The null check keeps repeated calls from stacking a second dialog.
        if (progressDialog == null) {
            if(ThemeUtils.isActivityRunning(this)) {
                progressDialog = AppProgressDialog(this)
                progressDialog!!.setCancelable(true)
                progressDialog!!.setCanceledOnTouchOutside(false)
                progressDialog!!.show()
            }
        }
    }

    private fun dismissDialog() {
        if (progressDialog!= null && progressDialog!!.isShowing) {
            if(ThemeUtils.isActivityRunning(this)) {
                progressDialog!!.dismiss()
                progressDialog = null
            }
        }
    }

}
