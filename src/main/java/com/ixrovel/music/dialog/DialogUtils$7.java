package com.ixrovel.music.dialog;

import android.app.Activity;

import com.velvodor.fenster.model.VideoFolderinfo;
import com.ixrovel.music.utils.AppFileUtils;
import com.ixrovel.themelibrary.ThemeUtils;
import com.ixrovel.themelibrary.adapter.KeyValueAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Background task for folder properties. It computes and formats the folder size on its own
 * thread. It posts the row update to the UI thread only while the activity is still running, and
 * otherwise drops the result.
 */
class DialogUtils$7 implements Runnable {
    public final Activity val$activity;
    public final KeyValueAdapter val$adapter;
    public final VideoFolderinfo val$folderInfo;
    public final ArrayList val$list;

    public DialogUtils$7(VideoFolderinfo videoFolderinfo, Activity activity, ArrayList arrayList, KeyValueAdapter keyValueAdapter) {
        this.val$folderInfo = videoFolderinfo;
        this.val$activity = activity;
        this.val$list = arrayList;
        this.val$adapter = keyValueAdapter;
    }

    @Override
    public void run() {
        String sizeValue = "" + AppFileUtils.formatFileSize(AppFileUtils.calculateSize(new File(this.val$folderInfo.folderPath)));
        if (ThemeUtils.isActivityRunning(this.val$activity)) {
            this.val$activity.runOnUiThread(new DialogUtils$7$1(this, sizeValue));
        }
    }
}
