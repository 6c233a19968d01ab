/*
 * Stores a list of video folders on disk with Java serialization, in a single file under the app's
 * files directory. saveCache writes the whole object, and readCache or getInstance read it back.
 * Reading yields an empty cache when the file is missing or unreadable.
 */
package com.ixrovel.music

import android.content.Context
import com.velvodor.fenster.model.VideoFileInfo
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class VideoFolderCache : Serializable {
    /**
     * Written out with the object, so every element must be serializable. Otherwise writeObject
     * fails with an IOException, which is only printed.
     */
    var folders: List<VideoFileInfo>? = null

    /**
     * Overwrites any earlier cache file. A write error is printed and not rethrown.
     */
    fun saveCache(context: Context?) {
        // Serialize this cache to the cache file
        try {
            FileOutputStream(File(context?.filesDir, "video_folders_cache.dat")).use { fout ->
                ObjectOutputStream(fout).use { oos ->
                    oos.writeObject(this)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(context: Context?): VideoFolderCache? {
           return readCache(context)
        }

        /**
         * Returns the stored cache, a new empty cache when the file is missing or an IOException
         * or ClassNotFoundException occurs, or null after any other throwable.
         */
        fun readCache(context: Context?): VideoFolderCache? {
            var vfcCache: VideoFolderCache?=null
            try {
            val cacheFilePath = File(context?.filesDir, "video_folders_cache.dat")
            if (cacheFilePath.exists()) {
                var fin: FileInputStream
                try {
                    fin = FileInputStream(cacheFilePath)
                    var ois: ObjectInputStream
                    try {
                        ois = ObjectInputStream(fin)
                        try {
                            // A stored object of another class fails this cast. The inner finally
                            // blocks close both streams, and the outer catch then makes the method
                            // return null.
                            vfcCache = ois.readObject() as VideoFolderCache
                        } catch (e: ClassNotFoundException) {
                            e.printStackTrace()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        } finally {
                            ois.close()
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        fin.close()
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

                // Ensures that any path which gets this far returns a non-null cache whose folders
                // is null.
                if(vfcCache==null){
                    vfcCache= VideoFolderCache()
                }

            return vfcCache
                } catch (e: Throwable) {
                }

            return null
        }
    }
}
