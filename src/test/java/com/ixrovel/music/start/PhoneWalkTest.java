package com.ixrovel.music.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.ixrovel.music.FakeMediaStore;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.appDetails.AllowedPermissionScreen;
import com.ixrovel.music.fragment.TabFragment;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.myactivity.MyActivityFragment;
import com.ixrovel.music.onboarding.OnBoardingActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.Splash;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way in by touch from the start on a phone of 360 by 740 dp: each screen's controls have a size, stand on
 * the screen and are the view that a finger at their middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {

  @Test
  public void eachScreenFromTheStartHasItsControlsOnThePhone() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    FakeMediaStore.install();
    FakeMediaStore.addVideo(app, new File(Environment.getExternalStorageDirectory(), "Movies/Trips"), "beach.mp4", 3000, 100);
    FakeMediaStore.addSong(app, "Blue Road", "Ann", "Roads", 1);
    StartAppTest.bindable(CommonBackgroundPlayService.class);
    StartAppTest.bindable(MediaPlaybackService.class);

    // A first start: Splash opens the onboarding pages, whose last "next" opens the permission screen.
    Activity screen = next(Robolectric.buildActivity(Splash.class).setup().get());
    assertTrue(screen instanceof OnBoardingActivity);
    for (int page = 0; page < 3; page++) touch(shown(screen, R.id.nextButtonOnb));
    screen = next(screen);
    assertTrue(screen instanceof AllowedPermissionScreen);
    touch(screen.findViewById(R.id.allow));
    // The user allows access to videos, music and pictures in Android's own dialog, where the screen asks for it.
    shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
    if (asked != null)
      ((ActivityCompat.OnRequestPermissionsResultCallback) screen).onRequestPermissionsResult(
          asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    BaseActivity hub = (BaseActivity) next(screen);
    FragmentManager pages = hub.getSupportFragmentManager();
    StartScreensTest.waitFor(() -> pages.findFragmentById(R.id.container) != null);

    // The videos page: a row's menu and the player that the row opens, then a folder's list of videos.
    touch(shown(hub, R.id.menu));
    checkSheet();
    touch(row(shown(hub, R.id.menu)));
    check(next(hub));
    touch(hub.findViewById(R.id.folderTab));
    touch(shown(hub, R.id.relativeLayout3));
    check(next(hub));

    // The bottom bar's tabs: the songs with a song's menu, "Me" with its help dialog, the downloader with its
    // downloads pages, and the settings.
    touch(hub.findViewById(R.id.action_music));
    StartScreensTest.waitFor(() -> pages.findFragmentById(R.id.container) instanceof TabFragment);
    touch(shown(hub, R.id.menu));
    checkSheet();
    touch(hub.findViewById(R.id.action_photos));
    StartScreensTest.waitFor(() -> pages.findFragmentById(R.id.container) instanceof MyActivityFragment);
    touch(shown(hub, R.id.helpholder));
    checkSheet();
    touch(hub.findViewById(R.id.action_downloader));
    Activity downloader = next(hub);
    touch(shown(downloader, R.id.progressAndDownloaderholder));
    check(downloader);
    touch(hub.findViewById(R.id.action_settings));
    check(next(hub));
  }

  /** Waits for the screen that this one opens, starts it as Android would and lets it settle. */
  @SuppressWarnings("unchecked")
  private static Activity next(Activity from) throws Exception {
    Intent[] next = new Intent[1];
    StartScreensTest.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
    assertNotNull("no screen after " + from.getClass().getSimpleName(), next[0]);
    Activity screen = Robolectric.buildActivity(
        (Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]).setup().get();
    settle();
    return screen;
  }

  /** Lets the main looper's clock and the background threads run for two seconds. */
  private static void settle() throws InterruptedException {
    for (int i = 0; i < 20; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Thread.sleep(25);
    }
  }

  /** Checks the sheet or dialog that the last touch opened, then closes it. */
  private static void checkSheet() {
    Dialog sheet = ShadowDialog.getLatestDialog();
    assertTrue(sheet.isShowing());
    assertEquals("on the sheet", new ArrayList<String>(), faults(sheet.getWindow().getDecorView()));
    sheet.dismiss();
  }

  private static void check(Activity screen) {
    assertEquals("on " + screen.getClass().getSimpleName(), new ArrayList<String>(), faults(screen.getWindow().getDecorView()));
  }

  /** The list's row that holds this view. */
  private static View row(View view) {
    while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
    return view;
  }

  /** Waits for the screen to show a view of this id (rows come in after their list loads). */
  private static View shown(Activity screen, int id) throws InterruptedException {
    View root = screen.getWindow().getDecorView();
    StartScreensTest.waitFor(() -> {
      frame(root);
      return shown(root, id) != null;
    });
    return shown(root, id);
  }

  /** The one view of this id that the screen shows (a pager holds one per page). */
  private static View shown(View view, int id) {
    if (view.getId() == id && view.getGlobalVisibleRect(new Rect())) return view;
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = shown(((ViewGroup) view).getChildAt(i), id);
        if (found != null) return found;
      }
    return null;
  }

  /** Lays the window out at the display's size and lists each shown control that is 0 px, off the screen or covered. */
  private static List<String> faults(View screen) {
    frame(screen);
    List<View> controls = new ArrayList<>();
    collect(screen, controls);
    List<String> faults = new ArrayList<>();
    for (View control : controls) {
      String fault = fault(control);
      if (fault != null) faults.add(name(control) + " " + fault);
    }
    return faults;
  }

  /** Draws the window as the phone does on each frame: laid out at the display's size, scrolls and pages moved on. */
  private static void frame(View screen) {
    DisplayMetrics size = screen.getResources().getDisplayMetrics();
    Bitmap picture = Bitmap.createBitmap(size.widthPixels, size.heightPixels, Bitmap.Config.ARGB_8888);
    for (int i = 0; i < 2; i++) {
      screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
      screen.layout(0, 0, size.widthPixels, size.heightPixels);
      screen.draw(new Canvas(picture));
    }
  }

  private static void collect(View view, List<View> controls) {
    if (view.getVisibility() != View.VISIBLE) return;
    // A sheet's dialog closes on a touch anywhere outside it: that catcher is the window's, not a control. A scroll
    // view, and the picture of a video under its player's controls, take touches without showing them.
    if (view.hasOnClickListeners() && view.isEnabled() && view.getId() != com.google.android.material.R.id.touch_outside
        && !(view instanceof ScrollView || view instanceof NestedScrollView || view instanceof SurfaceView))
      controls.add(view);
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), controls);
  }

  private static String fault(View control) {
    if (control.getWidth() == 0 || control.getHeight() == 0) return "is 0 px";
    Rect shown = new Rect();
    if (!control.getGlobalVisibleRect(shown)) return scrolled(control) ? null : "is off the screen";
    // A list that reloads under the finger cancels the press, as on a phone; a finger then taps once more.
    return reached(control, shown) || reached(control, shown) ? null : "is not reached by a touch";
  }

  private static boolean reached(View control, Rect shown) {
    View screen = control.getRootView();
    long now = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
    boolean reached = pressed(control);
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0));
    return reached;
  }

  /** A view that a list, pager or scroll view holds may lie beyond its edge until it is scrolled there. */
  private static boolean scrolled(View view) {
    for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent())
      if (parent instanceof RecyclerView || parent instanceof AbsListView || parent instanceof ScrollView
          || parent instanceof NestedScrollView || parent instanceof HorizontalScrollView || parent instanceof ViewPager
          || parent instanceof androidx.viewpager2.widget.ViewPager2)
        return true;
    return false;
  }

  private static boolean pressed(View view) {
    if (view.isPressed()) return true;
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (pressed(((ViewGroup) view).getChildAt(i))) return true;
    return false;
  }

  private static String name(View view) {
    String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    return view.getClass().getSimpleName() + "#" + id;
  }

  /** Checks the screen that the view stands on, then taps the view's middle as a finger would and lets the phone settle. */
  private static void touch(View view) throws InterruptedException {
    List<String> faults = faults(view.getRootView());
    assertEquals("on the screen of " + name(view), new ArrayList<String>(), faults);
    StartAppTest.tap(view);
    settle();
    frame(view.getRootView());
  }
}
