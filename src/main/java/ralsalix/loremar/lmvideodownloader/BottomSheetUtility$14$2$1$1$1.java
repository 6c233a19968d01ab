/*
 * Handles the loaded download queues: it adds the chosen video, updates the queue-count badge,
 * saves the queues off the UI thread and, when the download service is not running, starts it and
 * shows a snackbar. File name, URL, badge, root view and activity come from BottomSheetUtility$14,
 * four outer links up. Size and thumbnail come from the details held by BottomSheetUtility$14$2,
 * three links up. Any exception is logged and shown as a short toast.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.ixrovel.themelibrary.FirebaseAnalyticsUtils;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueueAsyncTask;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

class BottomSheetUtility$14$2$1$1$1 extends DownloadQueueAsyncTask {
    public final BottomSheetUtility$14$2$1$1 outer;
    public final View.OnClickListener clickListener;

    /**
     * clickListener is used only by the snackbar shown after a new service start.
     */
    public BottomSheetUtility$14$2$1$1$1(BottomSheetUtility$14$2$1$1 bottomSheetUtility$14$2$1$1, Activity activity, View.OnClickListener clickListener1) {
        super(activity);
        outer = bottomSheetUtility$14$2$1$1;
        clickListener = clickListener1;
    }

    @Override
    public void onQueuesLoaded(DownloadQueuesNew queues) {
        try {

            FirebaseAnalyticsUtils.logSelectItem(outer.outer.outer.outer.activity, DownloaderFirebaseEventName.fbDownloaderEvent + DownloaderFirebaseEventName.downloadSuffix, DownloaderFirebaseEventName.fbDownloaderEvent);
            // A non-empty name typed into the sheet wins and an empty field falls back to the
            // captured fileName, but a null field or null text leaves the name empty.
            String fname = "";
            if (BottomSheetUtility.getFileNameView() != null && BottomSheetUtility.getFileNameView().getText() != null) {

                fname = BottomSheetUtility.getFileNameView().getText().toString();
                if (TextUtils.isEmpty(fname)) {
                    fname = outer.outer.outer.outer.fileName;
                }
            }

            // The size becomes text by concatenation, so a size of 1048576 turns into "1048576".
            String fsize = "" + outer.outer.outer.details.size;

            // The video URL fills both the link and the page argument, and the type is fixed to
            // mp4.
            queues.addDownload(fsize, "mp4", outer.outer.outer.outer.videoUrl, fname, outer.outer.outer.outer.videoUrl, false, "https://www.facebook.com", outer.outer.outer.details.thumbnailUrl, "video", false);


            // The badge shows the queue length: three entries give the text "3". An empty list
            // hides it, and a null badge is skipped.
            if (outer.outer.outer.outer.badgeView != null) {
                if (queues.getList().size() > 0) {
                    outer.outer.outer.outer.badgeView.setVisibility(View.VISIBLE);
                    outer.outer.outer.outer.badgeView.setText("" + queues.getList().size());
                } else {
                    outer.outer.outer.outer.badgeView.setVisibility(View.GONE);
                }
            }

            // The save is started before the service check, so it runs whether or not a service is
            // launched.
            BottomSheetUtility$14$2$1$1$1$1 al = new BottomSheetUtility$14$2$1$1$1$1(this, queues);
            al.execute();

            // The service is started whenever it is not running, beginning with the top entry of
            // the queue.
            if (!Utils.isServiceRunning(DownloadManager.class, outer.outer.outer.outer.activity)) {
                DownloadProgressVideo video = queues.getTopVideo();
                Intent intent1 = LMvdApp.getInstance().getDownloadManagerIntent();
                // Each extra copies one field of the queue's top entry, which need not be the
                // video just added.
                DownloadManager.resetState();
                intent1.putExtra("link", video.link);
                intent1.putExtra("name", video.name);
                intent1.putExtra("type", video.type);
                intent1.putExtra("size", video.size);
                intent1.putExtra("page", video.page);
                intent1.putExtra("chunked", video.chunked);
                intent1.putExtra("website", video.website);
                LMvdApp.getInstance().startService(intent1);
                BottomSheetUtility.showSnackbarWithListener(clickListener, outer.outer.outer.outer.rootView, outer.outer.outer.outer.activity);
            }
        } catch (Exception e) {
            Log.e("BottomSheetUtility", "Could not queue or start the download", e);
            Toast.makeText(LMvdApp.getInstance(), "Could not start the download", Toast.LENGTH_SHORT).show();
        }
    }
}
