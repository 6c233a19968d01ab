/*
 * Fetches an image over the network, fills a bottom sheet view with its thumbnail, size and a
 * time-stamped file name, and queues it for download when the user taps the download button. As a
 * Presenter.OnCoroutineScope it splits the work into two steps. onBackgroundWorkStarted stores the
 * decoded Bitmap and the Content-Length header in the thumbnail and contentLength fields, and
 * onTaskFinished reads those fields and posts all view changes to the UI thread. The download
 * click loads the saved queues, adds the entry, saves them and starts the DownloadManager service
 * if it is idle, all off the UI thread. The cancel button only reports to progressCallback.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.UtilsKt;
import com.ixrovel.themelibrary.coroutines.Presenter;
import com.ixrovel.themelibrary.extension.BitmapKt;
import com.simplemobiletools.commons.extensions.ActivityKt;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.extractKit.ProgressCallback;
import ralsalix.loremar.lmvideodownloader.extractKit.dataholders.Result;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

// region Coroutine Download Image

class ImageDownloadSheetScope implements Presenter.OnCoroutineScope {

    public final String imageUrl;
    public final Activity activity;
    public final View view;
    public final String fileName;
    public final ProgressCallback progressCallback;
    public final String pageUrl;
    /**
     * Decoded image written by onBackgroundWorkStarted. It is null until then, and stays null if
     * the fetch fails or the bytes cannot be decoded.
     */
    public Bitmap thumbnail;
    /**
     * Raw Content-Length header as text, for example "2048". It is null when the header is absent
     * or the fetch fails.
     */
    public String contentLength;
    /**
     * Connection used only to read the headers. The field still holds it after it has been
     * disconnected.
     */
    public URLConnection conn = null;

    public ImageDownloadSheetScope(String imageUrl,
                                   Activity activity,
                                   View snackBarView,
                                   String fileName,
                                   ProgressCallback progressCallback,
                                   String pageUrl) {
        this.imageUrl = imageUrl;
        this.activity = activity;
        this.view = snackBarView;
        this.fileName = fileName;
        this.progressCallback = progressCallback;
        this.pageUrl = pageUrl;
    }

    @Override
    public void onTaskStarted() {
    }

    @Override
    public void onTaskFinished() {
        // Does nothing once the activity is gone. Otherwise every view change is posted to the UI
        // thread.
        if (ThemeUtils.isActivityAlive(activity)) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The view is made visible only here, after the fetched data is ready to show.
                    view.setVisibility(View.VISIBLE);
                    Function0<Unit> kotlinCall = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            BottomSheetUtility.loadAdsIntoSheet(view, activity);
                            return null;
                        }
                    };
                    UtilsKt.runOnUiThread(kotlinCall);

                    TextView fName = view.findViewById(R.id.videofileName);
                    // The name gets the current time in milliseconds as a suffix, so fileName
                    // "photo" at 1234 ms becomes "photo_1234".
                    long curTime = System.currentTimeMillis();
                    String localFileName = fileName + "_" + curTime;
                    if (!TextUtils.isEmpty(localFileName)) {
                        fName.setText(localFileName);
                    }
                    ImageView imageThumbnail = view.findViewById(R.id.imageThumbnail);
                    TextView contentLengthTextView = view.findViewById(R.id.downloadCompletedSize);
                    TextView extension = view.findViewById(R.id.downloadCompletedExt);
                    // After a failed fetch or decode, the thumbnail view keeps whatever the layout
                    // gives it.
                    if (thumbnail != null) {
                        imageThumbnail.setImageBitmap(thumbnail);
                    }
                    // Without a Content-Length value, the size and extension views keep their
                    // layout text. Otherwise the byte count is parsed and formatted into a short
                    // readable size for both views.
                    if (!TextUtils.isEmpty(contentLength)) {
                        String formattedSize = Formatter.formatShortFileSize(activity, Long.parseLong(contentLength));
                        extension.setText("Size " + formattedSize + " | jpg format");
                        contentLengthTextView.setText(formattedSize);
                    }
                    View downloadButton = view.findViewById(R.id.downloadButton);
                    // Captures the bitmap as it is when the sheet is built. The click later writes
                    // this bitmap to a file.
                    final Bitmap img = thumbnail;

                    downloadButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(@NonNull View
                                                    view) {
                            // Both buttons report a Result.Progress with null to progressCallback
                            // before doing anything else.
                            ActivityKt.hideKeyboard(activity);
                            if (progressCallback != null) {
                                progressCallback.onResult(new Result.Progress(null));
                            }
                            if (ThemeUtils.isActivityAlive(activity)) {
                                try {
                                    // If the name view or its text is null, enteredName stays
                                    // empty. A field the user has emptied falls back to the
                                    // time-stamped name shown earlier.
                                    String enteredName = "";
                                    if (fName != null && fName.getText() != null) {
                                        enteredName = fName.getText().toString();
                                        if (TextUtils.isEmpty(enteredName)) {
                                            enteredName = localFileName;
                                        }
                                    }
                                    final String finalFName = enteredName;
                                    // Loading, adding, saving and starting the service all run in
                                    // the background. Exceptions there are caught and reported on
                                    // the UI thread, so the outer catch only sees failures from
                                    // scheduling the work.
                                    UtilsKt.runInBackground(new Function1<Continuation<? super Unit>, Object>() {
                                        @Override
                                        public Object invoke(Continuation<? super Unit> continuation) {
                                            try {

                                                // Loads the queues fresh from storage and saves them
                                                // before the service check, so the save has finished
                                                // by the time the service is started.
                                                DownloadQueuesNew downloadQueues = DownloadQueuesNew.load(activity);
                                                // The arguments follow the same order as in
                                                // ImageDownloadQueueTask. The bitmap is written to a
                                                // file, and the value saveToFile returns takes the
                                                // position that imagePath takes there.
                                                downloadQueues.add(contentLength,
                                                        "jpg",
                                                        imageUrl,
                                                        finalFName,
                                                        imageUrl,
                                                        false,
                                                        pageUrl,
                                                        BitmapKt.saveToFile(img, activity),
                                                        "image",
                                                        false
                                                );
                                                downloadQueues.save(activity);

                                                // The service is started whenever it is idle,
                                                // beginning with the top entry of the queue.
                                                if (!Utils.isServiceRunning(DownloadManager.class, activity)) {
                                                    DownloadProgressVideo videoToDownload = downloadQueues.getTopVideo();
                                                    Intent intent = LMvdApp.getInstance().getDownloadManagerIntent();
                                                    DownloadManager.prepare();
                                                    intent.putExtra("link", videoToDownload.link);
                                                    intent.putExtra("name", videoToDownload.name);
                                                    intent.putExtra("type", videoToDownload.type);
                                                    intent.putExtra("size", videoToDownload.size);
                                                    intent.putExtra("page", videoToDownload.page);
                                                    intent.putExtra("chunked", videoToDownload.chunked);
                                                    intent.putExtra("website", videoToDownload.website);
                                                    LMvdApp.getInstance().startService(intent);
                                                }
                                            } catch (Throwable e) {
                                                // A Toast has to be shown from the UI thread, so the
                                                // error is posted back to it.
                                                activity.runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Toast.makeText(activity, "Download Failed: " + e, Toast.LENGTH_LONG).show();
                                                    }
                                                });
                                            }
                                            return null;
                                        }
                                    });
                                } catch (Throwable e) {
                                    Toast.makeText(activity, "Download Failed: " + e, Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    });

                    // Cancel only reports to progressCallback and does not close or hide the view
                    // itself.
                    view.findViewById(R.id.bs_cancel).

                            setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(@NonNull View view) {
                                    if (progressCallback != null) {
                                        progressCallback.onResult(new Result.Progress(null));
                                    }
                                }
                            });
                }
            });
        }
    }

    @Override
    public void onBackgroundWorkStarted() {
        // Opens two connections to imageUrl. conn supplies the Content-Length header, and connec
        // supplies the body that is decoded into thumbnail.
        InputStream input = null;
        URLConnection connec = null;
        // An IOException is swallowed, which leaves thumbnail and contentLength at their earlier
        // values, null on a first run. The sheet is then shown without an image or a size.
        try {
            URL url = new URL(imageUrl);
            conn = url.openConnection();
            // Connecting conn makes its headers readable below without reading the body through
            // it.
            conn.connect();
            URL ulr = new URL(imageUrl);
            connec = ulr.openConnection();
            input = connec.getInputStream();
            // BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
            // thumbnail can be null even without an exception.
            thumbnail = BitmapFactory.decodeStream(input);
            contentLength = conn.getHeaderField("content-length");
        } catch (IOException e) {
        } finally {
            // Whatever the outcome, the stream is closed and both connections are disconnected
            // when they are HTTP connections.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException ignored) {
                }
            }
            if (connec instanceof HttpURLConnection) {
                ((HttpURLConnection) connec).disconnect();
            }
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

}

// endregion
