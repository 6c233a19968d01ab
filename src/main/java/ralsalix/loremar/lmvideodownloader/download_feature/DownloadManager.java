/*
 * Runs queued downloads on the IntentService worker thread. onHandleIntent takes the first item
 * from the intent extras and fetches it with download. It then moves the item from the saved queue
 * into the completed list and broadcasts its path. Stopping works through static state:
 * stopDownload bumps generation and sets stopped, which the copy loop checks on every buffer. The
 * loop also writes speed and progress into static fields that screens read. Every listener call is
 * posted through a main-thread handler. After each finished item, the run either hands control to
 * the finished listener or loops on the queue's new head.
 */
package ralsalix.loremar.lmvideodownloader.download_feature;

import android.app.IntentService;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import ralsalix.loremar.lmvideodownloader.DownloadStartListener;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.CompletedVideos;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;

/**
 * The download engine: a service that fetches the queue's items over HTTP into the download
 * folder, one at a time from the head of the queue. A partly written file is resumed with a Range
 * request. When an item is done it leaves the queue, joins the completed list, and the broadcast
 * "com.video.download.finished_action" carries its PATH.
 */
public class DownloadManager extends IntentService {
    /**
     * Sent with setPackage, so only this app's own receivers get it.
     */
    public static final String ACTION_FINISHED = "com.video.download.finished_action";

    public static boolean isFromDeepLink = false;
    /**
     * Link of the latest item to finish, set after the completed list is saved.
     */
    public static String lastDownloadedLink = "";

    /**
     * Bumped by stopDownload. Each run keeps the value it started with and ends when the value
     * changes, so a stop still reaches it if resetState clears stopped from another thread.
     */
    private static volatile int generation = 0;
    private static volatile boolean stopped = false;
    private static volatile Boolean downloadFlag = Boolean.FALSE;
    private static volatile long downloadSpeed = 0;
    private static volatile long remainingTime = 0;

    private static OnDownloadFinishedListener onDownloadFinishedListener;
    private static OnDownloadStopListener onDownloadStopListener;
    private static onDownloadFailExceptionListener onDownloadFailListener;
    private static DownloadStartListener downloadStartListener;

    /**
     * Every listener call is posted here, so listeners run on the main thread while the work
     * itself runs on the IntentService worker thread.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The live service, set in onCreate and cleared in onDestroy only if it is still this
     * instance, so stopDownload can stop it from outside.
     */
    private static volatile DownloadManager running;

    public DownloadManager() {
        super("DownloadManager");
    }

    public interface OnDownloadFinishedListener {
        void onDownloadFinished(File file, DownloadQueuesNew queues);
    }

    public interface OnLinkNotFoundListener {
    }

    public interface onDownloadFailExceptionListener {
        void onFetchFailed(String message);
    }

    public interface OnDownloadStopListener {
        void onDownloadStopped();
    }

    public static void setOnDownloadFinishedListener(OnDownloadFinishedListener listener) {
        onDownloadFinishedListener = listener;
    }

    /**
     * Same effect as setOnDownloadFinishedListener; both write the one field.
     */
    public static void setDownloadListener(OnDownloadFinishedListener listener) {
        onDownloadFinishedListener = listener;
    }

    public static void setOnDownloadStopListener(OnDownloadStopListener listener) {
        onDownloadStopListener = listener;
    }

    public static void setOnDownloadFailListener(onDownloadFailExceptionListener listener) {
        onDownloadFailListener = listener;
    }

    public static void setDownloadStartListener(DownloadStartListener listener) {
        downloadStartListener = listener;
    }

    /** Clears the progress figures before a fresh run. */
    public static void prepare() {
        resetState();
    }

    /**
     * Also clears stopped. A run stopped through stopDownload still ends, because its generation
     * no longer matches.
     */
    public static void resetState() {
        stopped = false;
        downloadSpeed = 0;
        remainingTime = 0;
        DownloadNotifier.progress = 0;
        DownloadNotifier.progressText = "";
    }

    /**
     * Sets stopped without touching generation; the copy loop and onHandleIntent see it at their
     * next check.
     */
    public static void updateState(boolean isStopped) {
        stopped = isStopped;
    }

    public static void setDownloadFlag(Boolean flag) {
        downloadFlag = flag;
    }

    public static Boolean getDownloadFlag() {
        return downloadFlag;
    }

    /** Stops the running download (its partial file stays, to be resumed) and the service. */
    public static void stopDownload() {
        // generation is bumped first, so the copy loop's check fails even if stopped is cleared
        // again before the loop reads it.
        generation++;
        stopped = true;
        downloadSpeed = 0;
        DownloadManager service = running;
        if (service != null) service.stopSelf();
    }

