/*
 * Implements HttpRequestService on one injected Ktor HttpClient, turning each call into a GET or
 * POST and reading the body as text or raw bytes. Several interface methods only forward to
 * others: getRequest and getResponseText go to getResponse, and fetchRawResponse goes to
 * getRawResponse. Requests that must not follow redirects use a second client derived from the
 * first, and every request runs through call, so I/O failures reach callers as ProxyException.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.network

import io.ktor.client.HttpClient
import io.ktor.client.request.forms.FormDataContent
import io.ktor.client.request.get
import io.ktor.client.request.headers
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.readRawBytes
import io.ktor.http.Parameters
import java.util.Hashtable

/** HttpRequestService on a Ktor client; connection failures surface as ProxyException. */
class HttpRequestServiceImpl(private val client: HttpClient) : HttpRequestService {
    /**
     * Built on first use from the injected client's configuration with redirects switched off; the
     * text and POST methods that take no flag always use the main client.
     */
    private val noRedirectClient by lazy { client.config { followRedirects = false } }

    private fun HttpRequestBuilder.addHeaders(headers: Hashtable<String, String>?) {
        // A null table adds no headers; otherwise each entry is appended exactly as given.
        headers?.let { h -> headers { h.forEach { (k, v) -> append(k, v) } } }
    }

    /**
     * Only IOException is wrapped, with the original kept as its cause; every other exception type
     * passes through unchanged.
     */
    private suspend fun <T> call(block: suspend () -> T): T =
        try { block() } catch (e: java.io.IOException) { throw ProxyException(e) }

    private suspend fun get(url: String, headers: Hashtable<String, String>?, followRedirect: Boolean = true): HttpResponse =
        call { (if (followRedirect) client else noRedirectClient).get(url) { addHeaders(headers) } }

    private suspend fun post(url: String, headers: Hashtable<String, String>?, postData: Hashtable<String, String>?, followRedirect: Boolean = true): HttpResponse =
        call {
            (if (followRedirect) client else noRedirectClient).post(url) {
                addHeaders(headers)
                // The fields are sent form-encoded; with null postData the POST goes out with no
                // body.
                postData?.let { data -> setBody(FormDataContent(Parameters.build { data.forEach { (k, v) -> append(k, v) } })) }
            }
        }

    override suspend fun getResponse(url: String, headers: Hashtable<String, String>?): String = get(url, headers).bodyAsText()
    override suspend fun getRequest(url: String, headers: Hashtable<String, String>?): String = getResponse(url, headers)
    override suspend fun getRawResponse(url: String, headers: Hashtable<String, String>?, followRedirect: Boolean): ByteArray =
        get(url, headers, followRedirect).readRawBytes()
    override suspend fun fetchRawResponse(url: String, headers: Hashtable<String, String>?, followRedirect: Boolean): ByteArray =
        getRawResponse(url, headers, followRedirect)
    override suspend fun postRequest(url: String, headers: Hashtable<String, String>?, postData: Hashtable<String, String>?): String =
        post(url, headers, postData).bodyAsText()
    override suspend fun postRawResponse(url: String, headers: Hashtable<String, String>?, postData: Hashtable<String, String>?, followRedirect: Boolean): ByteArray =
        post(url, headers, postData, followRedirect).readRawBytes()
    override suspend fun getResponseText(url: String, headers: Hashtable<String, String>?): String = getResponse(url, headers)
    override fun close() = client.close()
}
