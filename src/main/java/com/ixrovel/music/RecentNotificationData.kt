/*
 * Parcelable holder for a nullable integer type, a nullable list of path strings and a nullable
 * count, so it can be passed through a Parcel.
 */
package com.ixrovel.music

import android.os.Parcel
import android.os.Parcelable

data class RecentNotificationData(var type: Int?,var pathList : ArrayList<String>?,var count : Int?) : Parcelable {
    // Written by hand: the build has no Parcelize compiler plugin.
    override fun describeContents() = 0

    /**
     * writeValue tags each value with its type, so nulls survive the trip. createFromParcel must
     * read the values back in this same order: type, pathList, count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeValue(type)
        dest.writeValue(pathList)
        dest.writeValue(count)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecentNotificationData> {
            override fun createFromParcel(source: Parcel): RecentNotificationData {
                val loader = RecentNotificationData::class.java.classLoader
                return RecentNotificationData(source.readValue(loader) as Int?, source.readValue(loader) as ArrayList<String>?, source.readValue(loader) as Int?)
            }

            override fun newArray(size: Int): Array<RecentNotificationData?> = arrayOfNulls(size)
        }
    }
}
