package com.ixrovel.music.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ixrovel.music.AppBaseApplication;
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
 * The start: Android creates the manifest's Application, then opens the launcher activity. The screen
 * is drawn into app/target/start.png (README: the start command).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

  @Test
  public void applicationThenLauncherActivityStart() throws Exception {
    assertTrue(RuntimeEnvironment.getApplication() instanceof AppBaseApplication);

    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(RuntimeEnvironment.getApplication().getPackageName());
    List<ResolveInfo> launchers =
        RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
    assertEquals(Splash.class.getName(), launchers.get(0).activityInfo.name);

    @SuppressWarnings("unchecked")
    Class<? extends Activity> launcher =
        (Class<? extends Activity>) Class.forName(launchers.get(0).activityInfo.name);
    Activity activity = Robolectric.buildActivity(launcher, main).setup().get();
    ShadowLooper.idleMainLooper();

    View screen = activity.getWindow().getDecorView();
    int width = screen.getWidth() > 0 ? screen.getWidth() : 1080;
    int height = screen.getHeight() > 0 ? screen.getHeight() : 1920;
    screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File("target/start.png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
    }
  }
}
