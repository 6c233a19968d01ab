/*
 * Signals a request that failed because of a connection problem, keeping the cause.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.network

class ProxyException(exception: Exception? = null) :
    IllegalStateException("Unable to process request because of connection problem", exception)
