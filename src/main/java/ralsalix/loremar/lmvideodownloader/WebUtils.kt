/*
 * Declares WebUtils as an empty singleton object with no members.
 */
package ralsalix.loremar.lmvideodownloader

object WebUtils
