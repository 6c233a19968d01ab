/*
 * Queues a download chosen in a bottom sheet and starts the download service when it is idle.
 * onClick hides the keyboard, dismisses the dialog and resolves the file name from the name view.
 * It then moves the queue work off the UI thread with runInBackground. There the info array
 * supplies the entry's fields and the queue is saved. If DownloadManager is not running, the
 * queue's top entry is sent to the service as intent extras.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.UtilsKt;
import com.simplemobiletools.commons.extensions.ActivityKt;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;
import ralsalix.loremar.lmvideodownloader.download_feature.DownloadProgressVideo;
import ralsalix.loremar.lmvideodownloader.download_feature.lists.DownloadQueuesNew;
import ralsalix.loremar.lmvideodownloader.utils.Utils;

class ParserDownloadClickListener implements View.OnClickListener {
    public ParserDownloadClickListener(FragmentActivity activity, BottomSheetDialog dialog, TextView nameView, String defaultName, String[] info, String page) {
        this.activity = activity;
        this.dialog = dialog;
        this.nameView = nameView;
        this.defaultName = defaultName;
        this.info = info;
        this.page = page;
    }

    public void onClick(View v) {
        ActivityKt.hideKeyboard(this.activity);
        // Unlike the name view, the dialog is not null-checked, so it must be supplied.
        this.dialog.dismiss();
        // The name falls back to defaultName only when the view exists and its text is empty. With
        // no view, it stays the empty string.
        String newName = "";
        if (this.nameView != null && this.nameView.getText() != null) {
            newName = this.nameView.getText().toString();
            if (TextUtils.isEmpty(newName)) newName = this.defaultName;
        }
        // Copied into a local because newName is reassigned and the lambda needs an effectively
        // final value.
        String finalNewName = newName;
        UtilsKt.runInBackground(continuation -> {
            DownloadQueuesNew dqn = DownloadQueuesNew.getInstance(activity);

            // The type is audio when info[1] contains mp3, and video otherwise, including when
            // info[1] is empty or null.
            String extractedType = "video";
            if (!TextUtils.isEmpty(ParserDownloadClickListener.this.info[1])) {
                if (ParserDownloadClickListener.this.info[1].contains("mp3")) {
                    extractedType = "audio";
                }
            }

            // A null queue skips adding, saving and starting the service alike. info indices 0 to
            // 2 must exist.
            if (dqn != null) {
                dqn.add(
                        ParserDownloadClickListener.this.info[2],
                        ParserDownloadClickListener.this.info[1],
                        ParserDownloadClickListener.this.info[0],
                        finalNewName,
                        ParserDownloadClickListener.this.info[0],
                        false,
                        "https://www.facebook.com",
                        ParserDownloadClickListener.this.page,
                        extractedType,false
                );

                // Saved before the service check, so this step runs whether or not the service is
                // started below.
                dqn.save(activity);
                // Starts whenever the service is not running, beginning with the top entry of the
                // queue, so earlier waiting items are also picked up.
                if (!Utils.isServiceRunning(DownloadManager.class, activity)) {
                    // Any failure while reading the top entry or starting the service is caught
                    // and ignored.
                    try {
                        DownloadProgressVideo dpv = dqn.getTopVideo();
                        Intent i = LMvdApp.getInstance().getDownloadManagerIntent();
                        // prepare runs before the intent is filled and sent. The extras come from
                        // the queue's top entry, not from the values just added.
                        DownloadManager.prepare();
                        i.putExtra("link", dpv.link);
                        i.putExtra("name", dpv.name);
                        i.putExtra("type", dpv.type);
                        i.putExtra("size", dpv.size);
                        i.putExtra("page", dpv.page);
                        i.putExtra("chunked", dpv.chunked);
                        i.putExtra("website", dpv.website);
                        LMvdApp.getInstance().startService(i);
                    } catch (Throwable ignored) {
                    }
                }
            }

            return null;
        });
    }

    public final FragmentActivity activity;
    public final BottomSheetDialog dialog;
    public final TextView nameView;
    public final String defaultName;
    public final String[] info;
    public final String page;
}
