/*
 * Drives the bottom sheets for one fetched video. onStart shows a placeholder sheet and keeps it
 * in bottomSheetDialog, onDetails dismisses it and shows a full details sheet, and onError hands
 * the model to VideoDetailsErrorRunnable. Every UI step is posted with runOnUiThread and skipped
 * when the activity is no longer alive. The details sheet shares its file name field with the
 * later queue step through the static BottomSheetUtility.fileNameView. Its download button queues
 * filePath as an mp4 entry, updates the download counter and starts the DownloadManager service
 * when idle; its watch button plays filePath directly without queuing anything.
 */
package ralsalix.loremar.lmvideodownloader;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.ad.NativeAdSingleton;
import com.ixrovel.themelibrary.crosspromotion.HomeAdHolder;
import com.ixrovel.themelibrary.crosspromotion.RetrofitUtils;
import com.ixrovel.themelibrary.crosspromotion.UtilsKt;
import com.ixrovel.themelibrary.crosspromotion.retrofit.AppDataResponse;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;

import ralsalix.loremar.lmvideodownloader.browsing_feature.BrowserWindow;
import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueueAsyncTask;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

// region Download Callback

class VideoDetailsSheetListener implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
    /**
     * Set by onStart and dismissed by onDetails. It stays null if onStart never built its sheet.
     */
    public BottomSheetDialog bottomSheetDialog;
    public final Activity activity;
    public final String sourceUrl;
    public final View anchorView;
    public final String fileName;
    public final String filePath;
    /**
     * Optional badge showing how many entries the queue holds. It may be null, and every use
     * checks for that.
     */
    public final TextView downloadCountView;
    public final BrowserWindow browserWindow;

    public VideoDetailsSheetListener(Activity activity, String name, String sourceUrl, View anchorView, String filePath, TextView downloadCountView, BrowserWindow browserWindow) {
        this.activity = activity;
        this.fileName = name;
        this.sourceUrl = sourceUrl;
        this.anchorView = anchorView;
        this.filePath = filePath;
        this.downloadCountView = downloadCountView;
        this.browserWindow = browserWindow;
    }

    @Override
    public void onError(String message, VideoDetailsModel videoDetailsModel) {
        // The message is not passed on; the runnable receives only this listener and the model.
        if (ThemeUtils.isActivityAlive(activity)) {
            activity.runOnUiThread(new VideoDetailsErrorRunnable(this, videoDetailsModel));
        }
    }

    @Override
    public void onStart() {
        if (ThemeUtils.isActivityAlive(activity)) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint("InflateParams")
                @Override
                public void run() {
                    // Checked again inside the runnable because the activity can finish between
                    // posting and running.
                    if (ThemeUtils.isActivityAlive(activity)) {
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                            // Inflated with no parent; the dialog supplies the container when
                            // setContentView is called.
                            View bottomSheetLayout = activity.getLayoutInflater().inflate(R.layout.bs_prefetch, null);
                            bottomSheetDialog = BottomSheetUtility.createBottomSheetDialog(activity);
                            bottomSheetDialog.setContentView(bottomSheetLayout);
                            bottomSheetDialog.show();
                            AppDataResponse.AppInfoData appInfoData = RetrofitUtils.Companion.getNextAppInfo();
                            // always false: the ad block below is disabled
                            if (1 == 0) {
                                if (appInfoData != null) {
                                    View customNativeAd = bottomSheetLayout.findViewById(com.ixrovel.themelibrary.R.id.cp_ad);
                                    if (customNativeAd != null) {
                                        HomeAdHolder ad = new HomeAdHolder(customNativeAd);
                                        customNativeAd.setVisibility(View.VISIBLE);
                                        UtilsKt.bindAdHolder(activity, appInfoData, ad, false);
                                    }
                                }
                                NativeAd admobAd = NativeAdSingleton.getNativeAd();
                                BottomSheetUtility.loadNativeAdInView(bottomSheetLayout, activity, admobAd);
                            }

                        }

                    }
                }
            });
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDetails(VideoDetailsModel vdm) {
        // A null model, or a model without a url, ends the call with no UI change, so the
        // placeholder sheet from onStart stays open.
        if (vdm != null && vdm.url != null && ThemeUtils.isActivityAlive(activity)) {
            activity.runOnUiThread(new Runnable() {
                @SuppressLint({"InflateParams", "SetTextI18n"})
                @Override
                public void run() {
                    if (ThemeUtils.isActivityAlive(activity)) {

                        // Closes the placeholder sheet from onStart before the details sheet
                        // replaces it.
                        if (bottomSheetDialog != null) {
                            bottomSheetDialog.dismiss();
                        }

                        final View view = activity.getLayoutInflater().inflate(R.layout.bs_parser, null);
                        BottomSheetDialog dialog = BottomSheetUtility.createBottomSheetDialog(activity);
                        dialog.setContentView(view);
                        dialog.show();
                        BottomSheetUtility.loadAdsIntoSheet(view, activity);
                        dialog.setCanceledOnTouchOutside(true);

                        // Expands the sheet and sets its peek height to the full screen height in
                        // pixels, so it opens at full size.
                        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);

                        View metaRoot = view.findViewById(R.id.videometadataholder);
                        // setMinimumHeight takes a value in pixels.
                        metaRoot.setMinimumHeight(900);

                        // Stored in a static field so that onQueueReady below reads the name as it
                        // stands when the queue is ready, including any edits the user made.
                        BottomSheetUtility.fileNameView = dialog.findViewById(R.id.videofileName);
                        if (!TextUtils.isEmpty(fileName)) {
                            BottomSheetUtility.fileNameView.setText(fileName);
                        }
                        ImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
                        // Glide cannot start a load for a destroyed activity, so the load is
                        // skipped in that case. Otherwise the placeholder shows until the
                        // thumbnail arrives.
                        if (activity != null && !activity.isDestroyed()) {
                            Glide.with(activity)
                                    .load(vdm.thumbnailUrl)
                                    .placeholder(R.drawable.video_thmb)
                                    .into(imageThumbnail);
                        }

                        TextView contentLength = dialog.findViewById(R.id.downloadCompletedSize);
                        TextView extension = dialog.findViewById(R.id.downloadCompletedExt);
                        // The duration and size rows are filled only when the model has those
                        // values. The size row tests size but displays formattedSize.
                        if (vdm != null && vdm.duration != null) {
                            contentLength.setText(activity.getString(com.ixrovel.themelibrary.R.string.duration) + " - " + vdm.duration);
                        }
                        if (vdm != null && vdm.size != null) {
                            extension.setText(" |  " + activity.getString(com.ixrovel.themelibrary.R.string.size) + " " + vdm.formattedSize + " " + activity.getString(com.ixrovel.themelibrary.R.string.mp4_format));
                        }
                        View downloadButton = dialog.findViewById(R.id.downloadButton);
                        DownloadManager.setDownloadFlag(false);

                        downloadButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the details sheet before the download work starts.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                                FirebaseAnalyticsUtils.logEventWithParam(activity, "No._Of_Videos_Downloaded", sourceUrl, sourceUrl);
                                // Here this is the anonymous click listener, not the outer
                                // VideoDetailsSheetListener.
                                new DownloadClickTask(this).execute();
                                // Action for the snackbar that is shown after the service starts;
                                // it calls BottomSheetUtility.openDownloadProgress with
                                // anchorView.
                                View.OnClickListener listener = v -> BottomSheetUtility.openDownloadProgress(activity, anchorView);
                                if (ThemeUtils.isActivityAlive(activity)) {
                                    FirebaseAnalyticsUtils.logSelectItem(activity, DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.downloadSuffix, DownloaderFirebaseEventName.fbDownloaderEvent);
                                    new DownloadQueueAsyncTask(activity) {
                                        @Override
                                        public void onQueueReady(DownloadQueuesNew downloadQueues) {
                                            // Reads the static fileNameView when the queue is
                                            // ready. If the view or its text is null, the entry
                                            // gets an empty name.
                                            String fName = "";
                                            if (BottomSheetUtility.fileNameView != null && BottomSheetUtility.fileNameView.getText() != null) {
                                                fName = BottomSheetUtility.fileNameView.getText().toString();
                                                if (TextUtils.isEmpty(fName)) {
                                                }
                                            }

                                            // Queued as an mp4 video, with filePath in both path
                                            // positions, a fixed page URL and vdm.thumbnail as the
                                            // image. The size is turned into text by
                                            // concatenation, so 5242880 becomes "5242880".
                                            downloadQueues.add(vdm.size + "", "mp4", filePath, fName, filePath, false, "https://www.facebook.com", vdm.thumbnail, "video", false);
                                            if (downloadCountView != null) {
                                                // The count includes the entry just added, so
                                                // queuing one file into an empty list makes the
                                                // badge show 1.
                                                if (downloadQueues.getList().size() > 0) {
                                                    downloadCountView.setVisibility(View.VISIBLE);
                                                    downloadCountView.setText(downloadQueues.getList().size() + "");
                                                }
                                                else {
                                                    downloadCountView.setVisibility(View.GONE);
                                                }
                                            }

                                            // The save runs in the background and is not awaited,
                                            // so the service check below uses the in-memory queue.
                                            new CoroutineThread() {
                                                @Override
                                                public void doInBackground() {
                                                    downloadQueues.saveQueues(activity);
                                                }
                                                @Override
                                                public void onPostExecute() {
                                                }
                                            }.execute();
                                            // The snackbar appears only when this click starts the
                                            // service. If the service is already running, or
                                            // LMvdApp has no instance, the entry is only added to
                                            // the queue. getTopVideo supplies the extras and can
                                            // be an older entry than the one just added.
                                            if (!Utils.isServiceRunning(DownloadManager.class, activity)) {
                                                DownloadProgressVideo videoToDownload = downloadQueues.getTopVideo();
                                                Intent intent;
                                                if (LMvdApp.getInstance() != null) {
                                                    intent = LMvdApp.getInstance().getDownloadManagerIntent();
                                                    DownloadManager.prepare();
                                                    intent.putExtra("link", videoToDownload.link);
                                                    intent.putExtra("name", videoToDownload.name);
                                                    intent.putExtra("type", videoToDownload.type);
                                                    intent.putExtra("size", videoToDownload.size);
                                                    intent.putExtra("page", videoToDownload.page);
                                                    intent.putExtra("chunked", videoToDownload.chunked);
                                                    intent.putExtra("website", videoToDownload.website);
                                                    LMvdApp.getInstance().startService(intent);
                                                    BottomSheetUtility.showSnackbarWithListener(listener, anchorView, activity);
                                                }
                                            }
                                        }
                                    }.start();
                                }
                            }
                        });
                        // Plays the file at filePath directly through a one-item player list,
                        // without queuing a download.
                        dialog.findViewById(R.id.watchNow).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    VideoFileInfo videoFileInfo = new VideoFileInfo();
                                    videoFileInfo.file_path = filePath;
                                    // The full path is reused as the display name.
                                    videoFileInfo.file_name = videoFileInfo.file_path;
                                    videoFileInfo.createdTime = 0;
                                    videoFileInfo.isDirectory = false;
                                    videoFileInfo.setFindDuplicate(false);
                                    ArrayList<VideoFileInfo> dummyList = new ArrayList<>();
                                    dummyList.add(videoFileInfo);
                                    ExoPlayerDataHolder.setVideoList(dummyList);
                                    PlayVideoUtilsKt.startPlayerWithFlags(activity, 0, 00, Intent.FLAG_ACTIVITY_CLEAR_TOP, false);
                                    // Stores filePath under the preference key "url" after the
                                    // player has been started.
                                    ThemeUtils.saveStringValue(activity, "url", filePath);
                                } catch (Exception e) {
                                    // Any exception thrown while building the list or starting the
                                    // player is shown as an error toast.
                                    Toasty.error(activity, "Video streaming link is not valid").show();
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}

// endregion
