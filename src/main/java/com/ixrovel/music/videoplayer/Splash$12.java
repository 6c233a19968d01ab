/*
 * Background task that, once its splash field is set, loads the saved app-detail flag into that
 * activity, keeps the splash remote value in remoteValue and records the first launch time; any
 * exception is swallowed and onPostExecute does nothing.
 */
package com.ixrovel.music.videoplayer;

import com.ixrovel.themelibrary.CoroutineThread;
import com.ixrovel.themelibrary.RemotConfigUtils;

class Splash$12 extends CoroutineThread
{
    public String remoteValue;
    public Splash splash;
    @Override
    public
    void doInBackground() {
        try {
            splash.appDetailShown = AppPrefrences.getBoolean(splash.getApplicationContext(), "APP_DETAIL_SHOWN", false);
            remoteValue = RemotConfigUtils.getSplashRemoteValue(splash.getApplicationContext());

            splash.saveFirstLaunchTime();

        } catch (Exception ignored) {

        }
    }

    @Override
    public
    void onPostExecute() {

    }
}
