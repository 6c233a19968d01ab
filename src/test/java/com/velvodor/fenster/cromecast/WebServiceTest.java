package com.velvodor.fenster.cromecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Environment;

import com.velvodor.fenster.ChromeCastUtils;
import com.velvodor.fenster.nanohttpd.webserver.SimpleWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** A local video is cast by URL: WebService serves the storage, and the cast URL fetches the file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebServiceTest {

    @After
    public void tearDown() {
        SimpleWebServer.stopServer();
        ChromeCastUtils.setServerHost(null);
    }

    @Test
    public void castUrlOfALocalFileIsServedByWebService() throws Exception {
        File movies = new File(Environment.getExternalStorageDirectory(), "Movies/My Clips");
        assertTrue(movies.mkdirs() || movies.isDirectory());
        File video = new File(movies, "holiday 1.mp4");
        Files.write(video.toPath(), "fake mp4 bytes".getBytes(StandardCharsets.UTF_8));
        ChromeCastUtils.setServerHost("127.0.0.1");

        Thread serverThread = new Thread(() -> new WebService().onHandleIntent(null));
        serverThread.start();
        for (int i = 0; i < 100 && !SimpleWebServer.isRunning(); i++) Thread.sleep(50);

        String url = ChromeCastUtils.fileUrl(video.getAbsolutePath());
        assertEquals("http://127.0.0.1:8080/Movies/My%20Clips/holiday%201.mp4", url);
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            assertEquals("fake mp4 bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        SimpleWebServer.stopServer();
        serverThread.join(5000);
    }
}
