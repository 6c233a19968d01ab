/*
 * Runs the two "new media" workers synchronously and checks which screen their posted notification
 * opens. Each test stores LASTOPENTIME a minute in the past, then creates a new video in the
 * folder that worker watches. run builds WorkerParameters with executors that run inline and calls
 * doWork directly. postedOpens then polls the notification manager, because the notification is
 * posted after a background fetch.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.ixrovel.music.hamburger.RecentAddActivity;
import com.ixrovel.music.statussaver.StatusSaverScreen;
import com.ixrovel.music.videoplayer.StorageDocumentsProvider;
import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

/** The periodic "new videos" worker, as WorkManager runs it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InActiveUserWorkerTest {

    @Test
    public void aVideoAddedSinceTheLastVisitIsAnnouncedAndOpensRecentlyAdded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        // A last visit a minute ago makes the file created next count as new.
        AppThemePrefrences.setLongPreference(app, "LASTOPENTIME", System.currentTimeMillis() - 60_000);
        File statuses = new File(StorageUtils.STATUS_PATH);
        // mkdirs returns false when the folder already exists, so either result is accepted.
        assertTrue(statuses.mkdirs() || statuses.isDirectory());
        // createNewFile returns false if the file is already there, which would fail the test.
        assertTrue(new File(statuses, "new-clip.mp4").createNewFile());

        assertEquals(ListenableWorker.Result.success(), run(app, InActiveUserWorker.class));

        assertEquals(RecentAddActivity.class.getName(), postedOpens(app, RecentAddActivity.class));
    }

    @Test
    public void aStatusSavedSinceTheLastVisitIsAnnouncedAndOpensTheStatusSaver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppThemePrefrences.setLongPreference(app, "LASTOPENTIME", System.currentTimeMillis() - 60_000);
        String media = "Android/media/com.whatsapp/WhatsApp/Media";
        // Stores the URI returned by grant for the media folder under WHATS_APP_URI.
        AppThemePrefrences.putString(app, "WHATS_APP_URI", StorageDocumentsProvider.grant(media).toString());
        File statuses = new File(Environment.getExternalStorageDirectory(), media + "/.Statuses");
        assertTrue(statuses.mkdirs() || statuses.isDirectory());
        assertTrue(new File(statuses, "friend.mp4").createNewFile());

        assertEquals(ListenableWorker.Result.success(), run(app, InActiveUserWorkerForStatus.class));

        assertEquals(StatusSaverScreen.class.getName(), postedOpens(app, StatusSaverScreen.class));
    }

    @Test
    public void aStatusSavedAfterAnEarlierFetchIsAnnouncedToo() throws Exception {
        // The test above reruns with a recent-fetch time set; finally restores 0, so this static
        // value does not leak into later tests.
        ThemeUtils.lastRecentFetchTime = System.currentTimeMillis() - 60_000; // the last fetch was a minute ago
        try {
            aStatusSavedSinceTheLastVisitIsAnnouncedAndOpensTheStatusSaver();
        } finally {
            ThemeUtils.lastRecentFetchTime = 0L;
        }
    }

    /** Runs the worker as WorkManager does, on the calling thread. */
    private static ListenableWorker.Result run(Application app, Class<? extends androidx.work.Worker> type) {
        // Runs every submitted task on the calling thread, so doWork's background work finishes
        // before it returns.
        Executor direct = Runnable::run;
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // The default factory creates the worker from its class name; doWork is then called
        // directly instead of being scheduled.
        return ((androidx.work.Worker) WorkerFactory.getDefaultWorkerFactory()
                .createWorkerWithDefaultFallback(app, type.getName(), params)).doWork();
    }

    /**
     * The screen that the posted notification opens, once the background fetch has posted it. (An
     * earlier test's notification image may still arrive and repost its own notification meanwhile.)
     */
    private static String postedOpens(Application app, Class<?> expected) throws InterruptedException {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        String opens = null;
        // Up to 100 rounds of 50 ms, about 5 s, until notification id 1 opens the expected class;
        // returns the last class seen, or null if none was posted.
        for (int i = 0; i < 100 && !expected.getName().equals(opens); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            Notification posted = shadowOf(manager).getNotification(1);
            // getSavedIntent gives the intent wrapped in the content PendingIntent, whose
            // component names the screen opened.
            if (posted != null) opens = shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName();
        }
        return opens;
    }
}
