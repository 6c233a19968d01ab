/*
 * Opens the game screen with Robolectric, once with "url" and "toolbar" extras and once with none.
 * The first test checks the page loaded in its WebView and the title. The second checks that the
 * screen closes.
 */
package com.ixrovel.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A promoted game, as the cross-promotion list opens it: the "url" extra in the screen's WebView. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GameWebViewActivityTest {

    @Test
    public void opensTheGameUrlTitledByTheToolbarExtra() {
        GameWebViewActivity activity = Robolectric.buildActivity(GameWebViewActivity.class, new Intent()
                .putExtra("url", "https://games.example/ludo").putExtra("toolbar", "Ludo")).setup().get();
        WebView web = activity.findViewById(com.ixrovel.music.videoplayer.R.id.webView);
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://games.example/ludo", shadowOf(web).getLastLoadedUrl());
        // The "toolbar" extra becomes the activity title.
        assertEquals("Ludo", activity.getTitle().toString());
    }

    @Test
    public void withoutAUrlTheScreenCloses() {
        // An intent with no "url" extra leaves the screen finishing straight after setup.
        assertTrue(Robolectric.buildActivity(GameWebViewActivity.class, new Intent()).setup().get().isFinishing());
    }
}
