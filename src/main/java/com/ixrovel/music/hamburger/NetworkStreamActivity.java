/*
 * Lets the user paste or type a link and play it, with YouTube links opened by video id and every
 * other link checked for connectivity and validity, then started in the player. The input is
 * prefilled from the clipboard when it holds a valid URL, and otherwise from the saved "url"
 * preference, both in onCreate and each time the window regains focus. A text watcher switches the
 * play button, hint text and the clear/history icons between an empty and a filled look. A native
 * ad is loaded for users who are not ad-free and stays hidden until populateNativeAd receives a
 * non-null ad. Each successful play stores the link back into the "url" preference, so it becomes
 * the next prefill.
 */
package com.ixrovel.music.hamburger;

import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.videodata.VideoUtils;
import com.ixrovel.music.utils.Utils;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.NativeAdLoadUtils;
import com.ixrovel.themelibrary.NativeAdLoaderCallback;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ui.RoundCornerImageView;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

public class NetworkStreamActivity extends BaseActivityParent {
    public EditText urlInput;
    /**
     * Set in onCreate from the prefilled text, then recomputed from the current text in
     * playVideoUrl before it branches, so only the second value decides playback.
     */
    public boolean isYoutubeUrl = false;
    public Toolbar toolbar;
    public LinearLayout resetLayout;
    public LinearLayout cancelLayout;
    public FrameLayout okLayout;
    public ImageView playImage;

    public TextView infoText;
    /**
     * This flag and themeChanged are read once in onCreate; if either is true, the empty-input
     * play label is white rather than black.
     */
    public boolean themeActive;
    public RoundCornerImageView adAppIcon;
    /**
     * Kept in a field because the onAdPaid callback reads it back to get the response info for
     * revenue logging.
     */
    public NativeAd nativeAd;
    public MediaView adMediaView;
    public TextView adTitleView;
    public com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView nativeAdView;
    public Button adCallToActionButton;
    public ImageView backImage;
    public ImageView historyIcon;
    public boolean themeChanged;
    public TextView playButtonText;


