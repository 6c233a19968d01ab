/*
 * Receives the result of a details fetch started from the download button of the fetch sheet, and
 * turns it into a queued download. onDetails reads the name typed in the sheet through the click
 * listener it was built with, and reaches the shared sheet state through that listener's
 * fetchRunnable.outer. It then adds the entry and saves the queue on a background task. When the
 * download service is not already running, it starts the service from the queue's top entry and
 * posts a snackbar back on the UI thread. onStart and onError do nothing.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.extension.BitmapKt;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

class DetailsFetchListener implements VideoDetailsFetcherService.FetchDetailsListenerWithModel {
    private final FetchSheetDownloadClickListener fetchSheetDownloadClickListener;

    DetailsFetchListener(FetchSheetDownloadClickListener fetchSheetDownloadClickListener) {
        this.fetchSheetDownloadClickListener = fetchSheetDownloadClickListener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDetails(VideoDetailsModel model) {
        // The name stays empty when there is no name view, and a view with blank text falls back
        // to outer.fileName.
        String fileName = "";
        if (fetchSheetDownloadClickListener.fileNameView != null
                && fetchSheetDownloadClickListener.fileNameView.getText() != null) {
            fileName = fetchSheetDownloadClickListener.fileNameView.getText().toString();
            if (TextUtils.isEmpty(fileName))
                fileName = fetchSheetDownloadClickListener.fetchRunnable.outer.fileName;
        }

        // Show completed snackbar with download progress option
        View.OnClickListener listener = view -> BottomSheetUtility.openDownloadProgress(
                fetchSheetDownloadClickListener.fetchRunnable.outer.activity,
                    fetchSheetDownloadClickListener.fetchRunnable.outer.badgeView);

        // Put download into the queue and run service right away
        Activity activity = fetchSheetDownloadClickListener.fetchRunnable.outer.activity;
        // formatInfo[0] serves below as both the download link and the page, and formatInfo[1] as
        // the extension that picks the media type.
        String[] urlArray = fetchSheetDownloadClickListener.fetchRunnable.outer.formatInfo;
        View sheetView = fetchSheetDownloadClickListener.fetchRunnable.outer.badgeView;
        // Copied into an effectively final local because fileName is reassigned above and the
        // background lambda can only capture effectively final variables.
        String fullName = fileName;
        UtilsKt.runInBackground(continuation -> {
            DownloadQueuesNew queues = DownloadQueuesNew.getInstance(activity);
            String type = "video";
            // Any extension containing "mp3" marks the entry as audio; for example "mp3" gives
            // audio, while "mp4" or an empty value stays video.
            if (!TextUtils.isEmpty(urlArray[1]) && urlArray[1].contains("mp3"))
                type = "audio";

            queues.add(model.videoId + "", urlArray[1], urlArray[0], fullName, urlArray[0],
                    false, "https://www.facebook.com",
                    BitmapKt.toThumbnail(model.thumbnail, activity),
                    type, false);

            // Saved before the service check, so the entry is stored whether or not a service
            // start follows.
            queues.save(activity);

            // The same start rule as the other paths applies: the service is started whenever it
            // is not running.
            if (!Utils.isServiceRunning(DownloadManager.class, activity)) {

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

                // Run service
                try {
                    // A failure to start the service is swallowed, so the snackbar below is still
                    // posted.
                    LMvdApp.getInstance().startService(intent);
                } catch (Throwable th) {
                }

                UtilsKt.runOnUiThread(() -> {
                    BottomSheetUtility.showSnackbarWithListener(listener, sheetView, (AppCompatActivity) activity);
                    return null;
                });
            }
            return null;
        });
    }

    @Override
    public void onError(String message, VideoDetailsModel model) {

    }
}
