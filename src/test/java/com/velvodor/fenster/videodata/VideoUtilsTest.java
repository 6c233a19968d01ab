/*
 * Checks that VideoUtils finds the same video id in three link forms: the short host with a
 * timestamp, a watch link whose v parameter is not the first parameter, and a shorts path. Links
 * without an id, and the empty string, give null.
 */
package com.velvodor.fenster.videodata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The network-stream screen only plays links it can read a YouTube video id from. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoUtilsTest {
    @Test
    public void readsTheVideoIdOfEveryYoutubeLinkForm() {
        // The trailing "?t=3" must not become part of the id.
        assertEquals("dQw4w9WgXcQ", VideoUtils.extractYoutubeVideoId("https://youtu.be/dQw4w9WgXcQ?t=3"));
        // The v parameter comes after another parameter, so it is found anywhere in the query.
        assertEquals("dQw4w9WgXcQ", VideoUtils.extractYoutubeVideoId("https://www.youtube.com/watch?feature=share&v=dQw4w9WgXcQ"));
        // The shorts form goes through getYoutubeVideoId rather than extractYoutubeVideoId.
        assertEquals("dQw4w9WgXcQ", VideoUtils.getYoutubeVideoId("https://www.youtube.com/shorts/dQw4w9WgXcQ"));
    }

    @Test
    public void linksWithoutAnIdGiveNull() {
        assertNull(VideoUtils.extractYoutubeVideoId("https://www.youtube.com/feed/trending"));
        // An empty string gives null rather than throwing.
        assertNull(VideoUtils.extractYoutubeVideoId(""));
    }
}
