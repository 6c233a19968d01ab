/*
 * Drives four shared UI pieces inside Robolectric activities and checks what each one shows and
 * which action ends it: the folder-access bottom sheet, the music volume dialog, the delete
 * progress dialog and the full-screen native ad. Each dialog is found after it opens, through
 * ShadowDialog.getLatestDialog() or the sheet's own static accessor, so a test must open its
 * dialog before looking it up.
 */
package com.ixrovel.themelibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.storage.StorageManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;
import com.ixrovel.themelibrary.adsutils.FullScreenNativeAdUtils;
import com.ixrovel.themelibrary.adsutils.FullscreenNativeAdActivity;
import com.ixrovel.themelibrary.volume.VolumeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.time.Duration;

/** The folder-access sheet, volume and delete-progress dialogs and the full-screen native ad. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedDialogsTest {

    /**
     * Builds a started AppCompatActivity and gives it a MaterialComponents theme, so views that
     * read MaterialComponents theme attributes can inflate in it.
     */
    private static AppCompatActivity host() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light);
        return activity;
    }

    @Test
    public void folderSheetAsksForTheStatusFolderThroughTheDocumentTreePicker() {
        AppCompatActivity activity = host();
        // The phone's shared storage, where the picker opens.
        shadowOf(activity.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary",
                activity.getFilesDir(), "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED)
                .setIsPrimary(true).setIsEmulated(true).build());
        AllowFolderBottomSheet.Companion.show(activity, false, false, null);
        // After show(), the companion's getBottomSheetDialog() returns the sheet that was just
        // opened, which is how the test reaches its views.
        Dialog sheet = AllowFolderBottomSheet.Companion.getBottomSheetDialog();
        assertTrue(sheet.isShowing());
        assertEquals(activity.getString(R.string.video_rocks_can_no_longer_access),
                ((TextView) sheet.findViewById(R.id.message_1)).getText().toString());

        sheet.findViewById(R.id.abc).performClick();
        // One click must both start the system folder picker for a result and close the sheet, so
        // both are checked right after a single performClick.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        assertFalse(sheet.isShowing());
    }

    @Test
    public void volumeDialogSetsTheMusicVolumeAndCloses() {
        AppCompatActivity activity = host();
        VolumeDialog.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar bar = dialog.findViewById(R.id.volume_sheekbar);
        AudioManager audio = activity.getSystemService(AudioManager.class);
        // The seek bar's range is the stream's own maximum, so progress maps one to one onto
        // volume steps: setting 3 must leave the stream at exactly 3 and the label reading "3".
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());

        bar.setProgress(3);
        assertEquals(3, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("3", ((TextView) dialog.findViewById(R.id.volume)).getText().toString());
        dialog.findViewById(R.id.closevolumedialog).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void deleteProgressFollowsTheTaskAndGoesAway() throws Exception {
        DeleteProgressDialog progress = new DeleteProgressDialog(host());
        progress.showProgress("Moving");
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        progress.setProgressAndTotal(2, 4);
        // The values can land after setProgressAndTotal returns, so the test polls up to 100 times
        // at 20 ms (about 2 s) until max 4 and progress 2 appear. The assertions follow, so a
        // timeout still fails.
        for (int i = 0; i < 100 && (dialog.getMax() != 4 || dialog.getProgress() != 2); i++) Thread.sleep(20);
        assertEquals(4, dialog.getMax());
        assertEquals(2, dialog.getProgress());

        progress.setProgressAndTotal(4, 4);
        progress.dismissLater();
        // dismissLater() defers the dismissal, and moving the main looper's clock forward 100 ms
        // runs it, so the dialog must be gone within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutALoadedNativeAdTheFlowGoesOnAndTheAdScreenCloses() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        boolean[] continued = {false};
        // Marks a show as pending while no native ad is loaded, so showAd has nothing to display
        // and must hand control straight back.
        FullScreenNativeAdUtils.INSTANCE.setShowPending(true);
        FullScreenNativeAdUtils.INSTANCE.showAd(activity, new InterstitialAdEventCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                continued[0] = true;
            }
        });
        // The dismissal callback has already run by the time showAd returns, and no ad activity
        // was started.
        assertTrue(continued[0]);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Started directly, the ad screen has no ad to render and finishes itself during setup.
        FullscreenNativeAdActivity screen = Robolectric.buildActivity(FullscreenNativeAdActivity.class).setup().get();
        assertTrue(screen.isFinishing());
    }
}
