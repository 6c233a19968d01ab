/*
 * On API 35 and later, where windows draw edge to edge, rebuilds the older look by padding the
 * activity's content view by the system bar and cutout insets and painting coloured strip views
 * (scrims) on the decor view where the bars sit. install registers lifecycle callbacks that call
 * applyTo after each matching activity is created. applyTo marks the decor view with a tag so each
 * window is wired once, creates or reuses the scrims and sets an insets listener that pads the
 * content and sizes the strips. The colour getters and setters keep colours as decor view tags and
 * pass them to the scrims, and below API 35 they use the deprecated Window colour calls. All state
 * that applyTo, the listener and the colour methods share lives in view tags keyed by R.id values,
 * apart from the static prefix list.
 */
package com.ixrovel.systemcompat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class SystemBarsCompat {

   /** Calls {@link #applyTo(Activity)} right after each eligible activity is created. */
   @SuppressWarnings("unused")
   public static void install(@NonNull Application app, @NonNull String... prefixes)
   {
      // Below API 35 the prefixes are not stored and no callbacks are registered, so install does
      // nothing there.
      if (Build.VERSION.SDK_INT < SDK_EDGE_TO_EDGE)
      {
          return;
      }
      // The prefixes are kept in a static field that shouldHandle reads on each call, so a later
      // install call replaces the prefixes for every callback registered before it too.
      ownPackagePrefixes = prefixes;

      app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
         // This runs after the activity's own onCreate, so content set there is in place when
         // applyTo looks up android.R.id.content.
         public void onActivityPostCreated(@NonNull Activity a, @Nullable Bundle b) {
             // Any Throwable from the check or from applyTo is swallowed, so a failure leaves that
             // activity unchanged instead of ending its creation.
             try
             {
                 if (shouldApplyTo(a))
                 {
                     applyTo(a);
                 }

             }
             catch (Throwable th)
             {

             }

         }

         public void onActivityCreated(@NonNull Activity a, @Nullable Bundle b) {}
         public void onActivityStarted(@NonNull Activity a) {}
         public void onActivityResumed(@NonNull Activity a) {}
         public void onActivityPaused(@NonNull Activity a) {}
         public void onActivityStopped(@NonNull Activity a) {}
         public void onActivitySaveInstanceState(@NonNull Activity a, @NonNull Bundle b) {}
         public void onActivityDestroyed(@NonNull Activity a) {}
      });
   }

   /** Opt-out marker for activities that manage insets themselves. */
   @SuppressWarnings("unused")
   public interface SelfManaged {}

   private SystemBarsCompat() {}

    /**
     * The API level compared with SDK_INT. Below it, applyTo and install return at once and the
     * colour methods use the deprecated Window calls.
     */
    private static final int SDK_EDGE_TO_EDGE = 35;

    // Set via install(); the empty default matches no activity.
    private static String[] ownPackagePrefixes = new String[0];

    /** Wires {@code activity} to edge-to-edge bar handling. No-op on API < 35 or already wired. */
    @SuppressWarnings("deprecation")
   @SuppressLint({"NewApi", "ResourceType"})
    public static void applyTo(@NonNull Activity activity)
    {
       if (Build.VERSION.SDK_INT < SDK_EDGE_TO_EDGE)
       {
           return;
       }
        Window window = activity.getWindow();
        if (window == null)
        {
            return;
        }
        // Activities with no android.R.id.content view, or one that is not a ViewGroup, are left
        // alone.
        View contentView = activity.findViewById(android.R.id.content);
        if (!(contentView instanceof ViewGroup))
        {
            return;
        }
        ViewGroup content = (ViewGroup) contentView;
        View decorView = window.getDecorView();
        // The installed tag makes a second call on the same window return here. It is set before
        // any other change is made.
        if (!(decorView instanceof FrameLayout) || decorView.getTag(R.id.systemcompat_installed) != null)
        {
            return;
        }
        FrameLayout decor = (FrameLayout) decorView;
        decor.setTag(R.id.systemcompat_installed, Boolean.TRUE);

        // Stop the content's ancestors from applying the system window insets themselves.
        for (ViewParent p = content.getParent(); p instanceof View && p != decor; p = p.getParent())
        {
            ((View) p).setFitsSystemWindows(false);
        }

        // ensureScrims returns the scrims already stored on the decor view if there are any, so
        // the strip views are added once per decor view.
        Scrims scrims = ensureScrims(window, decor);

       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
       {
          // Turns off the contrast scrim the system can draw behind the navigation bar, so the
          // strip colour shows as set.
          window.setNavigationBarContrastEnforced(false);
       }
        ViewCompat.setOnApplyWindowInsetsListener(content, (v, insets) ->
        {
            // This runs on every insets pass because the action mode bar may exist only after an
            // action mode has started. The tag inside fixActionModeBar makes the change happen
            // once per bar.
            fixActionModeBar(decor);

            // Windows that already lay out behind the bars get no padding and zero-sized strips.
            // Their insets are passed on unconsumed so the children can still use them.
            if (drawsBehindSystemBars(window, decor))
            {

                v.setPadding(0, 0, 0, 0);
                scrims.update(Insets.NONE);
                return insets;
            }

            // Example: status bar 63 px, navigation bar 126 px, keyboard 800 px open with
            // adjustResize gives bottom = max(126, 800) = 800. The padding becomes (0, 63, 0,
            // 800). Without adjustResize the bottom padding stays 126.
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars()
                     | WindowInsetsCompat.Type.displayCutout());
            int bottom = bars.bottom;
            if (resizesForKeyboard(window))
            {
                bottom = Math.max(bottom,
                       insets.getInsets(WindowInsetsCompat.Type.ime()).bottom);
            }
            Insets pad = Insets.of(bars.left, bars.top, bars.right, bottom);
            v.setPadding(pad.left, pad.top, pad.right, pad.bottom);
            // The strips are sized from the bars rather than from the padding, so the bottom strip
            // keeps the navigation bar height while the keyboard is open.
            scrims.update(bars);

            // Consume the insets so the children do not apply them again.
            return WindowInsetsCompat.CONSUMED;
        });

        // Asks for an insets pass now so the listener runs for the current insets without waiting
        // for the next change.
        ViewCompat.requestApplyInsets(content);
    }


    /**
     * Public entry to the same check install uses, for callers that call applyTo themselves.
     */
    public static boolean shouldApplyTo(Activity activity)
    {
        return shouldHandle(activity);
    }
    // True for windows that already lay out behind the bars (no-limits, translucent or fullscreen flags).
    @SuppressWarnings("deprecation")
    private static boolean drawsBehindSystemBars(Window window, View decor) {
        // Any of these window flags means the window already extends under the bars.
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
        if ((window.getAttributes().flags & flags) != 0) return true;
        // The deprecated system UI visibility flags on the decor view are checked as well, since a
        // window can hide or lay out under the bars this way without any window flag.
        int hideBars = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        return (decor.getSystemUiVisibility() & hideBars) != 0;
    }

    // Views added to the DecorView that paint the bar colours.
    public static final class Scrims {
        /**
         * One strip per edge. top takes the status bar colour and the other three take the
         * navigation bar colour, which also covers a side navigation bar in landscape.
         */
        private final View top;
        private final View bottom;
        private final View left;
        private final View right;

        /**
         * The four views are added to the decor view with zero size. They are sized only when
         * update runs from the insets listener.
         */
        public Scrims(@NonNull FrameLayout decor, @ColorInt int statusColor, @ColorInt int navColor) {
            top = add(decor, Gravity.TOP | Gravity.FILL_HORIZONTAL, statusColor);
            bottom = add(decor, Gravity.BOTTOM | Gravity.FILL_HORIZONTAL, navColor);
            left = add(decor, Gravity.LEFT | Gravity.FILL_VERTICAL, navColor);
            right = add(decor, Gravity.RIGHT | Gravity.FILL_VERTICAL, navColor);
        }

        /**
         * Each strip only paints a colour, so it is made non-clickable, non-focusable and hidden
         * from accessibility services.
         */
        private static View add(@NonNull FrameLayout decor, int gravity, int color) {
            View v = new View(decor.getContext());
            v.setFitsSystemWindows(false);
            v.setClickable(false);
            v.setFocusable(false);
            v.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            v.setBackgroundColor(color);
            // Size 0 by 0 until update runs. The gravity pins the strip to its edge, and
            // FILL_HORIZONTAL or FILL_VERTICAL stretches it along that edge.
            decor.addView(v, new FrameLayout.LayoutParams(0, 0, gravity));
            return v;
        }

        /** Colours the bottom, left and right strips, which track the nav bar. */
        public void setNavColor(@ColorInt int color)
        {
            bottom.setBackgroundColor(color);
            left.setBackgroundColor(color);
            right.setBackgroundColor(color);
        }

        /** Status-bar strip colour. */
        @SuppressWarnings("unused")
        public void setStatusColor(@ColorInt int color)
        {
            top.setBackgroundColor(color);
        }

        /**
         * setLayoutParams is called only when the size differs, so an insets pass with unchanged
         * bars does not request another layout.
         */
        private static void size(@NonNull View v, int w, int h) {
            ViewGroup.LayoutParams lp = v.getLayoutParams();
            if (lp.width != w || lp.height != h) {
                lp.width = w;
                lp.height = h;
                v.setLayoutParams(lp);
            }
        }

        /** Sizes the strips for the current insets. */
        public void update(@NonNull Insets bars) {
            // Example: bars (left 0, top 63, right 0, bottom 126) gives a full-width top strip 63
            // px tall, a full-width bottom strip 126 px tall and left and right strips 0 px wide.
            // With a navigation bar on the right, right gets its width instead and bottom gets 0.
            size(top, ViewGroup.LayoutParams.MATCH_PARENT, bars.top);
            size(bottom, ViewGroup.LayoutParams.MATCH_PARENT, bars.bottom);
            size(left, bars.left, ViewGroup.LayoutParams.MATCH_PARENT);
            size(right, bars.right, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @SuppressWarnings("deprecation")
    private static boolean resizesForKeyboard(@NonNull Window window) {
        // Only the adjust bits of softInputMode are compared, so adjustPan or an unspecified mode
        // returns false whatever the other bits hold.
        return (window.getAttributes().softInputMode
                & WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST) == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    private static Scrims ensureScrims(@NonNull Window window, @NonNull FrameLayout decor) {
        Object existing = decor.getTag(R.id.systemcompat_scrims);
        if (existing instanceof Scrims) return (Scrims) existing;
        // The starting colours come from the getters, so colours set through setStatusBarColor or
        // setNavigationBarColor before applyTo are used. Without them the theme's colours are
        // used.
        Scrims scrims = new Scrims(decor, getStatusBarColor(window), getNavigationBarColor(window));
        decor.setTag(R.id.systemcompat_scrims, scrims);
        return scrims;
    }

    // Keeps the action mode bar from padding itself for the system windows a second time.
    private static void fixActionModeBar(@NonNull View decor) {
        // The AppCompat action mode bar is found only after an action mode has been shown. Until
        // then this returns null and the check runs again on the next insets pass.
        View bar = decor.findViewById(androidx.appcompat.R.id.action_mode_bar);
        if (bar == null || bar.getTag(R.id.systemcompat_action_mode_fixed) != null) {
            return;
        }
        // The tag is set even when fitsSystemWindows is already false, so each bar is looked at
        // once.
        bar.setTag(R.id.systemcompat_action_mode_fixed, Boolean.TRUE);
        if (bar.getFitsSystemWindows()) {
            bar.setFitsSystemWindows(false);
            bar.setPadding(0, 0, 0, 0);
        }
    }

    /** Use this in place of {@link Window#setNavigationBarColor(int)} on API 35+. */
    @SuppressWarnings("unused")
    public static void setNavigationBarColor(@Nullable Window window, @ColorInt int color) {
        if (window == null)
        {
            return;
        }
        if (Build.VERSION.SDK_INT < SDK_EDGE_TO_EDGE)
        {
            //noinspection deprecation
            window.setNavigationBarColor(color);
            return;
        }
        View decor = window.getDecorView();
        // The colour is stored on the decor view so scrims created later start with it. Without
        // scrims, storing the tag is the only effect.
        decor.setTag(R.id.systemcompat_nav_color, color);
        Object scrims = decor.getTag(R.id.systemcompat_scrims);
        if (scrims instanceof Scrims) {
            ((Scrims) scrims).setNavColor(color);
        }
    }

    /** Use this in place of {@link Window#setStatusBarColor(int)} on API 35+. */
    @SuppressWarnings("unused")
    public static void setStatusBarColor(@Nullable Window window, @ColorInt int color) {
        if (window == null)
        {
            return;
        }
        if (Build.VERSION.SDK_INT < SDK_EDGE_TO_EDGE)
        {
            //noinspection deprecation
            window.setStatusBarColor(color);
            return;
        }
        View decor = window.getDecorView();
        // Same order as setNavigationBarColor: first the tag for scrims created later, then the
        // top strip if scrims already exist.
        decor.setTag(R.id.systemcompat_status_color, color);
        Object scrims = decor.getTag(R.id.systemcompat_scrims);
        if (scrims instanceof Scrims) {
            ((Scrims) scrims).setStatusColor(color);
        }
    }

    /** Use this in place of {@link Window#getNavigationBarColor()} on API 35+. */
    @SuppressWarnings("unused")
    @ColorInt
    public static int getNavigationBarColor(@Nullable Window window) {
        if (window == null)
        {
            return Color.TRANSPARENT;
        }
        if (Build.VERSION.SDK_INT < SDK_EDGE_TO_EDGE)
        {
            //noinspection deprecation
            return window.getNavigationBarColor();
        }
        // A colour stored by setNavigationBarColor wins. Otherwise the theme's navigationBarColor
        // is read, or transparent if the theme does not define it.
        Object tag = window.getDecorView().getTag(R.id.systemcompat_nav_color);
        if (tag instanceof Integer)
        {
            return (Integer) tag;
        }
        return themeColor(window, android.R.attr.navigationBarColor);
    }

    /**
     * Mirrors getNavigationBarColor: null window gives transparent, below API 35 the deprecated
     * getter, then the stored tag, then the theme's statusBarColor.
     */
    @SuppressWarnings("unused")
    @ColorInt
    public static int getStatusBarColor(@Nullable Window window) {
        if (window == null)
        {
            return Color.TRANSPARENT;
        }
        if (Build.VERSION.SDK_INT < SDK_EDGE_TO_EDGE)
        {
            //noinspection deprecation
            return window.getStatusBarColor();
        }
        Object tag = window.getDecorView().getTag(R.id.systemcompat_status_color);
        if (tag instanceof Integer)
        {
            return (Integer) tag;
        }
        return themeColor(window, android.R.attr.statusBarColor);
    }

    /** The window's resolved theme colour, or transparent when the theme does not define it. */
    @ColorInt
    private static int themeColor(Window window, int attr) {
        // A one-attribute array, so the colour is read at index 0. The TypedArray is recycled in
        // finally even if getColor throws.
        TypedArray a = window.getContext().obtainStyledAttributes(new int[]{attr});
        try {
            return a.getColor(0, Color.TRANSPARENT);
        } finally {
            a.recycle();
        }
    }

    // floating dialogs stay out of scope.
    private static boolean shouldHandle(@NonNull Activity activity) {
        // Activities that implement SelfManaged are skipped before any other check.
        if (activity instanceof SelfManaged) {
            return false;
        }
        Window window = activity.getWindow();
        // Floating windows, such as dialog-themed activities, are never handled.
        if (window == null || window.isFloating()) {
            return false;
        }
        // Matches the full class name by prefix. For example, the prefix "com.ixrovel." matches
        // com.ixrovel.themelibrary.AllowFolderFragment-style names. With no prefixes installed the
        // loop never runs and the result is false.
        String name = activity.getClass().getName();
        for (String prefix : ownPackagePrefixes) {
            if (name.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

}
