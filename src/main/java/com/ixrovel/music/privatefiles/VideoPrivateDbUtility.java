package com.ixrovel.music.privatefiles;

import com.ixrovel.themelibrary.dbstorage.HiderDatabase;
import com.ixrovel.themelibrary.dbstorage.HiderDbEntity;
import com.velvodor.fenster.activity.MyApplication;

/**
 * Rows of the hider database: where each hidden video came from, so a restore can put it back.
 */
public class VideoPrivateDbUtility {

    public static void insertItem(HiderDbEntity item) {
        HiderDatabase.Companion.getDatabase(MyApplication.getAppContext()).getDaoInterface().insertHider(item);
    }

    public static void deleteItem(HiderDbEntity item) {
        HiderDatabase.Companion.getDatabase(MyApplication.getAppContext()).getDaoInterface().delete(item);
    }
}
