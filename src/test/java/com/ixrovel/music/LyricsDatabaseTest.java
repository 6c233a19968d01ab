/*
 * Saves lyrics for song id 7 twice through the Room DAO on a worker thread and reads them back
 * after each save. It also looks up id 8, which was never saved. The worker hands its results to
 * the test thread through atomic references, which are read only after join.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ixrovel.themelibrary.lyricsdb.LyricsDB;
import com.ixrovel.themelibrary.lyricsdb.LyricsDao;
import com.ixrovel.themelibrary.lyricsdb.LyricsModal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.atomic.AtomicReference;

/** Lyrics saved for a song are found again by its id; saving again replaces them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LyricsDatabaseTest {

    @Test
    public void savedLyricsAreReadBackAndReplaced() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Each reference carries one result out of the worker.
        AtomicReference<String> first = new AtomicReference<>();
        AtomicReference<String> second = new AtomicReference<>();
        AtomicReference<LyricsModal> missing = new AtomicReference<>();
        // Room refuses queries on the main thread, as the screens do their saving off it.
        Thread worker = new Thread(() -> {
            LyricsDao dao = LyricsDB.getInstance(app).getLyricsDao();
            dao.insert(new LyricsModal(7L, "first words", null, null));
            first.set(dao.getLyrics(7L).getLyricls());
            // Same id 7 again. The read below expects the new text, so this insert must replace
            // the first row rather than add one or be ignored.
            dao.insert(new LyricsModal(7L, "second words", null, null));
            second.set(dao.getLyrics(7L).getLyricls());
            // Id 8 has no saved lyrics, so the lookup yields null rather than an empty entry.
            missing.set(dao.getLyrics(8L));
        });
        worker.start();
        // An exception thrown in the worker would not fail the test directly. It would leave the
        // references unset, and the assertions below would then fail.
        worker.join();
        assertEquals("first words", first.get());
        assertEquals("second words", second.get());
        assertNull(missing.get());
    }
}
