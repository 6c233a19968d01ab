/*
 * Builds the format-picking download sheet: it closes the callback's dialog, shows a new parser
 * sheet and posts the ad load. It fills the name, thumbnail, duration and size lines and offers a
 * horizontal format list when more than one script exists. Cancel, download and watch-now handlers
 * are then attached.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.UtilsKt;

import java.util.ArrayList;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

/**
 * Runs on the UI thread once details arrive. It replaces the current sheet with a new parser
 * sheet, filled from the fetched details and from the fields PrefetchDetailsCallback captured.
 */
class PrefetchDetailsSheetTask implements Runnable {
    public final PrefetchDetailsCallback outer;
    public final VideoDetailsModel details;
    public PrefetchDetailsSheetTask(PrefetchDetailsCallback bottomSheetUtility$1, VideoDetailsModel videoDetailsModel) {
        outer = bottomSheetUtility$1;
        details = videoDetailsModel;
    }

    @Override
    public void run() {
        AppCompatDialog dialog = outer.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        final View view = outer.activity.getLayoutInflater().inflate(R.layout.bs_parser, null);
        final BottomSheetDialog bdialog = BottomSheetUtility.createBottomSheetDialog(outer.activity);
        bdialog.setContentView(view);
        bdialog.show();
        Activity A = outer.activity;
        // The ad load is posted through UtilsKt.runOnUiThread, with the activity held in the local
        // A; the lambda returns null to match its Kotlin function type.
        UtilsKt.runOnUiThread(() -> {
            BottomSheetUtility.loadAdsIntoSheet(view,A);
            return null;
        });
        bdialog.setCanceledOnTouchOutside(true);
        final TextView fname = bdialog.findViewById(R.id.videofileName);
        if (!TextUtils.isEmpty(outer.fileName)) {
            fname.setText(outer.fileName);
        }
        final ImageView thumbnail = view.findViewById(R.id.imageThumbnail);
        // A bitmap from the details is used when present; otherwise the bundled placeholder image
        // is shown.
        if (details.thumbnail != null) {
            thumbnail.setImageBitmap(details.thumbnail);
        } else {
            thumbnail.setImageResource(R.drawable.video_thmb);
        }
        final TextView dscr = bdialog.findViewById(R.id.downloadCompletedSize);
        final TextView eyeView = bdialog.findViewById(R.id.downloadCompletedExt);
        if (details != null && details.duration != null) {
            // The duration line is the localized duration label, a spaced dash and the duration,
            // for example "label - 02:10".
            dscr.setText(outer.activity.getString(com.ixrovel.themelibrary.R.string.duration) + " - " + details.duration);
        }

        if (details != null && details.size != null) {
            // This line is set only when the raw size is non-null, and shows the formatted size
            // with the captured format count, for example "label 5 MB | 3 format".
            eyeView.setText(outer.activity.getString(com.ixrovel.themelibrary.R.string.size) + " " + details.formattedSize + " | " + outer.formatCount + " format");
        }

        View downloadbutton = bdialog.findViewById(R.id.downloadButton);
        RecyclerView recyclerView = bdialog.findViewById(R.id.idvideoscript);

        // With one script or none the list gets no layout manager or adapter and stays empty.
        if (outer.scriptList.size() > 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(outer.activity, LinearLayoutManager.HORIZONTAL, false));
            // The casts require the activity to be an AppCompatActivity and the script list an
            // ArrayList; otherwise a ClassCastException is thrown here.
            AdapterScript adapterScript = new AdapterScript((ArrayList) outer.scriptList, (AppCompatActivity) outer.activity, (videoUrl1, extension, fileSize, videoThumb) -> {
                // formatInfo is the same array PrefetchDetailsCallback holds, so picking a format
                // overwrites slots 0 to 2 (url, extension, size) for everyone holding that array.
                outer.formatInfo[0] = videoUrl1;
                outer.formatInfo[1] = extension;
                outer.formatInfo[2] = fileSize;
                // After a pick, the size line shows the picked size and extension instead of the
                // count, for example "label 12 MB | webm format".
                eyeView.setText(outer.activity.getString(com.ixrovel.themelibrary.R.string.size) + " " + fileSize + " | " + outer.formatInfo[1] + " format");
                return null;
            });
            recyclerView.setAdapter(adapterScript);
        }
        // Each handler gets this task, so it reaches the callback's fields through outer; the
        // download handler also gets the name view.
        downloadbutton.setOnClickListener(new FetchSheetDownloadClickListener(this, bdialog, fname));
        View button = bdialog.findViewById(R.id.bs_cancel);
        button.setOnClickListener(new FetchSheetCancelClickListener(this, bdialog));
        bdialog.findViewById(R.id.watchNow).setOnClickListener(new FetchSheetWatchNowListener(this));
    }

}
