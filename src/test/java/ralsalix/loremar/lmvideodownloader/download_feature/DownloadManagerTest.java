/*
 * Drives DownloadManager.onHandleIntent directly against a local VideoServer and checks the
 * written files byte by byte. Each test first saves videos in DownloadQueuesNew and builds the
 * intent from the queue's top entry, so the service and the queue agree on the current item. The
 * tests cover an in-order queue run, a stop followed by a resume with an HTTP Range request, and
 * an HTTP error that leaves the item queued.
 */
package ralsalix.loremar.lmvideodownloader.download_feature;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import ralsalix.loremar.lmvideodownloader.download_feature.lists.CompletedVideos;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.testserver.VideoServer;

/** The download engine against the local video server: queue, progress, pause/resume, errors. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadManagerTest {
    private Application app;
    private VideoServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new VideoServer();
        // These listeners are set through static setters, so a listener left by an earlier test
        // would otherwise still fire here.
        DownloadManager.setOnDownloadFinishedListener(null);
        DownloadManager.setOnDownloadFailListener(null);
        DownloadManager.setOnDownloadStopListener(null);
        DownloadManager.resetState();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    private Intent queueAndIntent(String... names) {
        // Loads the saved queue, appends one entry per name pointing at /video/<name>.mp4 on the
        // test server, and saves it before the service reads it.
        DownloadQueuesNew queues = DownloadQueuesNew.load(app);
        for (String name : names)
            queues.add("", "mp4", server.url("/video/" + name + ".mp4"), name, "", false, "", null, "video");
        queues.save(app);
        // The intent carries only the top entry, "first" when "first" and "second" are queued, so
        // the service must take the rest from the saved queue.
        DownloadProgressVideo top = queues.getTopVideo();
        return new Intent(app, DownloadManager.class).putExtra("link", top.link).putExtra("name", top.name).putExtra("type", top.type);
    }

    private DownloadManager service() {
        return Robolectric.buildService(DownloadManager.class).create().get();
    }

    private static void assertServed(File file, int size) throws Exception {
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals(size, bytes.length);
        // VideoServer.videoByte(i) gives the expected byte at offset i, so a resumed file with
        // data at the wrong offset fails here.
        for (int i = 0; i < size; i++) if (bytes[i] != VideoServer.videoByte(i)) throw new AssertionError("byte " + i);
    }

    @Test
    public void downloadsTheQueueInOrderAndListsThemCompleted() throws Exception {
        server.addVideo("first", 50_000);
        server.addVideo("second", 20_000);
        service().onHandleIntent(queueAndIntent("first", "second"));

        assertServed(new File(DownloadManager.getDownloadFolder(), "first.mp4"), 50_000);
        assertServed(new File(DownloadManager.getDownloadFolder(), "second.mp4"), 20_000);
        assertNull(DownloadQueuesNew.load(app).getTopVideo());
        List videos = CompletedVideos.load(app).getVideos();
        // The completed list puts the latest download first: "second" finished after "first", so
        // it is at index 0.
        assertEquals("second", ((DownloadVideo) videos.get(0)).name);
        assertEquals("first", ((DownloadVideo) videos.get(1)).name);
        assertEquals(100, DownloadNotifier.progress);
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "com.video.download.finished_action".equals(i.getAction())));
    }

    @Test
    public void resumesAfterPauseWithARangeRequest() throws Exception {
        server.addVideo("long", 400_000);
        server.delayPerChunk = 20;
        List<String> events = new ArrayList<>();
        DownloadManager.setOnDownloadStopListener(() -> events.add("stopped"));
        Intent intent = queueAndIntent("long");
        File file = new File(DownloadManager.getDownloadFolder(), "long.mp4");
        DownloadManager service = service();
        Thread run = new Thread(() -> service.onHandleIntent(intent));
        run.start();
        while (file.length() < 50_000) Thread.sleep(10);
        DownloadManager.stopDownload();
        run.join();
        // Runs the tasks posted to the main looper before events is checked.
        shadowOf(Looper.getMainLooper()).idle();
        long partial = file.length();
        assertTrue(partial < 400_000);
        assertEquals("[stopped]", events.toString());

        server.delayPerChunk = 0;
        service().onHandleIntent(intent);
        // The resume asks only for the bytes after those already on disk: with 60,000 bytes
        // written, the header would be "bytes=60000-".
        assertEquals("bytes=" + partial + "-", server.lastRange);
        assertServed(file, 400_000);
    }

    @Test
    public void aServerErrorFailsAndKeepsTheItemQueued() {
        List<String> errors = new ArrayList<>();
        DownloadManager.setOnDownloadFailListener(errors::add);
        Intent intent = queueAndIntent("missing");
        // Only the link is swapped for a URL that answers 500, so the queue entry keeps the name
        // "missing".
        intent.putExtra("link", server.url("/status/500"));
        service().onHandleIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[HTTP 500]", errors.toString());
        // The failed entry is not removed and is still the top of the saved queue.
        assertEquals("missing", DownloadQueuesNew.load(app).getTopVideo().name);
    }
}
