/*
 * String, map and regex helpers for substring counting, quote and newline stripping, Hashtable
 * copying and JSON serialization, and null-tolerant group lookup.
 */
package ralsalix.loremar.lmvideodownloader.extractKit

import java.util.Hashtable
import java.util.regex.Matcher
import org.json.JSONObject

/**
 * Counts non-overlapping hits by resuming the search after each match. For example, searching "aa"
 * in "aaa" finds index 0, resumes at 2, then gets -1, so the result is 1.
 */
internal fun String.countOccurrences(s: String): Int {
    var count = 0
    var index = 0
    while (index != -1) {
        var i = indexOf(s, index)
        if (i != -1) {
            count++
            i += s.length
        }
        index = i
    }
    return count
}

internal fun String.removeQuotesAndNewlines(): String = replace("['\n]+".toRegex(), "")

internal fun <K, V> Map<K, V>.toHashtable(): Hashtable<K, V> {
    val hashtable = Hashtable<K, V>()
    this.forEach {
        hashtable[it.key] = it.value
    }
    return hashtable
}

internal fun Hashtable<*, *>.toJsonString(): String {
    val json = JSONObject(toMap())
    return json.toString()
}

internal fun Matcher.groupOrNull(group: Int): String? =
    try {
        // A group number beyond the pattern's group count yields null instead of throwing.
        group(group)
    } catch (e: IndexOutOfBoundsException) {
        null
    }
