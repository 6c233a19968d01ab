/*
 * Holds one parsed response of media links. Gson matches each field by the exact key text, spaces
 * included, and fields whose key is missing keep their defaults.
 */
package ralsalix.loremar.lmvideodownloader

import com.google.gson.annotations.SerializedName

data class InstaDataModel(
    @SerializedName("Audio") val audio: String="",
    @SerializedName("Video Quality 720") val videoQuality1: String="",
    @SerializedName("Video Quality 640") val videoQuality2: String="",
    @SerializedName("Video Quality 540") val videoQuality3: String="",
    @SerializedName("Video Quality 480") val videoQuality4: String="",
    @SerializedName("Video Quality 360") val videoQuality5: String="",
    @SerializedName("1080") val x1080: String="",
)
