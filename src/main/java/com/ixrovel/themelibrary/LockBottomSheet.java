/*
 * Shows a bottom sheet with the public video storage path and two buttons. The positive button
 * only dismisses the sheet. The video button dismisses it, re-resolves the storage directory and,
 * when that directory holds files, opens a video activity found by class name.
 */
package com.ixrovel.themelibrary;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrovel.themelibrary.dbstorage.StorageUtils;

import es.dmoral.toasty.Toasty;

import java.io.File;

public class LockBottomSheet {

  public static void showPublicFolderInfo(Activity context) {
    try {
      View view = context.getLayoutInflater().inflate(R.layout.bs_public_folder_info, null);
      BottomSheetDialog bottomSheet = new BottomSheetDialog(context, R.style.CustomBottomSheetDialogTheme);
      bottomSheet.setContentView(view);
      bottomSheet.show();
      bottomSheet.setCanceledOnTouchOutside(true);
      Button postive_button = bottomSheet.findViewById(R.id.positive_button);

      TextView pathTxt = bottomSheet.findViewById(R.id.path);

      // Picks the R or pre-R storage directory depending on ThemeUtils.isAndroidR.
      File mStorageDir;
      if (ThemeUtils.isAndroidR(context)) {
        mStorageDir = StorageUtils.getPublicVideoStorageDirR();
        pathTxt.setText(mStorageDir.getAbsolutePath());
      } else {
        mStorageDir = StorageUtils.getPublicVideoStorageDir();
        pathTxt.setText(mStorageDir.getAbsolutePath());
      }

      String infoText = "to PlayX folder";
      SpannableString spanable = new SpannableString(infoText);
      // Indices 3 to 15 cover everything after the leading "to " in this 15-character string,
      // coloured orng1.
      spanable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orng1)),
          3, 15, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
      TextView textView = bottomSheet.findViewById(R.id.text);
      textView.setText(spanable);

      postive_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          if (bottomSheet != null && bottomSheet.isShowing()) bottomSheet.dismiss();
        }
      });

      // The directory is resolved again at click time. Nothing opens unless the directory exists
      // and lists at least one file; an empty or null listing shows a warning toast, and a missing
      // directory does nothing.
      Button showvideo_button = bottomSheet.findViewById(R.id.showVideoButton);
      showvideo_button.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {

          try {
            if (bottomSheet != null && bottomSheet.isShowing()) bottomSheet.dismiss();

            File mStorageDir;
            if (ThemeUtils.isAndroidR(context)) mStorageDir = StorageUtils.getPublicVideoStorageDirR();
            else mStorageDir = StorageUtils.getPublicVideoStorageDir();


            if (mStorageDir != null && mStorageDir.exists()) {
              if (mStorageDir.listFiles() != null && mStorageDir.listFiles().length > 0) {

                try {
                  Class<?> classVideo;
                  // The activity class is loaded by name; if it isn't present, the error is only
                  // printed.
                  classVideo = Class.forName("com.ixrovel.music.videoplayer.VideoActivity");
                  Intent intentVideo = new Intent(context, classVideo);
                  intentVideo.putExtra("Path", mStorageDir.getPath());
                  intentVideo.putExtra("Title", "Northwind");
                  intentVideo.putExtra("bucket_id", "");
                  if (ThemeUtils.isActivityRunning(context)) {
                    // Starts only while the host activity is still running, with request code 2001
                    // and a custom transition.
                    context.startActivityForResult(intentVideo, 2001);
                    context.overridePendingTransition(R.anim.scale_to_center, R.anim.push_down_out);
                  }
                } catch (ClassNotFoundException e) {
                  e.printStackTrace();
                }


              } else {
                Toasty.warning(context, "File is scanning. Please try later.").show();
              }
            }
          } catch (ActivityNotFoundException anf) {
            ExtensionKt.logException(new Throwable("Issue in opening Video Activity", anf));
          }
        }
      });
    } catch (WindowManager.BadTokenException ex) {
      ExtensionKt.logException(new Throwable("Bad token exception in BT"));
    }
  }
}
