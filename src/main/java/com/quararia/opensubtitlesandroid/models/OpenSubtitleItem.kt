/*
 * Holds one subtitle search result and moves it in two ways: as a Parcel of seven strings, and out
 * of the search response JSON through deserialize. The companion named CREATOR serves both roles:
 * it is the static CREATOR field that Parcelable looks up, and it is Fuel's response deserializer.
 */
package com.quararia.opensubtitlesandroid.models

import android.os.Parcel
import android.os.Parcelable
import com.github.kittinunf.fuel.core.ResponseDeserializable
import org.json.JSONArray

/**
 * One search result of the OpenSubtitles REST API (the fields the app shows and downloads).
 * CREATOR also reads the JSON array that the search returns.
 */
data class OpenSubtitleItem(
    var subFileName: String? = null,
    var subDownloadLink: String? = null,
    var subFormat: String? = null,
    var languageName: String? = null,
    var subLanguageID: String? = null,
    var movieReleaseName: String? = null,
    var idSubtitleFile: String? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The strings are written in constructor order, and createFromParcel reads them back in
        // exactly that order, so the two must change together.
        dest.writeString(subFileName)
        dest.writeString(subDownloadLink)
        dest.writeString(subFormat)
        dest.writeString(languageName)
        dest.writeString(subLanguageID)
        dest.writeString(movieReleaseName)
        dest.writeString(idSubtitleFile)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<OpenSubtitleItem>, ResponseDeserializable<Array<OpenSubtitleItem>> {
        override fun createFromParcel(source: Parcel): OpenSubtitleItem = OpenSubtitleItem(
            source.readString(), source.readString(), source.readString(), source.readString(),
            source.readString(), source.readString(), source.readString()
        )

        override fun newArray(size: Int): Array<OpenSubtitleItem?> = arrayOfNulls(size)

        override fun deserialize(content: String): Array<OpenSubtitleItem> {
            val array = JSONArray(content)
            // The content must be a JSON array of objects, or JSONException is thrown. A missing
            // key becomes an empty string, so these items have no null fields, while items read
            // from a Parcel can.
            return Array(array.length()) { i ->
                val json = array.getJSONObject(i)
                OpenSubtitleItem(
                    json.optString("SubFileName", ""),
                    json.optString("SubDownloadLink", ""),
                    json.optString("SubFormat", ""),
                    json.optString("LanguageName", ""),
                    json.optString("SubLanguageID", ""),
                    json.optString("MovieReleaseName", ""),
                    json.optString("IDSubtitleFile", "")
                )
            }
        }
    }
}
