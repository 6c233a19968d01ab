/*
 * Serves as a single cached map from a key to a Long position, stored as JSON under
 * "RESUME_HASH_MAP" in private SharedPreferences named after the package. getBookmarks returns the
 * cache while it is non-empty and otherwise reloads it from storage. updateBookmarks writes the
 * map to storage and then replaces the cache, while setBookmarks replaces only the cache.
 */
package com.velvodor.fenster.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvodor.fenster.activity.MyApplication;
import com.ixrovel.themelibrary.ExtensionKt;

import java.util.HashMap;

public enum ExoPlayerBookmarkDataHolder {
    INSTANCE;

    public HashMap<String, Long> bookmarks;

    public static HashMap<String, Long> getBookmarks() {
        HashMap<String, Long> bookmarks = INSTANCE.bookmarks;
        // An empty cache counts as not loaded, so an empty map causes a fresh read on every call.
        if (bookmarks != null && bookmarks.size() > 0) {
            return INSTANCE.bookmarks;
        }
        bookmarks = loadBookmarks();
        INSTANCE.bookmarks = bookmarks;
        return bookmarks;
    }

    public static HashMap<String, Long> loadBookmarks() {
        try {
            SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(
                    MyApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE);
            String jsonText = prefs.getString("RESUME_HASH_MAP", "");
            // Any failure while reading or parsing is logged and turns into a new empty map.
            HashMap<String, Long> map = new Gson().fromJson(jsonText, new TypeToken<HashMap<String, Long>>() {
            }.getType());
            return map;
        } catch (Exception e) {
            ExtensionKt.logMessageToCrashlytics("Fetching Error Resume hashMap From SharedPreference  " + e.getMessage());
            return new HashMap<>();
        }
    }

    public static void saveBookmarks(HashMap<String, Long> map) {
        try {
            SharedPreferences sharedPref = MyApplication.getAppContext().getSharedPreferences(MyApplication.getAppContext().getPackageName(), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("RESUME_HASH_MAP", new Gson().toJson(map));
            // apply saves in the background; any exception before this point is swallowed, so the
            // caller gets no sign of a failure.
            editor.apply();
        } catch (Exception e) {
        }
    }

    public static void setBookmarks(HashMap<String, Long> bookmarks) {
        INSTANCE.bookmarks = bookmarks;
    }

    public static void updateBookmarks(HashMap<String, Long> bookmarks) {
        saveBookmarks(bookmarks);
        INSTANCE.bookmarks = bookmarks;
    }
}
