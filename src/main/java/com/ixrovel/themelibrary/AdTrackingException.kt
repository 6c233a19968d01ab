/*
 * An Exception subclass built only from a message string, with no cause.
 */
package com.ixrovel.themelibrary

class AdTrackingException : Exception {
    constructor(message: String) : super(message)
}
