/*
 * These tests open DeeplinkActivity with an ACTION_VIEW video intent, run the work it enqueues by
 * hand, and check both the player start and the list left in ExoPlayerDataHolder. setUp grants
 * media permissions, installs the fake media store, clears WorkManagerImpl's static instances and
 * creates WorkManagerInitializer again, so each test gets a fresh WorkManager. runEnqueuedWork
 * builds a VideoDeeplinkWorker for each enqueued request and calls doWork on it, and
 * playerStartedFor chains the launch, the work and the wait for the player intent. The cases are:
 * a video with the others in its folder, a video whose file was deleted, and a screen destroyed
 * before its work runs.
 */
package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.Worker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.example.common_player.activity.CommonPlayerMainActivity;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.deeplink.VideoDeeplinkWorker;
import com.ixrovel.music.utils.WorkManagerInitializer;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;
import java.util.concurrent.Executor;

/** Another app hands over a video: the player opens on it, with the other videos of its folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeeplinkActivityTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES);
        FakeMediaStore.install();
        // Android creates the manifest's providers at process start, WorkManagerInitializer among them.
        for (String instance : new String[]{"sDelegatedInstance", "sDefaultInstance"}) {
            // Both private static singletons are nulled through reflection, since WorkManager
            // refuses to initialize a second time while an instance from an earlier test is still
            // set.
            Field field = WorkManagerImpl.class.getDeclaredField(instance);
            field.setAccessible(true);
            field.set(null, null);
        }
        // Creating the provider runs its onCreate here, taking the place of the start-up step that
        // Robolectric does not perform.
        Robolectric.buildContentProvider(WorkManagerInitializer.class).create();
        dir = new File(Environment.getExternalStorageDirectory(), "Download");
    }

    /** Runs the work that the screen enqueued, as WorkManager's scheduler would on a device. */
    private void runEnqueuedWork() throws Exception {
        // Only requests still ENQUEUED are run; get() blocks until the query's future completes.
        for (WorkInfo info : WorkManager.getInstance(app).getWorkInfos(WorkQuery.fromStates(WorkInfo.State.ENQUEUED)).get()) {
            // Each worker runs on its own thread and is joined at once, so the requests run one at
            // a time, off the main thread, and have all finished when this method returns.
            Thread worker = new Thread(() -> {
                // WorkInfo does not carry a request's input data, so the input is read from the
                // stored WorkSpec.
                Data input = WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(info.getId().toString()).input;
                // Runs every task on the calling thread; it serves as both the background executor
                // and the task executor.
                Executor direct = Runnable::run;
                // Builds parameters with no tags, run attempt 1, generation 0, and no progress or
                // foreground updater.
                WorkerParameters params = new WorkerParameters(info.getId(), input, Collections.emptyList(),
                        new WorkerParameters.RuntimeExtras(), 1, 0, direct, new WorkManagerTaskExecutor(direct),
                        WorkerFactory.getDefaultWorkerFactory(), null, null);
                ((Worker) WorkerFactory.getDefaultWorkerFactory().createWorkerWithDefaultFallback(app,
                        VideoDeeplinkWorker.class.getName(), params)).doWork();
            });
            worker.start();
            worker.join();
        }
    }

    /**
     * Launches the screen, runs its work, and waits for the next started activity.
     * getNextStartedActivity consumes the intent, so the one-element array keeps it for the
     * assertions.
     */
    private Intent playerStartedFor(Uri video) throws Exception {
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(video, "video/mp4");
        DeeplinkActivity activity = Robolectric.buildActivity(DeeplinkActivity.class, view).setup().get();
        runEnqueuedWork();
        Intent[] started = new Intent[1];
        VideoActivityTest.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull("no player started", started[0]);
        assertEquals(CommonPlayerMainActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    @Test
    public void aSharedVideoPlaysAmongTheVideosOfItsFolder() throws Exception {
        FakeMediaStore.addVideo(app, dir, "a.mp4", 100, 1);
        long id = FakeMediaStore.addVideo(app, dir, "b.mp4", 100, 2);
        // Only b.mp4's id is handed over; a.mp4 is its neighbour in the same folder.
        Intent player = playerStartedFor(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id));

        assertEquals(2, ExoPlayerDataHolder.getVideoList().size());
        // POS must index b.mp4 in the shared list; a missing extra gives -1, and get(-1) throws.
        assertEquals("b.mp4", ExoPlayerDataHolder.getVideoList().get(player.getIntExtra("POS", -1)).file_name);
    }

    @Test
    public void aSharedVideoWhoseFileIsGoneIsHandedOnByItsUri() throws Exception {
        long id = FakeMediaStore.addVideo(app, dir, "gone.mp4", 100, 1);
        new File(dir, "gone.mp4").delete();
        Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
        playerStartedFor(uri);

        assertEquals(1, ExoPlayerDataHolder.getVideoList().size());
        // With no file left, the single entry carries the content URI that was handed in.
        assertEquals(uri, ExoPlayerDataHolder.getVideoList().get(0).uri);
    }

    @Test
    public void aScreenClosedBeforeItsWorkEndsIsToldNothing() throws Exception {
        long id = FakeMediaStore.addVideo(app, dir, "gone.mp4", 100, 1);
        new File(dir, "gone.mp4").delete();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id), "video/mp4");
        ActivityController<DeeplinkActivity> screen = Robolectric.buildActivity(DeeplinkActivity.class, view).setup();
        // The activity is destroyed before its work runs.
        screen.pause().stop().destroy();
        runEnqueuedWork();
        // peekNextStartedActivity does not consume the intent and should stay null, so this wait
        // gives any late start its full time before the assertion.
        VideoActivityTest.waitFor(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);

        assertNull(shadowOf(screen.get()).getNextStartedActivity());
    }
}
