/*
 * Checks that RemotConfigUtils falls back to the defaults it activates on itself when no remote
 * values arrive. Each test builds a plain Activity and activates the defaults before it reads a
 * getter or rewrites a share intent. Every assertion depends on that order.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.ixrovel.themelibrary.paidDataClass.PremiumDataClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Offline, the remote config fetch lands nothing and the getters serve the app's own defaults. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RemoteConfigDefaultsTest {

    @Test
    public void gettersServeTheBuiltInDefaultsOffline() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemotConfigUtils.activateRemoteConfigDefaults(activity);
        RemotConfigUtils.fetchRemoteConfig(activity);
        // Runs whatever the fetch posted to the main looper, so the getters are read after the
        // fetch has settled rather than before it.
        shadowOf(Looper.getMainLooper()).idle();

        assertArrayEquals(Constants.DEFAULT_RATING_INDEX, RemotConfigUtils.getRatingIndexes(activity));
        assertFalse(RemotConfigUtils.isInAppReviewEnabled(activity));
        // The limited-time offer falls back to the built-in pack.
        PremiumDataClass offer = RemotConfigUtils.getLtoPremiumData(activity);
        assertEquals("lto_march25", offer.getPackId());
    }

    @Test
    public void theShareLinkIsAddedToTheTextBeingShared() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemotConfigUtils.activateRemoteConfigDefaults(activity);
        Intent share = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, "Watch this");
        RemotConfigUtils.appendBitlyToShare(share, activity);
        // The expected text is the original extra, then a newline, then the share line built from
        // the default link.
        assertEquals("Watch this\nShared by http://link.example/share", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
