/*
 * Base type for stored entitlements, each holding an integer state that starts at 1.
 */
package com.ixrovel.music.paid.billingstorage

abstract class Entitlement{
    var state: Int = 1
}
