package com.ixrovel.music;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovel.music.videoplayer.databinding.GameWebviewActivityBinding;

/**
 * Plays a promoted web game: opens the "url" extra in a full-screen WebView, titled with the
 * "toolbar" extra. Started by the cross-promotion list (HotAppRecyclerAdapter).
 */
public class GameWebViewActivity extends AppCompatActivity {
    private WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("toolbar");
        if (!TextUtils.isEmpty(title)) setTitle(title);
        GameWebviewActivityBinding binding = GameWebviewActivityBinding.inflate(getLayoutInflater());
        webView = binding.webView;
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
