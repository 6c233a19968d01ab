/*
 * Marker interface with no methods; implementers take on no obligations.
 */
package com.ixrovel.music.videoplayer;

public interface OnFingerPrintFragmentListener {
}
