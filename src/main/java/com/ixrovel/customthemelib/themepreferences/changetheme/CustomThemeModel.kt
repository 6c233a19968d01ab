/*
 * Holds the user's theme choice and persists it with Java serialization to themeData.dat in the
 * app's files directory. saveToFile overwrites the file with the whole object, and loadFromFile
 * reads it back, falling back to a default instance when the file is absent or unreadable.
 */
package com.ixrovel.customthemelib.themepreferences.changetheme

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

class CustomThemeModel : Serializable {
    var themeIndex = 0
    var themeName: String = ""
    var themeType = 0
    var themeImageName : String = ""
    /** Picked photo, blur and (non-positive) opacity of the custom theme, as ChangeAppTheme edits them. */
    var imagePath: String? = null
    var blur = 0
    var opacity = 0

    fun saveToFile(context: Context?) {
        try {
            // With a null context the parent is null, so File treats the name as a path relative
            // to the working directory.
            val file = File(context?.filesDir, "themeData.dat")
            FileOutputStream(file).use { fileOutputStream ->
                ObjectOutputStream(fileOutputStream).use { objectOutputStream ->
                    objectOutputStream.writeObject(this)
                }
            }
        } catch (i: IOException) {
            // Failures are only logged, so callers get no signal about whether the save happened.
            i.printStackTrace()
        }
    }

    companion object {
        fun loadFromFile(context: Context?): CustomThemeModel {
            // Stays the default unless a read succeeds; with no serialVersionUID, changing fields
            // can make old files fail with an IOException.
            var data = CustomThemeModel()
            val file = File(context?.filesDir, "themeData.dat")
            if (file.exists()) {
                try {
                    FileInputStream(file).use { fileInputStream ->
                        ObjectInputStream(fileInputStream).use { objectInputStream ->
                            data = objectInputStream.readObject() as CustomThemeModel
                        }
                    }
                } catch (c: ClassNotFoundException) {
                    c.printStackTrace()
                } catch (i: IOException) {
                    i.printStackTrace()
                }
            }
            return data
        }
    }
}
