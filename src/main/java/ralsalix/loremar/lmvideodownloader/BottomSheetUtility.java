/*
 * Builds and shows the app's bottom sheets, dialogs and snackbars for the downloader: status and
 * confirmation sheets, a one-time download guide, video detail sheets with download and watch-now
 * buttons, an image download task, a rename dialog and an options sheet for finished downloads.
 * Most sheets are created through createBottomSheetDialog, then inflated, shown and wired with
 * listener classes that carry the dialog, activity and chosen values into later clicks. Video
 * sheets start VideoDetailsFetcherService with a callback that fills in size and duration once
 * details arrive. In the direct sheets, a format choice picked in the script list is written into
 * a three-slot String array (url, format, size) that the download and watch buttons read later. Ad
 * slots in a sheet are filled by loadAdsIntoSheet or populateNativeAdView from the ad cached in
 * NativeAdSingleton, with a cross-promotion card shown when app info is available.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesView;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.ExtensionKt;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.RemotConfigUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.coroutines.Presenter;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;
import com.ixrovel.themelibrary.extension.ImageViewKt;
import com.ixrovel.themelibrary.nativeadutils.NativeAdManager;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadVideo;
import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback;
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result;

/**
 * Static-only helper: it holds no instance state, and the two static fields below are shared by
 * every caller in the process.
 */
public class BottomSheetUtility {

    /**
     * Last file-name label of a sheet opened by showVideoDetailsSheet, which overwrites it on
     * every call; other code can reach it through getFileNameView and setFileNameView.
     */
    public static TextView fileNameView;
    /**
     * Starts as an empty string and changes only through setCurrentUrl here.
     */
    public static String currentUrl = "";

