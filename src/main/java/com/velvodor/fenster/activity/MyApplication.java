/*
 * Application subclass that stores itself in a static field during onCreate and keeps one
 * process-wide equalizer model. The model can be created lazily with defaults, or read back from a
 * serialized file in app-private storage. It can also be loaded through a background task that
 * starts only when no model is held yet. The class also checks three stored preferences in
 * isUserSubscribed and configures the Toasty library at startup.
 */
package com.velvodor.fenster.activity;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.ixrovel.themelibrary.AppThemePrefrences;
import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.PermissionContacts;
import com.ixrovel.themelibrary.ThemeAppContextImpl;

import es.dmoral.toasty.Toasty;

import java.io.FileInputStream;
import java.io.ObjectInputStream;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getAppContext, getInstance and the background loader all read it,
     * so they depend on onCreate having run first.
     */
    public static MyApplication instance;
    public static EqualizerModel equalizerModel;

    public static void setEqualizerModel(EqualizerModel equalizerModel1) {
        equalizerModel = equalizerModel1;
    }

    public static EqualizerModel getEqualizerModel() {
        if (equalizerModel == null) {
            equalizerModel = new EqualizerModel();
        }
        return equalizerModel;
    }

    /**
     * Copies band1 to band5 into indexes 0 to 4 of a new array, creating a default model first if
     * none is held, so the result is never null.
     */
    public static int[] getEqualizerBands() {
        if (equalizerModel == null)
            equalizerModel = new EqualizerModel();
        int[] arr = new int[5];
        arr[0] = equalizerModel.band1;
        arr[1] = equalizerModel.band2;
        arr[2] = equalizerModel.band3;
        arr[3] = equalizerModel.band4;
        arr[4] = equalizerModel.band5;
        return arr;
    }

    public static Context getAppContext() {
        return MyApplication.instance;
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Reads one object from the private file through Java serialization; any failure, such as a
     * missing file or an object that is not an EqualizerModel, is swallowed and yields null.
     */
    public static EqualizerModel loadEqualizerModel(Context context) {
        EqualizerModel serializedObject = null;
        try {
            try (FileInputStream fis = context.openFileInput("rocks_eqz.ser");
                 ObjectInputStream is = new ObjectInputStream(fis)) {
                serializedObject = (EqualizerModel) is.readObject();
            }
        } catch (Exception e) {
            // ignored
        }
        return serializedObject;
    }

    /**
     * True only when the stored token string is non-empty, the int state equals 1 (with -1 passed
     * as the default) and the boolean flag is set; a null context returns false without reading
     * preferences.
     */
    public static boolean isUserSubscribed(Context context) {
        if (context == null)
            return false;
        boolean isDone = AppThemePrefrences.getBooleanPref(context, "YOYO_DONE");
        String token = AppThemePrefrences.getStringPref(context, "PYO_TOKN");
        int state = AppThemePrefrences.getIntPrefOrDefault(context, "PYO_STATE", -1);
        return !TextUtils.isEmpty(token) && state == 1 && isDone;
    }

    /**
     * The loaded value can be null after a failed read; getEqualizerModel then replaces it with a
     * new default model.
     */
    public static void loadEqualizerInBackground() {
        CoroutineThread coroutineThread = new CoroutineThread() {
            @Override
            public void doInBackground() {
                setEqualizerModel(loadEqualizerModel(instance));
            }

            @Override
            public void onPostExecute() {
            }
        };
        // Skips the file read when a model already exists, so a model that was set or created
        // earlier is not overwritten.
        if (equalizerModel == null)
            coroutineThread.execute();
    }

    public final void initToasty() {
        try {
            // Applies tinted icons and a text size of 14 globally; any failure is ignored so
            // startup continues.
            Toasty.Config.getInstance()
                    .tintIcon(true)
                    .setTextSize(14)
                    .allowQueue(false) // optional (prevents several Toastys from queuing)
                    .apply();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();
        // The theme library context is set before instance, and the permission and toast setup is
        // wrapped so that an exception there does not abort onCreate.
        ThemeAppContextImpl.Companion.setAppContext(this);
        instance = this;
        try {
            PermissionContacts.init(instance);
            initToasty();
        } catch (Exception ignored) {
        }
    }

}
