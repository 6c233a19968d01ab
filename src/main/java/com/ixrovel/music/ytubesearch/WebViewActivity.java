/*
 * Hosts an in-app search of a mobile video site inside a WebView and hands chosen videos to the
 * app's own player instead of the site's watch page. onCreate builds the start URL from the
 * "QUERY" extra, then inflates either the browser layout or a no-connection layout into a single
 * ViewStub. The WebViewClient watches every resource request for watch or playback-tracking URLs,
 * pulls out the video and playlist ids, and schedules openVideoDetails on the main thread. The
 * redirectPending flag stops repeat launches until an activity result comes back. Search-box
 * typing feeds a shared SuggestionViewModel whose responses are parsed into a cursor for the
 * SearchView.
 */
package com.ixrovel.music.ytubesearch;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.snackbar.Snackbar;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.ytube.homepage.topplaylist.GetVideoDetailsFromVideoIdAsyncTask;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.AppProgressDialog;

import ralsalix.loremar.lmvideodownloader.BottomSheetUtility;

public class WebViewActivity extends BaseActivityParent implements SearchView.OnQueryTextListener, GetVideoDetailsFromVideoIdAsyncTask.VideoDetailsListener {
    public CustomSwipeRefresh swipeRefresh;
    public WebView webView;
    /**
     * Current page address; set from the intent query in onCreate and replaced by each page start,
     * so it tracks the last navigation.
     */
    public String url;
    public AppProgressDialog progressDialog;
    public static final int DEFAULT_CODE = 0;
    /**
     * Set to false after either inflation; no shown code reads it.
     */
    public boolean stubInflated = false;
    public ViewStub viewStub;
    public Button retryButton,changeSettingsButton,exitButton;
    public SuggestionViewModel viewModel;
    /**
     * Filled by the request interceptor; playlistId stays null when the URL carries no usable list
     * parameter.
     */
    public String videoId,playlistId;
    /**
     * True from the moment a video is handed off until onActivityResult runs; while set,
     * intercepted watch URLs are ignored and openVideoDetails skips the hand-off.
     */
    public boolean redirectPending;
    public SearchView searchView;
    public Toolbar toolbar;
    public String queryText="";

    @Override
    public AssetManager getAssets() {
        return getResources().getAssets();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returning result, including from the system settings screen, clears the flag so the
        // next watch request is intercepted again.
        redirectPending = false;
    }

    @Override
    public void onBackPressed() {
        Log.d("web_view", "onBackPressed: " + mInterstitialAd);
        // Back first walks the WebView's page history; only an empty history leaves the screen.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            Log.d("web_view", "onBackPressed: " + mInterstitialAd);
            // mInterstitialAd and isActive are inherited; the ad is shown only when the activity
            // is alive and active, and the screen closes in either case.
            if (mInterstitialAd != null) {
                if (ThemeUtils.isActivityAlive(this) && isActive) {
                    ThemeUtils.interstitialShowing = true;
                    mInterstitialAd.show(this);
                }
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }
    }



