/*
 * Builds an OpenSubtitles REST search URL by appending one "/key-value" path segment for each
 * non-null field to basePath. Fields can be set directly or through the with methods, which return
 * this for chaining. buildUrl reads them in a fixed order. basePath is read from searchBasePath
 * when the builder is created, so changing that setting affects only builders made afterwards.
 */
package com.quararia.opensubtitlesandroid

import java.net.URLEncoder

/**
 * Convenience builder for creating a URL to be used with the OpenSubtitles API.
 */
class OpenSubtitlesUrlBuilder(
    @JvmField val basePath: String = searchBasePath ?: "https://rest.opensubtitles.org/search"
) {
    companion object {
        /** Setting: another search server (a test's local one); null uses the OpenSubtitles host. */
        @JvmStatic
        var searchBasePath: String? = null
    }

    @JvmField
    var episode: Int? = null

    @JvmField
    var imdbId: String? = null

    @JvmField
    var movieByteSize: Long? = null

    @JvmField
    var movieHash: String? = null

    @JvmField
    var query: String? = null

    @JvmField
    var season: Int? = null

    @JvmField
    var subLanguageId: String? = null

    @JvmField
    var tag: String? = null

    fun withQuery(query: String): OpenSubtitlesUrlBuilder {
        // Only the query is URL-encoded, so "the office" becomes "the+office". Every other field
        // is appended exactly as given.
        this.query = URLEncoder.encode(query, "utf-8")
        return this
    }

    fun withSubLanguageId(subLanguageId: String): OpenSubtitlesUrlBuilder {
        this.subLanguageId = subLanguageId
        return this
    }

    /**
     * Segment order is fixed, not the order of setting. For example,
     * withSubLanguageId("eng").withQuery("x") yields basePath/query-x/sublanguageid-eng. With no
     * fields set, only basePath is returned.
     */
    fun buildUrl(): String {
        var url = this.basePath

        // @formatter:off
        episode?.let          { url += "/episode-$it" }
        imdbId?.let           { url += "/imdbid-$it" }
        movieByteSize?.let    { url += "/moviebytesize-$it" }
        movieHash?.let        { url += "/moviehash-$it" }
        query?.let            { url += "/query-$it" }
        season?.let           { url += "/season-$it" }
        subLanguageId?.let    { url += "/sublanguageid-$it" }
        tag?.let              { url += "/tag-$it" }
        // @formatter:on

        return url
    }
}
