/*
 * A callback that receives a Cast session, possibly null, once one has started.
 */
package com.ixrovel.themelibrary

import com.google.android.gms.cast.framework.CastSession

interface BaseActivityParentCastListener {
    fun onCastSessionStarted(castSession: CastSession?)
}
