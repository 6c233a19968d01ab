/*
 * Declares an empty listener interface; implementing it requires no methods.
 */
package com.ixrovel.music.ytubesearch.apisearch

interface OnSearchDataFetchedListener {
}
