package com.ixrovel.music.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.example.common_player.backgroundservice.CommonBackgroundPlayService;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixrovel.music.AppBaseApplication;
import com.ixrovel.music.MediaPlaybackService;
import com.ixrovel.music.hamburger.BaseActivity;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.Splash;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: Android creates the manifest's Application, then opens the launcher activity, which
 * routes by itself to the next screens. Splash and the hub are drawn into app/target/splash.png and
 * app/target/hub.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

  @Test
  public void applicationThenLauncherActivityStart() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof AppBaseApplication);
    // The user of this phone has already allowed access to videos and music.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_MEDIA_IMAGES);

    // The services that the hub binds answer with their own binders, as Android creates them.
    bindable(CommonBackgroundPlayService.class);
    bindable(MediaPlaybackService.class);

    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> launchers =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    assertEquals(Splash.class.getName(), launchers.get(0).activityInfo.name);

    Activity activity = start(launchers.get(0).activityInfo.name, main);
    draw(activity, "target/splash.png");
    // Each screen opens the next by itself (Splash, then the offer check) until the hub.
    for (int hop = 0; hop < 4 && !(activity instanceof BaseActivity); hop++) {
      Intent next = null;
      for (int i = 0; i < 400 && next == null; i++) {
        ShadowLooper.idleMainLooper();
        next = shadowOf(activity).getNextStartedActivity();
        if (next == null) Thread.sleep(25);
      }
      assertNotNull("no screen after " + activity.getClass().getName(), next);
      activity = start(next.getComponent().getClassName(), next);
    }
    assertEquals(BaseActivity.class, activity.getClass());
    // The hub reads its settings off the main thread, then adds its bottom bar and its first page.
    BottomNavigationView bar = activity.findViewById(R.id.bottom_nav);
    FragmentManager fragments = ((BaseActivity) activity).getSupportFragmentManager();
    for (int i = 0; i < 400 && (bar.getMenu().size() == 0 || fragments.findFragmentById(R.id.container) == null); i++) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(25);
    }
    assertEquals(5, bar.getMenu().size());
    assertNotNull(fragments.findFragmentById(R.id.container));
    draw(activity, "target/hub.png");
  }

  /** Lets the app bind the service, which answers with its own binder as Android creates it. */
  public static Service bindable(Class<? extends Service> type) {
    Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
    Service service = Robolectric.buildService(type, intent).create().get();
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        intent, new ComponentName(RuntimeEnvironment.getApplication(), type), service.onBind(intent));
    return service;
  }

  /**
   * Lays the view's screen out at the display's size and taps the middle of the view there, as a finger would:
   * the touch goes to whatever the screen has on top at that point.
   */
  public static void tap(View view) {
    View screen = view.getRootView();
    DisplayMetrics size = view.getResources().getDisplayMetrics();
    screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, size.widthPixels, size.heightPixels);
    Rect shown = new Rect();
    assertTrue("not on the screen", view.getGlobalVisibleRect(shown));
    for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
      screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, shown.exactCenterX(), shown.exactCenterY(), 0));
    ShadowLooper.idleMainLooper();
  }

  @SuppressWarnings("unchecked")
  private static Activity start(String name, Intent intent) throws Exception {
    Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(name), intent)
        .setup().get();
    ShadowLooper.idleMainLooper();
    return activity;
  }

  public static void draw(Activity activity, String path) throws Exception {
    View screen = activity.getWindow().getDecorView();
    int width = screen.getWidth() > 0 ? screen.getWidth() : 1080;
    int height = screen.getHeight() > 0 ? screen.getHeight() : 1920;
    screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(new File(path))) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
  }
}
