/*
 * Shows a web page in a WebView, taking the address from the "url" intent extra and an optional
 * title from the "toolbar" extra. The chrome client feeds window progress. The web client keeps
 * http links in the view, hands mailto links to an email app and blocks other schemes. Back and
 * the up arrow step through page history before leaving. A banner ad unit id is fetched in the
 * background before ads load.
 */
package com.ixrovel.music.faq;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

public class PrivacyPolicy extends BaseActivityParent {
    /**
     * Stays null if layout inflation or the lookup fails inside onCreate's try, which is why
     * onBackPressed checks it.
     */
    public WebView webView;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        // Feature 2 is the window progress bar; features must be requested before content is set,
        // so this runs before super.onCreate and setContentView.
        getWindow().requestFeature(2);
        super.onCreate(savedInstanceState);

        try {
            setContentView(com.ixrovel.music.videoplayer.R.layout.activity_privacy_policy);
            Toolbar toolbar = findViewById(com.ixrovel.music.videoplayer.R.id.toolbar);
            toolbar.setTitle(getResources().getString(com.ixrovel.themelibrary.R.string.privacy_policy));
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            // Replaces the title just set on the toolbar when a non-empty "toolbar" extra is
            // present.
            setToolbarTitle();
            ExtensionKt.applyFontToToolbarTitle(toolbar);

            // The ad unit id is read off the main thread and stored in the inherited field before
            // loadAds runs in onPostExecute.
            new CoroutineThread() {

                @Override
                public void doInBackground() {
                    mBannerAdmobUnitId = RemotConfigUtils.getInSessionBannerAdId(PrivacyPolicy.this);
                }

                @Override
                public void onPostExecute() {
                    loadAds(17);
                }
            }.executeForActivityLifeCycle(this);


            webView = findViewById(com.ixrovel.music.videoplayer.R.id.webView);

            webView.getSettings().setJavaScriptEnabled(true);
            final Activity activity = this;

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {

                    // WebView reports 0 to 100 while Activity.setProgress takes 0 to 10000, so 45
                    // becomes 4500.
                    activity.setProgress(progress * 100);

                }
            });
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                    Toast.makeText(activity, "Oh no! " + description, Toast.LENGTH_SHORT).show();
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        // Returning the superclass result lets the WebView load web links itself.
                        return super.shouldOverrideUrlLoading(view, url);

                    } else if (url.startsWith("mailto:")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception ignore) {
                            Toast.makeText(PrivacyPolicy.this, "No email app found", Toast.LENGTH_SHORT).show();
                        }
                        // mailto links are never loaded in the view; when no email app exists, a
                        // toast is shown instead.
                        return true;
                    }

                    // Any other scheme is dropped, because returning true stops the WebView from
                    // loading it.
                    return true;
                }

            });

            // Without intent extras this throws, and the catch below leaves the page unloaded.
            webView.loadUrl(getIntent().getExtras().getString("url"));
        } catch (Exception e) {

            if (e.getMessage() != null && e.getMessage().contains("webview")) {
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();
        // The up arrow reuses onBackPressed, so it also steps back through page history first.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public final void setToolbarTitle() {
        try {
            // Without extras this throws and is swallowed, keeping the title set in onCreate.
            String titleOfToolbar = getIntent().getExtras().getString("toolbar");
            if (getSupportActionBar() != null && !TextUtils.isEmpty(titleOfToolbar)) {
                getSupportActionBar().setTitle(titleOfToolbar);
            } else {
                getSupportActionBar().setTitle(getResources().getString(com.ixrovel.themelibrary.R.string.privacy_policy));
            }
        } catch (Exception e) {
        }
    }
}
