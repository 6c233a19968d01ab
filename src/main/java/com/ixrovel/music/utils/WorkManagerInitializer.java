/*
 * A ContentProvider that exists only for its onCreate hook, which the system runs during app
 * start-up before Application.onCreate. All data methods return null or 0, so the provider serves
 * no content.
 */
package com.ixrovel.music.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.RestrictTo;
import androidx.work.Configuration;
import androidx.work.WorkManager;

/**
 * A ContentProvider that initializes {@link WorkManager} with a default {@link Configuration}
 * when the application is started.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class WorkManagerInitializer extends ContentProvider {    @Override
    public boolean onCreate() {

        // WorkManager.initialize may be called only once per process, so nothing else should
        // initialize WorkManager in this app.
        WorkManager.initialize(getContext(),
                new Configuration.Builder().build());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        // Empty
        return null;
    }

    @Override
    public String getType(Uri uri) {
        // Empty
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Empty
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Empty
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Empty
        return 0;
    }
}
