/*
 * An Application subclass that stores itself in a static field when the process starts. It then
 * sets up toast styling, Firebase with crash reporting, and offline persistence for the Firebase
 * Realtime Database. onCreate runs these steps in order, and each sits in its own catch, so a
 * failure in one does not stop the next.
 */
package com.ixrovel.music.ytube;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.database.FirebaseDatabase;

import es.dmoral.toasty.Toasty;

import java.util.Locale;

public class PlayerBaseApplication extends MultiDexApplication {
    /**
     * Set in onCreate. getInstance returns null, and setDefaultLocale fails, if either is called
     * before the application has been created.
     */
    protected static PlayerBaseApplication mInstance;

    public static Context getInstance() {
    return mInstance;
  }

    private void initFirbase() {
        try {
            FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        }catch (Exception e){

        }
    }

    private void initToasty() {
       try {
           Toasty.Config.getInstance()
                   .tintIcon(true)
                   .setTextSize(14)
                   .allowQueue(false)
                   .apply();
       }catch (Exception e){

       }
    }

    /**
     * Forces English on the application's resources by changing their configuration in place. It
     * affects resources read through this application instance.
     */
    public static void setDefaultLocale() {
    Locale locale = new Locale("en");
    Resources localResources = getInstance().getResources();
    DisplayMetrics metrics = localResources.getDisplayMetrics();
    Configuration config = localResources.getConfiguration();
    config.locale = locale;
    localResources.updateConfiguration(config, metrics);
  }


    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup step so that code run during those steps can already reach the
        // instance.
        mInstance = this;

        try {
            initToasty();
        }catch (Exception e){

        }

        try {
            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        } catch (Exception e) {
            Log.d("Error ", e.toString());
        }

        // Runs after initializeApp. Firebase only accepts setPersistenceEnabled before the
        // database instance is first used; otherwise the call throws, and initFirbase catches it.
        initFirbase();
    }

}