    @Override
    public void onBackPressed() {
        // The toolbar navigation arrow also routes here, so both back paths call super and then
        // finish.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView so that the inflated
        // layout is styled with it.
        ThemeUtils.applyTheme(NetworkStreamActivity.this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_stream);
        /*Toolbar*/
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(com.ixrovel.themelibrary.R.string.network_stream));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);  //This is used to show the arrow
        setToolbarFont();
        nativeAdView = findViewById(R.id.ad_view);
        adMediaView = findViewById(R.id.native_ad_media);
        adTitleView = findViewById(R.id.native_ad_title);
        adCallToActionButton = findViewById(R.id.native_ad_call_to_action);
        adAppIcon = findViewById(R.id.ad_app_icon);

        /*Hiding the View*/
        nativeAdView.setCallToActionView(adCallToActionButton);
        // Hidden until populateNativeAd gets a real ad, so ad-free users and failed loads never
        // show an empty ad frame.
        nativeAdView.setVisibility(View.GONE);

        if(!ThemeUtils.isAdFreeUser(this))  loadNativeAd();

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NetworkStreamActivity.this.onBackPressed();
            }
        });


        urlInput = findViewById(R.id.editUrl);
        okLayout = findViewById(R.id.ok);

        infoText = findViewById(R.id.tv_info);
        playButtonText = findViewById(R.id.play_btn);
        playImage = findViewById(R.id.playImg);
        backImage = findViewById(R.id.backBtn);
        historyIcon = findViewById(R.id.historySearchIcon);
        themeActive = ThemeUtils.isThemeActive(this);
        themeChanged = ThemeUtils.isThemeChanged(this);

        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Any non-empty text gives the ready look, for example typing "h" turns the button
                // green with a white label and swaps the history icon for the clear icon; deleting
                // back to "" restores the grey look.
                if (charSequence.toString() != null && !TextUtils.isEmpty(charSequence)) {
                    infoText.setText(R.string.enjoy_your_uRL_press_play_button);
                    okLayout.setBackgroundResource(R.drawable.network_play_bg_green);
                    playButtonText.setTextColor(ContextCompat.getColor(NetworkStreamActivity.this, R.color.white));
                    playImage.setColorFilter(Color.WHITE);
                    historyIcon.setVisibility(View.GONE);
                    backImage.setVisibility(View.VISIBLE);

                } else {
                    okLayout.setBackgroundResource(R.drawable.network_play_bg);
                    infoText.setText(R.string.paste_or_enter_the_url);

                    // Only the empty state depends on the theme flags; the filled state always
                    // uses a white label.
                    if (themeActive || themeChanged)
                        playButtonText.setTextColor(ContextCompat.getColor(NetworkStreamActivity.this, R.color.white));
                    else
                        playButtonText.setTextColor(ContextCompat.getColor(NetworkStreamActivity.this, R.color.black));

                    playImage.setColorFilter(Color.GRAY);
                    historyIcon.setVisibility(View.VISIBLE);
                    backImage.setVisibility(View.GONE);

                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // This icon is visible only while text is present; clearing the text fires the watcher
        // above, which hides it again.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urlInput.setText("");
            }
        });

        urlInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard search action plays the link just like the OK button and returns
                // true to consume the action; any other action returns false and gets default
                // handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {

                    boolean ytd = ThemeUtils.isActivityAlive(NetworkStreamActivity.this);
                    // If the activity is no longer alive, the action is still consumed but nothing
                    // is played.
                    if(!ytd){
                        return true;
                    }


                    if(ThemeUtils.isPlaybackEnabled()){
                        playVideoUrl();
                    }else {
                        ThemeUtils.showPlaybackDisabledNotice(NetworkStreamActivity.this);
                    }

                    return true;
                }
                return false;
            }
        });


        urlInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (urlInput == null) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Index 2 of getCompoundDrawables is the right-hand drawable; a touch counts
                    // as on it when x is within its width of the right edge, for example width 600
                    // and drawable width 48 clear the text for x >= 552.
                    if (urlInput.getCompoundDrawables()[2] != null && urlInput.getCompoundDrawables()[2].getBounds() != null && event.getX() >= (urlInput.getWidth() - urlInput.getCompoundDrawables()[2].getBounds().width())) {
                        // User clicked the "X" button, clear the text
                        urlInput.setText("");
                        return true; // Consume the touch event
                    }
                }
                return false;
            }
        });


        String url = ThemeUtils.getStringPreference(getApplicationContext(), "url");
        String urlIn = Utils.getClipboardText(getApplicationContext());

        // The button turns green if either source is non-empty, even when the clipboard text later
        // fails the URL check.
        if ((url != null && !TextUtils.isEmpty(url)) || (urlIn != null && !TextUtils.isEmpty(urlIn)))
            okLayout.setBackgroundResource(R.drawable.network_play_bg_green);

        // A valid URL on the clipboard takes priority over the saved link; the saved link is used
        // only when the clipboard text is empty or not a valid URL.
        if (!TextUtils.isEmpty(urlIn) && ThemeUtils.isValidUrl(urlIn)) {
            urlInput.setText(urlIn);
        } else if (url != null && urlInput != null) {
            urlInput.setText(url);
        }

        String urlCheck = urlInput.getText().toString();
        if (urlCheck.startsWith("https://youtu.be") || urlCheck.startsWith("https://www.youtube.com") || urlCheck.startsWith("http://youtu.be") || urlCheck.startsWith("http://www.youtube.com")) {
            isYoutubeUrl = true;
        }


        resetLayout = findViewById(R.id.reset);
        cancelLayout = findViewById(R.id.cancel);

        okLayout = findViewById(R.id.ok);


        // Both OK and keyboard search play only when ThemeUtils reports playback as enabled;
        // otherwise the notice is shown instead.
        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ThemeUtils.isPlaybackEnabled()){
                    playVideoUrl();
                }else {
                    ThemeUtils.showPlaybackDisabledNotice(NetworkStreamActivity.this);
                }
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        resetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                urlInput.setText("");
            }
        });

        urlInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        urlInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        loadAds(20);

        // The entry interstitial is requested only for users who are not ad-free, the same check
        // that gates the native ad.
        if(!ThemeUtils.isAdFreeUser(this))  showLoadedEntryInterstitial(null, this, "", false);


    }

    /**
     * Sends YouTube links to the YouTube path and everything else to checkNetworkAndLink, deciding
     * from the text as it is now rather than from the value computed in onCreate.
     */
    private void playVideoUrl() {
        String urlString = urlInput.getText().toString();

        isYoutubeUrl = urlString.startsWith("https://youtu.be") || urlString.startsWith("https://www.youtube.com") || urlString.startsWith("http://youtu.be") || urlString.startsWith("http://www.youtube.com");

        if (isYoutubeUrl) {
            String videoId = VideoUtils.extractYoutubeVideoId(urlInput.getText().toString());
            // An empty id means the link had a YouTube prefix but no extractable video, which gets
            // a centred warning instead of playback.
            if (!TextUtils.isEmpty(videoId)) {
                FirebaseAnalyticsUtils.logSelectItem(getApplicationContext(),"NETWORK_STREAM_YOUTUBE_URL","TAP_NETWORK_STREAM_YOUTUBE_URL");
                String getUrl = urlInput.getText().toString();
                // The link is logged and saved to "url" even when remote config turns YouTube
                // playback off and nothing opens.
                if (RemotConfigUtils.isYoutubePlaybackEnabled(this))
                    ThemeUtils.openYoutubeVideo(this, videoId);
                ThemeUtils.putStringPreference(getApplicationContext(), "url", getUrl);
            } else {
                Toast toast = Toasty.warning(getApplicationContext(), getResources().getString(com.ixrovel.themelibrary.R.string.valid_ytube_url));
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        } else {
            checkNetworkAndLink();
        }
    }

    private void loadNativeAd() {
        try {
            // Any exception from starting the load is swallowed, which leaves the ad view hidden.
            new NativeAdLoadUtils().loadNativeAd(getString(com.ixrovel.themelibrary.R.string.yt_native_ad_unit_id), new NativeAdLoaderCallback() {
                @Override
                public void onNativeAdLoaded(NativeAd nativeAd) {
                    // The field is assigned before the paid callback is attached, because that
                    // callback dereferences the field rather than the parameter.
                    NetworkStreamActivity.this.nativeAd = nativeAd;
                    if(NetworkStreamActivity.this.nativeAd!=null){
                        NetworkStreamActivity.this.nativeAd.setAdEventCallback(new NativeAdEventCallback() {
                            @Override
                            public void onAdPaid(AdValue adValue) {
                                // The default handler runs first, then revenue is logged against
                                // the same ad unit id used for loading.
                                NativeAdEventCallback.super.onAdPaid(adValue);

                                ThemeUtils.logAdRevenue(getApplicationContext(),adValue,getString(com.ixrovel.themelibrary.R.string.yt_native_ad_unit_id),NetworkStreamActivity.this.nativeAd.getResponseInfo(),"NativeAd");

                            }

                        });
                    }


                    populateNativeAd(nativeAd);
                }
            });

        }catch (Exception e){}
    }

    /**
     * A non-null ad fills the headline and call-to-action, shows the media and, where possible,
     * the icon, then registers the ad with the view; a null ad hides the whole ad view.
     */
    private void populateNativeAd(final NativeAd nativeAd) {
        if (nativeAd != null) {

            nativeAdView.setVisibility(View.VISIBLE);

            adTitleView.setText(nativeAd.getHeadline());

            adCallToActionButton.setText(nativeAd.getCallToAction());

            // Set the new views to the NativeAdView object.
            nativeAdView.setCallToActionView(adCallToActionButton);
        try {

            adMediaView.setVisibility(View.VISIBLE);

            View icV =  nativeAdView.getIconView();

            // The icon is shown only when the ad supplies a drawable and the ad view has an icon
            // view; otherwise the icon view is hidden.
            if(nativeAd.getIcon()!=null && nativeAd.getIcon().getDrawable()!=null &&icV!=null){
                ((ImageView) nativeAdView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                nativeAdView.getIconView().setVisibility(View.VISIBLE);

            }else {
                nativeAdView.getIconView().setVisibility(View.GONE);
            }
        }catch (Exception e){

        }

            // Associate the native ad with the ad view and its media view.
            nativeAdView.registerNativeAd(nativeAd,adMediaView);


        }  else {
            nativeAdView.setVisibility(View.GONE);

        }
    }


    public boolean isNetworkConnected() {
        // The result is false when there is no active network at all, and false when one exists
        // but is not connected.
        NetworkInfo ni = ((ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return ni != null && ni.isConnected();
    }

    /**
     * Connectivity is checked before the link, so offline users see the no-internet error even for
     * a malformed link.
     */
    public final void checkNetworkAndLink() {
        if (!isNetworkConnected()) {
            Toast toast = Toasty.error(getApplicationContext(), getResources().getString(com.ixrovel.themelibrary.R.string.no_internet), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
        } else if (ThemeUtils.isValidUrl(urlInput.getText().toString())) {
            playNetworkStream();
        } else {
            Toast toast = Toasty.error(getApplicationContext(), getResources().getString(com.ixrovel.themelibrary.R.string.link_invalid));
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    public final void playNetworkStream() {
        FirebaseAnalyticsUtils.logSelectItem(getApplicationContext(),"NETWORK_STREAM","TAP_NETWORK_STREAM_Hamburger");

        String link = urlInput.getText().toString();

        // The link is validated again here, so a direct call with empty or invalid text silently
        // does nothing.
        if (!TextUtils.isEmpty(link) && (ThemeUtils.isValidUrl(link))) {
            VideoFileInfo fileToPlay = new VideoFileInfo();
            // A one-item list is built in which the link is both name and path, with no creation
            // time and duplicate detection off.
            fileToPlay.file_name = link;
            fileToPlay.file_path = link;
            fileToPlay.createdTime = 0L;
            fileToPlay.isDirectory = false;
            fileToPlay.setFindDuplicate(false);

            ArrayList<VideoFileInfo> videoList = new ArrayList<>();
            videoList.add(fileToPlay);
            // The list goes into the shared holder before the player is launched with
            // FLAG_ACTIVITY_CLEAR_TOP.
            ExoPlayerDataHolder.setData(videoList);
            PlayVideoUtilsKt.playOnlineVideo(this,0,0, Intent.FLAG_ACTIVITY_CLEAR_TOP,false);
            // The preference is written only after the launch call, so it holds only links that
            // passed validation.
            ThemeUtils.putStringPreference(getApplicationContext(), "url", link);
        }
    }

    /**
     * Each time the window regains focus, the field is refilled from a valid clipboard URL or the
     * saved link, replacing whatever was typed; any exception is ignored.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            try {
                String url = ThemeUtils.getStringPreference(getApplicationContext(), "url");
                String urlIn = Utils.getClipboardText(getApplicationContext());
                if (!TextUtils.isEmpty(urlIn) && ThemeUtils.isValidUrl(urlIn)) {
                    urlInput.setText(urlIn);
                } else if (url != null && urlInput != null) {
                    urlInput.setText(url);
                }
            } catch (Exception s) {
            }
        }
    }
}
