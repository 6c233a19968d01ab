/*
 * Keeps one in-memory map of watched videos and stores it with Java serialization in
 * watched_videos.dat under the app's files directory. getWatchedVideos loads the file once and
 * caches the map in this object, so callers share and change that one instance. saveWatchedVideos
 * then serializes the cached map over the file.
 */
package com.ixrovel.themelibrary

import android.content.Context

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.HashMap

object WatchedVideoUtils {

    private var watchedVideos: HashMap<Any?, Any?>? = null

    fun getWatchedVideos(context: Context): HashMap<Any?, Any?> {
        if (watchedVideos == null) {
            watchedVideos = loadWatchedVideos(context)
        }
        // An absent, unreadable or non-HashMap file leaves the map null, so an empty map is used
        // instead.
        if (watchedVideos == null) {
            watchedVideos = HashMap()
        }
        return watchedVideos ?: HashMap()
    }


    fun loadWatchedVideos(context: Context): HashMap<Any?, Any?>? {
        val file = File(context.filesDir, "watched_videos.dat")
        var map: HashMap<Any?, Any?>? = null
        if (file.exists()) {
            try {
                FileInputStream(file).use { fileInput ->
                    ObjectInputStream(fileInput).use { input ->
                        map = input.readObject() as? HashMap<Any?, Any?>
                    }
                }
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return map
    }

    fun saveWatchedVideos(context: Context) {
        // Write failures are swallowed here, so a failed save leaves the old file or no file.
        kotlin.runCatching {
            val file = File(context.filesDir, "watched_videos.dat")
            FileOutputStream(file).use { fileOutput ->
                ObjectOutputStream(fileOutput).use { output ->
                    output.writeObject(watchedVideos)
                }
            }
        }
    }
}
