/*
 * Click handler on a details sheet that closes the sheet, logs analytics and records the link in
 * the stored link list. It then adds the video to the download queue and shows the progress view.
 * When the DownloadManager service is not running, it starts it with the top queued item. The
 * queue is saved on a background thread, and nothing waits for that save.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;
import com.ixrovel.themelibrary.ThemeUtils;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueueAsyncTask;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

class DetailsDownloadClickListener implements View.OnClickListener {
        final FragmentActivity activity;
        final BottomSheetDialog sheet;
        final String altName;
        final String fileName;
        final VideoDetailsModel model;
        final String link;
        final View rootView;

        DetailsDownloadClickListener(BottomSheetDialog bottomSheetDialog, FragmentActivity fragmentActivity, String link, VideoDetailsModel videoDetailsModel, String fileName, String altName, View view) {
            this.sheet = bottomSheetDialog;
            this.activity = fragmentActivity;
            this.link = link;
            this.model = videoDetailsModel;
            this.fileName = fileName;
            this.altName = altName;
            this.rootView = view;
        }

        @Override
        public void onClick(View v) {
            // The sheet is dismissed only when it exists and is showing, so a repeated click is
            // harmless here.
            if (sheet != null && sheet.isShowing()) {
                sheet.dismiss();
            }
            // This event is sent before the activity check, so it is logged even when the activity
            // is gone.
            FirebaseAnalyticsUtils.sendEventWithParam(activity, "No._Of_Reels_Downloaded", "insta_reels", "insta_reels");
            if (ThemeUtils.isActivityAlive(activity)) {
            // Load, add and save run in that order so the new link is appended to the stored list
            // rather than replacing it.
            DownloadLinks links = DownloadLinks.load(activity);
            links.addLink(link);
            links.save(activity);
            FirebaseAnalyticsUtils.sendEvent(activity,DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.downloadSuffix, DownloaderFirebaseEventName.fbDownloaderEvent);
            new DownloadQueueAsyncTask(activity) {
                @Override
                public void onQueueLoaded(DownloadQueuesNew dqn) {
                    // The id is the string form of model.size, e.g. 1048576 gives "1048576" and a
                    // null size gives "null".
                    String id = model.size + "";


                    // fileName is passed in two argument positions, alongside altName, a fixed
                    // site URL, model.thumbnailUrl and the type "video".
                    dqn.add(id, "mp4", fileName, altName, fileName, false, "https://www.facebook.com", model.thumbnailUrl, "video", false);
                    // The save runs in the background while the code below continues at once;
                    // onPostExecute has nothing to do.
                    new CoroutineThread() {
                        @Override
                        public void doInBackground() {
                            dqn.save(activity);
                        }

                        @Override
                        public void onPostExecute() {

                        }
                    }.execute();
                    BottomSheetUtility.openDownloadProgress(activity, rootView);
                    // When the service is already running, nothing is started here.
                    if (!Utils.isServiceRunning(DownloadManager.class, activity)) {
                        // The intent extras come from the queue's top entry, not from the values
                        // just passed to add.
                        DownloadProgressVideo downloadItem = dqn.getTopVideo();
                        // When the application instance is null, the queue is still saved but no
                        // service is started.
                        if (LMvdApp.getInstance() != null) {
                            Intent intent = LMvdApp.getInstance().getDownloadManagerIntent();
                            // prepare is called before the intent is sent to startService.
                            DownloadManager.prepare();
                            intent.putExtra("link", downloadItem.link);
                            intent.putExtra("name", downloadItem.name);
                            intent.putExtra("type", downloadItem.type);
                            intent.putExtra("size", downloadItem.size);
                            intent.putExtra("page", downloadItem.page);
                            intent.putExtra("chunked", downloadItem.chunked);
                            intent.putExtra("website", downloadItem.website);
                            LMvdApp.getInstance().startService(intent);
                        }
                    }
                }
            }.load();
        }
    }
}
