/*
 * Runs under LMvdApp and sends InstaDeepLink a plain-text ACTION_SEND whose text puts words before
 * a reel link. It then advances the main looper by 600 ms and checks that the next started
 * activity is RocksDownloaderMainScreen, with DEEP_LINK holding only the link.
 */
package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

import ralsalix.loremar.lmvideodownloader.LMvdApp;
import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;

/** The share target: a reel link shared from another app opens the downloader with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = LMvdApp.class)
public class InstaDeepLinkTest {
    @Test
    public void aSharedReelOpensTheDownloaderWithTheLink() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "Look at this https://www.instagram.com/reel/abc123/");
        Robolectric.buildActivity(InstaDeepLink.class, share).setup();
        // idleFor moves the looper clock forward 600 ms and runs posts due within that span; a
        // start delayed longer would not be recorded yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RocksDownloaderMainScreen.class.getName(), next.getComponent().getClassName());
        // The words before the link are dropped, leaving the bare URL.
        assertEquals("https://www.instagram.com/reel/abc123/", next.getStringExtra("DEEP_LINK"));
    }
}
