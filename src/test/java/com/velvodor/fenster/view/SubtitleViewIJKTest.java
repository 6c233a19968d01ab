/*
 * Writes .srt files to a temporary folder, loads them into a SubtitleViewIJK built with no
 * attribute set, and asks getTextAt for the text at given millisecond times. The checks pin down
 * that a cue's start is inclusive and its end exclusive, that hour timestamps convert correctly,
 * that multi-line cue text is kept with its line breaks, that extra blank lines lose no cue, and
 * that a file with no timing lines loads as null.
 */
package com.velvodor.fenster.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.media.MediaPlayer;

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

/** The fallback engine's subtitles: an .srt file read into cues, each shown from its start to its end. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubtitleViewIJKTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void srtCuesShowBetweenTheirStartAndEnd() throws Exception {
        File srt = temp.newFile("movie.srt");
        Files.write(srt.toPath(), ("1\n00:00:01,000 --> 00:00:02,500\nHello\nthere\n\n"
                + "2\n01:02:03,450 --> 01:02:04,000\nLater\n").getBytes(StandardCharsets.UTF_8));
        SubtitleViewIJK view = new SubtitleViewIJK(RuntimeEnvironment.getApplication(), null);
        view.setSubtitleSource(srt.getPath(), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);

        // 999 ms is just before the first cue's start of 1,000 ms. With no cue showing the result
        // is the empty string, not null.
        assertEquals("", view.getTextAt(999));
        // Each text line keeps its newline, so a two-line cue reads "Hello\nthere\n".
        assertEquals("Hello\nthere\n", view.getTextAt(1_000));
        // 2,500 ms is the first cue's end, which is exclusive, so nothing shows.
        assertEquals("", view.getTextAt(2_500));
        // 01:02:03,450 is 3,600,000 + 120,000 + 3,000 + 450 = 3,723,450 ms.
        assertEquals("Later\n", view.getTextAt(3_723_450));
    }

    @Test
    public void extraBlankLinesBetweenAndAfterBlocksStillLoadEveryCue() throws Exception {
        File srt = temp.newFile("spaced.srt");
        // The blocks are separated by two blank lines and the file ends with two more, and both
        // cues must still load.
        Files.write(srt.toPath(), ("1\n00:00:01,000 --> 00:00:02,000\nHello\n\n\n"
                + "2\n00:00:03,000 --> 00:00:04,000\nAgain\n\n\n").getBytes(StandardCharsets.UTF_8));
        SubtitleViewIJK view = new SubtitleViewIJK(RuntimeEnvironment.getApplication(), null);
        view.setSubtitleSource(srt.getPath(), MediaPlayer.MEDIA_MIMETYPE_TEXT_SUBRIP);

        assertEquals("Hello\n", view.getTextAt(1_000));
        assertEquals("Again\n", view.getTextAt(3_000));
    }

    @Test
    public void aFileWithoutTimingLinesGivesNoCues() throws Exception {
        File bad = temp.newFile("bad.srt");
        Files.write(bad.toPath(), "just text\nno timing\n".getBytes(StandardCharsets.UTF_8));
        // A file with no timing lines gives null from loadSubtitles rather than an empty cue list.
        assertNull(new SubtitleViewIJK(RuntimeEnvironment.getApplication(), null).loadSubtitles(bad.getPath()));
    }
}
