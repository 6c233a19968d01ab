/*
 * Download button handler of the basic details sheet shown after a failed fetch. It hides the
 * keyboard, closes the sheet and logs the download event. Then, if the activity is still alive, it
 * queues the page's videoUrl with the model from FetchFailedRunnable. Queue writes run on a
 * background task. The download service is started from the queue's top entry only when it is not
 * already running, and the snackbar is posted back on the UI thread. All state is reached through
 * showSheetRunnable.fetchFailedRunnable and its parent.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.extension.BitmapKt;
import com.simplemobiletools.commons.extensions.ActivityKt;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

class SheetDownloadClickListener implements View.OnClickListener {
    private final BottomSheetDialog sheetDialog;
    private final TextView fileNameView;
    private final ShowSheetRunnable showSheetRunnable;

    SheetDownloadClickListener(ShowSheetRunnable showSheetRunnable, BottomSheetDialog sheetDialog, TextView fileNameView) {
        this.showSheetRunnable = showSheetRunnable;
        this.sheetDialog = sheetDialog;
        this.fileNameView = fileNameView;
    }

    @Override
    public void onClick(View view) {
        // Keyboard hiding, dismissal and the analytics event all happen before the alive check, so
        // they run even when nothing is queued.
        ActivityKt.hideKeyboard(showSheetRunnable.fetchFailedRunnable.parent.activity);

        // Dismiss dialog
        if (sheetDialog != null)
            sheetDialog.dismiss();

        // Log download event to firebase
        FirebaseAnalyticsUtils.logSelectItem(showSheetRunnable.fetchFailedRunnable.parent.activity, DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.downloadSuffix, DownloaderFirebaseEventName.fbDownloaderEvent);

        // Only proceed while the activity is still usable
        if (ThemeUtils.isActivityAlive(showSheetRunnable.fetchFailedRunnable.parent.activity)) {
            // The name stays empty without a name view, and blank text falls back to the parent's
            // fileName.
            String fileName = "";
            if (fileNameView != null && fileNameView.getText() != null) {
                fileName = fileNameView.getText().toString();
                if (TextUtils.isEmpty(fileName)) fileName = showSheetRunnable.fetchFailedRunnable.parent.fileName;
            }

            // Copied into final locals so the background lambda can use them after this click
            // returns.
            Activity activity = showSheetRunnable.fetchFailedRunnable.parent.activity;
            String fileExtension = showSheetRunnable.fetchFailedRunnable.parent.formatInfo[1];
            VideoDetailsModel model = showSheetRunnable.fetchFailedRunnable.model;
            String url = showSheetRunnable.fetchFailedRunnable.parent.videoUrl;
            View sheetView = showSheetRunnable.fetchFailedRunnable.parent.badgeView;
            String finalFileName = fileName;
            UtilsKt.runInBackground(continuation -> {
                DownloadQueuesNew queues = DownloadQueuesNew.getInstance(activity);
                String type = "video";
                // An extension containing "mp3" makes the entry audio; for example "mp3" gives
                // audio, while "mp4" or an empty value stays video.
                if (!TextUtils.isEmpty(fileExtension) && fileExtension.contains("mp3")) type = "audio";
                // The video url goes in as both link and page, and no DownloadManager.updateState
                // call precedes the add on this path.
                queues.add(model.videoId + "", fileExtension, url, finalFileName, url,
                        false, "https://www.facebook.com",
                        BitmapKt.toThumbnail(model.thumbnail, activity),
                        type, false);

                queues.save(activity);
                // Built before the service check, but used only if the service is started below.
                View.OnClickListener listener = view14 -> BottomSheetUtility.openDownloadProgress(activity, sheetView);

                // The service starts whenever it is not running, beginning with the top entry of
                // the queue. Otherwise the item waits in the queue and no snackbar appears.
                if (!Utils.isServiceRunning(DownloadManager.class, activity)) {
                    // The intent uses the queue's top entry rather than the values just added.
                    DownloadProgressVideo video = queues.getTopVideo();
                    Intent intent = LMvdApp.getInstance().getDownloadManagerIntent();
                    DownloadManager.resetState();
                    intent.putExtra("link", video.link);
                    intent.putExtra("name", video.name);
                    intent.putExtra("type", video.type);
                    intent.putExtra("size", video.size);
                    intent.putExtra("page", video.page);
                    intent.putExtra("chunked", video.chunked);
                    intent.putExtra("website", video.website);
                    LMvdApp.getInstance().startService(intent);
                    UtilsKt.runOnUiThread(() -> {
                        BottomSheetUtility.showSnackbarWithListener(listener, sheetView, (AppCompatActivity) activity);
                        return null;
                    });
                }
                return null;
            });
        }
    }
}