    /**
     * Shows the offline-status sheet with the texts that come with the bs_offlinestatus layout,
     * since nothing is overwritten; both the cancel icon and the OK button only dismiss it.
     */
    public static void showOfflineStatusDialog(final Activity activity) {
        // Returns quietly when the activity is no longer running, so no sheet is attached to a
        // finishing window.
        if (!ThemeUtils.isActivityRunning(activity)) return;
        View dialogView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.bs_offlinestatus, null);
        final BottomSheetDialog downloadGuideDialog = new BottomSheetDialog(activity);
        downloadGuideDialog.setContentView(dialogView);
        downloadGuideDialog.show();
        ((ImageView) downloadGuideDialog.findViewById(R.id.bs_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadGuideDialog != null) {
                    downloadGuideDialog.dismiss();
                }
            }
        });
        // A tap outside the sheet closes it the same way the two buttons do.
        downloadGuideDialog.setCanceledOnTouchOutside(true);
        Button clear = downloadGuideDialog.findViewById(R.id.ok);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               downloadGuideDialog.dismiss();
            }
        });
    }

    /**
     * Reuses the offline-status layout as a clear-history confirmation: heading and message are
     * replaced, and only the OK button passes the decision back through event.onClearConfirmed.
     */
    public static void showClearHistoryDialog(final Activity activity, HistoryEvent event) {
        View dialogView = activity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.bs_offlinestatus, null);
        final BottomSheetDialog historyDialog = new BottomSheetDialog(activity);
        historyDialog.setContentView(dialogView);
        historyDialog.show();
        // Outside taps cancel without calling the event, the same outcome as the cancel icon.
        historyDialog.setCanceledOnTouchOutside(true);
        ((ImageView) historyDialog.findViewById(R.id.bs_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (historyDialog != null) {
                    historyDialog.dismiss();
                }
                // The analytics parameter tells a dismissal by the cross icon ("Cross") apart from
                // a confirmation ("Ok").
                FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_History", "Clear", "Cross");
            }
        });

        View clear = historyDialog.findViewById(R.id.ok);
        TextView txtHeading =  historyDialog.findViewById(R.id.txtHeading);
        txtHeading.setText( activity.getResources().getString(com.ixrovel.themelibrary.R.string.clear_history));
        TextView msg = historyDialog.findViewById(com.ixrovel.themelibrary.R.id.message);
        msg.setText( activity.getResources().getString(com.ixrovel.themelibrary.R.string.delete_your_search_hostory));

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the callback runs, so whatever the callback shows
                // or refreshes is not covered by this sheet.
                historyDialog.dismiss();
                event.onClearConfirmed();
                FirebaseAnalyticsUtils.logEventWithParam(activity, "VideoDownloader_History", "Clear", "Ok");
            }
        });
    }



    /**
     * Shows the download guide unless the user has opted out; the opt-out flag is read in
     * doInBackground and the sheet is built in onPostExecute, tied to the activity lifecycle.
     */
    public static void showDownloadGuideDialog(final FragmentActivity activity) {

        try {
            new CoroutineThread() {
                // Field of the anonymous task that carries the preference value from
                // doInBackground to onPostExecute.
                public boolean doNotShowAgain = false;

                @Override
                public void doInBackground() {
                    // A stored true under "DOWNLOAD_GUIDE_DIALOG" means the user asked not to see
                    // this guide again.
                    doNotShowAgain = AppThemePrefrences.getBooleanPref(activity, "DOWNLOAD_GUIDE_DIALOG");
                }

                @Override
                public void onPostExecute() {
                    // Also checks that the activity still runs, because the activity may have
                    // finished while the preference was being read.
                    if (!ThemeUtils.isActivityRunning(activity) || doNotShowAgain) {
                        return;
                    }
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.facebook_insta_guilde_one, null);

                    final BottomSheetDialog downloadGuideDialog = createBottomSheetDialog(activity);
                    downloadGuideDialog.setContentView(dialogView);
                    downloadGuideDialog.show();
                    downloadGuideDialog.setCanceledOnTouchOutside(true);

                    Button positiveButton = downloadGuideDialog.findViewById(R.id.positive_button);
                    CheckBox donotShowAgain = downloadGuideDialog.findViewById(R.id.donotshowagain);

                    // Each toggle writes its state at once, so unchecking again stores false and
                    // the guide comes back next time.
                    donotShowAgain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton compoundButton, boolean flag) {
                            AppThemePrefrences.putBoolean(activity, "DOWNLOAD_GUIDE_DIALOG", flag);
                        }
                    });

                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Writes true again when the box is checked at close time; the null
                            // check guards against a layout without the checkbox.
                            if (donotShowAgain != null && donotShowAgain.isChecked()) {
                                AppThemePrefrences.putBoolean(activity, "DOWNLOAD_GUIDE_DIALOG", true);
                            }
                            downloadGuideDialog.dismiss();
                        }
                    });
                }
            }.executeForActivityLifeCycle(activity);
        }
        catch (Throwable ignore)
        {
            // Any Throwable from creating or starting the task is reported as a logged exception
            // with a fixed message instead of crashing the caller.
            ExtensionKt.logException(new Throwable("Bad token exception in BT"));
        }

    }

    /**
     * Callback that showClearHistoryDialog runs only after the user taps OK.
     */
    public interface HistoryEvent {
        void onClearConfirmed();
    }

    /**
     * Passes the selected alternate option to the caller.
     */
    public interface YoutubeAlternateOptionListener {
        /**
         * Receives the option text chosen by the user.
         */
        void onAlternateOptionSelected(String option);
    }

    /**
     * Loads the provided [nativeAd] into the ad_view inside [rootView] when an ad is given.
     */
    public static void loadNativeAdInView(View rootView, Activity activity, NativeAd nativeAd) {
        // A null ad leaves the view untouched; a non-null ad is bound by NativeAdBindTask on the
        // given root view.
        if (nativeAd != null)
        {
            new NativeAdBindTask(activity, rootView, nativeAd).execute();
        }
    }


    /**
     * Opens the parser sheet for a fetched video: fills name, thumbnail, duration and size from
     * videoDetailsModel, wires the download button to DetailsDownloadClickListener and the watch
     * button to stream url directly.
     */
    public static void showVideoDetailsSheet(final FragmentActivity activity, String url, final VideoDetailsModel videoDetailsModel, String name, String requestUrl, final View v) {
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.bs_parser, null);
        final BottomSheetDialog mBottomSheetDialog = createBottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();
        loadAdsIntoSheet(dialogView, activity);
        mBottomSheetDialog.setCanceledOnTouchOutside(true);
        // Stores the label in the shared static field, replacing the label of any earlier sheet.
        fileNameView = mBottomSheetDialog.findViewById(R.id.videofileName);

        // The sheet's internal container is looked up by the Material component id so its behavior
        // can be forced open.
        View bottomSheetInternal = mBottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from(bottomSheetInternal);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Peek height equals the full screen height in pixels (for example 2400 on a
        // 2400-pixel-tall screen), so even the collapsed state shows the whole sheet.
        mBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

        View framePlayerContainer = dialogView.findViewById(R.id.videometadataholder);
        // 900 is a pixel value, not density-scaled, so the metadata area's reserved height varies
        // with screen density.
        framePlayerContainer.setMinimumHeight(900);

        // An empty or null name keeps the layout's default file-name text.
        if (!TextUtils.isEmpty(name)) {
            fileNameView.setText(name);
        }

        ImageView videoThumbnail = dialogView.findViewById(R.id.imageThumbnail);

        (dialogView.findViewById(R.id.bs_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
            }
        });

        // The placeholder is shown while the thumbnail loads.
        Glide.with(activity).load(videoDetailsModel.thumbnailUrl).placeholder(R.drawable.video_thmb).into(videoThumbnail);
        TextView downloadCompletedSize = mBottomSheetDialog.findViewById(R.id.downloadCompletedSize);
        TextView downloadCompletedExt = mBottomSheetDialog.findViewById(R.id.downloadCompletedExt);
        // Each label is filled only when its value is present, so a missing duration or size
        // leaves that label as the layout defines it.
        if (videoDetailsModel.duration != null) {
            downloadCompletedSize.setText(activity.getString(com.ixrovel.themelibrary.R.string.duration) + " - " + videoDetailsModel.duration);
        }
        if (videoDetailsModel.size != null) {
            // The text is built from formattedSize, not size; size only decides whether the line
            // is shown, giving for example " | Size 12 MB MP4" with localized words.
            downloadCompletedExt.setText(" | " + activity.getString(com.ixrovel.themelibrary.R.string.size) + " " + videoDetailsModel.formattedSize + " " + activity.getString(com.ixrovel.themelibrary.R.string.mp4_format));
        }

        View downloadButton = mBottomSheetDialog.findViewById(R.id.downloadButton);
        // Resets the shared download flag to false each time this sheet opens, before the download
        // button is wired.
        DownloadManager.setDownloadFlag(Boolean.FALSE);

        // The listener gets the dialog, both urls, the model, the name and the caller's view, so
        // it can dismiss the sheet and start the download itself.
        downloadButton.setOnClickListener(new DetailsDownloadClickListener(mBottomSheetDialog, activity, requestUrl, videoDetailsModel, url, name, v));

        dialogView.findViewById(R.id.watchNow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any exception while building the list or starting the player ends in an error
                // toast instead of a crash.
                try {
                    // Play the link directly as a single-item stream
                    VideoFileInfo contentList = new VideoFileInfo();
                    // Path and display name are both set to the url, so the player shows the link
                    // as the title of this one-item list.
                    contentList.file_path = url;
                    contentList.file_name = url;
                    contentList.createdTime = 0L;
                    contentList.isDirectory = false;
                    contentList.setFindDuplicate(false);

                    ArrayList<VideoFileInfo> dataList = new ArrayList<>();
                    dataList.add(contentList);
                    // The player reads its playlist from ExoPlayerDataHolder, so the list must be
                    // set before the player is started.
                    ExoPlayerDataHolder.setVideoList(dataList);

                    // Starts at position 0 of item 0 with FLAG_ACTIVITY_CLEAR_TOP, so an existing
                    // player activity in the stack is brought back instead of stacked again.
                    PlayVideoUtilsKt.startPlayerWithFlags(activity, 0L, 0, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);

                    // The streamed url is saved under the key "url" after the player has been
                    // started.
                    ThemeUtils.saveStringValue(activity, "url", url);
                } catch (Exception e) {
                    Toasty.error(activity, "Video streaming link is not valid").show();
                }

            }
        });

    }

    /** Fetches the image off the main thread and offers it for download (ImageDownloadSheetScope). */
    public static void showImageDownloadSheet(Activity activity, String imageUrl, String site, String pageUrl) {
        // Nothing is started when the activity is not running.
        if (!ThemeUtils.isActivityRunning(activity)) return;
        // The file name joins the site with the current time in milliseconds, for example site
        // "gallery" at 12345 ms gives "gallery_12345", so repeated saves from one site get
        // distinct names.
        String fileName = site + "_" + System.currentTimeMillis();
        // The content root of the activity is passed as the view to work with; the task runs
        // through Presenter with a delay argument of 0.
        new Presenter(new ImageDownloadSheetScope(imageUrl, activity, activity.findViewById(android.R.id.content), fileName, null, pageUrl), 0L).startTask();
    }

    /**
     * Same layout as the offline-status sheet, but the caller's heading and message replace the
     * default texts; both buttons only dismiss.
     */
    public static void showStatusDialog(Activity mActivity, String headingtext, String messagetext) {
        if (!ThemeUtils.isActivityRunning(mActivity)) return;
        View dialogView = mActivity.getLayoutInflater().inflate(com.ixrovel.themelibrary.R.layout.bs_offlinestatus, null);
        final BottomSheetDialog downloadGuideDialog = new BottomSheetDialog(mActivity);
        downloadGuideDialog.setContentView(dialogView);
        downloadGuideDialog.show();
        TextView txtHeading = downloadGuideDialog.findViewById(R.id.txtHeading);
        txtHeading.setText(headingtext);
        TextView message = downloadGuideDialog.findViewById(com.ixrovel.themelibrary.R.id.message);
        message.setText(messagetext);
        ((ImageView) downloadGuideDialog.findViewById(R.id.bs_cancel)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadGuideDialog != null) {
                    downloadGuideDialog.dismiss();
                }
            }
        });
        downloadGuideDialog.setCanceledOnTouchOutside(true);
        Button clear = downloadGuideDialog.findViewById(R.id.ok);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (downloadGuideDialog != null) {
                    downloadGuideDialog.dismiss();
                }
            }
        });

    }

    /**
     * Logs a load event and asks VideoDetailsFetcherService to fetch details for requestUrl; the
     * page url, view, label and browser window go to BrowserDetailsCallback to act on once details
     * arrive.
     */
    public static void fetchVideoDetailsSheet(final Activity activity, String url, String requestUrl, String owner, String resolution, final View v, final TextView text, BrowserWindow browserwindow)
    {
        // When the activity is not running, neither the event is logged nor the fetch started.
        if(ThemeUtils.isActivityRunning(activity)) {
            // The item name is the event name with the load suffix appended.
            FirebaseAnalyticsUtils.logSelectItem(activity, DownloaderFirebaseEventName.fbDownloaderEvent, DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.loadSuffix);
            VideoDetailsFetcherService.Companion.startFetchDetailsWithModel(activity, new BrowserDetailsCallback(activity, owner, url, v, requestUrl, text, browserwindow), requestUrl);
        }
    }


    /**
     * Shows the prefetch bottom sheet and fetches the video details in the background.
     */
    public static void showPrefetchSheet(final Activity activity, final String urlS, final String name, final String thumb, final View v, final List scripts) {
        // Slot 1 starts as "mp4"; slots 0 and 2 are empty until the callback fills them from the
        // fetched details.
        final String[] split = new String[]{"", "mp4", ""};

        FirebaseAnalyticsUtils.logSelectItem(
                activity,
                DownloaderFirebaseEventName.fbDownloaderEvent,
                DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.loadSuffix
        );

        // The sheet is shown before fetching starts, and the callback receives the shown dialog so
        // it can update or close it when the fetch finishes.
        final View dialogView = activity.getLayoutInflater().inflate(R.layout.bs_prefetch, null);
        final BottomSheetDialog mBottomSheetDialog = createBottomSheetDialog(activity);
        mBottomSheetDialog.setContentView(dialogView);
        mBottomSheetDialog.show();

        // Load the cached native ad
        if (!ThemeUtils.shouldHideAds(activity)) {
            NativeAd nativeAd = NativeAdSingleton.getNativeAd();
            if (nativeAd != null) {
                populateNativeAdView(dialogView, nativeAd);
            }
        }

        // Fetch the video details in the background
        VideoDetailsFetcherService.Companion.startFetchDetailsWithModel(
                activity,
                new PrefetchDetailsCallback(activity, mBottomSheetDialog, name, scripts, thumb, urlS, v, split),
                urlS
        );
    }


    /**
     * Delegates to populateNativeAdView.
     */
    public static void bindNativeAd(View rootView, NativeAd nativeAd) {
        populateNativeAdView(rootView, nativeAd);
    }


    /**
     * Fills the ad layout inside nativeAdView with the ad's headline, call-to-action, icon and
     * media, then registers the ad with the view; any exception leaves the ad partly or not at all
     * shown without reaching the caller.
     */
    public static void populateNativeAdView(View nativeAdView, NativeAd nativeAd) {
        try {

            NativeAdView adView = nativeAdView.findViewById(R.id.ad_view);
            View smallTemplateAd = nativeAdView.findViewById(com.ixrovel.themelibrary.R.id.cp_ad);

            // When the full ad view is hidden, it replaces the small cross-promotion template so
            // the two slots are not shown together.
            if (adView != null && adView.getVisibility() == View.GONE) {
                if (smallTemplateAd != null) smallTemplateAd.setVisibility(View.GONE);
                adView.setVisibility(View.VISIBLE);
            }

            MediaView mediaView = nativeAdView.findViewById(R.id.native_ad_media);
            TextView headline = nativeAdView.findViewById(R.id.native_ad_title);
            TextView body = nativeAdView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_body);
            TextView sponosedBy = nativeAdView.findViewById(com.ixrovel.themelibrary.R.id.native_ad_sponsored_label);
            Button cta = nativeAdView.findViewById(R.id.native_ad_call_to_action);
            // The icon is searched inside adView while the other views are searched from the root.
            ImageView adIcon = adView.findViewById(com.ixrovel.themelibrary.R.id.ad_app_icon);

            // Wire headline, CTA, body text to adView
            adView.setHeadlineView(headline);
            adView.setCallToActionView(cta);
            adView.setBodyView(body);
            adView.setAdvertiserView(sponosedBy);
            // The ad-choices view is optional; layouts without it skip this step.
            AdChoicesView adChoicesView = adView.findViewById(R.id.native_ad_choices);
            if (adChoicesView != null) adView.setAdChoicesView(adChoicesView);


            // Populate headline + CTA
            headline.setText(nativeAd.getHeadline());
            cta.setText(nativeAd.getCallToAction());

            // Hook CTA to AdView so clicks are forwarded
            adView.setCallToActionView(cta);

            // Icon and media errors are caught on their own, so registerNativeAd below still runs
            // when only this part fails.
            try {
                {
                 adView.setIconView(adIcon);

                // The media view is made visible before registration so the ad media has a visible
                // place to render.
                mediaView.setVisibility(View.VISIBLE);

                // Icon: populate from ad if available, otherwise hide
                if (nativeAd.getIcon() != null && nativeAd.getIcon().getDrawable() != null) {
                    ((ImageView) adView.getIconView())
                            .setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                } else {
                    adView.getIconView().setVisibility(View.GONE);
                }

                }
            } catch (Exception err) {

            }

            // Assign native ad object to the native view.
            adView.registerNativeAd(nativeAd, mediaView);

        } catch (Exception c) {

        }

    }


    /**
     * Returns the label stored by the last showVideoDetailsSheet or setFileNameView call, or null
     * if neither ran.
     */
    public static TextView getFileNameView() {
        return fileNameView;
    }

    public static void setFileNameView(TextView view) {
        fileNameView = view;
    }

    public static String getCurrentUrl() {
        return currentUrl;
    }

    public static void setCurrentUrl(String url) {
        currentUrl = url;
    }

    /**
     * Delegates to notifyDownloadProgress.
     */
    public static void openDownloadProgress(Activity activity, View v) {
        notifyDownloadProgress(activity, v);
    }

    /**
     * Delegates to showDownloadSnackbar with the arguments reordered.
     */
    public static void showSnackbarWithListener(final View.OnClickListener goToDownloadListener, View container, Activity activity) {
        showDownloadSnackbar(goToDownloadListener, container, activity);
    }

    /**
     * Applies the theme library's custom bottom sheet style; the offline, status and clear-history
     * sheets build their dialog without it.
     */
    public static BottomSheetDialog createBottomSheetDialog(Activity activity) {
        return new BottomSheetDialog(activity, com.ixrovel.themelibrary.R.style.CustomBottomSheetDialogTheme);
    }



    /**
     * Fills an already inflated parser view instead of opening a new sheet: name, thumbnail,
     * rename tap, fetched size, optional format list and the three buttons, all on the UI thread.
     */
    public static void updateDirectVideoView(final FragmentActivity activity, final View dialogView, final String videoUrl, final String thumbnailUrl, final String videoTitle, final String videoFormat, final List scripts, final ProgressCallback callback) {
        final String[] downloadInfo = new String[]{"", videoFormat, ""};
        downloadInfo[0] = videoUrl;

        // All view work is posted to the UI thread, so this method may be called from a background
        // thread.
        activity.runOnUiThread(() -> {
            dialogView.setVisibility(View.VISIBLE);
            loadAdsIntoSheet(dialogView, activity);
            TextView fileNameTv = dialogView.findViewById(R.id.videofileName);
            if (!TextUtils.isEmpty(videoTitle)) {
                fileNameTv.setText(videoTitle);
            }
            ImageView videoThumbnail = dialogView.findViewById(R.id.imageThumbnail);
            int placeholder = R.drawable.video_thmb;
            // The placeholder is used both while loading and when the thumbnail fails, so the
            // image never stays blank.
            Glide.with(activity).load(thumbnailUrl).centerCrop().placeholder(placeholder).error(placeholder).into(videoThumbnail);
            TextView downloadCompletedSize = dialogView.findViewById(R.id.downloadCompletedSize);
            TextView downloadCompletedExt = dialogView.findViewById(R.id.downloadCompletedExt);
            LinearLayout fileNameLayout = dialogView.findViewById(R.id.ll_filename);
            // Tapping the file-name row lets the user change the label that the download button
            // later reads.
            fileNameLayout.setOnClickListener(new DirectFileNameClickListener(activity, videoTitle, fileNameTv));
            // Size and extension labels are filled when the fetch for videoUrl reports back, in
            // the given format.
            VideoDetailsFetcherService.Companion.startFetchDetailsWithModel(activity, new DirectDetailsCallback(activity, downloadCompletedSize, downloadCompletedExt, videoFormat), videoUrl);
            View downloadButton = dialogView.findViewById(R.id.downloadButton);
            RecyclerView scriptList = dialogView.findViewById(R.id.idvideoscript);
            // Offer a choice only when more than one source was found
            if (scripts.size() > 1) {
                // With one source or none, no adapter is set and downloadInfo keeps the url and
                // format given to this method.
                scriptList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                scriptList.setAdapter(new AdapterScript(scripts, (AppCompatActivity) activity, (selectedUrl, format, sizeText, sizeValue) -> {
                    // Picking a source overwrites all three slots; choosing a 5 MB webm entry
                    // makes the array {selectedUrl, "webm", "5242880"} if sizeValue is that byte
                    // count, and the label reads "Size 5 MB | webm format".
                    downloadInfo[0] = selectedUrl;
                    downloadInfo[1] = format;
                    downloadInfo[2] = sizeValue.toString();
                    Log.d("@Nolan", "showParseDirectVideo: " + selectedUrl + " " + sizeText);
                    downloadCompletedExt.setText(String.format("Size %s | %s format", sizeText, downloadInfo[1]));
                    // The adapter's callback must return a value, so it returns null.
                    return null;
                }));
            }
            // The listener reads downloadInfo when clicked, not now, so a format picked later is
            // the one downloaded.
            downloadButton.setOnClickListener(new DirectDownloadClickListener(activity, callback, fileNameTv, videoTitle, downloadInfo, thumbnailUrl));
            // Cancel reports through the caller's ProgressCallback rather than dismissing a
            // dialog, since this view is not owned by a sheet here.
            dialogView.findViewById(R.id.bs_cancel).setOnClickListener(new DirectCancelClickListener(callback));
            dialogView.findViewById(R.id.watchNow).setOnClickListener(new DirectWatchNowClickListener(downloadInfo, activity));
        });
    }

    /**
     * Opens a new parser sheet for a directly found video, with rename, fetched size, optional
     * format list and buttons wired to the Parser listener classes.
     */
    public static void showDirectVideoDialog(FragmentActivity activity, String videoUrl, String thumbnailUrl, String videoTitle, String videoFormat, List scripts, ProgressCallback callback) {
        // Same url, format, size layout as in updateDirectVideoView, starting with the given url
        // and format.
        String[] downloadInfo = new String[]{"", videoFormat, ""};
        downloadInfo[0] = videoUrl;

        // Work is run through the activity's lifecycle UI dispatcher, and the activity is checked
        // again inside, as it may have stopped before the block runs.
        UtilsKt.runOnLifecycleUIDispatcher(activity, () -> {
            if (ThemeUtils.isActivityRunning(activity)) {
                // Any Throwable while building the sheet is dropped, so a failed inflate or
                // missing view ends the call silently.
                try {
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.bs_parser, null);
                    BottomSheetDialog bottomSheetDialog = createBottomSheetDialog(activity);
                    bottomSheetDialog.setContentView(dialogView);
                    bottomSheetDialog.show();
                    loadAdsIntoSheet(dialogView, activity);
                    bottomSheetDialog.setCanceledOnTouchOutside(true);
                    TextView fileNameTv = bottomSheetDialog.findViewById(R.id.videofileName);
                    TextView renameTv = bottomSheetDialog.findViewById(R.id.rename);
                    if (!TextUtils.isEmpty(videoTitle)) {
                        fileNameTv.setText(videoTitle);
                    }
                    // Both the name label and the rename text open the rename flow for the same
                    // label.
                    fileNameTv.setOnClickListener(new ParserFileNameClickListener(activity, videoTitle, fileNameTv));
                    renameTv.setOnClickListener(new ParserRenameClickListener(activity, videoTitle, fileNameTv));
                    ImageView videoThumbnail = dialogView.findViewById(R.id.imageThumbnail);
                    int placeholder = R.drawable.video_thmb;
                    Glide.with(activity).load(thumbnailUrl).centerCrop().placeholder(placeholder).error(placeholder).into(videoThumbnail);
                    TextView downloadCompletedSize = bottomSheetDialog.findViewById(R.id.downloadCompletedSize);
                    TextView downloadCompletedExt = bottomSheetDialog.findViewById(R.id.downloadCompletedExt);
                    // The fetched size and extension are written into this sheet's labels by
                    // ParserDetailsCallback.
                    VideoDetailsFetcherService.Companion.startFetchDetailsWithModel(activity, new ParserDetailsCallback(activity, downloadCompletedSize, downloadCompletedExt, videoFormat), videoUrl);
                    View downloadButton = bottomSheetDialog.findViewById(R.id.downloadButton);
                    RecyclerView scriptList = bottomSheetDialog.findViewById(R.id.idvideoscript);
                    // Offer a choice only when more than one source was found
                    if (scripts.size() > 1) {
                        scriptList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                        // Same selection logic as updateDirectVideoView: the chosen source
                        // replaces all three slots and relabels the size line.
                        scriptList.setAdapter(new AdapterScript(scripts, (AppCompatActivity) activity, (selectedUrl, format, sizeText, sizeValue) -> {
                            downloadInfo[0] = selectedUrl;
                            downloadInfo[1] = format;
                            downloadInfo[2] = sizeValue.toString();
                            Log.d("@Nolan", "showParseDirectVideo: " + selectedUrl + " " + sizeText);
                            downloadCompletedExt.setText(String.format("Size %s | %s format", sizeText, downloadInfo[1]));
                            return null;
                        }));
                    }
                    if (callback != null) {
                        // Reports a Progress result with null data once the sheet is set up,
                        // before the buttons are wired.
                        callback.onResult(new Result.Progress(null));
                    }
                    // The download listener gets the dialog as well, so it can close the sheet
                    // when the download starts.
                    downloadButton.setOnClickListener(new ParserDownloadClickListener(activity, bottomSheetDialog, fileNameTv, videoTitle, downloadInfo, thumbnailUrl));
                    bottomSheetDialog.findViewById(R.id.bs_cancel).setOnClickListener(new ParserCancelClickListener(bottomSheetDialog));
                    bottomSheetDialog.findViewById(R.id.watchNow).setOnClickListener(new ParserWatchNowClickListener(downloadInfo, activity));
                } catch (Throwable ignored) {
                }
            }
            // The dispatcher block must return a value, so it returns null.
            return null;
        });
    }

    /**
     * Creates and shows the prefetch bottom sheet.
     * 
     * @param activity The activity context
     * @return The BottomSheetDialog instance
     */
    public static BottomSheetDialog createPrefetchDialog(Activity activity) {
        // Inflate the prefetch layout
        View dialogView = activity.getLayoutInflater().inflate(R.layout.bs_prefetch, null);
        // Uses the custom-styled dialog from createBottomSheetDialog.
        BottomSheetDialog bottomSheetDialog = createBottomSheetDialog(activity);
        bottomSheetDialog.setContentView(dialogView);
        bottomSheetDialog.show();
        
        // Load native ad if ads are enabled
        if (RemotConfigUtils.isAdsConfigEnabled(activity)) {
            NativeAd nativeAd = NativeAdSingleton.getNativeAd();
            if (nativeAd != null) {
                populateNativeAdView(dialogView, nativeAd);
            }
        }
        
        return bottomSheetDialog;
    }

    /**
     * Shows a dialog that allows the user to rename the file.
     * 
     * @param activity The activity context
     * @param baseFileName The current file name
     * @param videoFileNameTextView The TextView showing the file name
     */
    public static void showRenameDialog(Activity activity, String baseFileName, TextView videoFileNameTextView) {
        // The dialog is created before its view is attached so both button listeners can close
        // over it.
        AlertDialog alertDialog = new AlertDialog.Builder(activity).create();
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.rename_video, null);
        alertDialog.setView(dialogView);
        
        final EditText input = dialogView.findViewById(R.id.edit_text_rename_video);
        
        // An empty or null base name leaves the input blank.
        if (!TextUtils.isEmpty(baseFileName)) {
            input.setText(baseFileName);
        }
        
        dialogView.findViewById(R.id.positive_rename_video).setOnClickListener(view -> {
            // Leading and trailing spaces are trimmed, so "  clip  " is saved as "clip".
            String trim = input.getText().toString().trim();
            // An empty or blank entry changes nothing and keeps the dialog open.
            if (!TextUtils.isEmpty(trim)) {
                videoFileNameTextView.setText(trim);
                // Dismissing only while the activity runs avoids touching the window of a
                // finishing activity.
                if (ThemeUtils.isActivityRunning(activity)) {
                    alertDialog.dismiss();
                }
            }
        });
        
        dialogView.findViewById(R.id.negative_rename_video).setOnClickListener(view -> {
            if (ThemeUtils.isActivityRunning(activity)) {
                alertDialog.dismiss();
            }
        });
        
        // The dialog is shown only when the activity still runs.
        if (ThemeUtils.isActivityRunning(activity)) {
            alertDialog.show();
        }
    }
    
    /**
     * Shows the direct video sheet after a short delay.
     */
    public static void showDirectVideoDelayed(Activity activity, View container, String url, String format, String title, ProgressCallback callback) {
        // The 200L passed to Presenter is the delay; DirectVideoDelayedTask receives url,
        // container, format, callback and title.
        new Presenter(new DirectVideoDelayedTask(url, activity, container, format, callback, title), 200L).startTask();
    }

    /**
     * Shows the video details after a short delay.
     */
    public static void showVideoDetailsDelayed(final Activity activity, final String videoUrl, final String videoTitle, final String thumbnailUrl) {
        // Same 200L delay as showDirectVideoDelayed, with the video url, title and thumbnail
        // passed to VideoDetailsDelayedTask.
        new Presenter(new VideoDetailsDelayedTask(videoUrl, activity, videoTitle, thumbnailUrl), 200L).startTask();
    }

    /**
     * Creates and shows a snackbar with a "View" action to navigate to the download tab.
     * 
     * @param downloadClickListener Click listener for the snackbar action
     * @param container The container view to show the snackbar in
     * @param activity The activity context
     */
    public static void showDownloadSnackbar(View.OnClickListener downloadClickListener, View container, Activity activity) {
        // No snackbar is made for an activity that is not running.
        if (!ThemeUtils.isActivityRunning(activity)) return;
        
        Snackbar snackbar = Snackbar.make(
                container, 
                activity.getResources().getString(com.ixrovel.themelibrary.R.string.check_the_download_tab), 
                Snackbar.LENGTH_LONG
        ).setAction(activity.getString(com.ixrovel.themelibrary.R.string.view), downloadClickListener);
        
        // Colors are read through the older getColor(int) form without a theme.
        snackbar.setActionTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.material_green_400));
        
        View snackbarTextView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        ((TextView)snackbarTextView).setTextColor(activity.getResources().getColor(com.ixrovel.themelibrary.R.color.material_gray_200));
        // The message text itself also runs the action listener, so tapping anywhere on the text
        // acts like the "View" button.
        snackbarTextView.setOnClickListener(downloadClickListener);
        
        // Apply the bottom margin to the snackbar
        if (snackbar.getView().getLayoutParams() instanceof FrameLayout.LayoutParams) {
            // Bottom margin is applied only for FrameLayout or CoordinatorLayout parameters; any
            // other parent layout keeps the snackbar's default position.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbar.getView().getLayoutParams();
            // The margin value comes from ThemeUtils.getBottomMargin, keeping the snackbar above
            // whatever that margin accounts for.
            params.setMargins(0, 0, 0, ThemeUtils.getBottomMargin(activity));
            snackbar.getView().setLayoutParams(params);
        } else if (snackbar.getView().getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)snackbar.getView().getLayoutParams();
            params.setMargins(0, 0, 0, ThemeUtils.getBottomMargin(activity));
            snackbar.getView().setLayoutParams(params);
        }
        
        // Shown last, after text colors, click handling and margin are set.
        snackbar.show();
    }
    
    /**
     * Navigates to the download tab or shows download progress.
     * 
     * @param activity The activity context
     * @param container The container view to show the snackbar in, or null
     */
    public static void notifyDownloadProgress(Activity activity, View container) {
        // With a container a snackbar offers the jump; without one the progress tab opens
        // directly, but only when the activity is the main downloader screen, otherwise nothing
        // happens.
        if (container != null) {
            // Show snackbar with "View" button if we have a container view
            showDownloadSnackbar(
                v -> {
                    // Navigate to the download progress tab
                    Intent intent = new Intent(activity, RocksDownloaderMainScreen.class);
                    // The "TAB" extra with value "PROGRESS" asks the main screen to open on the
                    // progress tab.
                    intent.putExtra("TAB", "PROGRESS");
                    activity.startActivity(intent);
                },
                container,
                activity
            );
        } else {
            // If no container view is provided, open the download progress directly
            if (activity instanceof RocksDownloaderMainScreen) {
                ((RocksDownloaderMainScreen) activity).openProgressTab(true);
            }
        }
    }
    
    /**
     * Interface for handling more options click events.
     */
    public interface OnMoreOptionClickListener {
        /**
         * isPrivate is passed from the sheet so the handler can share a private video differently.
         */
        void onShare(boolean isPrivate);
        void onCopyUrl();
        void onPlay();
        void onOpenWith();
        void onDelete();
    }
    
    /**
     * Shows a bottom sheet with more options for a completed download video.
     * 
     * @param activity The activity context
     * @param isPrivateVideo Whether the video is private (affects sharing)
     * @param video The DownloadVideo model containing video information
     * @param listener The listener to handle option clicks
     */
    public static void showMoreOptionsSheet(Activity activity, boolean isPrivateVideo, DownloadVideo video, OnMoreOptionClickListener listener) {
        // Inflate the bottom sheet layout
        View sheetView = activity.getLayoutInflater().inflate(R.layout.more_option_in_complete_video, null);
        // Uses the shared custom-styled bottom sheet dialog.
        BottomSheetDialog bottomSheetDialog = BottomSheetUtility.createBottomSheetDialog(activity);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        
        // Find and set up all views
        TextView shareOption = bottomSheetDialog.findViewById(R.id.tvShare);
        TextView fileNameTv = bottomSheetDialog.findViewById(R.id.fileName);
        TextView copyLocationTv = bottomSheetDialog.findViewById(R.id.tvCopyURL);
        TextView playOption = bottomSheetDialog.findViewById(R.id.tvPlay);
        TextView deleteOption = bottomSheetDialog.findViewById(R.id.tvDelete);
        TextView byFileSize = bottomSheetDialog.findViewById(R.id.byfileSize);
        TextView openWithTv = bottomSheetDialog.findViewById(R.id.openWith);
        
        // Show/hide options based on whether video is private
        if (isPrivateVideo) {
            // Private videos offer "open with" instead of "play"; public ones the opposite, so
            // exactly one of the two is visible.
            openWithTv.setVisibility(View.VISIBLE);
            playOption.setVisibility(View.GONE);
        } else {
            openWithTv.setVisibility(View.GONE);
            playOption.setVisibility(View.VISIBLE);
        }
        
        // Set file name
        if (!TextUtils.isEmpty(video.name)) {
            fileNameTv.setText(video.name);
        }
        
        // Set thumbnail and file size
        ImageView imageView = bottomSheetDialog.findViewById(R.id.videoThumbNail);
        // File size and thumbnail come from the file on disk, and only when filePath is non-null
        // and the file exists; otherwise both stay as the layout defines them.
        File file;
        try {
            if (video.filePath != null) {
                file = new File(video.filePath);
                if (file.exists()) {
                    // The byte count from file.length() is shown in a human-readable unit chosen
                    // by the platform formatter.
                    byFileSize.setText(Formatter.formatFileSize(activity, file.length()));
                    ImageViewKt.loadImage(imageView, file.getAbsolutePath());
                }
            }
        } catch (Exception e) {
            // Ignore error and just don't show thumbnail
        }
        
        if (!TextUtils.isEmpty(video.name)) {
            fileNameTv.setText(video.name);
        }
        
        // Bold font is applied to the name and all five option labels, including the hidden one.
        ExtensionKt.applyBoldFontToViews(fileNameTv, shareOption, copyLocationTv, playOption, deleteOption, openWithTv);
        
        // Set up click listeners
        shareOption.setOnClickListener(v -> {
            // Every option hands its action to the listener first and then dismisses the sheet.
            listener.onShare(isPrivateVideo);
            bottomSheetDialog.dismiss();
        });
        
        copyLocationTv.setOnClickListener(v -> {
            listener.onCopyUrl();
            bottomSheetDialog.dismiss();
        });
        
        playOption.setOnClickListener(v -> {
            listener.onPlay();
            bottomSheetDialog.dismiss();
        });
        
        deleteOption.setOnClickListener(v -> {
            listener.onDelete();
            bottomSheetDialog.dismiss();
        });
        
        openWithTv.setOnClickListener(v -> {
            listener.onOpenWith();
            bottomSheetDialog.dismiss();
        });
    }

    /**
     * Fills a sheet's ad slots when remote config allows ads: a cross-promotion card when app info
     * is available, the cached native ad, then a newer ad either from NativeAdManager or by
     * NativeAdRefreshTask.
     */
    public static void loadAdsIntoSheet(
            View dialogView,
            Activity activity
    ) {
        // With ads turned off in remote config, both the cross-promotion card and the native ad
        // are skipped.
        if (!RemotConfigUtils.isAdsConfigEnabled(activity)) {
            return;
        }

        try {
            // Any Error or Exception in the steps below is caught and dropped, so an ad problem
            // never stops the sheet from showing.
            NativeAdManager nativeAdManager = NativeAdManager.INSTANCE;

            // The manager's ads switch decides how a newer ad is fetched: through its callback
            // here, or through NativeAdRefreshTask in the other branch.
            if (nativeAdManager.getAdsEnabled()) {
                final NativeAd nativeAd = NativeAdSingleton.getNativeAd();
                // Takes the next cross-promotion entry; a null result leaves the cp_ad card
                // hidden.
                AppDataResponse.AppInfoData appInfoData = RetrofitUtils.Companion.getNextAppInfo();

                if (appInfoData != null) {
                    final View adView = dialogView.findViewById(com.ixrovel.themelibrary.R.id.cp_ad);
                    if (adView != null) {
                        // The holder wraps the card view, and the card is made visible before
                        // binding the app data into it.
                        final HomeAdHolder homeAdHolder = new HomeAdHolder(adView);
                        adView.setVisibility(View.VISIBLE);
                        com.ixrovel.themelibrary.crosspromotion.UtilsKt.bindAdHolder(activity, appInfoData, homeAdHolder, false);
                    }
                }

                // Load the initial ad
                loadNativeAdInView(dialogView, activity, nativeAd);

                // When the manager delivers an ad later through the callback, it replaces the
                // cached one and is bound to this same sheet view.
                NativeAd nextAd = nativeAdManager.getNextNativeAd(ad -> {
                    NativeAdSingleton.replaceNativeAd(ad);          // Store the new ad
                    loadNativeAdInView(dialogView, activity, ad);  // Show the new ad
                    return null;
                });

                // Show the ad if one is returned right away
                if (nextAd != null) {
                    // An ad returned right away replaces the cached one and is shown at once, in
                    // the same way as the callback does later.
                    NativeAdSingleton.replaceNativeAd(nextAd);
                    loadNativeAdInView(dialogView, activity, nextAd);
                }

            } else {
                // Same cross-promotion and cached-ad steps as the branch above.
                final NativeAd nativeAd = NativeAdSingleton.getNativeAd();
                AppDataResponse.AppInfoData appInfoData = RetrofitUtils.Companion.getNextAppInfo();

                if (appInfoData != null) {
                    final View adView = dialogView.findViewById(com.ixrovel.themelibrary.R.id.cp_ad);
                    if (adView != null) {
                        final HomeAdHolder homeAdHolder = new HomeAdHolder(adView);
                        adView.setVisibility(View.VISIBLE);
                        com.ixrovel.themelibrary.crosspromotion.UtilsKt.bindAdHolder(activity, appInfoData, homeAdHolder, false);
                    }
                }

                // Load the initial ad
                loadNativeAdInView(dialogView, activity, nativeAd);

                // Here the newer ad is fetched and shown by NativeAdRefreshTask for this sheet
                // view.
                new NativeAdRefreshTask(activity, dialogView).execute();
            }

        } catch (Error | Exception ex) {

        }
    }

}