    @Override
    public void onCreate(final Bundle savedInstanceState) {
        ThemeUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view_activity);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setToolbarFont();
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        queryText = getIntent().getStringExtra("QUERY");
        // Uri.encode with " " as the allowed set leaves spaces unescaped, so "lo fi beats" stays
        // as typed in the URL; with no extra, a fixed trending query is used.
        if (!TextUtils.isEmpty(queryText)) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(queryText);
            }
            url = "http://m.youtube.com/results?q="+Uri.encode(queryText, " ");
        } else {
            url = "http://m.youtube.com/results?q=hot trending video";
        }

        progressDialog = new AppProgressDialog(this);

        viewStub = findViewById(R.id.view_stub);

        // The progress dialog stays up until the first onPageFinished calls dismissProgress.
        showDialog();

        // Only one layout is inflated into the stub; a retry calls recreate() instead of inflating
        // again.
        if (isNetworkAvailable(this)) {
            setupWebView();
        } else {
            showNoInternetLayout();
        }

        FirebaseAnalyticsUtils.logScreenView(this, "WEBVIEW_SEARCH_SCREEN_YTUBE");

    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    @Override
    public boolean onQueryTextChange(String newText) {

        // Blank or whitespace-only input leaves the previous suggestions in place.
        String str = newText.trim();

        if (str.length() > 0) {
            // ViewModelProviders.of returns the same instance for this activity on every call, so
            // each keystroke updates one shared query.
            viewModel = ViewModelProviders.of(WebViewActivity.this).get(SuggestionViewModel.class);
            viewModel.setQuery(str);

            try {
                observeSuggestions(viewModel);
            } catch (Exception e) {
                ExtensionKt.logMessageToCrashlytics("Issue in query Web view Search");
            }
        }
        return true;
    }


    @Override
    public boolean onQueryTextSubmit(String query) {


        if (webView != null) {
            // Loads the submitted query with the same encoding as onCreate; nothing happens before
            // setupWebView has assigned webView.
            webView.loadUrl("http://m.youtube.com/results?q=" + Uri.encode(query, " "));
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(query);
            }

            if (searchView != null) {
                searchView.clearFocus();
            }

            FirebaseAnalyticsUtils.logSelectItem(this, "WebViewSearch","WebViewSearch");
        }

        return true;
    }

    private void setupWebClient() {
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                swipeRefresh.setRefreshing(false);
                Log.d("Main Page Finished", url);
                // Show webpage
                dismissProgress(WebViewActivity.this);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Spinner turns on for every navigation and off in onPageFinished.
                swipeRefresh.setRefreshing(true);
                WebViewActivity.this.url = url;
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {

                // WebView calls this off the main thread, so the id parsing only stores fields and
                // defers the UI work through delayOpenVideo.
                if (!isRedirectPending(WebViewActivity.this))

                    if (((String.valueOf(request.getUrl())).contains("http://m.youtube.com/watch?") ||
                            (String.valueOf(request.getUrl())).contains("https://m.youtube.com/watch?"))) {
                        String url = String.valueOf(request.getUrl());
                        Log.d("Yay Catches!!!! ", url);
                        // For ".../watch?v=abc&list=PLx", the text after "v=" up to the first "&"
                        // gives videoId "abc" and the list part gives "PLx".
                        videoId = url.substring(url.indexOf("v=") + 2).
                                split("&")[0];
                        Log.d("VID ", videoId);
                        String list= url.substring(url.indexOf("list=") + 5).
                                split("&")[0];
                        Log.d("ListID", list);
                        playlistId="";
                        if (list.length()>0 && (!list.contains("m.youtube.com"))) {
                            playlistId=list;
                            Log.d("PlaylistID ", list);
                        } else {
                            Log.d("Not a ", "Playlist.");
                            playlistId=null;
                        }
                        delayOpenVideo(WebViewActivity.this);
                    } else if ((String.valueOf(request.getUrl())).contains("https://m.youtube.com/ptracking?html5=1&video_id=") ||
                            (String.valueOf(request.getUrl())).contains("http://m.youtube.com/ptracking?html5=1&video_id=")) {

                        String url = String.valueOf(request.getUrl());
                        // Tracking requests carry the id as video_id, e.g. "...video_id=abc&x=1"
                        // gives "abc"; playlistId keeps its last value.
                        videoId = url.substring(url.indexOf("video_id=") + 9).
                                split("&")[0];

                        delayOpenVideo(WebViewActivity.this);
                    }

                // Requests are never replaced; the default response lets the page load normally.
                return super.shouldInterceptRequest(view, request);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // Desktop-mode links are cancelled by returning true and a snackbar is shown,
                // except the desktop sign-in page, which loads as usual.
                if (url.contains("?app=desktop") && !url.contains("signin?app=desktop")) {
                    Log.d("Url stopped to load : ", url);
                    Snackbar snackbar = Snackbar
                            .make((LinearLayout) findViewById(R.id.coordinator_layout), "Desktop View Unavailable",
                                    Snackbar.LENGTH_LONG);
                    View snackBar = snackbar.getView();

                    snackbar.show();
                    return true;
                }
                return false;

            }

        });

        webView.canGoBack();
        // Starts at the search URL built in onCreate.
        webView.loadUrl(url);
    }

    private void dismissDialog() {
        // Dismissing on a dead activity is skipped to avoid touching a window that is gone.
        if(ThemeUtils.isActivityAlive(this)) {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }


    private void showDialog() {
        try {
            // Drops any earlier dialog before creating a fresh, user-cancellable one; errors are
            // swallowed so the screen still opens.
            dismissDialog();
            if(ThemeUtils.isActivityAlive(this)){
                progressDialog = new AppProgressDialog(this);
                progressDialog.setCancelable(true);
                progressDialog.setCanceledOnTouchOutside(true);
                progressDialog.show();
            }
        } catch (Exception ignored) {

        }

    }


    public final void showSuggestions(String response) {

        try {
            if (response != null) {
                // Splits a JSON-like array on "," between quoted items; e.g. ["q",["a","b","c"]]
                // gives ["q",["a, b, c"]], which the next two lines trim to a, b, c.
                String[] suggestions = response.split("\",\"");
                // Zero or one piece means no list was found, so the current adapter is kept.
                if (suggestions.length <= 0 || suggestions.length == 1) {
                    return;
                }
                suggestions[0] = suggestions[0].split(",\\[\"")[1];
                suggestions[suggestions.length - 1] = suggestions[suggestions.length - 1].split("\"")[0];

                // CursorAdapter needs an "_id" column; ids are 0, 1, 2 in response order.
                final String[] columns = {"_id", "suggestion"};
                MatrixCursor cursor = new MatrixCursor(columns);

                int id = 0;
                for (String suggestion : suggestions) {
                    if (suggestion != null) cursor.addRow(new String[]{Integer.toString(id++), suggestion});
                }
                SuggestionCursorAdapter adapter = new SuggestionCursorAdapter(getApplicationContext(), cursor, false, searchView, false);
                searchView.setSuggestionsAdapter(adapter);

            }
        } catch (Exception ignored) {
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Inflate menu to add items to action bar if it is present.
        inflater.inflate(R.menu.ytube_menu_search, menu);
        // Associate searchable configuration with the SearchView

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        MenuItem absoluteSearch = menu.findItem(R.id.search);
        // searchView stays null until the menu is created, so the query and suggestion code guard
        // on it or rely on it being set by then.
        searchView = (SearchView) absoluteSearch.getActionView();
        if (searchView != null) {
            searchView.setIconifiedByDefault(true);
            searchView.setIconified(true);
            searchView.setSearchableInfo(searchManager.getSearchableInfo(this.getComponentName()));

            searchView.setOnQueryTextListener(this);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        return super.onOptionsItemSelected(item);
    }


    public final void openVideoDetails() {
        if(ThemeUtils.isOnlineContentAllowed()) {
            // Stepping back leaves the search results showing behind the player instead of the
            // site's watch page.
            if (!redirectPending && webView.canGoBack()) {
                webView.goBack();
            }
            try {
                if (!redirectPending) {

                    // The video is opened here only when the remote-config check passes; the
                    // details task below runs regardless, with this activity as its listener.
                    if (RemotConfigUtils.isPermanentlyEnabled(this)) {
                        redirectPending = true;
                        ThemeUtils.openVideo(this, videoId);
                    }
                }

                new GetVideoDetailsFromVideoIdAsyncTask(videoId, this, this).execute();
            } catch (Exception ignored) {
            }
        }else{
            BottomSheetUtility.showOfflineStatusDialog(this);
        }
    }


    public final void reloadPage() {

        // Reloads whatever page is current, not the original search URL.
        webView.loadUrl(webView.getUrl());

    }

    public final void onRefresh() {
        swipeRefresh.setRefreshing(true);

        // Posting lets the spinner draw before the reload starts.
        new Handler().post(this::reloadPage);

    }

    public final void onRetryClicked(View view) {
        // Rebuilds the activity so onCreate rechecks the network and inflates the stub afresh.
        recreate();

    }

    public final void onChangeSettingsClicked(View view) {

        Intent intent = new Intent(Settings.ACTION_SETTINGS);

        startActivityForResult(intent, DEFAULT_CODE);
    }

    public final void onExitClicked(View view) {
        finish();
    }

    public final boolean canChildScrollUp() {
        // Supplied as the swipe container's scroll check: any offset above zero reports that the
        // page can still scroll up.
        return webView.getScrollY() > 0;
    }


    public final void observeSuggestions(SuggestionViewModel viewModel) {

        // Passes each emitted response to showSuggestions while this activity is started.
        viewModel.getSuggestions().observe(this, this::showSuggestions);
    }

    public final void postOpenVideo() {
        // Runs openVideoDetails on the main looper 100 ms later, since it touches webView and
        // starts other screens.
        new Handler(getMainLooper()).postDelayed(WebViewActivity.this::openVideoDetails, 100L);
    }

    public final void setupWebView() {

        try {
            viewStub.setLayoutResource(R.layout.swipe_layhoder_stub);
            viewStub.inflate();
            // Any failure here is swallowed, leaving the progress dialog up and no page loaded.
            stubInflated = false;


            swipeRefresh = findViewById(R.id.swipe_refresh);

            webView = findViewById(R.id.youtube_view);
            // The search pages need JavaScript to render results and issue the requests the
            // interceptor watches.
            webView.getSettings().setJavaScriptEnabled(true);

            swipeRefresh.setOnRefreshListener(this::onRefresh);
            swipeRefresh.setCanChildScrollUpCallback(this::canChildScrollUp);

            // With online content disallowed, no client is set and no URL is loaded; an offline
            // dialog is shown instead.
            if(ThemeUtils.isOnlineContentAllowed())
                setupWebClient();
            else{
                BottomSheetUtility.showOfflineStatusDialog(this);
            }

        } catch (Exception e) {
        }

    }


    public final void showNoInternetLayout() {
        // Swaps the stub for the no-connection layout and wires its three buttons to retry, open
        // settings or close.
        viewStub.setLayoutResource(R.layout.content_main_no_internet);
        viewStub.inflate();
        stubInflated = false;

        retryButton = findViewById(R.id.retry_internet);
        changeSettingsButton = findViewById(R.id.change_settings);
        exitButton =  findViewById(R.id.exit_app);

        retryButton.setOnClickListener(this::onRetryClicked);
        changeSettingsButton.setOnClickListener(this::onChangeSettingsClicked);
        exitButton.setOnClickListener(this::onExitClicked);

    }

    //Function to check if there is connections or not
    public static boolean isNetworkAvailable(final Context context) {

        // if no network is available networkInfo will be null
        // otherwise check if we are connected

        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection; a present but unconnected one also returns
        // false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null) {
            Log.d("Network Test", "no internet connection");
            return false;
        } else {
            if (activeNetwork.isConnected()) {

                Log.d("Network Test", " internet connection available...");
                return true;
            } else {
                Log.d("Network Test", " internet connection");

                return false;
            }
        }

    }

    /**
     * Static helpers let the anonymous WebViewClient reach the activity's flag and methods.
     */
    public static boolean isRedirectPending(WebViewActivity webViewActivity) {
        return webViewActivity.redirectPending;
    }

    public static void delayOpenVideo(WebViewActivity webViewActivity) {
        webViewActivity.postOpenVideo();
    }

    public static void dismissProgress(WebViewActivity webViewActivity) {
        webViewActivity.dismissDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
