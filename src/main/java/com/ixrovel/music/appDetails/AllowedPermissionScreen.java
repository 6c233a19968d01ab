/*
 * Shows the storage and media permission screen that stands between launch and the main screen.
 * Allow either requests the permission or, once a permanent denial has been recorded, opens the
 * system settings page for this app. Results come back through onRequestPermissionsResult and
 * onActivityResult and are rechecked there. Every path that goes forward, including Skip, goes
 * through showAdThenProceed, which may show an interstitial before openMainAndFinish launches
 * LtoActivity. The "first_time_denied" and "do_not_ask" preferences keep the denial history across
 * launches, and the shine animation loops only between onStart and onStop.
 */
package com.ixrovel.music.appDetails;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ixrovel.music.LtoActivity;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.BaseActivityParent;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.DelayUtils;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;

public class AllowedPermissionScreen extends BaseActivityParent implements ActivityCompat.OnRequestPermissionsResultCallback
{

    public Button allowButton,skipButton;
    /**
     * When true, Allow opens the system details page for this app instead of asking for the
     * permission. loadDoNotAskState and showOpenSettingsState set it, and nothing in this class
     * resets it to false.
     */
    public boolean openSettingsMode = false;
    public Animation shineAnim;
    /**
     * onStop sets this so the end listener in shineAnimation stops restarting the animation;
     * onStart clears it and starts the animation again.
     */
    private boolean shineStopped = false;
    public ImageView imageview;
    public LinearLayout grantLayout;
    public TextView grantText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ixrovel.themelibrary.R.layout.activity_allowed_permission_screen_new);

        // Only non-premium users get a banner. The ad unit id is read off the main thread, and
        // loadAds runs in onPostExecute, so the id is already assigned when loading starts.
        if(!ThemeUtils.isPremiumUser(this))
        {

            new CoroutineThread() {
                @Override
                public void doInBackground() {

                    mBannerAdmobUnitId = RemotConfigUtils.getBannerAdUnitId(AllowedPermissionScreen.this);
                }

                @Override
                public void onPostExecute() {

                    loadAds(15);
                }
            }.executeForActivityLifeCycle(this);

        }


        com.ixrovel.themelibrary.FirebaseAnalyticsUtils.sendEvent(this, "permission_screen");

        imageview = findViewById(com.ixrovel.music.videoplayer.R.id.permission_imageView);
        skipButton = findViewById(com.ixrovel.themelibrary.R.id.skip);
        allowButton = findViewById(com.ixrovel.music.videoplayer.R.id.allow);
        shineAnimation(findViewById(com.ixrovel.themelibrary.R.id.onboarding_shine));
        grantLayout = findViewById(com.ixrovel.themelibrary.R.id.grant_per2);
        grantText = findViewById(com.ixrovel.themelibrary.R.id.grant_per);

        try
        {
            // Skip starts hidden, but its click still goes through showAdThenProceed, so skipping
            // reaches the main screen by the same path as a grant.
            skipButton.setVisibility(View.GONE);
            skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Decline
                    showAdThenProceed();
                }
            });
        }
        catch (Exception ignored)
        {
        }

        if (allowButton != null) {
            allowButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try
                    {
                        if (openSettingsMode)
                        {
                            // Settings mode marks ThemeUtils.openedAppSettings and opens the
                            // details page with request code 120. When the user returns,
                            // onActivityResult runs checkPermissionAndProceed to recheck access.
                            ThemeUtils.openedAppSettings = true;
                            Intent myIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                          myIntent.putExtra("from-permission", true);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            myIntent.setData(uri);
                            startActivityForResult(myIntent, 120);
                        }
                        else {
                            checkPermissionAndProceed();
                        }
                    }
                    catch (Exception ignored)
                    {

                    }
                }
            });
        }
        // This runs after the listeners are set, so a stored permanent denial can switch the
        // already-wired button into settings mode.
        loadDoNotAskState();


    }

    /**
     * Restores settings mode on a new launch. "do_not_ask" is read in the background, and settings
     * mode is applied on the main thread only if the value is true and the system would not show a
     * rationale. For example, if the stored value is true but a rationale is now shown, the user
     * can be asked again, so the normal Allow flow stays.
     */
    public final void loadDoNotAskState()
    {
        new CoroutineThread() {
            boolean doNotAsk = false;

            @Override
            public void doInBackground() {

                doNotAsk = AppThemePrefrences.getBoolean(getApplicationContext(), "do_not_ask", false);
            }

            @Override
            public void onPostExecute() {
                if (doNotAsk)
                {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(AllowedPermissionScreen.this, ThemeUtils.getStoragePermission()))
                    {
                        View findViewById = findViewById(com.ixrovel.themelibrary.R.id.skip);
                        findViewById.setVisibility(View.GONE);

                        openSettingsMode = true;
                        allowButton.setText(com.ixrovel.themelibrary.R.string.open_settings);
                        findViewById(com.ixrovel.music.videoplayer.R.id.opensettingshelp_holder).setVisibility(View.VISIBLE);
                        findViewById(com.ixrovel.themelibrary.R.id.skip).setVisibility(View.GONE);
                        if (grantText != null) {
                            grantText.setVisibility(View.GONE);
                        }
                        if (grantLayout != null) {
                            grantLayout.setVisibility(View.GONE);
                        }
                        try {
                            imageview.setImageResource(com.ixrovel.themelibrary.R.drawable.permission_settings);
                            imageview.setVisibility(View.VISIBLE);
                        } catch (Exception ignored) {
                        }
                    }

                }
            }
        }.executeForActivityLifeCycle(this);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On Android 14 and up, the result is judged by checkStoragePermissionState, which also
        // accepts the user-selected media permission, not by grantResults[0] alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            checkStoragePermissionState();
            return;
        }
        // Below Android 14 only the first result counts. An empty or null array is treated as a
        // denial.
        if (grantResults != null
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // User allowed
            showAdThenProceed();
            AppThemePrefrences.setBoolean(this, "first_time_denied", false);

        } else {
            // User denied
            if (ActivityCompat.shouldShowRequestPermissionRationale(AllowedPermissionScreen.this, ThemeUtils.getStoragePermission())
            ) {
                // A denial that still allows a rationale is a first denial and is only recorded. A
                // later denial with no rationale, after a first denial was recorded, means the
                // dialog will no longer appear, so settings mode is entered. A denial with no
                // rationale and no recorded first denial changes nothing.
                markFirstTimeDenied();
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(AllowedPermissionScreen.this, ThemeUtils.getStoragePermission()) &&
                    AppThemePrefrences.getBoolean(this, "first_time_denied", false)
            ) {
                showOpenSettingsState();
            }
        }
    }
    /**
     * Checks from broadest to narrowest: full video access on Android 13 and up, then
     * user-selected media on 14 and up, then READ_EXTERNAL_STORAGE. The first grant found moves
     * on. Limited access does not clear "first_time_denied". If nothing is granted, the same
     * rationale rules as the pre-14 branch of onRequestPermissionsResult apply.
     */
    public void checkStoragePermissionState() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VIDEO)
                        == PackageManager.PERMISSION_GRANTED) {

            // fully granted
            showAdThenProceed();
            AppThemePrefrences.setBoolean(this, "first_time_denied", false);
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE &&
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        == PackageManager.PERMISSION_GRANTED) {

            // LIMITED mode (Android 14+)
            showAdThenProceed();
            return;

        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            showAdThenProceed();
            return;
        }

        // First time denied
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())) {
            markFirstTimeDenied();
            return;
        }

        // Do Not Ask state
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, ThemeUtils.getStoragePermission())
                && AppThemePrefrences.getBoolean(this, "first_time_denied", false)) {

            showOpenSettingsState();
        }

    }

    /**
     * Switches the screen into settings mode and saves "do_not_ask" so loadDoNotAskState can
     * restore this state after a relaunch. The button text here is a literal string, while
     * loadDoNotAskState uses the open_settings resource.
     */
    public final void showOpenSettingsState() {
        openSettingsMode = true;
        allowButton.setText("Open Settings");

        try {
            imageview.setImageResource(com.ixrovel.themelibrary.R.drawable.permission_settings);
            imageview.setVisibility(View.VISIBLE);
        } catch (Exception ignored) {}

        if (skipButton != null) {
            skipButton.setVisibility(View.GONE);
        }

        findViewById(com.ixrovel.music.videoplayer.R.id.opensettingshelp_holder).setVisibility(View.VISIBLE);

        if (grantText != null) {
            grantText.setVisibility(View.GONE);
        }

        if (grantLayout != null) {
            grantLayout.setVisibility(View.GONE);
        }

        AppThemePrefrences.setBoolean(getApplicationContext(),"do_not_ask",true);

        FirebaseAnalyticsUtils.sendEvent(getApplicationContext(), "PERMISSION_somePermissionPermanentlyDenied", "PERMISSION_somePermissionPermanentlyDenied");
    }

    public final void markFirstTimeDenied() {
        AppThemePrefrences.setBoolean(this, "first_time_denied", true);
    }

    /**
     * The interstitial flag from remote config is read in onDelayElapsed, and onAfterDelay acts on
     * it once runIoAndMainAfterDelay has waited. When the flag is true, both a dismissed ad and a
     * failure to show one call openMainAndFinish, so the ad never blocks navigation.
     */
    public final void showAdThenProceed() {
        new DelayUtils() {
            boolean showAd = false;
            @Override
            public void onDelayElapsed() {
                showAd = RemotConfigUtils.isPermissionInterstitialEnabled();
            }

            @Override
            public void onAfterDelay() {
                if (showAd) {
                    showLoadedEntryInterstitial(new InterstitialAdEventCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            openMainAndFinish();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull FullScreenContentError fullScreenContentError) {
                            openMainAndFinish();
                        }
                    }, AllowedPermissionScreen.this, "permission", true);
                } else {
                    openMainAndFinish();
                }
            }
        }.runIoAndMainAfterDelay(1000);

    }

    /**
     * Resets "do_not_ask" as the screen is left, so settings mode is only restored on launches
     * that stop at this screen. "first_time_denied" is kept.
     */
    public final void openMainAndFinish() {
        LtoActivity.Companion.launch(AllowedPermissionScreen.this);
        finish();
        AppThemePrefrences.setBoolean(getApplicationContext(),"do_not_ask",false);
    }

    public final void checkPermissionAndProceed() {

        // Any one of the three ThemeUtils access checks is enough to move on. Otherwise
        // ThemeUtils.requestStoragePermission asks again, and the answer is handled by the result
        // callbacks in this class.
        if (ThemeUtils.hasStoragePermission(getApplicationContext()) || ThemeUtils.hasStorageAccess() || ThemeUtils.hasMediaPermission(AllowedPermissionScreen.this)) {
            showAdThenProceed();
        } else {
            ThemeUtils.requestStoragePermission(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 120 is the settings page opened by Allow and reruns the full check. Code 123 moves
        // on only when storage access is present, without the media check, and otherwise leaves
        // the screen unchanged.
        if (requestCode == 120) {
            checkPermissionAndProceed();
        }
        else if (requestCode == 123) {
            if (ThemeUtils.hasStoragePermission(getApplicationContext()) || ThemeUtils.hasStorageAccess()) {
                showAdThenProceed();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Restarts the shine only if onStop stopped it, so the first onStart after onCreate does
        // not start it a second time.
        if (shineStopped && shineAnim != null) {
            shineStopped = false;
            findViewById(com.ixrovel.themelibrary.R.id.onboarding_shine).startAnimation(shineAnim);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The flag is set before cancel, so an end callback caused by cancelling does not restart
        // the loop.
        shineStopped = true;
        if(shineAnim != null)
            shineAnim.cancel();
    }

    /**
     * Loads the shine animation on the given view and loops it by starting it again from
     * onAnimationEnd until shineStopped is set. If the animation resource fails to load, the view
     * is left without any animation.
     */
    public void shineAnimation(View view)
    {
        shineAnim = AnimationUtils.loadAnimation(this, com.ixrovel.music.videoplayer.R.anim.shine_anim_left_rightt2);
        if(shineAnim != null)
        {
            view.startAnimation(shineAnim);
            shineAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {}

                @Override
                public void onAnimationRepeat(Animation animation) {}

                @Override
                public void onAnimationEnd(Animation animation)
                {
                    if (!shineStopped)
                        view.startAnimation(shineAnim);
                }
            });
        }
    }

}
