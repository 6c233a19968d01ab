/*
 * Opens SettingsActivity, finds its preference fragment in the content container and clicks the
 * clear-cache entry, while a WebView shadow records the flag its clearCache call received.
 */
package com.ixrovel.music.Setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.webkit.WebView;

import androidx.preference.PreferenceFragmentCompat;

import com.ixrovel.themelibrary.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/** The clear-cache entry of the settings screen clears the WebView cache, disk files included. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ClearCacheEntryTest.RecordingWebView.class)
public class ClearCacheEntryTest {

    /** The entry's WebView is a throwaway local, so its clearCache call is recorded here. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        /**
         * Static, so it lives on between tests; the test resets it before acting so a value left
         * by an earlier run cannot make the assertion pass.
         */
        static boolean diskCleared;

        @Implementation
        @Override
        protected void clearCache(boolean includeDiskFiles) {
            // Calling the parent keeps ShadowWebView's own handling before the flag is stored.
            super.clearCache(includeDiskFiles);
            diskCleared = includeDiskFiles;
        }
    }

    @Test
    public void clearCacheEntryClearsTheWebViewDiskCache() {
        RecordingWebView.diskCleared = false;
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling the main looper lets pending fragment work finish, so the fragment is in the
        // container when it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PreferenceFragmentCompat fragment = (PreferenceFragmentCompat) activity.getSupportFragmentManager()
                .findFragmentById(com.ixrovel.music.videoplayer.R.id.content);

        fragment.findPreference(activity.getString(R.string.clear_cache_key)).performClick();

        assertTrue(RecordingWebView.diskCleared);
    }
}
