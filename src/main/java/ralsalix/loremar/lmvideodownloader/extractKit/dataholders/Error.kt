/*
 * Closed set of extraction failure kinds. Only InternalError, NonFatalError and MethodMissingLogic
 * carry a message, and only InternalError can hold an exception. Instagram404Error records whether
 * cookies were used.
 */
package ralsalix.loremar.lmvideodownloader.extractKit.dataholders

sealed class Error(val message: String? = null, val exception: Exception? = null) {
    object InvalidUrl : Error(null, null)
    object LoginRequired : Error(null, null)
    class Instagram404Error(val isCookiesUsed: Boolean) : Error(null, null)
    object InvalidCookies : Error(null, null)
    class InternalError(message: String, e: Exception?) : Error(message, e)
    object MethodMissingLogic : Error("Missing implementation logic", null)
    class NonFatalError(message: String) : Error(message, null)
}
