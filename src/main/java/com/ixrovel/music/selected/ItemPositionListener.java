/*
 * Declares no methods; it serves only as a type for listener references.
 */
package com.ixrovel.music.selected;

public interface ItemPositionListener {
}
