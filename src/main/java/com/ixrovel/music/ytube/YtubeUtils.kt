/*
 * Parses text values into numbers: an ISO-8601 style duration into milliseconds, and a view-count
 * label with a K, M or B suffix into a BigInteger. Both catch parse failures and return zero; the
 * duration parser also logs the failure.
 */
package com.ixrovel.music.ytube

import com.ixrovel.music.ytube.homepage.database.YTVideoDbModel
import com.ixrovel.music.ytube.homepage.playlistVideoDb.YTPlaylistVideoDbModel
import com.ixrovel.music.ytube.homepage.topplaylist.PlaylistVideos
import com.ixrovel.themelibrary.logException
import java.math.BigInteger

object YtubeUtils {
    // Converts a duration such as "PT1H2M3S" into milliseconds.
    fun getDuration(durationTime: String): Long {
        try {
            // Drops the first two characters, the "PT" prefix, before scanning for units.
            var pti = durationTime.substring(2)
            val units = arrayOf(arrayOf<Any>("H", 3600),
                            arrayOf<Any>("M", 60),
                            arrayOf<Any>("S", 1))
            var current: Int
            var time: Long = 0
            // Units are searched in the order H, M, S, and each match consumes its digits and
            // letter. For "PT1H2M3S", H adds 3,600,000 ms and leaves "2M3S", M adds 120,000 and
            // leaves "3S", and S adds 3,000, for 3,723,000. A missing unit is skipped.
            for (i in 0..2) {
                current = pti.indexOf(units[i][0] as String)
                if (current != -1) {
                    val digits = pti.substring(0, current)
                    current = Integer.parseInt(digits)
                    time += (current * (units[i][1] as Int) * 1000L)
                    pti = pti.substring((digits.length + 1))
                }
            }
            return time
        } catch (e: Exception) {
            // Input shorter than two characters or with non-numeric digits ends here and gives 0.
            Throwable("get Duration issue", e).logException()
        }
        return 0
    }


    fun getVideoDataFromDBLIst(items: ArrayList<YTPlaylistVideoDbModel>): PlaylistVideos? {
        return PlaylistVideos(null)
    }

    fun getVideoDataFromList(items: ArrayList<YTVideoDbModel>?): PlaylistVideos {
        return PlaylistVideos(null)
    }

    fun getDeFormattedViewsCount(value: String): BigInteger? {
        return try {
            // Only the text before the first space is used, so "15K views" becomes "15K".
            val firstPart = value.split(" ".toRegex()).toTypedArray()[0]

            val suffix = firstPart[firstPart.length - 1]
            // A trailing digit means there is no suffix and the whole token is parsed; otherwise
            // the last character is dropped, so "15K" gives 15 and then 15,000. An unknown letter
            // leaves the count unscaled. Decimals such as "1.5M" and an empty string throw and
            // give 0.
            var count = if (suffix.isDigit()) firstPart.toLong() else firstPart.substring(0, firstPart.length - 1).toLong()

            when (suffix) {
                'K' -> {
                    count *= 1000
                }
                'M' -> {
                    count *= 1000000
                }
                'B' -> {
                    count *= 1000000000
                }
            }
            BigInteger.valueOf(count)
        } catch (e: java.lang.Exception) {
            BigInteger.valueOf(0)
        }

    }

}
