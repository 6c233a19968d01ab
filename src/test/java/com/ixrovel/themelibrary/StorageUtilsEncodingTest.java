/*
 * Checks the two file-name transforms in StorageUtils by round trip: a letter shift with key 17,
 * and the ".playx" suffix.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The private folder's file-name format: a letter shift (17 as the movers use) plus ".playx". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StorageUtilsEncodingTest {

    @Test
    public void shiftedNamesDecodeBackAndKeepNonLetters() {
        String encoded = StorageUtils.encode("Holiday Clip_01.mp4", 17);
        // Each letter moves 17 places forward, wraps around and keeps its case. For example, H (7)
        // + 17 = 24 gives Y, and m (12) + 17 = 29 − 26 = 3 gives d. Digits, the underscore, the
        // space and the dot stay as they are.
        assertEquals("Yfczurp Tczg_01.dg4", encoded);
        assertEquals("Holiday Clip_01.mp4", StorageUtils.decode(encoded, 17));
    }

    @Test
    public void playxSuffixIsAddedAndRemoved() {
        String hidden = StorageUtils.newEncode("/storage/PlayXHIDER/video.mp4");
        assertEquals("/storage/PlayXHIDER/video.mp4.playx", hidden);
        assertEquals("/storage/PlayXHIDER/video.mp4", StorageUtils.newDecode(hidden));
    }
}
