/*
 * Turns the result codes from SubtitleIntentService into calls on a SubtitleCallback: 1 delivers
 * the downloaded Uri, 2 the result list, and 3 an error.
 */
package com.velvodor.fenster.subtitle;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.lang.ref.SoftReference;

public class SubtitleResultReceiver extends ResultReceiver {

    /**
     * Held as a SoftReference, so once the callback is reclaimed under memory pressure, every
     * later result is dropped without notice.
     */
    public SoftReference<SubtitleCallback> callbackRef;

    public SubtitleResultReceiver(SubtitleCallback callback, Handler handler) {
        super(handler);
        callbackRef = new SoftReference<>(callback);
    }

    @Override
    public void onReceiveResult(int resultCode, android.os.Bundle resultData) {
        if (callbackRef.get() != null) {
            if (resultCode == 1) {
                callbackRef.get().onSubtitleDownloaded((Uri) resultData.getParcelable("SUBTITLE_URI"));

            } else if (resultCode == 2) {
                callbackRef.get().onSubtitleListReceived(resultData.getParcelableArrayList("SUBTITLE_LIST"));
            } else if(resultCode == 3) {
                callbackRef.get().onSubtitleError();
            }
        }
        super.onReceiveResult(resultCode, resultData);
    }
}
