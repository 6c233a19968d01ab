/*
 * Holds one music file's id, name, path, optional content Uri, location and modification time; it
 * is Serializable so the whole record can be passed along.
 */
package com.ixrovel.privatefolder

import android.net.Uri
import java.io.Serializable

data class MusicModel(

    var id: Long,
    var fileName: String?,
    val filePath: String,
    val uri: Uri?,
    var fileLocation:String?=null,
    var lastModified: Long = 0L
) : Serializable{
    override fun toString(): String {
        return "MusicModel(id=$id, fileName=$fileName, filePath=$filePath, uri=$uri, fileLocation=$fileLocation, lastModified=$lastModified)"
    }

}
