/*
 * Builds and shows the basic details sheet after a details fetch fails. It dismisses the parent's
 * dialog, then inflates the sheet. It fills the name, thumbnail, size line and script list from
 * the parent callback and the model. Finally it wires the download, cancel and watch-now buttons
 * to listeners that keep a reference back to this runnable and reach the activity, url and model
 * through fetchFailedRunnable.
 */
package ralsalix.loremar.lmvideodownloader;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.UtilsKt;

import java.util.ArrayList;

import ralsalix.loremar.lmvideodownloader.browsing_feature.VideoDetailsModel;

class ShowSheetRunnable implements Runnable {
    final FetchFailedRunnable fetchFailedRunnable;

    ShowSheetRunnable(FetchFailedRunnable fetchFailedRunnable) {
        this.fetchFailedRunnable = fetchFailedRunnable;
    }

    @Override
    public void run() {
        // The parent's earlier dialog is closed first, so only the new sheet stays on screen.
        if (fetchFailedRunnable.parent.dialog != null)
            fetchFailedRunnable.parent.dialog.dismiss();
        View sheetView = fetchFailedRunnable.parent.activity.getLayoutInflater().inflate(R.layout.bs_parser, null);
        final BottomSheetDialog sheetDialog = BottomSheetUtility.createBottomSheetDialog(fetchFailedRunnable.parent.activity);
        sheetDialog.setContentView(sheetView);
        sheetDialog.show();

        Activity activity = fetchFailedRunnable.parent.activity;
        UtilsKt.runOnUiThread(() -> {
            BottomSheetUtility.loadAdsIntoSheet(sheetView, activity);
            return null;
        });

        sheetDialog.setCanceledOnTouchOutside(true);

        TextView fileNameView = sheetDialog.findViewById(R.id.videofileName);
        // The name field keeps its layout text when the parent has no file name.
        if (!TextUtils.isEmpty(fetchFailedRunnable.parent.fileName))
            fileNameView.setText(fetchFailedRunnable.parent.fileName);

        // Show thumbnail in the sheet dialog
        ImageView thumbnailView = sheetView.findViewById(R.id.imageThumbnail);
        Bitmap thumbnail = fetchFailedRunnable.model.thumbnail;
        // A missing thumbnail falls back to the bundled video_thmb drawable.
        if (thumbnail != null) {
            thumbnailView.setImageBitmap(thumbnail);
        } else {
            thumbnailView.setImageResource(R.drawable.video_thmb);
        }
        TextView textSize = sheetDialog.findViewById(R.id.downloadCompletedSize);
        VideoDetailsModel model = fetchFailedRunnable.model;
        // The size line is shown only when a duration is known. For example, duration "00:30" and
        // size "12 MB" give "00:30   Size 12 MB".
        if (model != null && model.duration != null) {
            String size = fetchFailedRunnable.model.duration + "   Size " + fetchFailedRunnable.model.formattedSize;
            if (!TextUtils.isEmpty(size))
                textSize.setText(size.trim());
        }

        //Script Section
        RecyclerView recyclerView = sheetDialog.findViewById(R.id.idvideoscript);
        LinearLayoutManager layoutManager = new LinearLayoutManager(fetchFailedRunnable.parent.activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The script list comes from the parent callback, and the callback passed to the adapter
        // ignores its arguments and returns null.
        AdapterScript adapterScript = new AdapterScript((ArrayList) fetchFailedRunnable.parent.scriptList, (AppCompatActivity) fetchFailedRunnable.parent.activity, (scriptVideoid, url, subtitleData, namesubtitle) -> null);
        recyclerView.setAdapter(adapterScript);

        // Set up views
        sheetDialog.findViewById(R.id.downloadButton).setOnClickListener(new SheetDownloadClickListener(this, sheetDialog, fileNameView));
        sheetDialog.findViewById(R.id.bs_cancel).setOnClickListener(new SheetCancelClickListener(this, sheetDialog));
        sheetDialog.findViewById(R.id.watchNow).setOnClickListener(new SheetWatchNowListener(this));
    }
}
