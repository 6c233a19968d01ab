/*
 * Declares an empty class with only a default no-argument constructor and no members.
 */
package com.ixrovel.music.paid.uifragment

class PremiumPackAdapterKt
