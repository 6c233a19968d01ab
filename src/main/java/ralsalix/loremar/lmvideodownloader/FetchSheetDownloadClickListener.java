/*
 * Download button handler of the fetch details sheet. After hiding the keyboard and closing the
 * sheet, it takes one of two paths. When formatInfo[0] holds a link, it asks
 * VideoDetailsFetcherService for details and lets DetailsFetchListener queue the download;
 * otherwise it queues the page's videoUrl directly. The direct path adds and saves the entry on a
 * background task, starts the download service only if it is not running, and posts a snackbar
 * back on the UI thread. fileNameView and fetchRunnable are package-visible because
 * DetailsFetchListener reads them.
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

class FetchSheetDownloadClickListener implements View.OnClickListener {
    private final BottomSheetDialog sheetDialog;
    /**
     * Read again by DetailsFetchListener after the details arrive, so the name typed in the sheet
     * reaches either path.
     */
    final TextView fileNameView;
    final PrefetchDetailsSheetTask fetchRunnable;

    FetchSheetDownloadClickListener(PrefetchDetailsSheetTask fetchRunnable, BottomSheetDialog sheetDialog, TextView fileNameView) {
        this.fetchRunnable = fetchRunnable;
        this.sheetDialog = sheetDialog;
        this.fileNameView = fileNameView;
    }

    @Override
    public void onClick(View view) {
        ActivityKt.hideKeyboard(this.fetchRunnable.outer.activity);
        if (this.sheetDialog != null) {
            this.sheetDialog.dismiss();
        }

        // A non-empty formatInfo[0] hands the work to the details service. The queueing below runs
        // only when it is empty and the activity is still alive, so with an empty link and a dead
        // activity nothing is queued.
        if (!this.fetchRunnable.outer.formatInfo[0].isEmpty()) {
            VideoDetailsFetcherService.Companion.startFetchDetailsWithModel(this.fetchRunnable.outer.activity,
                    new DetailsFetchListener(FetchSheetDownloadClickListener.this),
                    this.fetchRunnable.outer.formatInfo[0]);
        } else if (ThemeUtils.isActivityAlive(this.fetchRunnable.outer.activity)) {
            FirebaseAnalyticsUtils.logSelectItem(this.fetchRunnable.outer.activity,
                    DownloaderFirebaseEventName.fbDownloaderEvent
                            + DownloaderFirebaseEventName.downloadSuffix,
                    DownloaderFirebaseEventName.fbDownloaderEvent);

            String fileName = "";
            // Blank text falls back to outer.fileName; with no name view the name stays empty.
            if (this.fileNameView != null && this.fileNameView.getText() != null) {
                fileName = this.fileNameView.getText().toString();
                if (TextUtils.isEmpty(fileName))
                    fileName = this.fetchRunnable.outer.fileName;
            }

            // Copied into final locals for the background lambda, which runs after this click
            // returns.
            Activity activity = this.fetchRunnable.outer.activity;
            String fileExtension = this.fetchRunnable.outer.formatInfo[1];
            VideoDetailsModel model = this.fetchRunnable.details;
            String url = this.fetchRunnable.outer.videoUrl;
            View sheetView = this.fetchRunnable.outer.badgeView;
            String finalFileName = fileName;
            UtilsKt.runInBackground(continuation -> {
                DownloadQueuesNew queues = DownloadQueuesNew.getInstance(activity);
                String type = "video";
                if (!TextUtils.isEmpty(fileExtension) && fileExtension.contains("mp3"))
                    type = "audio";

                // Called before the add; DetailsFetchListener and SheetDownloadClickListener do
                // not make this call.
                DownloadManager.updateState(false);
                // The video url goes in as both link and page, and the formatInfo[1] extension
                // selects audio when it contains "mp3"; for example "mp3" gives audio and "mp4"
                // gives video.
                queues.add(model.videoId + "", fileExtension, url, finalFileName, url,
                        false, "https://www.facebook.com",
                        BitmapKt.toThumbnail(model.thumbnail, activity),
                        type, false);

                queues.save(activity);

                // The service starts whenever it is not running, beginning with the top entry of
                // the queue. Otherwise the item waits and no snackbar appears.
                if (!Utils.isServiceRunning(DownloadManager.class, activity)) {

                    // The intent is built from the queue's top entry, not from the values just
                    // added.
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
                    // The snackbar action opens the download progress view for the badge view.
                    View.OnClickListener listener = view14 -> BottomSheetUtility.openDownloadProgress(activity, sheetView);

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
