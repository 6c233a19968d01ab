/*
 * Holds one bookmark: a point in time, a name and three optional extra strings. It is Serializable
 * so it can be stored inside BookMarkData. equals and hashCode compare all five fields.
 */
package com.velvodor.fenster.bookmark

import java.io.Serializable

class BookMarkDataItem(
    var pointOfTime: Long,
    var name : String,
    var extra1: String? = "",
    var extra2: String? = "",
    var extra3: String? = ""
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BookMarkDataItem) return false
        // Two items are equal only when all five fields match; a null extra equals only another
        // null.
        if (pointOfTime != other.pointOfTime) return false
        if (name != other.name) return false
        if (extra1 != other.extra1) return false
        if (extra2 != other.extra2) return false
        if (extra3 != other.extra3) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the fields together with multiplier 31, with a null extra counting as 0, so equal
        // items get equal hashes.
        var result = pointOfTime.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (extra1?.hashCode() ?: 0)
        result = 31 * result + (extra2?.hashCode() ?: 0)
        result = 31 * result + (extra3?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BookMarkDataItem(pointOfTime=$pointOfTime, name=$name, extra1=$extra1, extra2=$extra2, extra3=$extra3)"
    }

}
