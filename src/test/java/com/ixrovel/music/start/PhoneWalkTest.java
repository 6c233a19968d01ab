package com.ixrovel.music.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in by touch from the start on a phone of 360 by 740 dp: each screen's controls have a size, stand on
 * the screen and are the view that a finger at their middle reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class PhoneWalkTest {

  /** Lays the window out at the display's size and lists each shown control that is 0 px, off the screen or covered. */
  public static List<String> faults(View screen) {
    DisplayMetrics size = screen.getResources().getDisplayMetrics();
    screen.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
    screen.layout(0, 0, size.widthPixels, size.heightPixels);
    List<View> controls = new ArrayList<>();
    collect(screen, controls);
    List<String> faults = new ArrayList<>();
    for (View control : controls) {
      String fault = fault(control);
      if (fault != null) faults.add(name(control) + " " + fault);
    }
    return faults;
  }

  private static void collect(View view, List<View> controls) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view.hasOnClickListeners() && view.isEnabled()) controls.add(view);
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), controls);
  }

  private static String fault(View control) {
    if (control.getWidth() == 0 || control.getHeight() == 0) return "is 0 px";
    Rect shown = new Rect();
    if (!control.getGlobalVisibleRect(shown)) return scrolled(control) ? null : "is off the screen";
    View screen = control.getRootView();
    long now = SystemClock.uptimeMillis();
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout()));
    boolean reached = pressed(control);
    screen.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, shown.exactCenterX(), shown.exactCenterY(), 0));
    return reached ? null : "is not reached by a touch";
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

  static String name(View view) {
    String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
    return view.getClass().getSimpleName() + "#" + id;
  }

  /** Checks the screen that the view stands on, then taps the view's middle as a finger would. */
  public static void touch(View view) {
    List<String> faults = faults(view.getRootView());
    assertEquals("on the screen of " + name(view), new ArrayList<String>(), faults);
    StartAppTest.tap(view);
  }
}
