/*
 * Callback for a copy batch: item count, echoed request code, result code.
 */
package com.ixrovel.music.savestatuses;

public interface ICopyFilesListener {
    void onCopyResult(int fileCount, int requestCode, int resultCode);
}
