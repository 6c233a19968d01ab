// Stand-in for the Toasty library (com.github.GrenderG:Toasty, not on Maven Central): each call
// makes a plain android.widget.Toast with the message; the style options are kept but unused.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    /**
     * Every public variant ends here with a plain Toast.makeText toast, so the kind (error,
     * success, warning, info) and the withIcon argument change nothing; Toasty itself gives each
     * kind its own colour and icon.
     */
    private static Toast make(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }

    private static CharSequence text(Context context, int res) {
        return context.getString(res);
    }

    public static Toast normal(Context c, CharSequence m) { return make(c, m, Toast.LENGTH_SHORT); }
    public static Toast normal(Context c, int r) { return make(c, text(c, r), Toast.LENGTH_SHORT); }
    public static Toast normal(Context c, CharSequence m, int d) { return make(c, m, d); }
    public static Toast normal(Context c, int r, int d) { return make(c, text(c, r), d); }

    public static Toast error(Context c, CharSequence m) { return make(c, m, Toast.LENGTH_SHORT); }
    public static Toast error(Context c, int r) { return make(c, text(c, r), Toast.LENGTH_SHORT); }
    public static Toast error(Context c, CharSequence m, int d) { return make(c, m, d); }
    public static Toast error(Context c, int r, int d) { return make(c, text(c, r), d); }
    public static Toast error(Context c, CharSequence m, int d, boolean withIcon) { return make(c, m, d); }
    public static Toast error(Context c, int r, int d, boolean withIcon) { return make(c, text(c, r), d); }

    public static Toast success(Context c, CharSequence m) { return make(c, m, Toast.LENGTH_SHORT); }
    public static Toast success(Context c, int r) { return make(c, text(c, r), Toast.LENGTH_SHORT); }
    public static Toast success(Context c, CharSequence m, int d) { return make(c, m, d); }
    public static Toast success(Context c, int r, int d) { return make(c, text(c, r), d); }
    public static Toast success(Context c, CharSequence m, int d, boolean withIcon) { return make(c, m, d); }
    public static Toast success(Context c, int r, int d, boolean withIcon) { return make(c, text(c, r), d); }

    public static Toast warning(Context c, CharSequence m) { return make(c, m, Toast.LENGTH_SHORT); }
    public static Toast warning(Context c, int r) { return make(c, text(c, r), Toast.LENGTH_SHORT); }
    public static Toast warning(Context c, CharSequence m, int d) { return make(c, m, d); }
    public static Toast warning(Context c, int r, int d) { return make(c, text(c, r), d); }
    public static Toast warning(Context c, CharSequence m, int d, boolean withIcon) { return make(c, m, d); }
    public static Toast warning(Context c, int r, int d, boolean withIcon) { return make(c, text(c, r), d); }

    public static Toast info(Context c, CharSequence m) { return make(c, m, Toast.LENGTH_SHORT); }
    public static Toast info(Context c, int r) { return make(c, text(c, r), Toast.LENGTH_SHORT); }
    public static Toast info(Context c, CharSequence m, int d) { return make(c, m, d); }
    public static Toast info(Context c, int r, int d) { return make(c, text(c, r), d); }
    public static Toast info(Context c, CharSequence m, int d, boolean withIcon) { return make(c, m, d); }

    /** Style settings; kept so the app's setup call runs, not applied to the plain toasts. */
    public static final class Config {
        private boolean tintIcon = true;
        private int textSize = 16;
        private boolean allowQueue = true;

        private Config() {
        }

        public static Config getInstance() { return new Config(); }
        public Config tintIcon(boolean tint) { tintIcon = tint; return this; }
        public Config setTextSize(int size) { textSize = size; return this; }
        public Config allowQueue(boolean allow) { allowQueue = allow; return this; }
        /**
         * Empty body; in Toasty, apply() makes these settings the ones later toasts use, so text
         * size, tint and queueing never take effect in this stub.
         */
        public void apply() { }
    }
}
