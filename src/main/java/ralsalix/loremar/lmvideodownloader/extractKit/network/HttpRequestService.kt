/*
 * Declares a suspend-based HTTP contract for GET and POST calls that return text or raw bytes, and
 * a factory that builds the default implementation. The factory copies the given Ktor client with
 * config and adds cookie handling only when a CookiesStorage is passed. Without one, the copy has
 * no HttpCookies plugin.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.network

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.HttpClientEngineConfig
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.cookies.CookiesStorage
import io.ktor.client.plugins.cookies.HttpCookies
import java.util.Hashtable

interface HttpRequestService {
    suspend fun getResponse(url: String, headers: Hashtable<String, String>? = null): String
    suspend fun getRequest(url: String, headers: Hashtable<String, String>?): String
    suspend fun getRawResponse(url: String, headers: Hashtable<String, String>? = null, followRedirect: Boolean = true): ByteArray
    suspend fun fetchRawResponse(url: String, headers: Hashtable<String, String>?, followRedirect: Boolean): ByteArray
    suspend fun postRequest(url: String, headers: Hashtable<String, String>? = null, postData: Hashtable<String, String>? = null): String
    suspend fun postRawResponse(url: String, headers: Hashtable<String, String>? = null, postData: Hashtable<String, String>? = null, followRedirect: Boolean = true): ByteArray
    fun close()

    suspend fun getResponseText(url: String, headers: Hashtable<String, String>?): String

    companion object {
        /**
         * Defaults to a new client on the Android engine. HttpRequestServiceImpl gets the
         * configured copy, not the client passed in.
         */
        fun create(
            client: HttpClient = HttpClient(Android),
            storage: CookiesStorage? = null
        ): HttpRequestService = HttpRequestServiceImpl(client.config { configureCookies(storage) })

        private fun HttpClientConfig<out HttpClientEngineConfig>.configureCookies(storage: CookiesStorage?) {
            // A null storage skips the install, so no cookie plugin is added.
            storage?.let {
                install(HttpCookies) { installCookies(it) }
            }
        }

        private fun HttpCookies.Config.installCookies(storage: CookiesStorage) {
            this.storage = storage
        }
    }
}
