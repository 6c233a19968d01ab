/*
 * Holds an empty DateFormat interface whose companion object declares no members.
 */
package com.ixrovel.themelibrary

object DateTimeUtils{

interface DateFormat{
    companion object
}
}
