/*
 * Runs the cast flows under Robolectric with CastContext's static accessors mocked, so each
 * shared-instance lookup returns one mocked context whose session manager reports a connected
 * session. The session hands out the RemoteMediaClient mock, and the tests verify the queueLoad
 * calls it records. The first test plays a local file during the session, checks the URL built
 * from the server host, then runs the web service on a thread of its own and fetches the file over
 * HTTP. The second goes from the mini controller to the expanded controls and recasts from the
 * queue dialog.
 */
package com.velvodor.fenster.cromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.AdditionalMatchers.aryEq;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.mockingDetails;
import static org.mockito.Mockito.mockStatic;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.example.common_player.playvideo.PlayVideoUtilsKt;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.R;
import com.velvodor.fenster.helper.ExoPlayerDataHolder;
import com.velvodor.fenster.model.VideoFileInfo;
import com.velvodor.fenster.nanohttpd.webserver.SimpleWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.ArgumentCaptor;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

/**
 * Cast with a stand-in device: the served Cast framework needs Play services, so CastContext is mocked
 * and its session's RemoteMediaClient records what the app loads.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CastTest {
    /**
     * Static mock of CastContext, opened in castSession and closed in tearDown. Mockito refuses a
     * second static mock of the same class on one thread, so a missing close would make the next
     * test's setup throw.
     */
    private MockedStatic<CastContext> cast;
    private RemoteMediaClient client;

    @Before
    public void castSession() {
        // Kept in a field because the tests verify against it. Every session lookup in the chain
        // below ends at this one client.
        client = mock(RemoteMediaClient.class);
        CastSession session = mock(CastSession.class);
        when(session.getRemoteMediaClient()).thenReturn(client);
        SessionManager sessions = mock(SessionManager.class);
        when(sessions.getCurrentCastSession()).thenReturn(session);
        when(session.isConnected()).thenReturn(true);
        CastContext context = mock(CastContext.class);
        when(context.getSessionManager()).thenReturn(sessions);
        // The app's own cast options are returned instead of the mock's default of null, for code
        // that reads the options from the context.
        when(context.getCastOptions()).thenReturn(new CastOptionsProvider().getCastOptions(RuntimeEnvironment.getApplication()));
        cast = mockStatic(CastContext.class);
        // Both getSharedInstance overloads are stubbed, the one taking an argument and the one
        // taking none, so either call returns the same mocked context.
        cast.when(() -> CastContext.getSharedInstance(any())).thenReturn(context);
        cast.when(CastContext::getSharedInstance).thenReturn(context);
    }

    @After
    public void tearDown() {
        cast.close();
        SimpleWebServer.stopServer();
        // Clears the host the first test sets, so it does not leak into later tests.
        ChromeCastUtils.setServerHost(null);
    }

    @Test
    public void playingALocalVideoDuringACastSessionCastsItsWebServiceUrl() throws Exception {
        // The folder and file names contain spaces to exercise percent-encoding: "My Clips" must
        // become "My%20Clips" and "holiday 1.mp4" must become "holiday%201.mp4" in the cast URL,
        // whose path is taken relative to the external storage root.
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies/My Clips");
        // mkdirs returns false when the folder already exists, so isDirectory keeps the check
        // passing on a rerun.
        assertTrue(movies.mkdirs() || movies.isDirectory());
        File video = new File(movies, "holiday 1.mp4");
        Files.write(video.toPath(), "fake mp4 bytes".getBytes(StandardCharsets.UTF_8));
        VideoFileInfo info = new VideoFileInfo();
        info.file_name = video.getName();
        info.file_path = video.getAbsolutePath();
        ExoPlayerDataHolder.setVideoList(Collections.singletonList(info));
        // A fixed host keeps the expected URL exact. The port 8080 in the asserted URL comes from
        // the code under test.
        ChromeCastUtils.setServerHost("127.0.0.1");

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // With the mocked session connected, playing hands the list to the remote client rather
        // than to a local player; the null next-started activity below checks this.
        PlayVideoUtilsKt.playVideo(activity, 0, 0);

        ArgumentCaptor<MediaQueueItem[]> items = ArgumentCaptor.forClass(MediaQueueItem[].class);
        // The captured array's first item carries the cast URL, and the queue must start at index
        // 0.
        verify(client).queueLoad(items.capture(), eq(0), anyInt(), any(JSONObject.class));
        String url = items.getValue()[0].getMedia().getContentId();
        assertEquals("http://127.0.0.1:8080/Movies/My%20Clips/holiday%201.mp4", url);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Robolectric only records started services, so the test takes the recorded intent and
        // runs WebService.onHandleIntent itself on a thread of its own, keeping the test thread
        // free to make the request.
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(WebService.class.getName(), service.getComponent().getClassName());
        Thread serverThread = new Thread(() -> new WebService().onHandleIntent(service));
        serverThread.start();
        // Polls up to 100 times with 50 ms between checks, about 5 s in all, until the server
        // reports running.
        for (int i = 0; i < 100 && !SimpleWebServer.isRunning(); i++) Thread.sleep(50);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The bytes served must be exactly those written to the file, which shows the encoded URL
        // maps back to the file on disk.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertEquals("fake mp4 bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        // The server is stopped before the join, and the join waits at most 5 s, so a server
        // thread that does not end cannot hold up the run.
        SimpleWebServer.stopServer();
        serverThread.join(5000);
    }

    /**
     * Builds a queue item whose content id is the server URL with the title appended unencoded,
     * and whose movie metadata carries the same title.
     */
    private static MediaQueueItem item(String title) {
        MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        metadata.putString(MediaMetadata.KEY_TITLE, title);
        return new MediaQueueItem.Builder(new MediaInfo.Builder("http://127.0.0.1:8080/" + title).setMetadata(metadata).build()).build();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi") // 1080x1920
    public void theMiniControllerOpensTheExpandedControlsWhoseQueueRecastsFromTheTappedItem() throws Exception {
        MediaQueueItem first = item("holiday 1.mp4"), second = item("holiday 2.mp4");
        // The queue holder is what the expanded controls' playlist dialog lists. The client
        // reports the first item as current.
        CastQueueHolder.setQueueItems(new MediaQueueItem[]{first, second});
        when(client.getCurrentItem()).thenReturn(first);
        when(client.getMediaInfo()).thenReturn(first.getMedia());
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ImageView art = new ImageView(host);
        // The status update lets the controller bind the image to the current media, after which a
        // tap on the image opens the expanded controls.
        new MyCustomUIController(art).onMediaStatusUpdated();

        art.performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(ExpandedControlsActivity.class.getName(), opened.getComponent().getClassName());
        ExpandedControlsActivity expanded = Robolectric.buildActivity(ExpandedControlsActivity.class, opened).setup().get();
        assertFalse(expanded.isFinishing());
        assertSame(expanded.getBinding().playlist, expanded.findViewById(R.id.playlist));
        // On the screen the play/pause and mute controls have a size and a picture.
        VideoActivityTest.layOut(expanded.getWindow().getDecorView());
        for (ImageView control : new ImageView[]{expanded.getBinding().playPauseToggle, expanded.getBinding().mute})
            assertTrue(control.getWidth() > 0 && control.getHeight() > 0 && control.getDrawable() != null);

        expanded.getBinding().playlist.performClick();
        // Runs the posted main-thread work so the queue dialog is showing before its list is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView queue = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        assertEquals(2, queue.getAdapter().getItemCount());
        // Row 1 is the second item, "holiday 2.mp4".
        queue.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Polls up to 200 times, idling the main looper and sleeping 25 ms each time (about 5 s),
        // until any queueLoad call is recorded. mockingDetails is used because verify would throw
        // instead of waiting.
        for (int i = 0; i < 200 && mockingDetails(client).getInvocations().stream()
                .noneMatch(call -> call.getMethod().getName().equals("queueLoad")); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Recasting from the tapped item loads a one-item queue holding only the second item, at
        // index 0 and position 0.
        verify(client).queueLoad(aryEq(new MediaQueueItem[]{second}), eq(0), eq(0), any(JSONObject.class));
    }
}
