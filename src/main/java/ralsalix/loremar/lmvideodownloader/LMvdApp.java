package ralsalix.loremar.lmvideodownloader;

import android.content.Intent;

import com.velvodor.fenster.activity.MyApplication;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;

public class LMvdApp extends MyApplication {

    public static LMvdApp instance;
    public Intent downloadManagerIntent;
    public OnBackPressedListener backPressedListener;

    public static LMvdApp getInstance() {
        return instance;
    }

    public Intent getDownloadManagerIntent() {
        if (downloadManagerIntent == null)
            downloadManagerIntent = new Intent(getApplicationContext(), DownloadManager.class);
        return downloadManagerIntent;
    }

    public OnBackPressedListener getBackPressedListener() {
        return backPressedListener;
    }

    public void setBackPressedListener(OnBackPressedListener backPressedListener) {
        this.backPressedListener = backPressedListener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
