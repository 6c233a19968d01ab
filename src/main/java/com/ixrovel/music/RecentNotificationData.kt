package com.ixrovel.music

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can travel in an Intent or Bundle. Every field may be null.
 */
@Parcelize
data class RecentNotificationData(var type: Int?,var pathList : ArrayList<String>?,var count : Int?) : Parcelable
