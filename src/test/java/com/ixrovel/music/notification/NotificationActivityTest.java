/*
 * A Robolectric test seeds one trending-video row into the notification database, opens the
 * notification list, taps the row and then checks the view intent it starts, the row's seen flag
 * and the unread count returned on back. Each database write and read runs on its own
 * single-thread executor and is awaited with get(), so it runs off the main thread and finishes
 * before the test continues.
 */
package com.ixrovel.music.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrovel.music.notification.database.NotificationDB;
import com.ixrovel.music.notification.database.NotificationDbModel;
import com.ixrovel.themelibrary.AppThemePrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.Executors;

/** The in-app notification list, read from its database; a tapped entry opens what it names and is marked seen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationActivityTest {

    @Before
    public void freshPreferenceCache() {
        // The preference cache (night mode among it) is static and outlives each test's application.
        AppThemePrefrences.getCache().clear();
    }

    @Test
    public void aTappedTrendingVideoOpensTheVideoAndIsMarkedSeen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationDB db = NotificationDB.getDatabase(app);
        ContentValues row = new ContentValues();
        row.put("title", "New video");
        row.put("landingType", NotificationUtils.LANDING_TYPE_TRENDING_VIDEO);
        row.put("landingValue", "abc123");
        row.put("isShow", false);
        row.put("timeStamp", System.currentTimeMillis());
        // Writes straight through the open helper into notification_table, so the ContentValues
        // keys must match that table's column names.
        Executors.newSingleThreadExecutor().submit(() ->
                db.getOpenHelper().getWritableDatabase().insert("notification_table", SQLiteDatabase.CONFLICT_NONE, row)).get();

        // The activity starts with an unread count of 1, which the tap is expected to bring to 0.
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class,
                new Intent(app, NotificationActivity.class).putExtra(NotificationActivity.Companion.getUNREAD_EXTRA(), 1)).setup().get();
        RecyclerView list = activity.findViewById(com.ixrovel.music.videoplayer.R.id.recyclerView);
        // The adapter is set later rather than during setup, so this waits up to about 2 s, idling
        // the main looper each round.
        for (int i = 0; i < 100 && list.getAdapter() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Measured and laid out by hand so that the list has a child view at index 0 to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();

        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // The intent's data must end with the row's landingValue.
        assertTrue(video.getDataString().endsWith("abc123"));
        NotificationDbModel seen = Executors.newSingleThreadExecutor().submit(() -> db.notificationDaoInterface()
                .getNotification(NotificationUtils.LANDING_TYPE_TRENDING_VIDEO).get(0)).get();
        assertTrue(seen.isShow());

        // A second tap on a row that is already seen must not count it again. The -9 default makes
        // a missing extra fail instead of passing as 0.
        list.getChildAt(0).performClick(); // the same row again, back from the video
        activity.onBackPressed();
        assertEquals(0, shadowOf(activity).getResultIntent().getIntExtra(NotificationActivity.Companion.getUNREAD_EXTRA(), -9));
    }
}
