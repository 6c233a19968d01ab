/*
 * Shows a web search for a keyword and offers to return text the user copies to the clipboard as
 * lyrics. onCreate builds everything: a clipboard listener fills a shared holder and reveals a
 * yes/no dialog, Yes sends the holder's text back to the caller as the "LYRICS" result, and No
 * hides the dialog and re-arms capture with a second listener. The flag clipListenerActive is
 * shared by both listeners, so at most one clip is offered until No is pressed again. onDestroy
 * unregisters both listeners, and back navigation steps through web history before leaving the
 * screen.
 */
package com.ixrovel.lyrics

import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.ixrovel.music.R
import com.ixrovel.music.databinding.ActivityLyricsBinding
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils
import com.ixrovel.themelibrary.ThemeUtils
import kotlin.jvm.internal.Ref

class LyricsActivity : AppCompatActivity() {

    /**
     * Kept as a field so back handling can walk the page history.
     */
    private var webView: WebView? = null
    var binding : ActivityLyricsBinding?=null
    private  var clipboardManager: ClipboardManager? = null
    private var copyClipboardManager: ClipboardManager? = null
    /**
     * Shared gate for both clipboard listeners: set to false when a clip is captured, and set back
     * to true only by the No button.
     */
    private var clipListenerActive = true
    private var clipListener: ClipboardManager.OnPrimaryClipChangedListener? = null
    private var copyClipListener: ClipboardManager.OnPrimaryClipChangedListener? = null

    override fun onBackPressed() {
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ThemeUtils.applyTheme(this)
        // Window features must be requested before content is set, so this comes before
        // setContentView.
        window.requestFeature(Window.FEATURE_PROGRESS)
        super.onCreate(savedInstanceState)
        binding = ActivityLyricsBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        // Mutable holder shared by both listeners and the Yes button; it keeps the most recently
        // captured text.
        val clipboardData = Ref.ObjectRef<String>()
        clipboardData.element = ""

        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager

        // Offer copied text as lyrics once, until the user declines
        clipListener = ClipboardManager.OnPrimaryClipChangedListener {
            if(clipListenerActive) {
                // Only the first clip item's text is read; a clip with no text yields null, so the
                // gate stays open for the next copy.
                val copiedText: CharSequence? = clipboardManager?.primaryClip?.getItemAt(0)?.text
                if (copiedText != null) {
                    clipListenerActive = false
                    clipboardData.element = copiedText.toString()
                    binding?.copydialogLayout?.root?.visibility = View.VISIBLE
                }
            }
        }.also { clipboardManager?.addPrimaryClipChangedListener(it) }

        // Returns the captured text to the caller under the "LYRICS" extra with RESULT_OK and
        // closes the screen.
        binding?.copydialogLayout?.copyyes?.setOnClickListener {
            val intent = Intent()
            intent.putExtra("LYRICS", clipboardData.element)
            setResult(RESULT_OK, intent)
            finish()
        }

        binding?.copydialogLayout?.copyNo?.setOnClickListener {
            binding?.copydialogLayout?.root?.visibility = View.GONE

            // Drops any listener from an earlier No tap, so repeated taps don't stack listeners.
            copyClipListener?.let { copyClipboardManager?.removePrimaryClipChangedListener(it) }
            copyClipboardManager = getSystemService(CLIPBOARD_SERVICE) as? ClipboardManager

            // The first listener is still registered, and both check this same flag; whichever
            // runs first on the next copy claims the clip and closes the gate.
            clipListenerActive = true
            copyClipListener = ClipboardManager.OnPrimaryClipChangedListener {

                if(clipListenerActive) {
                    val copiedText: CharSequence? = copyClipboardManager?.primaryClip?.getItemAt(0)?.text
                    if (copiedText != null) {
                        clipListenerActive = false
                        clipboardData.element = copiedText.toString()
                        binding?.copydialogLayout?.root?.visibility = View.VISIBLE
                    }
                }
            }.also { copyClipboardManager?.addPrimaryClipChangedListener(it) }
        }

        val toolbar = findViewById<View>(R.id.my_toolbar) as Toolbar
        setSupportActionBar(toolbar)
        val ab = supportActionBar
        ab?.setDisplayHomeAsUpEnabled(true)
        ab?.setDisplayShowHomeEnabled(true)

        webView = findViewById<View>(R.id.webView) as WebView
        webView?.settings?.javaScriptEnabled = true

        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                // Maps WebView progress (0–100) onto the window progress range (0–10000); for
                // example, 45 becomes 4500.
                setProgress(progress * 100)
            }
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                Toast.makeText(applicationContext, "Oh no! $description", Toast.LENGTH_SHORT).show()
            }
        }

        try {
            var keyword: String? = null
            if (intent != null) {
                keyword = intent.extras?.getString("keyword")
            }

            // If the "keyword" extra is missing, keyword!! throws; the catch below logs the error
            // and no page is loaded. Uri.encode escapes the keyword for use in the query string.
            val query = "https://google.com/search?q=${Uri.encode(keyword!!)}"
            webView?.loadUrl(query)
        }catch (ex:Exception)
        {
            Log.d("lyricsbug", "onCreate: "+ex.message)
        }

        FirebaseAnalyticsUtils.logSelectItem(applicationContext,"Lyrics","Lyrics")

    }


    override fun onDestroy() {
        // Unregistering stops the clipboard service from calling back into this activity after it
        // is destroyed.
        clipListener?.let { clipboardManager?.removePrimaryClipChangedListener(it) }
        copyClipListener?.let { copyClipboardManager?.removePrimaryClipChangedListener(it) }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // The home arrow goes through onBackPressed, so it also steps back in web history before
        // closing.
        if (menuItem.itemId == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
