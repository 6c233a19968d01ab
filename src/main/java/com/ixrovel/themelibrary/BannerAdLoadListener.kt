/*
 * Declares an empty interface with no members to implement.
 */
package com.ixrovel.themelibrary

interface BannerAdLoadListener
