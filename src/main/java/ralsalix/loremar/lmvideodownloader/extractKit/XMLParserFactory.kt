/*
 * Supplies an XMLParser. Each call returns a new anonymous implementation that passes the string
 * straight to XML.toJSONObject from the json subpackage.
 */
package ralsalix.loremar.lmvideodownloader.extractKit

import java.io.IOException
import ralsalix.loremar.lmvideodownloader.extractKit.json.XML
import org.json.JSONException
import org.json.JSONObject

object XMLParserFactory {
    fun createParserFactory(): XMLParser {
        return object : XMLParser {
            @Throws(IOException::class, JSONException::class)
            override fun parse(xmlString: String): JSONObject = XML.toJSONObject(xmlString)
        }
    }
}
