/*
 * Contract for turning an XML string into a JSONObject, which may fail with IO or JSON errors.
 */
package ralsalix.loremar.lmvideodownloader.extractKit

import java.io.IOException
import org.json.JSONException
import org.json.JSONObject

interface XMLParser {
    @Throws(IOException::class, JSONException::class)
    fun parse(xmlString: String): JSONObject
}
