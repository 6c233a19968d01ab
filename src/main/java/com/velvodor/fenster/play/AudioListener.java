/*
 * Volume-change callback; the default ignores it, so overriding it is optional.
 */
package com.velvodor.fenster.play;

public interface AudioListener {
    default void onVolumeChanged(float progress) {}
}
