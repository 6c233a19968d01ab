/*
 * On click, opens BottomSheetUtility's rename dialog with the activity, the stored file name and
 * the TextView to update. Because fileName is final, each click passes the same starting name,
 * even after a rename.
 */
package ralsalix.loremar.lmvideodownloader;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

class ParserFileNameClickListener implements View.OnClickListener {
        final FragmentActivity activity;
        final String fileName;
        final TextView nameView;

        ParserFileNameClickListener(FragmentActivity fragmentActivity, String fileName, TextView textView) {
            this.activity = fragmentActivity;
            this.fileName = fileName;
            this.nameView = textView;
        }

        @Override
        public void onClick(View v) {
            BottomSheetUtility.showRenameDialog(this.activity, this.fileName, this.nameView);
        }
    }
