/*
 * Creates home-screen widgets through Robolectric's shadow AppWidgetManager, without a launcher,
 * and checks what their views and providers do. The shortcut widget's three buttons each start one
 * screen or action. The recent-media widget starts MediaTrackerService when it is created but not
 * on an update that carries CREATE_SERVICE=false, and it fills its first slot with the frame of
 * the newest video in FakeMediaStore. A click in WidgetActivity leaves a broadcast PendingIntent
 * for MediumRecentMediaAppWidgetProvider behind. The started-activity and started-service queues
 * on the application's shadow are read in the order the clicks or updates happen, and each read
 * removes the entry it returns.
 */
package com.ixrovel.music.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.VideoActivityTest;
import com.ixrovel.themelibrary.ThemeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import ralsalix.loremar.lmvideodownloader.RocksDownloaderMainScreen;

import java.io.File;
import java.io.FileOutputStream;

/** The home-screen widgets as the launcher updates them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetProvidersTest {

    @Test
    public void shortcutWidgetButtonsOpenDownloaderHomeAndMusic() {
        Application app = RuntimeEnvironment.getApplication();
        // The shadow manager hosts widgets itself, so the providers run their updates with no
        // launcher present.
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // createWidget inflates the given layout, runs the provider's update for the new widget
        // and returns that widget's id.
        int id = widgets.createWidget(ShortcutAppWidgetProvider.class, R.layout.widget_shortcut_layout);
        // The inflated view carries the click intents that the provider set, so performClick on
        // its children fires them as a launcher would.
        View view = widgets.getViewFor(id);

        view.findViewById(R.id.open_site).performClick();
        // getNextStartedActivity removes the entry it returns, so each check after a click sees
        // only what that click started; the three clicks must stay in this order.
        assertEquals(RocksDownloaderMainScreen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.open_home).performClick();
        assertEquals(BaseActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view.findViewById(R.id.open_music).performClick();
        Intent music = shadowOf(app).getNextStartedActivity();
        // Only the action of the music button's intent is checked, not a component.
        assertEquals("com.music.rocks.PLAYBACK_NOTIFICATION_PLAY_X", music.getAction());
    }

    @Test
    public void recentWidgetStartsTheMediaTrackerOnlyWhenAskedTo() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgets.createWidget(RecentMediaAppWidgetProvider.class, R.layout.widget_one_layout);
        // Idling runs any work the provider posted to the main thread before the service queue is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The first service started after the widget is created must be the tracker.
        assertEquals(MediaTrackerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The tracker's own refresh carries CREATE_SERVICE=false and must not start it again.
        Intent refresh = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {1})
                .putExtra("CREATE_SERVICE", false);
        // onReceive is called directly with an update broadcast for one widget id, the way the
        // tracker's own refresh reaches the provider.
        new RecentMediaAppWidgetProvider().onReceive(app, refresh);
        // The tracker start was already taken off the queue above, so null here means the refresh
        // started no service at all.
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void recentWidgetShowsTheNewestVideoInItsFirstSlot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the storage permissions that ThemeUtils lists, so the provider is allowed to
        // query media.
        shadowOf(app).grantPermissions(ThemeUtils.getStoragePermissions());
        // FakeMediaStore must be installed before the video is added and before the widget exists,
        // so that the widget's first update finds the video.
        FakeMediaStore.install();
        File dir = app.getExternalFilesDir("Movies");
        FakeMediaStore.addVideo(app, dir, "new.mp4", 1, 1_700_000_000L);
        // The file's first frame: a red picture, which the thumbnail loader decodes.
        Bitmap red = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        // The PNG bytes are written under the video's file name, so decoding the "video" yields a
        // plain red 64x64 picture.
        try (FileOutputStream out = new FileOutputStream(new File(dir, "new.mp4"))) {
            red.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        View view = widgets.getViewFor(widgets.createWidget(RecentMediaAppWidgetProvider.class, R.layout.widget_one_layout));
        ImageView first = view.findViewById(R.id.image1);
        // Polls for up to 200 rounds, each an idle followed by a 20 ms sleep (about 4 s of
        // sleeping), and stops as soon as the centre of the first slot turns red.
        for (int i = 0; i < 200 && centre(first) != Color.RED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(Color.RED, centre(first));
        // Only one video exists, so the third slot must not show its red frame.
        assertNotEquals(Color.RED, centre(view.findViewById(R.id.image3)));
    }

    /**
     * Returns the centre pixel of the picture in a slot, e.g. (32, 32) for a 64x64 bitmap; the
     * cast makes the test fail if the slot holds anything other than a BitmapDrawable.
     */
    private static int centre(ImageView slot) {
        Bitmap shown = ((BitmapDrawable) slot.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    @Test
    public void widgetPickerAsksTheLauncherToPinTheChosenWidget() {
        Application app = RuntimeEnvironment.getApplication();
        // Pinning is reported as supported, so the picker takes the path that asks the launcher to
        // pin a widget.
        shadowOf(AppWidgetManager.getInstance(app)).setRequestPinAppWidgetSupported(true);
        WidgetActivity picker = Robolectric.buildActivity(WidgetActivity.class).setup().get();
        ImageView shortcut = picker.findViewById(R.id.widget_shortcut);
        // layOut gives the views real sizes; a non-empty onScreen result means the shortcut
        // preview has visible area.
        VideoActivityTest.layOut(picker.getWindow().getDecorView());
        assertFalse(VideoActivityTest.onScreen(shortcut).isEmpty());
        assertNotNull(shortcut.getDrawable());
        Intent pinned = new Intent(app, MediumRecentMediaAppWidgetProvider.class);
        // With FLAG_NO_CREATE, getBroadcast returns null when no matching PendingIntent exists, so
        // before the click none is registered for the provider.
        assertNull(PendingIntent.getBroadcast(app, 0, pinned, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));

        // The widget_two choice makes the picker register that broadcast as the pin callback.
        picker.findViewById(R.id.widget_two).performClick();

        // The launcher answers the pin request by broadcasting this intent to the provider.
        assertNotNull(PendingIntent.getBroadcast(app, 0, pinned, PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE));
    }
}
