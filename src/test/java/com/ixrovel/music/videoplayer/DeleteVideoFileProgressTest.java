/*
 * Two tests start DeleteVideoFileProgress with a PATH extra and poll the main looper until the
 * deletion is seen to be done. The first passes a plain folder under Movies with one video and
 * waits for that file to disappear. The second grants the Media tree in preferences, seeds four
 * videos plus Sent and .trashed subfolders under .Statuses, passes a fixed emulated-storage path,
 * and waits for the activity to finish.
 */
package com.ixrovel.music.videoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

/** Deleting a saved-status folder removes its video files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteVideoFileProgressTest {

    @Test
    public void deletesTheVideosOfTheSavedStatusFolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(Environment.getExternalStorageDirectory(), "Movies/statuses_videos");
        // Accepts a folder that was just made or one that already exists.
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File video = new File(dir, "status1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 2048 zero bytes, so the video is not empty.
            out.write(new byte[2048]);
        }

        Intent intent = new Intent(app, DeleteVideoFileProgress.class).putExtra("PATH", dir.getPath()).putExtra("POS", 3);
        Robolectric.buildActivity(DeleteVideoFileProgress.class, intent).setup();
        // At most 200 rounds of 25 ms, about 5 seconds, ending early once the file is gone.
        for (int i = 0; i < 200 && video.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(video.exists());
    }

    @Test
    public void clearingTheWhatsAppStatusesDeletesEveryVideoPastASubfolder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.ixrovel.themelibrary.AppThemePrefrences.putString(app, "WHATS_APP_URI",
                StorageDocumentsProvider.grant("Android/media/com.whatsapp/WhatsApp/Media").toString());
        File dir = new File(Environment.getExternalStorageDirectory(), "Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        // Both subfolders must be new; && stops before making .trashed if Sent fails.
        assertTrue(new File(dir, "Sent").mkdirs() && new File(dir, ".trashed").mkdirs());
        File[] videos = {new File(dir, "a.mp4"), new File(dir, "b.mp4"), new File(dir, "c.mp4"), new File(dir, "d.mp4")};
        for (File video : videos) assertTrue(video.createNewFile());

        // The path is a literal string, unlike the seeded files, which are built from
        // getExternalStorageDirectory.
        Intent intent = new Intent(app, DeleteVideoFileProgress.class)
                .putExtra("PATH", "/storage/emulated/0/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
        DeleteVideoFileProgress activity = Robolectric.buildActivity(DeleteVideoFileProgress.class, intent).setup().get();
        // This waits on isFinishing rather than on the files, so the files are checked only after
        // the activity has finished.
        for (int i = 0; i < 200 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertTrue(activity.isFinishing());
        // Each file's name is the failure message, showing which video was left.
        for (File video : videos) assertFalse(video.getName(), video.exists());
    }
}
