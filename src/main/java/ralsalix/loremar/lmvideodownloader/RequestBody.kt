/*
 * Serialises a UrlBody into a one-field JSON object under the key url, and wraps it as an OkHttp
 * body typed application/json in UTF-8.
 */
package ralsalix.loremar.lmvideodownloader

import android.util.ArrayMap

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

object RequestBody {
    fun toRequestBody(urlBody: UrlBody): okhttp3.RequestBody {
        val body = ArrayMap<String, String>()
        body["url"] = urlBody.url
        return JSONObject(body).toString().toRequestBody("application/json; charset=utf-8".toMediaType())
    }
}