    /** The folder path, ending in a separator. */
    public static String getDownloadFolder() {
        File dir = StorageUtils.getPublicDownloadedVideoStorageDir();
        if (dir == null) return null;
        // Creates the folder on first use.
        if (!dir.exists()) dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    /** Bytes per second of the running download. */
    public static long getDownloadSpeed() {
        return downloadSpeed;
    }

    /** Milliseconds left at the current speed. */
    public static long getRemainingTime() {
        return remainingTime;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        running = this;
    }

    @Override
    public void onDestroy() {
        if (running == this) running = null;
        super.onDestroy();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent ends at once without calling any listener.
        if (intent == null) return;
        // generation is read before stopped is cleared, so a stopDownload arriving after this line
        // still ends this run.
        int myGeneration = generation;
        stopped = false;
        String link = intent.getStringExtra("link");
        String name = intent.getStringExtra("name");
        String type = intent.getStringExtra("type");
        String website = intent.getStringExtra("website");
        String page = intent.getStringExtra("page");
        DownloadStartListener startListener = downloadStartListener;
        if (startListener != null) mainHandler.post(startListener::onDownloadStart);
        while (link != null) {
            // The file is name plus "." and type when type is set, so name clip with type mp4
            // gives clip.mp4. A later run with the same name finds the partial file and resumes
            // it.
            File file = new File(getDownloadFolder(), name + (TextUtils.isEmpty(type) ? "" : "." + type));
            String error = download(link, file, myGeneration);
            // The stop is checked before the error, so a stopped run reports only to the stop
            // listener even when download returned a message.
            if (myGeneration != generation || stopped) {
                OnDownloadStopListener stopListener = onDownloadStopListener;
                if (stopListener != null) mainHandler.post(stopListener::onDownloadStopped);
                return;
            }
            // A failed item stays in the queue, the run ends, and later items are not tried.
            if (error != null) {
                onDownloadFailExceptionListener failListener = onDownloadFailListener;
                String message = error;
                if (failListener != null) mainHandler.post(() -> failListener.onFetchFailed(message));
                return;
            }
            // The queue is reloaded here, so items queued while this one downloaded are seen when
            // the next head is chosen.
            DownloadQueuesNew queues = DownloadQueuesNew.load(this);
            DownloadProgressVideo done = queues.remove(link);
            queues.save(this);
            CompletedVideos completed = CompletedVideos.load(this);
            DownloadVideo video = new DownloadVideo();
            video.link = video.downloadUrl = link;
            video.name = name;
            video.page = page;
            video.website = website;
            video.filePath = file.getAbsolutePath();
            // Size is the file's byte length as a decimal string, for example "1048576".
            video.size = "" + file.length();
            // The queue entry's fileType becomes the completed type. It falls back to video when
            // the link was no longer in the queue.
            video.type = done != null && done.fileType != null ? done.fileType : "video";
            completed.addVideo(this, video);
            completed.save(this);
            lastDownloadedLink = link;
            sendBroadcast(new Intent(ACTION_FINISHED).putExtra("PATH", file.getAbsolutePath()).setPackage(getPackageName()));
            OnDownloadFinishedListener finishedListener = onDownloadFinishedListener;
            if (finishedListener != null) {
                // The listener starts the next item itself.
                mainHandler.post(() -> finishedListener.onDownloadFinished(file, queues));
                return;
            }
            // Without a listener, the loop goes on with the reloaded queue's head and clears the
            // figures and stopped; an empty queue ends the run.
            DownloadProgressVideo next = queues.getTopVideo();
            if (next == null) return;
            link = next.link;
            name = next.name;
            type = next.type;
            website = next.website;
            page = next.page;
            resetState();
        }
    }

    /**
     * Fetches link into file, resuming from the file's length. Returns null when the file is
     * complete or the run was stopped, else an error message.
     */
    private String download(String link, File file, int myGeneration) {
        HttpURLConnection connection = null;
        try {
            // The bytes already on disk set the resume point: a 5000-byte file asks for
            // bytes=5000- from the server.
            long existing = file.exists() ? file.length() : 0;
            connection = (HttpURLConnection) new URL(link).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (existing > 0) connection.setRequestProperty("Range", "bytes=" + existing + "-");
            int code = connection.getResponseCode();
            // A 416 answer with a partial file means the range starts at or past the end, which is
            // taken as the file being complete.
            if (code == 416 && existing > 0) return null;
            if (code >= 400) return "HTTP " + code;
            // Only a 206 answer appends. A 200 answer to a range request sends the whole body, so
            // the file is rewritten from the start and done restarts at 0.
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            long length = connection.getContentLengthLong();
            // Total counts the whole file. Resuming 5000 bytes with a Content-Length of 15000
            // gives total 20000 and done 5000. An unknown length (-1) keeps total at -1, and only
            // a byte count is shown.
            long total = length < 0 ? -1 : (append ? existing + length : length);
            long done = append ? existing : 0;
            long windowStart = System.currentTimeMillis();
            long windowBytes = 0;
            try (InputStream in = connection.getInputStream();
                 FileOutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    // The stop check runs before each write, so a stop drops at most the buffer in
                    // hand.
                    if (myGeneration != generation || stopped) return null;
                    out.write(buffer, 0, read);
                    done += read;
                    windowBytes += read;
                    long now = System.currentTimeMillis();
                    // Speed is measured over windows of at least one second: 3,000,000 bytes over
                    // 1500 ms gives 2,000,000 bytes per second.
                    if (now - windowStart >= 1000) {
                        downloadSpeed = windowBytes * 1000 / (now - windowStart);
                        windowStart = now;
                        windowBytes = 0;
                    }
                    if (total > 0) {
                        // With done 10000 of total 20000, progress is 50. At 2000 bytes per
                        // second, remaining time is 10000 * 1000 / 2000 = 5000 ms.
                        DownloadNotifier.progress = (int) (done * 100 / total);
                        DownloadNotifier.progressText = android.text.format.Formatter.formatShortFileSize(this, done)
                                + " / " + android.text.format.Formatter.formatShortFileSize(this, total);
                        if (downloadSpeed > 0) remainingTime = (total - done) * 1000 / downloadSpeed;
                    } else {
                        DownloadNotifier.progressText = android.text.format.Formatter.formatShortFileSize(this, done);
                    }
                }
            }
            // A stream that ends early against a known length is an error; the partial file stays,
            // so the next attempt resumes from it.
            if (total > 0 && done < total) return "Connection closed at " + done + " of " + total;
            DownloadNotifier.progress = 100;
            return null;
        } catch (IOException e) {
            return e.toString();
        } finally {
            // Speed drops to 0 on every exit, including errors and stops.
            downloadSpeed = 0;
            if (connection != null) connection.disconnect();
        }
    }
}
