/*
 * Keeps one in-memory map of fully watched videos and stores it with Java serialization in
 * watched_complete_videos.dat under the app's files directory. getWatchedCompleteVideos reads the
 * file on first use and caches the map in this object, so later calls return the same instance.
 * Callers change that map and then call saveWatchedCompleteVideos, which writes the cached map
 * back over the file.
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

object WatchedCompleteVideoUtils {

    private var watchedCompleteVideos: HashMap<Any?, Any?>? = null

    fun getWatchedCompleteVideos(context: Context): HashMap<Any?, Any?> {
        if (watchedCompleteVideos == null) {
            watchedCompleteVideos = loadWatchedCompleteVideos(context)
        }
        // Reached when the file is absent, could not be read, or held something other than a
        // HashMap, so the map starts empty.
        if (watchedCompleteVideos == null) {
            watchedCompleteVideos = HashMap()
        }
        return watchedCompleteVideos ?: HashMap()
    }


    fun loadWatchedCompleteVideos(context: Context): HashMap<Any?, Any?>? {
        val file = File(context.filesDir, "watched_complete_videos.dat")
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
        // Null stands for three cases: a missing file, a logged read or class error, or an object
        // that the as? cast rejects.
        return map
    }

    fun saveWatchedCompleteVideos(context: Context?) {
        kotlin.runCatching {
            // A null context skips the save, and runCatching swallows any write error, so the
            // caller gets no sign that nothing was stored.
            context?.let { it ->
                val file = File(it.filesDir, "watched_complete_videos.dat")
                FileOutputStream(file).use { fileOutput ->
                    ObjectOutputStream(fileOutput).use { output ->
                        output.writeObject(watchedCompleteVideos)
                    }
                }
            }
        }
    }
}
