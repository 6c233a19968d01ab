/*
 * Results of a subtitle search or download: saved file, result list, or error.
 */
package com.velvodor.fenster.subtitle;

import android.net.Uri;

import java.util.ArrayList;

public interface SubtitleCallback {
    void onSubtitleDownloaded(Uri savedFileUri);
    void onSubtitleListReceived(ArrayList subtitleItemArrayList);
    void onSubtitleError();
}
