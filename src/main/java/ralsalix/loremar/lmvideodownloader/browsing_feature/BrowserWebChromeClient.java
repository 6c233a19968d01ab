/*
 * Routes a WebView's progress and file-input events to the app. Progress goes to an optional
 * ProgressBar. A file request stores the page's callback in the FileChooseListener and starts a
 * system content chooser for any type. That listener is the only place the pending callback lives
 * between this client and the host.
 */
package ralsalix.loremar.lmvideodownloader.browsing_feature;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the page's load progress in the browser's bar and serves the page's file inputs through
 * the host's file chooser (result code 69125, handled by the host).
 */
public class BrowserWebChromeClient extends WebChromeClient {
    private final Activity activity;
    private final ProgressBar progressBar;
    private final FileChooseListener fileChooseListener;

    public interface FileChooseListener {
        void setFilePathCallback(ValueCallback filePathCallback);

        ValueCallback getFilePathCallback();
    }

    public BrowserWebChromeClient(Activity activity, ProgressBar progressBar, FileChooseListener fileChooseListener) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.fileChooseListener = fileChooseListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            progressBar.setProgress(newProgress);
            // The bar stays visible while progress is below 100 and is hidden once it reaches 100.
            progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Returning false tells the WebView that no chooser was shown.
        if (activity == null || fileChooseListener == null) return false;
        ValueCallback previous = fileChooseListener.getFilePathCallback();
        // An earlier request still pending is answered with null, which the WebView reads as a
        // cancel, before the new callback replaces it.
        if (previous != null) previous.onReceiveValue(null);
        fileChooseListener.setFilePathCallback(filePathCallback);
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), 69125);
        } catch (Exception e) {
            // If starting the chooser throws, the stored callback is cleared and false is
            // returned, so nothing is left waiting for a result.
            fileChooseListener.setFilePathCallback(null);
            return false;
        }
        return true;
    }
}
