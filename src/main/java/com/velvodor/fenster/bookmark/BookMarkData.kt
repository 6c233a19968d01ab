/*
 * Keeps bookmark lists for media paths and stores the whole object in one file,
 * "bookmark_data.dat", in the app's files directory using Java serialization. Lists are keyed by
 * the path's hashCode, so two paths with the same hash code share one entry. The put and get
 * methods create the map on first use. save writes in the background, while load reads on the
 * calling thread and returns an empty instance when nothing can be read.
 */
package com.velvodor.fenster.bookmark

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class BookMarkData : Serializable {
    /**
     * Null until the first put or get call creates it; the key is the path's hashCode, not the
     * path itself.
     */
    var bookMarks: HashMap<Int, ArrayList<BookMarkDataItem>>? = null

    fun putBookMarks(path:String, bookMarkDataItem: ArrayList<BookMarkDataItem>) {
        if (bookMarks == null){
            bookMarks = HashMap()
        }
        // Replaces any list already stored for that path; it does not merge with it.
        bookMarks?.put(path.hashCode(),bookMarkDataItem)
    }

    fun getBookMarks(path: String): ArrayList<BookMarkDataItem>? {
        if (bookMarks == null){
            bookMarks = HashMap()
        }
        // Null when no list was ever stored for this path; after this call the map is no longer
        // null.
        return bookMarks?.get(path.hashCode())
    }


    fun save(context: Context?){
        // Returns at once; the write runs later on an IO thread, so a load right after it may
        // still read the old file. A null context writes nothing, and errors are only printed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                context?.let {
                    val filename = "bookmark_data.dat"
                    val file = File(it.filesDir, filename)
                    FileOutputStream(file).use { fileOutputStream ->
                        file.hashCode()
                        ObjectOutputStream(fileOutputStream).use { objectOutputStream ->
                            objectOutputStream.writeObject(this@BookMarkData)
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object{

        /**
         * Runs on the calling thread. A null context, a missing file or an I/O or class-lookup
         * error all lead to a new empty BookMarkData.
         */
        fun load(context: Context?): BookMarkData {
            var loadedData: BookMarkData? = null
            context?.let {
                val filename = "bookmark_data.dat"
                val file = File(it.filesDir, filename)
                if (file.exists()) {
                    try {
                        FileInputStream(file).use { fileInputStream ->
                            ObjectInputStream(fileInputStream).use { objectInputStream ->
                                loadedData = objectInputStream.readObject() as BookMarkData
                            }
                        }
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return loadedData ?: BookMarkData()
        }

    }
}
