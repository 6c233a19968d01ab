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
        assertTrue(dir.mkdirs() || dir.isDirectory());
        File video = new File(dir, "status1.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[2048]);
        }

        Intent intent = new Intent(app, DeleteVideoFileProgress.class).putExtra("PATH", dir.getPath()).putExtra("POS", 3);
        Robolectric.buildActivity(DeleteVideoFileProgress.class, intent).setup();
        for (int i = 0; i < 200 && video.exists(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }

        assertFalse(video.exists());
    }
}
