/*
 * Receives a taken screenshot as a path and a Bitmap.
 */
package com.velvodor.fenster.screenshot;

import android.graphics.Bitmap;

public interface IScreenshotsListener {
    void onScreenshotTaken(String path,Bitmap bitmap);
}
