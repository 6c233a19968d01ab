/*
 * Calls AppUtils.shareApp on a bare Robolectric activity and checks the recorded intent: a
 * plain-text ACTION_SEND whose text ends with the store page link for this package.
 */
package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Sharing the app from the drawer or the video home. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppUtilsTest {

    @Test
    public void withoutARemoteLinkTheStorePageIsShared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AppUtils.shareApp(activity);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        // endsWith lets any message come before the link; the id in the link is the test
        // activity's package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
    }
}
