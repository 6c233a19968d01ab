/*
 * Starts a local subtitle server over a library folder holding two .srt files and points the URL
 * builder's static search base at it. Each test then searches and downloads through
 * OnlineSubtitleUtils. The query matches only one of the two files, and the downloaded file must
 * read back as that file's exact text. tearDown stops the server and clears the base path so the
 * builder's default host applies again.
 */
package com.velvodor.fenster.subtitle;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;

import com.quararia.opensubtitlesandroid.OpenSubtitlesUrlBuilder;
import com.quararia.opensubtitlesandroid.models.OpenSubtitleItem;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import opensubtitles.stub.OpenSubtitlesStubServer;

/** Online subtitles: search by the video name and download the gzip file, against the local stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OnlineSubtitleUtilsTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private OpenSubtitlesStubServer server;

    @Before
    public void setUp() throws Exception {
        File library = temp.newFolder("library");
        // Only this file's name contains "Big.Buck", so the search below matches it alone. The
        // Sintel file gives the search a candidate it must leave out.
        Files.write(new File(library, "Big.Buck.Bunny.2008.srt").toPath(),
                "1\n00:00:01,000 --> 00:00:02,000\nHello bunny\n".getBytes(StandardCharsets.UTF_8));
        Files.write(new File(library, "Sintel.srt").toPath(), "1\n00:00:01,000 --> 00:00:02,000\nHi\n".getBytes(StandardCharsets.UTF_8));
        server = new OpenSubtitlesStubServer(library, 0);
        server.start();
        // The base path is static, which is why tearDown sets it back to null.
        OpenSubtitlesUrlBuilder.setSearchBasePath(server.searchBasePath());
    }

    @After
    public void tearDown() {
        server.stop();
        OpenSubtitlesUrlBuilder.setSearchBasePath(null);
    }

    @Test
    public void searchesByNameAndDownloadsTheChosenSubtitle() throws Exception {
        String url = new OpenSubtitlesUrlBuilder().withQuery("big buck").withSubLanguageId("eng").buildUrl();
        // The result is a raw list, so its item is cast to OpenSubtitleItem below.
        ArrayList results = OnlineSubtitleUtils.searchSubtitles(url);
        assertEquals(1, results.size());
        OpenSubtitleItem item = (OpenSubtitleItem) results.get(0);
        assertEquals("Big.Buck.Bunny.2008.srt", item.getSubFileName());

        File target = temp.newFolder("subtitles");
        // Returns the Uri of the saved file. Its path is read back as UTF-8 and must equal the
        // library file, so the file was decompressed before it was stored.
        Uri saved = OnlineSubtitleUtils.downloadSubtitle(RuntimeEnvironment.getApplication(), target.getPath(), item);
        String text = new String(Files.readAllBytes(new File(saved.getPath()).toPath()), StandardCharsets.UTF_8);
        assertEquals("1\n00:00:01,000 --> 00:00:02,000\nHello bunny\n", text);
    }

    @Test
    public void theBuilderKeepsTheOpenSubtitlesHostWithoutASetting() {
        // Cleared explicitly in case an earlier setUp left the local server's path in the static
        // field.
        OpenSubtitlesUrlBuilder.setSearchBasePath(null);
        // The query words are joined with "+" inside the query- segment, followed by the
        // sublanguageid segment.
        assertEquals("https://rest.opensubtitles.org/search/query-star+wars/sublanguageid-eng",
                new OpenSubtitlesUrlBuilder().withQuery("star wars").withSubLanguageId("eng").buildUrl());
    }
}
