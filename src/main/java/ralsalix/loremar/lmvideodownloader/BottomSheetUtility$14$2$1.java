/*
 * UI-thread step that swaps BottomSheetUtility$14's dialog for a new parser sheet and loads ads
 * into it. It forces the sheet fully expanded and fills the name, thumbnail and duration/size text
 * from BottomSheetUtility$14 and the details held by BottomSheetUtility$14$2. Then it wires the
 * download and watch-now buttons.
 */
package ralsalix.loremar.lmvideodownloader;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import ralsalix.loremar.lmvideodownloader.download_feature.DownloadManager;

class BottomSheetUtility$14$2$1 implements Runnable {
    public final BottomSheetUtility$14$2 outer;

    public BottomSheetUtility$14$2$1(BottomSheetUtility$14$2 bottomSheetUtility$14$2) {
        outer = bottomSheetUtility$14$2;
    }

    @Override
    public void run() {
        final AppCompatDialog dialog2 = outer.outer.bottomSheetDialog;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        final View view = outer.outer.activity.getLayoutInflater().inflate(R.layout.bs_parser, null);
        final BottomSheetDialog bdialog = BottomSheetUtility.createBottomSheetDialog(outer.outer.activity);
        bdialog.setContentView(view);
        bdialog.show();
        BottomSheetUtility.loadAdsIntoSheet(view, outer.outer.activity);
        bdialog.setCanceledOnTouchOutside(true);

        // The sheet is expanded, and its peek height is set to the screen height in pixels, for
        // example 2400 on a 2400-pixel-tall display.
        final BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) bdialog.findViewById(com.google.android.material.R.id.design_bottom_sheet));
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        mBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        view.findViewById(R.id.videometadataholder).setMinimumHeight(900);
        // The name view goes into BottomSheetUtility's shared slot, which the download path later
        // reads; the captured file name is shown only when it is non-empty.
        BottomSheetUtility.setFileNameView((TextView) bdialog.findViewById(R.id.videofileName));
        if (!TextUtils.isEmpty(outer.outer.fileName)) {
            BottomSheetUtility.getFileNameView().setText(outer.outer.fileName);
        }
        final ImageView thumbnail = view.findViewById(R.id.imageThumbnail);
        // Glide shows the bundled placeholder drawable until the thumbnail has loaded.
        Glide.with(outer.outer.activity).load(outer.details.thumbnail).placeholder(R.drawable.video_thmb).into(thumbnail);
        final TextView dscr = bdialog.findViewById(R.id.downloadCompletedSize);
        if (outer.details != null && outer.details.duration != null) {
            // The text reads duration, three spaces, "Size" and the formatted size, for example
            // "02:10   Size 5 MB"; without a duration nothing is set.
            String descr = outer.details.duration + "   Size " + outer.details.formattedSize;
            if (!TextUtils.isEmpty(descr)) {
                dscr.setText(descr.trim());
            }
        }
        View downloadbutton = bdialog.findViewById(R.id.downloadButton);

        // The stopped flag is cleared as soon as the sheet is shown, before any button can be
        // pressed.
        DownloadManager.setStopped(false);
        downloadbutton.setOnClickListener(new BottomSheetUtility$14$2$1$1(this, bdialog));
        bdialog.findViewById(R.id.watchNow).setOnClickListener(new BottomSheetUtility$14$2$1$2(this));
    }
}
